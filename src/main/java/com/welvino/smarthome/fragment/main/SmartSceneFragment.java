/*
 * Shows two pages of scenes in a ViewPager, kept in step with a two-button RadioGroup above it,
 * and opens scene creation for administrators only. initViews fills the pager first and then
 * attaches listeners. Checking a button moves the pager, and the pager's page-selected callback
 * restyles both buttons, so the button styling follows the pager whether the user taps or swipes.
 * The view fields are filled by the generated binding class before initViews runs.
 */
package com.welvino.smarthome.fragment.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.scene.CreateSceneActivity;
import com.welvino.smarthome.adapter.PagerAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.fragment.main.newpage.SceneNewFragment;

import java.util.ArrayList;
import java.util.List;

public class SmartSceneFragment extends BaseFragment {

    @BindView(R.id.rg_scene_hm)
    RadioButton rgSceneHm;
    @BindView(R.id.rg_scene_sm)
    RadioButton rgSceneSm;
    @BindView(R.id.rg_scene_type)
    RadioGroup rgSceneType;
    @BindView(R.id.img_create_scene)
    ImageView imgCreateScene;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Page titles, index-aligned with fragments: index 0 is the first scene type and index 1 the
     * second.
     */
    List<String> titles;
    List<Fragment> fragments;
    PagerAdapter pagerAdapter;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_scene;
    }

    /**
     * setupPager must run before bindListeners, so the pager already has its adapter when the
     * listeners are attached.
     */
    @Override
    protected void initViews() {
        setupPager();
        bindListeners();
    }

    private void bindListeners() {
        rgSceneType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the first button selects page 1, so the group must
                // hold exactly these two buttons.
                if (checkedId == R.id.rg_scene_hm) {
                    vpContent.setCurrentItem(0);
                } else {
                    vpContent.setCurrentItem(1);
                }
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // check() fires the group listener, which calls setCurrentItem on the page
                    // that is already showing.
                    rgSceneType.check(R.id.rg_scene_hm);
                    rgSceneHm.setBackgroundResource(R.drawable.bg_blue_solid_left);
                    rgSceneHm.setTextColor(AppHelper.getColor2(R.color.white));
                    rgSceneSm.setBackgroundResource(R.drawable.bg_blue_stroke_right);
                    rgSceneSm.setTextColor(AppHelper.getColor2(R.color.login_text_color));
                } else {
                    rgSceneType.check(R.id.rg_scene_sm);
                    rgSceneHm.setBackgroundResource(R.drawable.bg_blue_stroke_left);
                    rgSceneHm.setTextColor(AppHelper.getColor2(R.color.login_text_color));
                    rgSceneSm.setBackgroundResource(R.drawable.bg_blue_solid_right);
                    rgSceneSm.setTextColor(AppHelper.getColor2(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupPager() {
        // Without the pager no lists or adapter are created, and titles and fragments stay null.
        if (vpContent != null) {
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
            titles.add(AppHelper.getString2(R.string.hm_scene));
            titles.add(AppHelper.getString2(R.string.sm_scene));

            // Arguments 1 and 2 choose the scene type for pages 0 and 1, in the same order as the
            // titles.
            fragments.add(SceneNewFragment.newInstance(1));
            fragments.add(SceneNewFragment.newInstance(2));
            pagerAdapter = new PagerAdapter(getChildFragmentManager(), titles, fragments);
            vpContent.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts event code 10108 each time a hide/show transaction makes this fragment visible
        // again, but not when it is hidden.
        if (!hidden) {
            EventBusUtils.postEvent(10108);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.img_create_scene})
    public void onViewClicked() {
        // Users who are not administrators get a short permission toast and no navigation.
        if (App.getInstance().isAdministrator()) {
            ActivityNavigator.startActivity(this, CreateSceneActivity.class);
        } else {
            ToastUtils.showShort(getResources().getString(R.string.no_permission));
        }

    }
}
