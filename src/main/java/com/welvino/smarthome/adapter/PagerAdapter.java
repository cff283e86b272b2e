/*
 * Supplies a ViewPager with fragments and their tab titles, taken by position from two parallel
 * lists passed to the constructor.
 */
package com.welvino.smarthome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    private List<String> titles;

    public PagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Pages exist only when both lists are present and have equal length. For example, three
        // titles with two fragments gives zero pages, so the pager has no positions to request
        // from getItem or getPageTitle.
        if (fragments == null || titles == null || titles.size() != fragments.size()) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
