/*
 * Entry screen. initToolbar either enters at once, when the version's guide flag is already set,
 * or shows the three guide pages. The guide's enter button sets that flag before entering.
 */
package com.welvino.smarthome.activity.launcher;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.GuidePageAdapter;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.callback.AppVersionConstants;

/**
 * The start: on a version's first start shows the guide pages, then opens the main screen when
 * the user is logged in (SP "is_enter"), else the login screen.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // getBoolean gives false for an unset key, so a fresh install or a new version key shows
        // the guide.
        if (SPUtils.getInstance().getBoolean(AppVersionConstants.versionFirstKey)) {
            enter();
            return;
        }
        ViewPager guidePager = findViewById(R.id.vp_guide);
        guidePager.setAdapter(new GuidePageAdapter(this,
                new int[]{R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3}));
        findViewById(R.id.tv_guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before entering, so the guide is not shown again for this key.
                SPUtils.getInstance().put(AppVersionConstants.versionFirstKey, true);
                enter();
            }
        });
    }

    private void enter() {
        if (SPUtils.getInstance().getBoolean("is_enter")) {
            ActivityNavigator.startMainActivity(this);
        } else {
            ActivityNavigator.startLoginActivity(this);
        }
        // Finishing keeps the back key on the next screen from returning to the launcher.
        finish();
    }
}
