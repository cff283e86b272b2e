/*
 * Shows the community's houses by check state as four tabs, with one fragment per tab in a
 * ViewPager under a sliding tab strip. All setup is done in initToolbar, so that method relies on
 * the layout from getLayoutId, which holds vp_content and tab_top, already being in place. The
 * title list and the fragment list are handed to one PagerAdapter, which pairs them by position.
 */
package com.welvino.smarthome.activity.check;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.PagerAdapter;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.fragment.check.CheckedFragment;
import com.welvino.smarthome.fragment.check.CheckingFragment;
import com.welvino.smarthome.fragment.check.RectificationFragment;
import com.welvino.smarthome.fragment.check.UncheckedFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The community's houses by check state, one tab each: unchecked, checking, to rectify, accepted.
 */
public class CheckSituationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_situation;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.check_situation);
        // Titles and fragments are matched by index, so a new tab needs an entry at the same
        // position in both lists.
        List<String> titles = Arrays.asList(getString(R.string.check_unchecked), getString(R.string.check_checking),
                getString(R.string.check_rectification), getString(R.string.check_accepted));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new UncheckedFragment());
        fragments.add(new CheckingFragment());
        fragments.add(new RectificationFragment());
        fragments.add(new CheckedFragment());
        ViewPager vpContent = findViewById(R.id.vp_content);
        vpContent.setAdapter(new PagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not destroy and recreate their views.
        vpContent.setOffscreenPageLimit(fragments.size());
        SlidingTabLayout tabTop = findViewById(R.id.tab_top);
        // The tab strip reads its tabs from the pager's adapter, so it is attached only after the
        // adapter has been set.
        tabTop.setViewPager(vpContent);
    }
}
