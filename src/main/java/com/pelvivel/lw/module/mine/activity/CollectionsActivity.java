/*
 * Shows the user's saved videos in a pull-to-refresh list, with an edit mode for selecting several
 * items and deleting them. A logged-in user gets pages from the server through getCollectionData
 * and deletes through a server request. CollectionsCallback, DeleteCollectionsCallback and the
 * click and refresh listeners are each given this activity. Other users read and delete rows of
 * the local database filtered by device UUID, with paging switched off. updateView recomputes the
 * edit link, the empty state and the no-network state after local loads and deletes and after
 * every mode switch.
 */
package com.pelvivel.lw.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.database.DataBaseManager;
import com.pelvivel.lw.module.database.data.CollectionBean;
import com.pelvivel.lw.module.home.activity.VideoInfoActivity;
import com.pelvivel.lw.module.home.model.BaseVideoBean;
import com.pelvivel.lw.module.mine.adapter.CollectionAdapter;
import com.pelvivel.lw.module.mine.model.MyCollectionBean;
import com.pelvivel.lw.module.smallvideo.activity.SmallVideoActivity;
import com.pelvivel.lw.niuData.NiuBuriedManager;
import com.pelvivel.lw.util.ClickUtils;
import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.util.NetworkUtils;
import com.pelvivel.lw.util.StatusBarUtils;
import com.pelvivel.mitang.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionsActivity extends BaseBackActivity implements View.OnClickListener {
	static final String TAG = CollectionsActivity.class.getSimpleName();

	private TextView titleTxt;
	private TextView modeTxt;
	XRefreshView xRefreshView;
	private RecyclerView mRecyclerView;
	private ImageView backBtn;
	private FrameLayout bottomLayout;
	private CheckBox checkBox;
	private TextView cancel;
	private TextView delete;
	private RelativeLayout noNetworkLayout;
	private RelativeLayout noDataLayout;
	private Button refreshNetBtn;

	private boolean mIsEdit;

	/**
	 * The adapter is built over this same list object, so loadLocalCollectionData clears and
	 * refills it in place rather than replacing it.
	 */
	List<MyCollectionBean.DataBean> mShowCollectionData = new ArrayList<MyCollectionBean.DataBean>();
	CollectionAdapter collectionAdapter = new CollectionAdapter(mShowCollectionData, this);
	int currentpageIndex = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

			case R.id.clear_or_edit_connections_mode:
				onSwitchEdit(true);
				break;

			case R.id.cancel:
				onSwitchEdit(false);
				break;

			case R.id.checkbox:
				selectOrCancelAll(checkBox.isChecked());
				break;

			case R.id.delete:
				// Deletion is started while still in edit mode, reading the adapter's selected
				// positions at that moment, and only then is the mode switched back.
				deleteCollections();
				onSwitchEdit(false);
				NiuBuriedManager.getInstance().trackClickEvent("click_15", "personal_3", "我的收藏", "", "删除收藏");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_my_collection);
		StatusBarUtils.setViewHeight(findViewById(R.id.status_bar_view), StatusBarUtils.getStatusBarHeight(this));
		StatusBarUtils.initStatusBarView(findViewById(R.id.status_bar_view));
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page-view tracking opens here and closes in onPause under this screen's page id
		// "personal_3".
		NiuBuriedManager.getInstance().onPageStart("view_page", "页面浏览表");
	}

	@Override
	public void onPause() {
		super.onPause();
		NiuBuriedManager.getInstance().onPageEnd("personal_3", "我的收藏", "", "", "页面浏览表");
	}

	private void init() {
		titleTxt = findViewById(R.id.clear_or_edit_connections_title);
		modeTxt = findViewById(R.id.clear_or_edit_connections_mode);
		titleTxt.setText("我的收藏");
		modeTxt.setText("编辑");
		modeTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

		xRefreshView = findViewById(R.id.xrefreshview);
		mRecyclerView = findViewById(R.id.history_recycler);
		backBtn = findViewById(R.id.back);
		bottomLayout = findViewById(R.id.bottom_layout);
		checkBox = findViewById(R.id.checkbox);
		cancel = findViewById(R.id.cancel);
		delete = findViewById(R.id.delete);
		noNetworkLayout = findViewById(R.id.no_network);
		noDataLayout = findViewById(R.id.no_data);

		refreshNetBtn = findViewById(R.id.refresh_net);
		refreshNetBtn.setOnClickListener(new CollectionsClickListener(this));

		checkBox.setOnClickListener(this);
		cancel.setOnClickListener(this);
		delete.setOnClickListener(this);

		//创建垂直列表显示收藏
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(collectionAdapter);

		RefreshHeaderView headerView = new RefreshHeaderView(this);
		xRefreshView.setCustomHeaderView(headerView);
		// Load-more is enabled up front; loadLocalCollectionData switches all of it off again for
		// users who are not logged in.
		xRefreshView.setPullLoadEnable(true);
		xRefreshView.enableReleaseToLoadMore(true);
		xRefreshView.enableRecyclerViewPullUp(true);
		xRefreshView.enablePullUpWhenLoadCompleted(true);
		xRefreshView.setXRefreshViewListener(new CollectionsRefreshListener(this));
		collectionAdapter.setOnItemClickListener(new CollectionItemClickListener(this));
		backBtn.setOnClickListener(this);
		modeTxt.setOnClickListener(this);

		// The first page is requested with index 0 while currentpageIndex is set to 1; its answer
		// replaces that with the server's page index, so the refresh listener asks for page 1 next.
		currentpageIndex = 1;
		// Asks for 10 items per page.
		getCollectionData(UserHelper.getUserId(), 10, 0);
	}

	private void deleteCollections() {
		// Each selected adapter position is mapped to its item's id; with nothing selected, the
		// method returns before any request or database call.
		List<Integer> index = collectionAdapter.getSelectedPositions();
		List<String> ids = new ArrayList<>();
		for (Integer pos : index) {
			MyCollectionBean.DataBean dataBean = collectionAdapter.getItem(pos);
			ids.add(dataBean.getId());
		}
		if (ids.isEmpty()) {
			return;
		}
		// The ids are copied into a String[] for the server request's videoList, while the local
		// path keeps the List.
		String[] strings = new String[ids.size()];
		ids.toArray(strings);

		// Login state picks the path. Logged-in users get a server request whose callback receives
		// the positions to remove. Otherwise the rows are deleted from the database at once and
		// the same positions are removed from the adapter.
		if (UserHelper.isLoggedIn()) {
			deleteCollections(UserHelper.getUserId(), strings, index);
		} else {
			deleteLocalCollections(ids, index);
		}
	}

	private void deleteLocalCollections(List<String> ids, List<Integer> index) {
		DataBaseManager.INSTANCE.deleteCollectionList(ids);
		collectionAdapter.removeItems(index);
		updateView();
	}

	/**
	 * Switching mode resets the select-all checkbox and swaps the edit link for the bottom bar.
	 * For logged-in users it also turns pull-to-refresh and load-more off while editing and back
	 * on afterwards. For other users paging stays off, as loadLocalCollectionData left it.
	 */
	private void onSwitchEdit(boolean isEdit) {
		collectionAdapter.setEditMode(isEdit);
		mIsEdit = isEdit;
		modeTxt.setVisibility(mIsEdit ? View.GONE : View.VISIBLE);
		checkBox.setChecked(false);
		bottomLayout.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);

		if (UserHelper.isLoggedIn()) {
			xRefreshView.setPullLoadEnable(!isEdit);
			xRefreshView.setPullRefreshEnable(!isEdit);
			xRefreshView.enableReleaseToLoadMore(!isEdit);
			xRefreshView.enableRecyclerViewPullUp(!isEdit);
			xRefreshView.enablePullUpWhenLoadCompleted(!isEdit);
		}

		updateView();
	}

	private void selectOrCancelAll(boolean isChecked) {
		collectionAdapter.selectAll(isChecked);
	}

	private void deleteCollections(int uid, String[] strings, List<Integer> index) {
		Map<String, Object> params = new HashMap<>();
		params.put("uid", uid);
		params.put("videoList", strings);
		BusinessRequest.request(RequestConstants.MINE_DELETE_MYCOLLECTIONS, params, new DeleteCollectionsCallback(this, index));
	}

	/**
	 * Logged-in users get a server request whose callback is given the requested pageIndex.
	 * Otherwise uid, pageCount and pageIndex are ignored and the whole local list is reloaded.
	 */
	final void getCollectionData(int uid, int pageCount, int pageIndex) {
		LogUtils.info(TAG, ">>> pageIndex:" + pageIndex);
		if (UserHelper.isLoggedIn()) {
			Map<String, Object> params = new HashMap<>();
			params.put("uid", uid);
			params.put("pageCount", pageCount);
			params.put("pageIndex", pageIndex);
			BusinessRequest.request(RequestConstants.MINE_MYCOLLECTIONS, params, new CollectionsCallback(this, pageIndex));
		} else {
			loadLocalCollectionData();
		}
	}

	private void loadLocalCollectionData() {
		xRefreshView.setPullLoadEnable(false);
		xRefreshView.setPullRefreshEnable(false);
		xRefreshView.enableReleaseToLoadMore(false);
		xRefreshView.enableRecyclerViewPullUp(false);
		xRefreshView.enablePullUpWhenLoadCompleted(false);

		// Every stored row is read, and only rows whose userId equals the device UUID are kept.
		// Each kept row's JSON content is parsed as a BaseVideoBean and copied field by field,
		// with the watch count narrowed to int.
		List<CollectionBean> list = DataBaseManager.INSTANCE.queryAll(CollectionBean.class);
		// The list is cleared even when the query returns null or nothing, so updateView then
		// shows the no-data layout.
		mShowCollectionData.clear();
		if (list != null && !list.isEmpty()) {
			List<MyCollectionBean.DataBean> collectionBeans = new ArrayList<>();
			for (CollectionBean collectionBean : list) {
				if (collectionBean.getUserId().equals(UserHelper.getDeviceUuid())) {
					BaseVideoBean baseVideoBean = JsonUtils.fromJson(collectionBean.getContent(), BaseVideoBean.class);
					MyCollectionBean.DataBean dataBean = new MyCollectionBean.DataBean();
					dataBean.setId(baseVideoBean.getId());
					dataBean.setTitle(baseVideoBean.getTitle());
					dataBean.setCoverImage(baseVideoBean.getCoverImage());
					dataBean.setUrl(baseVideoBean.getUrl());
					dataBean.setDuration(baseVideoBean.getDuration());
					dataBean.setCommentNums(baseVideoBean.getCommentNums());
					dataBean.setWatchedTimes((int) baseVideoBean.getWatchNums());
					dataBean.setWatchMode(baseVideoBean.getWatchMode());
					collectionBeans.add(dataBean);
				}
			}
			// The rows are reversed relative to queryAll's order; for example, rows A, B, C
			// display as C, B, A.
			Collections.reverse(collectionBeans);
			mShowCollectionData.addAll(collectionBeans);
		}

		collectionAdapter.notifyDataSetChanged();
		updateView();
	}

	final void startVideoPlay(MyCollectionBean.DataBean dataBean) {
		// Fast repeated taps are ignored, and taps in edit mode open nothing.
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
		if (!mIsEdit ) {
			// Watch mode 0 opens VideoInfoActivity with the collected flag set. Any other value
			// opens SmallVideoActivity in single mode with the id and title.
			if (dataBean.getWatchMode() == 0) {
				Intent mIntent = new Intent(getApplicationContext(), VideoInfoActivity.class);
				mIntent.putExtra("mediaId", dataBean.getId());
				mIntent.putExtra("isCollect", true);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(mIntent);
			} else {
				Intent videoIntent = new Intent(getApplicationContext(), SmallVideoActivity.class);
				videoIntent.putExtra("mediaId", dataBean.getId());
				videoIntent.putExtra("mediaTitle", dataBean.getTitle());
				videoIntent.putExtra("singleMode", true);
				videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(videoIntent);
			}
		}
	}

	/**
	 * The edit link is changed only outside edit mode. It is shown when there are items and, for
	 * logged-in users, only when the network is also available. The no-data layout depends on the
	 * item count alone, and the no-network layout is updated only for logged-in users.
	 */
	final void updateView() {
		List<MyCollectionBean.DataBean> dataList = collectionAdapter.getData();
		// Null adapter data counts as zero items.
		int size = dataList == null ? 0 : dataList.size();
		boolean hasNet = false;
		if (!mIsEdit) {
			if (UserHelper.isLoggedIn()) {
				hasNet = NetworkUtils.isNetworkAvailable(getApplicationContext());
				modeTxt.setVisibility(size > 0 && hasNet ? View.VISIBLE : View.GONE);
			} else {
				modeTxt.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
			}
		}

		noDataLayout.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
		if (UserHelper.isLoggedIn()) {
			noNetworkLayout.setVisibility(NetworkUtils.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);
		}
	}
}
