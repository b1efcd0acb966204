/*
 * Shows the mini-game SDK's category tabs in a ViewPager. The view binding first assigns viewPager
 * and wires the back button. Then one tab fragment is built for each category in the repository,
 * all sharing one JSON UI setting. These fragments go to the SDK pager adapter with the category
 * names as titles. onDestroy unbinds the views before calling the superclass.
 */
package com.pelvivel.lw.module.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cmcm.cmgame.GameClassifyTabRepository;
import com.cmcm.cmgame.d.GameClassifyPagerAdapter;
import com.cmcm.cmgame.d.GameClassifyTabFragment;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;
import com.google.gson.Gson;
import com.pelvivel.mitang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏中心：小游戏 SDK 的分类标签页
 */
public class GameCenterActivity extends FragmentActivity {

    ViewPager viewPager;
    View backBtn;
    private GameCenterActivity_ViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_center);
        // Must run before viewPager is used below, since the binding is what assigns that field.
        binding = new GameCenterActivity_ViewBinding(this, getWindow().getDecorView());

        // Serialized once and passed to every tab; the second value is 16 scaled by screen
        // density, e.g. 48 on a density-3.0 screen.
        String uiSetting = new Gson().toJson(new GameUISettingInfo(Color.parseColor("#333333"),
                getResources().getDisplayMetrics().density * 16));
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<CmGameClassifyTabInfo> tabs = GameClassifyTabRepository.getClassifyTabs();
        // A null list leaves both lists empty, so the pager gets an adapter with no pages.
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                fragments.add(GameClassifyTabFragment.newInstance(i, uiSetting));
                titles.add(tabs.get(i).getName());
            }
        }
        GameClassifyPagerAdapter adapter = new GameClassifyPagerAdapter(getSupportFragmentManager());
        // The adapter is attached first and filled afterwards; fragments and titles must share
        // indexes, which the single loop above ensures.
        viewPager.setAdapter(adapter);
        adapter.updateItems(fragments, titles);
    }

    /**
     * Only the back button id finishes the activity; any other view is ignored.
     */
    void onViewClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        binding.unbind();
        super.onDestroy();
    }
}
