/*
 * Drives a RecyclerView grid from a flat list of GameClassifyNode items, where type 1 nodes are
 * section titles and type 2 nodes are game cells. setProvider installs a ClassifyProvider and its
 * nodes, and may rebuild them from a copy of the provider using the played-games list. refreshData
 * repeats that rebuild later and applies only the differences through DiffUtil; the payload bind
 * then updates just the last-played tip. Each game holder gets its row and column within its
 * section by scanning the node list, and uses them when reporting clicks.
 */
package com.cmcm.cmgame.d;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.PlayedGameRepository;
import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.b.ImageLoader;
import com.cmcm.cmgame.e.BaseGameViewHolder;
import com.cmcm.cmgame.f.ClassifyReportEvent;
import com.cmcm.cmgame.f.GameClickTracker;
import com.cmcm.cmgame.g.GameOnlineCounter;
import com.cmcm.cmgame.g.RandomUtils;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class GameClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Nodes in display order; item count, view types and binding all index into it, and rebuilds
     * reassign the whole list rather than editing it in place.
     */
    private List<GameClassifyNode> nodes;
    /**
     * -1 means no override; TitleViewHolder applies a colour or size only when it differs from -1.
     */
    private int textColor = -1;
    private float textSize = -1f;
    /**
     * Replaced by its rebuilt copy together with nodes, so the provider and the node list stay
     * paired.
     */
    private ClassifyProvider provider = null;

    public GameClassifyAdapter() {
        nodes = new ArrayList<>();
    }

    /**
     * Does nothing when no games have been played. Otherwise it rebuilds from a copy, so the
     * current provider and nodes stay intact unless the new nodes turn out non-empty.
     */
    final void refreshData() {
        List<PlayGameBean> playGames = PlayedGameRepository.getPlayedGames();
        if (playGames.size() <= 0) {
            return;
        }
        // A null copy leaves the display unchanged.
        ClassifyProvider classifyProvider = provider.copy();
        if (classifyProvider == null) {
            return;
        }
        List<GameClassifyNode> newNodes = classifyProvider.buildNodes(playGames);
        // A null or empty rebuild is dropped, so the grid never diffs down to nothing.
        if (newNodes != null && !newNodes.isEmpty()) {
            final GameClassifyDiffCallback callback = new GameClassifyDiffCallback(nodes, newNodes);
            // The diff is computed against the old list before nodes is swapped, and dispatched
            // after the swap so rebinds read the new list; detectMoves is true, so reordered nodes
            // are reported as moves.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, true);
            nodes = newNodes;
            provider = classifyProvider;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The node type doubles as the view type, which onCreateViewHolder maps to a layout.
        return nodes.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameClassifyNode node = nodes.get(position);
        int itemType = node.getType();
        // Titles bind with the adapter's text overrides; game cells bind and then get their grid
        // position. Nodes of any other type are left unbound here.
        if (itemType == 1) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.bindTitle(nodes.get(position), textSize, textColor);
        } else if (itemType == 2) {
            GameViewHolder gameHolder = (GameViewHolder) holder;
            gameHolder.bindGame(nodes.get(position));
            setPositionInfo(gameHolder, node);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets the grid cell layout; every other view type, type 1 included, gets the
        // title layout.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.cmgame_sdk_item_game_classify_grid, parent, false);
            return new GameViewHolder(itemView);
        }

        View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_item_title_game_grid, parent, false);
        return new TitleViewHolder(titleView);
    }

    //gameHolder设置在整个页面中的位置信息
    private void setPositionInfo(GameViewHolder gameHolder, GameClassifyNode node) {
        // Walks nodes in order and resets the counter at each title, so the position counts
        // non-title nodes since the last title; it stops at the target node by identity. Example:
        // title A, g1, g2, title B, g3, g4 with target g4 gives title B and position 1.
        int position = 0;
        String title = "";
        for (GameClassifyNode nodeTemp : nodes) {
            if (nodeTemp.getType() == 1) {
                title = nodeTemp.getTitle();
                position = 0;
            } else {
                if (nodeTemp == node) {
                    break;
                }
                position++;
            }
        }
        gameHolder.setGridPosition(position);
        gameHolder.sectionTitle = title;
    }

    /**
     * Shows provider.getNodes() first. When last-played display is on and games were played, a
     * copy rebuilds the nodes and replaces both provider and nodes. A null or empty rebuild
     * returns at once, skipping the notifyDataSetChanged call below.
     */
    public void setProvider(ClassifyProvider provider) {
        this.provider = provider;
        nodes = provider.getNodes();
        if (provider.isShowLastPlayed()) {
            List<PlayGameBean> playGames = PlayedGameRepository.getPlayedGames();
            if (playGames.size() > 0) {
                ClassifyProvider classifyProvider = this.provider.copy();
                if (classifyProvider != null) {
                    List<GameClassifyNode> newNodes = classifyProvider.buildNodes(playGames);
                    if (newNodes == null || newNodes.size() == 0) {
                        return;
                    }
                    nodes = newNodes;
                    this.provider = classifyProvider;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With payloads, only game nodes are patched. The first payload is read as the Bundle from
        // GameClassifyDiffCallback: 1 sets lastPlayed to true and -1 sets it false, and only the
        // tip view is rebound. Title nodes with payloads get no rebind.
        if (payloads.size() > 0) {
            GameClassifyNode node = nodes.get(position);
            if (node.getType() == 2) {
                GameViewHolder gameHolder = (GameViewHolder) holder;
                Bundle bundle = (Bundle) payloads.get(0);
                for (String key : bundle.keySet()) {
                    if ("key_show_last_play_game".equals(key)) {
                        int notifyVal = (int) bundle.get("key_show_last_play_game");
                        node.setLastPlayed(notifyVal == 1);
                        gameHolder.bindLastPlayedTip(node);
                    }
                }
            }
        } else {
            // With no payloads, the base implementation falls through to the full two-argument
            // bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Posts a GameClassifyRefreshTask holding this adapter to the main thread, to run after 400
     * ms.
     */
    public void refreshDelayed() {
        new Handler(Looper.getMainLooper()).postDelayed(
                new GameClassifyRefreshTask(this), 400);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
        }

        void bindTitle(GameClassifyNode node, float textSize, int textColor) {
            if (textSize != -1) {
                // Sets the size on the TextPaint, so the value is in raw pixels, not the sp units
                // of TextView.setTextSize(float).
                titleView.getPaint().setTextSize(textSize);
            }
            if (textColor != -1) {
                titleView.setTextColor(textColor);
            }
            titleView.setText(node.getTitle());
        }
    }

    /**
     * Game cell holder whose BaseGameViewHolder overrides return fixed values (three columns,
     * style v2, display type 1, sub-position 0) plus the row, column and section title computed
     * for it.
     */
    class GameViewHolder extends BaseGameViewHolder {

        private ImageView gameIconView;
        private TextView gameNameView;
        private TextView onlineNumView;
        private ImageView tipsView;
        String sectionTitle;

        /**
         * 1-based row and column within the section, set by setGridPosition; both are 0 until
         * then.
         */
        private int row;
        private int column;
        /**
         * Copied from the node in bindGame; it selects the source type and which report form is
         * sent.
         */
        private boolean lastPlayed;

        GameViewHolder(View itemView) {
            super(itemView);
            row = 0;
            column = 0;
            lastPlayed = false;
            gameIconView = itemView.findViewById(R.id.gameIconIv);
            gameNameView = itemView.findViewById(R.id.gameNameTv);
            onlineNumView = itemView.findViewById(R.id.onlineNumTv);
            tipsView = itemView.findViewById(R.id.tipsView);
            sectionTitle = "";
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getStyleVersion() {
            return "v2";
        }

        @Override
        public int getDisplayType() {
            return 1;
        }

        @Override
        public int getSubPosition() {
            return 0;
        }

        @Override
        public boolean isReportEnabled() {
            return true;
        }

        @Override
        public int getSourceType() {
            // Last-played cells report source 1, all others 2.
            if (lastPlayed) {
                return 1;
            }
            return 2;
        }

        @Override
        public String getSectionTitle() {
            return this.sectionTitle;
        }

        @Override
        public int getRow() {
            return this.row;
        }

        @Override
        public int getColumn() {
            return this.column;
        }

        final void reportItemClick() {
            ClassifyReportEvent reportEvent;
            // Last-played cells send the short event, without section title, sub-position and the
            // trailing 1. Both kinds then send a click tagged hp_list with section, style, row and
            // column.
            if (lastPlayed) {
                reportEvent = new ClassifyReportEvent();
                reportEvent.report(3, gameInfo.getName(), getRow(), getColumn(),
                        ClassifyReportEvent.joinTags(gameInfo.getTypeTagList()));
            } else {
                reportEvent = new ClassifyReportEvent();
                reportEvent.report(3, gameInfo.getName(), getRow(), getColumn(),
                        ClassifyReportEvent.joinTags(gameInfo.getTypeTagList()), getSectionTitle(), getSubPosition(), 1);
            }
            GameClickTracker.getInstance().reportClick(gameInfo.getGameId(),
                    gameInfo.getTypeTagList(),
                    "hp_list",
                    getSectionTitle(), getStyleVersion(), getRow(), getColumn());
        }

        void bindLastPlayedTip(GameClassifyNode node) {
            // Hides the tip first so a recycled view drops a stale tip, then shows it only for a
            // game node whose flag is set.
            tipsView.setVisibility(View.GONE);
            if (node.getGameInfo() != null && node.isLastPlayed()) {
                tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
                tipsView.setVisibility(View.VISIBLE);
            }
        }

        void bindGame(GameClassifyNode node) {
            gameInfo = node.getGameInfo();
            lastPlayed = node.isLastPlayed();
            // The tip is reset before any branch because holders are recycled between nodes.
            tipsView.setVisibility(View.GONE);
            // Type 0 shows a placeholder icon, hides the count and clears any click listener left
            // from a previous bind.
            if (node.getType() == 0) {
                onlineNumView.setVisibility(View.GONE);

                gameIconView.setImageResource(R.drawable.cmgame_sdk_stay_tuned);

                itemView.setOnClickListener(null);
                return;
            }
            if (node.getGameInfo() != null) {
                GameInfo gameInfo = node.getGameInfo();
                ImageLoader.load(gameIconView.getContext(), gameInfo.getIconUrl(),
                        gameIconView, R.drawable.cmgame_sdk_default_loading_game);
                gameNameView.setText(gameInfo.getName());

                // getOnlineNum receives the game id and a random value in the 10000–20000 range.
                // RandomUtils.nextInt(50) is added and the sum is stored back under the id, so the
                // shown count changes on each bind.
                int num = GameOnlineCounter.getOnlineNum(gameInfo.getGameId(), RandomUtils.nextInt(10000, 20000));
                num += RandomUtils.nextInt(50);
                GameOnlineCounter.putOnlineNum(gameInfo.getGameId(), num);
                onlineNumView.setText(String.format(onlineNumView.getResources().getString(R.string.cmgame_sdk_format_online_num), num));
                onlineNumView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new GameItemClickListener(this, gameInfo));

                if (node.isLastPlayed()) {
                    tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
                    tipsView.setVisibility(View.VISIBLE);
                }
            }
            // Posted to the view's message queue, so ViewHolderPostAction runs after this bind
            // returns.
            itemView.post(new ViewHolderPostAction(this));
        }

        /**
         * Turns a 0-based index within the section into a 1-based row and column for a three-wide
         * grid. Example: index 7 drops by 3 twice, giving row 3 and remainder 1, so column 2.
         */
        void setGridPosition(int realPosition) {
            row = 1;
            while (realPosition >= 3) {
                realPosition -= 3;
                row++;
            }
            column = realPosition + 1;
        }
    }
}
