/*
 * Watch history screen: historyList backs a HistoryAdapter, and getHistoryData replaces it with
 * page 0 of the user's history. After each reply or failure, updateView sets the no-network view,
 * no-data view and clear button from the list and current connectivity. Clearing sends a clear
 * request and reloads when its result arrives. Rows open videos through the static startVideoPlay,
 * which HistoryAdapter calls on tap.
 */
package com.pelvivel.lw.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.home.activity.VideoInfoActivity;
import com.pelvivel.lw.module.http.HttpCallback;
import com.pelvivel.lw.module.mine.adapter.HistoryAdapter;
import com.pelvivel.lw.module.mine.model.HistoryBean;
import com.pelvivel.lw.module.smallvideo.activity.SmallVideoActivity;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.NetworkUtils;
import com.pelvivel.mitang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 观看历史：列出看过的视频，点击播放，可清空
 */
public class WatchHistoryActivity extends BaseBackActivity implements View.OnClickListener {
    static final String TAG = WatchHistoryActivity.class.getSimpleName();

    /**
     * Final because the adapter holds this same list; it is only cleared and refilled, never
     * reassigned.
     */
    private final List<HistoryBean.DataBean> historyList = new ArrayList<>();
    /**
     * Created with the field, before onCreate runs, and given the vertical row layout.
     */
    private final HistoryAdapter adapter = new HistoryAdapter(historyList, R.layout.item_history);
    private View clearButton;
    private View noNetworkLayout;
    private View noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history);
        RecyclerView list = findViewById(R.id.history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        clearButton = findViewById(R.id.clear_history);
        noNetworkLayout = findViewById(R.id.no_network);
        noDataLayout = findViewById(R.id.no_data);
        findViewById(R.id.back_btn).setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // The no-network retry view gets its own listener, which is given this activity.
        findViewById(R.id.refresh_net).setOnClickListener(new WatchHistoryRefreshListener(this));
        // Only page 0 is requested anywhere in this class.
        getHistoryData(UserHelper.getUserId(), 0);
    }

    /**
     * 与收藏页相同：精选视频（watchMode 0）进详情页，其它进小视频播放页
     */
    public static void startVideoPlay(Context context, HistoryBean.DataBean item) {
        // Ignores a tap that ClickUtils counts as a fast double click, so two quick taps do not
        // open two players.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        // watchMode 0 opens the detail page with only the media id; any other value, e.g. 1, opens
        // the small-video player with id, title and singleMode set to true.
        if (item.getWatchMode() == 0) {
            intent = new Intent(context, VideoInfoActivity.class);
            intent.putExtra("mediaId", item.getMediaId());
        } else {
            intent = new Intent(context, SmallVideoActivity.class);
            intent.putExtra("mediaId", item.getMediaId());
            intent.putExtra("mediaTitle", item.getTitle());
            intent.putExtra("singleMode", true);
        }
        context.startActivity(intent);
    }

    void getHistoryData(int uid, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("pageIndex", pageIndex);
        BusinessRequest.request(RequestConstants.MINE_HISTORY, params, new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                HistoryBean bean = JsonUtils.fromJson(result, HistoryBean.class);
                // The list is replaced only when the code is "0000" and data is non-null; any
                // other reply keeps the old rows.
                if (bean != null && "0000".equals(bean.getCode()) && bean.getData() != null) {
                    historyList.clear();
                    historyList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else if (bean != null && "a100007".equals(bean.getCode())) {
                    UserHelper.handleTokenExpired(WatchHistoryActivity.this);
                }
                // Runs after every reply, including one that failed to parse, so the placeholder
                // views match the current list.
                updateView();
            }

            @Override
            public void onFailed(Exception e) {
                // Keeps the base callback's failure handling, then refreshes the placeholder views
                // for the unchanged list.
                super.onFailed(e);
                updateView();
            }
        });
    }

    private void clearHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        BusinessRequest.request(RequestConstants.MINE_CLEAR_HISTORY_USER, params, new HttpCallback() {
            @Override
            public void onResult(String result, String url) {
                // The reply is not inspected; the list is fetched again from page 0 rather than
                // cleared locally.
                getHistoryData(UserHelper.getUserId(), 0);
            }
        });
        // Tracked when the request is sent, not when it completes.
        NiuBuriedManager.getInstance().trackClickEvent("history-clear", "personal_2", "观看历史", "", "记录清除");
    }

    /**
     * 空列表与无网络提示
     */
    void updateView() {
        // Connectivity is read at call time, not taken from the outcome of the last request.
        boolean hasNet = NetworkUtils.isNetworkAvailable(getApplicationContext());
        noNetworkLayout.setVisibility(hasNet ? View.GONE : View.VISIBLE);
        // Example: no network shows only the no-network view; network with an empty list shows the
        // no-data view; a non-empty list shows the clear button whatever the network state.
        noDataLayout.setVisibility(hasNet && historyList.isEmpty() ? View.VISIBLE : View.GONE);
        clearButton.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else if (v.getId() == R.id.clear_history) {
            clearHistory();
        }
    }
}
