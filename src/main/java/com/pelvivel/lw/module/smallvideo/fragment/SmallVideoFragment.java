/*
 * Small-video tab. A RecyclerView list is wrapped in an XRefreshView that supports pull-to-refresh
 * and release-to-load-more. The list data and paging live in SmallVideoManager.INSTANCE, and this
 * fragment redraws when that side posts DataChangedEvent or UnlikeEvent on the EventBus. Listener
 * classes for clicks, "not interested", scrolling and refresh each get a reference to the fragment
 * and use its package-private fields. The EventBus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.pelvivel.lw.module.smallvideo.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.pelvivel.lw.business.smallvideo.SmallVideoManager;
import com.pelvivel.lw.business.smallvideo.adapter.videolist.VideoListAdapter;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.smallvideo.model.DataChangedEvent;
import com.pelvivel.lw.module.smallvideo.model.UnlikeEvent;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.niuData.entry.IdAndTitle;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.mitang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 小视频（tab1）：下拉刷新、上拉加载下一页、滑动上报看过的视频、"不感兴趣"、红包礼物图标
 */
public class SmallVideoFragment extends Fragment {

    static final String TAG = "SmallVideoFragment";

    /**
     * Package-private so the listener classes built with this fragment can reach the views and
     * adapter.
     */
    XRefreshView refreshView;
    LinearLayoutManager layoutManager;
    VideoListAdapter adapter;
    ImageView giftImage;
    /**
     * Parallel lists: the title at index i belongs to the id at index i, and uploadNiuBuriedData
     * reads them in pairs.
     */
    final List<String> showMediaIds = new ArrayList<>();
    final List<String> showMediaTitles = new ArrayList<>();
    /**
     * -1 marks "no visible range recorded yet". The scroll listener shares these fields and the
     * two flags below.
     */
    int firstItemPosition = -1;
    int lastItemPosition = -1;
    boolean onceScroll;
    boolean isUpScroll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_small_video, container, false);
        refreshView = view.findViewById(R.id.small_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.small_list);
        giftImage = view.findViewById(R.id.gift_image);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter();
        adapter.setOnVideoItemClickListener(new VideoClickListener(this));
        adapter.setOnDisinclinationListener(new VideoDeleteListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener(this));

        refreshView.setCustomHeaderView(new RefreshHeaderView(getActivity()));
        // Pull-up loading stays on, and release-to-load-more triggers a page load once the user
        // lets go at the bottom.
        refreshView.setPullLoadEnable(true);
        refreshView.enableReleaseToLoadMore(true);
        refreshView.setXRefreshViewListener(new RefreshListener(this));
        // A separate button also triggers a refresh, through RefreshClickListener.
        view.findViewById(R.id.small_refresh_button).setOnClickListener(new RefreshClickListener(this));
        giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift icon's target URL is kept on its tag. Until a tag is set, clicks do
                // nothing.
                Object url = v.getTag();
                if (url != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
                }
            }
        });

        // Registration has to come before requestVideoList, so the DataChangedEvent answering this
        // first request is not missed.
        EventBus.getDefault().register(this);
        SmallVideoManager.INSTANCE.requestVideoList(true);
        // Loads the gift icon's ad config with no parameters. GiftAdCallback receives this
        // fragment.
        BusinessRequest.request(RequestConstants.GENERAL_RED_AD, new HashMap<String, Object>(), new GiftAdCallback(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with register in onCreateView. A view that is created again registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** support-v4 r7 的 Fragment 没有 getContext */
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is detached.
        return getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanged(DataChangedEvent event) {
        // Stops whichever animation matches the event's direction, header for pull-down and footer
        // for load-more, then redraws the whole list.
        if (event.isPullDown) {
            refreshView.stopRefresh();
        } else {
            refreshView.stopLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlike(UnlikeEvent event) {
        adapter.notifyDataSetChanged();
    }

    void notifyListViewChanged(int position) {
        // Redraws a single row, for callers that changed one item.
        adapter.notifyItemChanged(position);
    }

    /**
     * 上报滑过的视频 id 与标题
     */
    void uploadNiuBuriedData(String code, String name) {
        // Example: ids [a, b] and titles [x, y] give two IdAndTitle pairs (a,x) and (b,y), sent as
        // JSON. If there are fewer titles than ids, get(i) throws.
        List<IdAndTitle> seen = new ArrayList<>();
        for (int i = 0; i < showMediaIds.size(); i++) {
            seen.add(new IdAndTitle(showMediaIds.get(i), showMediaTitles.get(i)));
        }
        NiuBuriedManager.getInstance().trackClickEvent(code, "small_video", "小视频", JsonUtils.toJson(seen), name);
    }
}
