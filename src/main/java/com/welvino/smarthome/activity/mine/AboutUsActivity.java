/*
 * About screen. initToolbar writes the version name on the update row and routes both rows' clicks
 * to onClick. A tap on the update row builds a VersionChecker, attaches a listener and starts the
 * check. The privacy row opens PrivacyActivity.
 */
package com.welvino.smarthome.activity.mine;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.user.PrivacyActivity;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.version.VersionChecker;
import com.welvino.smarthome.views.ItemView;

/**
 * About screen: the app's version, a check for a newer one and the privacy policy.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.about_us);
        ItemView itemUpdate = findViewById(R.id.item_check_update);
        // A version name of 1.2.0 shows as "V1.2.0".
        itemUpdate.setRightTitle("V" + AppUtils.getAppVersionName());
        itemUpdate.setOnClickListener(this);
        findViewById(R.id.item_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_check_update:
                // A new checker is made for each tap, so no state carries over from an earlier
                // check.
                VersionChecker checker = new VersionChecker(this);
                // The listener is attached before checkVersion so the result has somewhere to go.
                checker.setListener(new VersionChecker.VersionCheckListener() {
                    @Override
                    public void onCheckResult(boolean isRequireForceUpdate, int code) {
                        // 1 has shown the update dialog; otherwise this version is the newest.
                        if (code != 1) {
                            ToastUtils.showShort(R.string.already_latest_version);
                        }
                    }
                });
                checker.checkVersion(true, false);
                break;
            case R.id.item_privacy:
                ActivityNavigator.start(this, PrivacyActivity.class);
                break;
        }
    }
}
