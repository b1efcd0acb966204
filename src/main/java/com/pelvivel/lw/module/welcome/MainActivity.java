/*
 * Hosts the three bottom tabs in one container. The tab comes from the intent's "tab" extra at
 * creation and on each new intent, or from a tab click. selectTab creates each tab's fragment the
 * first time it is chosen and tags it with its name. Later switches show the chosen fragment and
 * hide the rest, so tabs keep their state instead of being rebuilt.
 */
package com.pelvivel.lw.module.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.lw.module.home.fragment.HomeFragment;
import com.pelvivel.lw.module.mine.fragment.MineFragment;
import com.pelvivel.lw.module.smallvideo.fragment.SmallVideoFragment;
import com.pelvivel.mitang.R;

/**
 * 主页面：按 intent 的 "tab" 参数（tab0 首页、tab1 小视频、tab2 我的）打开对应标签页，底部标签可切换
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Fragment tags and intent values, with the index matching both tabViews and createTab.
     */
    private static final String[] TABS = {"tab0", "tab1", "tab2"};

    private TextView[] tabViews;
    /**
     * -1 means no tab has been chosen yet, so the first selectTab call always proceeds.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabViews = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_small_video),
                findViewById(R.id.tab_mine)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        selectTab(tabIndex(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see its extras.
        setIntent(intent);
        selectTab(tabIndex(intent));
    }

    private static int tabIndex(Intent intent) {
        // A missing or unknown value falls back to index 0. Example: "tab2" gives 2, while null or
        // "tab9" gives 0.
        String tab = intent.getStringExtra("tab");
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            // Finds which tab view was clicked by comparing references.
            if (tabViews[i] == v) {
                selectTab(i);
            }
        }
    }

    /**
     * 每个标签页的 Fragment 首次选中时创建，之后切换时显示或隐藏
     */
    void selectTab(int index) {
        // Choosing the tab that is already current does nothing, so no empty transaction is
        // committed.
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            tabViews[i].setSelected(i == index);
            // Looking the fragment up by tag also finds fragments the manager restored after the
            // activity was recreated, so it reuses them instead of adding duplicates.
            Fragment fragment = manager.findFragmentByTag(TABS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.main_container, createTab(i), TABS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Allows the commit even after state has been saved, at the cost of possibly losing this
        // change if the state is restored.
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new SmallVideoFragment();
            default:
                // Index 2, and any index beyond it, creates the mine tab.
                return new MineFragment();
        }
    }
}
