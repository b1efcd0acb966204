package com.cmcm.cmgame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cmcm.cmgame.d.ClassifyProvider;
import com.cmcm.cmgame.d.GameClassifyAdapter;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;

/**
 * Shows one classify tab; when it is shown again (back from a game) it refreshes the last-played
 * marks.
 */
public class GameInfoClassifyView extends RecyclerView {

    private final GameClassifyAdapter adapter = new GameClassifyAdapter();
    /**
     * Stays false until the first VISIBLE call, so the initial showing does not trigger a refresh.
     */
    private boolean shownBefore;

    public GameInfoClassifyView(Context context) {
        this(context, null);
    }

    public GameInfoClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /**
     * A null info leaves the adapter's text color and size as they are.
     */
    public void setGameUISettingInfo(GameUISettingInfo info) {
        if (info != null) {
            adapter.setTextColor(info.getCategoryTitleColor());
            adapter.setTextSize(info.getCategoryTitleSize());
        }
    }

    public void bindTabInfo(CmGameClassifyTabInfo tab) {
        // A new provider on each bind, so the tab's cells are rebuilt from the current game list.
        adapter.setProvider(new ClassifyProvider(tab));
    }

    /**
     * The activity's window is hidden while another screen (a game) covers it and shown again on
     * return; each showing after the first refreshes the marks.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change to VISIBLE counts; hiding changes nothing.
        if (visibility == VISIBLE) {
            if (shownBefore) {
                adapter.refreshDelayed();
            }
            shownBefore = true;
        }
    }
}
