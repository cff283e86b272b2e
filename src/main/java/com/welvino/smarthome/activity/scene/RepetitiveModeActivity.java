/*
 * Lets the user choose how a scene repeats and returns the choice to the caller as an int result.
 * readArguments fills the starting mode and the day string before initToolbar checks the matching
 * row and installs the save handler. Row clicks move the single check mark through selectItem.
 * Choosing the user-defined row opens RepetitiveUserDefinedActivity with request code 100, and a
 * successful result from it is passed straight back to this screen's caller.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.views.ItemView;

public class RepetitiveModeActivity extends BaseActivity{
    @BindView(R.id.repetitive_only_once)
    ItemView  repetitiveOnlyOnce;
    @BindView(R.id.repetitive_everyday)
    ItemView repetitiveEveryday;
    @BindView(R.id.repetitive_oweekdays)
    ItemView  repetitiveOweekdays;
    @BindView(R.id.repetitive_user_defined)
    ItemView repetitiveUserDefined;
    /**
     * Mode codes are 1 for once, 2 for every day, 3 for the weekday option and 4 for user defined.
     * Any other value leaves every row unchecked in initToolbar.
     */
    int repetitionMode=1;
     /**
      * Comma-separated day numbers forwarded to the custom-days screen so it can restore its
      * checks.
      */
     String sceneOperation;

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getResources().getString(R.string.repetition));
        topBar.setRightText(getString(R.string.save));
        switch (repetitionMode){
            case 1:
                selectItem(repetitiveOnlyOnce);
                break;
            case 2:
                selectItem(repetitiveEveryday);
                break;
            case 3:
                selectItem(repetitiveOweekdays);
                break;
            case 4:
                selectItem(repetitiveUserDefined);
                break;
        }
        setupSaveListener();
    }

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        // Missing keys fall back to mode 1 and an empty string, so a caller that passes nothing
        // gets "once" preselected.
        repetitionMode = extras.getInt("extra_scene_position",1);
        sceneOperation = extras.getString("extra_scene_operation","");
    }
    /**
     * 保存
     */
    private void setupSaveListener() {
        // The mode is read back from whichever row shows the check icon, not from repetitionMode,
        // so row clicks decide what is saved.
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (repetitiveOnlyOnce.getRightIconShowing()) {
                    repetitionMode=1;
                } else if(repetitiveEveryday.getRightIconShowing()){
                    repetitionMode=2;
                 }else if (repetitiveOweekdays.getRightIconShowing()){
                    repetitionMode=3;
                } else{
                    ToastUtils.showShort(getResources().getString(R.string.choose_repeate_method));
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("extra_scene_repetition",repetitionMode);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_repetitive_mode;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
    @OnClick({R.id.repetitive_only_once, R.id.repetitive_everyday,
             R.id.repetitive_oweekdays, R.id.repetitive_user_defined})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repetitive_only_once:
                selectItem(repetitiveOnlyOnce);
                break;
            case R.id.repetitive_everyday:
                selectItem(repetitiveEveryday);
                break;
            case R.id.repetitive_oweekdays:
                selectItem(repetitiveOweekdays);
                break;
            case R.id.repetitive_user_defined:
                selectItem(repetitiveUserDefined);
                Bundle extras = new Bundle();
                extras.putString("extra_scene_operation", sceneOperation);
                ActivityNavigator.startForResult(this, RepetitiveUserDefinedActivity.class, extras, 100);
                break;
        }
    }

    /**
     * Clears all four icons before setting one, so at most one row is checked.
     */
    private void selectItem(ItemView view) {
        repetitiveOnlyOnce.setRightIcon(0);
        repetitiveEveryday.setRightIcon(0);
        repetitiveOweekdays.setRightIcon(0);
        repetitiveUserDefined.setRightIcon(0);
        view.setRightIcon(R.drawable.icon_checked_true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the custom-days screen is cancelled or returns null data, this screen stays open with
        // the user-defined row checked.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                // Forwards the child's intent unchanged, so the caller receives its
                // extra_scene_week and repetition value 4.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
