/*
 * Shows one item, titled with the execute-scene text, under a toolbar titled for scene operations.
 * Tapping the item returns RESULT_OK to the caller and closes the screen.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.views.ItemView;

public class HmExecuteActivity extends BaseActivity {
    @BindView(R.id.item_an_alarm)
    ItemView itemAnAlarm;

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.scene_operation);
        itemAnAlarm.setTitle(getResources().getString(R.string.execute_scene));
        itemAnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // No extras are put in the Intent, so the result code alone tells the caller that
                // the item was chosen.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_an_alarm;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
