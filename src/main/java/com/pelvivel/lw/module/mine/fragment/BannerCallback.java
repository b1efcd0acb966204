/*
 * Handles the banner config response for MineFragment by filling the fragment's shared bannerList
 * and setting the visibility of bannerAdLayout. The response data is parsed as a list of
 * CmGameConfigData and split by type, and the larger group replaces bannerList before the adapter
 * and page indicator are refreshed. A failure, a code other than "0", empty data or an unsupported
 * group hides the layout.
 */
package com.pelvivel.lw.module.mine.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.pelvivel.lw.util.JsonUtils;
import com.pelvivel.lw.util.ListUtils;
import com.pelvivel.lw.util.LogUtils;
import com.pelvivel.lw.module.http.BaseResponse;
import com.pelvivel.lw.module.http.LwMainCallback;
import com.pelvivel.lw.module.mine.model.CmGameConfigData;

import java.util.ArrayList;

class BannerCallback extends LwMainCallback {

    final MineFragment fragment;

    BannerCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(String err) {
        LogUtils.e(MineFragment.TAG, "error:" + err);
        if (fragment.bannerAdLayout != null) {
            fragment.bannerAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(BaseResponse response) {
        LogUtils.i(MineFragment.TAG, "game banner:" + JsonUtils.toJson(response));
        // When bannerAdLayout is null, this returns without changing any visibility or list state.
        if (null == response || fragment.bannerAdLayout == null) return;
        if (TextUtils.equals(response.getCode(), "0")
                && response.getData() != null && !response.getData().isJsonNull()) {
            ArrayList<CmGameConfigData> data = JsonUtils.fromJsonList(response.getData().toString(),
                    CmGameConfigData.class);
            if (ListUtils.isEmpty(data)) {
                fragment.bannerAdLayout.setVisibility(View.GONE);
                return;
            }
            // Only type 6 and type 10 entries are kept; entries of any other type are dropped.
            ArrayList<CmGameConfigData> type6List = new ArrayList<>();
            ArrayList<CmGameConfigData> type10List = new ArrayList<>();
            for (CmGameConfigData gameConfigData : data) {
                if (gameConfigData.getType() == 6) {
                    type6List.add(gameConfigData);
                } else if (gameConfigData.getType() == 10) {
                    type10List.add(gameConfigData);
                }
            }
            fragment.bannerList.clear();
            // The larger group wins, and a tie goes to type 10. For example, 3 type-6 entries and
            // 2 type-10 entries give the three type-6 entries, while 2 and 2 give the type-10
            // pair.
            if (type6List.size() > type10List.size()) {
                fragment.bannerList.addAll(type6List);
            } else {
                fragment.bannerList.addAll(type10List);
            }
            // The list holds a single group, so the first item's type stands for all of them. Type
            // 10 banners are hidden below Android 5.0 (Lollipop).
            if (fragment.bannerList.isEmpty()
                    || (fragment.bannerList.get(0).getType() == 10
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
                fragment.bannerAdLayout.setVisibility(View.GONE);
                return;
            }
            fragment.bannerAdLayout.setVisibility(View.VISIBLE);
            if (fragment.adBannerAdapter != null) {
                fragment.adBannerAdapter.notifyDataSetChanged();
            }
            // The indicator's dot count is set to the new bannerList size so it matches the number
            // of pages.
            fragment.bannerPagerIndicator.setRoundCount(fragment.bannerList.size());
        } else {
            fragment.bannerAdLayout.setVisibility(View.GONE);
        }
    }
}
