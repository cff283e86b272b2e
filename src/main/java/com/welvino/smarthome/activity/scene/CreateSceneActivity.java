/*
 * Shows the two scene creation entries. Each entry opens SelectSceneTypeActivity with
 * extra_scene_type "1" or "2", depending on which row was tapped.
 */
package com.welvino.smarthome.activity.scene;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;

public class CreateSceneActivity extends BaseActivity {


    @Override public int getLayoutId() {
        return R.layout.activity_create_scene;
    }

    @Override public boolean isToolbarEnabled() {
        return true;
    }

    @Override public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.smart_scene);
    }

    @OnClick({R.id.rl_create_hm, R.id.rl_create_sm})
    public void onViewClicked(View view) {
        // A fresh bundle per tap, so only the scene type is passed on.
        Bundle options = new Bundle();
        // There is no default case, so a tap on any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_create_hm:
                options.putString("extra_scene_type", "1");
                ActivityNavigator.navigate(this, SelectSceneTypeActivity.class, options);
                break;
            case R.id.rl_create_sm:
                options.putString("extra_scene_type", "2");
                ActivityNavigator.navigate(this, SelectSceneTypeActivity.class, options);
                break;
        }
    }
}
