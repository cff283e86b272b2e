/*
 * Backs a ViewPager with a list of fragments and matching tab titles, both of which can be swapped
 * out whole through setPages.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class DynamicPagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;
    private List<String> titles;

    public DynamicPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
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
        // Reports zero pages when either list is null or their sizes differ, so mismatched titles
        // and fragments give an empty pager rather than a failing getPageTitle.
        return fragments != null && titles != null && titles.size() == fragments.size()
                ? fragments.size()
                : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setPages(List<String> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        // Both lists are replaced before notifying; passing lists of different sizes empties the
        // pager.
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // so the fragments from setPages replace the old ones.
        return POSITION_NONE;
    }
}
