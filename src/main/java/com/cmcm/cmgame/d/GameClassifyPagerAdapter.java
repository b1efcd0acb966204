/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel lists that updateItems
 * replaces together. A position indexes both lists, so their lengths must match.
 */
package com.cmcm.cmgame.d;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameClassifyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    public GameClassifyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below the title count, which updateItems sets along with the
        // fragment count.
        return titles.get(position);
    }

    public void updateItems(List<Fragment> fragmentList, List<String> titleList) {
        fragments.clear();
        fragments.addAll(fragmentList);
        titles.clear();
        titles.addAll(titleList);
        // Asks the pager to refresh its pages and titles from the replaced lists.
        notifyDataSetChanged();
    }
}
