/*
 * Lets the user choose when a scene's time condition applies: all day (00:00 to 23:59) or a custom
 * start-end range, plus the weekdays it repeats on. The scene bean from the extras is edited in
 * place by three sources: the all-day row, the custom time dialog and the weekday result from
 * RepetitiveUserDefinedActivity. refreshView paints the starting state from that bean, and
 * initToolbar depends on readArguments having already filled the title and bean. On save, an
 * existing scene is sent to the server and returned only after success, while a new one is
 * returned with RESULT_OK at once.
 */
package com.welvino.smarthome.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.CustomizeTimeDialog;
import com.welvino.smarthome.util.RepeatFormatter;
import com.welvino.smarthome.views.ItemView;

public class SceneEffectiveTimeActivity extends BaseActivity
{

    @BindView(R.id.iv_check_all_day)
    ImageView ivCheckAllDay;
    @BindView(R.id.rl_all_day)
    RelativeLayout rlAllDay;
    @BindView(R.id.iv_check_customize)
    ImageView ivCheckCustomize;
    @BindView(R.id.tv_customize_body)
    TextView tvCustomizeBody;
    @BindView(R.id.rl_customize)
    RelativeLayout rlCustomize;
    @BindView(R.id.item_repetition)
    ItemView itemRepetition;
    /**
     * 0 means all day and 1 a custom range; it is set alongside whichever check icon is made
     * visible.
     */
    private int timeMode = 0;
    /**
     * Its sceneConditionTime is changed in place and the same object is put into the result
     * intent, so the caller receives every edit made here.
     */
    private SceneListBean sceneListBean;
    private boolean isEdit;
    /**
     * One intent is reused for both save paths; only the scene_list_bean extra is put into it.
     */
    private Intent resultIntent = new Intent();
    /**
     * Built lazily on the first tap of the custom row and reused afterwards.
     */
    private CustomizeTimeDialog customizeTimeDialog;
    private String sceneTitle;

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        // initToolbar and refreshView dereference sceneConditionTime on this object, so callers
        // must pass it with that field set.
        sceneListBean = (SceneListBean) extras.get("scene_list_bean");
        isEdit = extras.getBoolean("extra_scene_isedit", false);
        sceneTitle = extras.getString("extra_scene_title");
        // A missing or empty title is treated as bad input: a toast is shown and the activity
        // finishes.
        if (TextUtils.isEmpty(sceneTitle)) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_effective_time;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(sceneTitle);
        topBar.setRightText(context.getString(R.string.save));
        topBar.setRightTextOnclick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // An existing scene must be updated on the server before returning; a new scene
                // skips the request and hands the edited bean straight back.
                if (isEdit) {
                    submitModify();
                } else {
                    resultIntent.putExtra("scene_list_bean", sceneListBean);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        });
        // Runs once here so the check marks and repeat text match the incoming bean when the
        // screen first shows.
        refreshView();
    }

    private void refreshView() {
        hideChecks();
        // Only the exact pair 00:00 and 23:59 counts as all day; for example 00:00 to 23:58 takes
        // the else branch and shows the body text "00:00-23:58".
        if ("00:00".equals(sceneListBean.sceneConditionTime.startTime) && "23:59".equals(sceneListBean.sceneConditionTime.endTime)) {
            ivCheckAllDay.setVisibility(View.VISIBLE);
            tvCustomizeBody.setText("");
            timeMode = 0;
        } else {
            ivCheckCustomize.setVisibility(View.VISIBLE);
            tvCustomizeBody.setText(sceneListBean.sceneConditionTime.startTime + "-" + sceneListBean.sceneConditionTime.endTime);
            timeMode = 1;
        }
        // The weekday string in favWeekday is turned into display text by RepeatFormatter for the
        // row's right title.
        itemRepetition.setRightTitle(RepeatFormatter.weekdaysText(sceneListBean.sceneConditionTime.favWeekday));
    }

    private void submitModify() {
        // Sends the condition id, scene id, start, end and weekdays. The result is set and the
        // activity finishes only in onDataReceived; failures go to RequestErrorHandler with the
        // modify_failure message, and the screen stays open.
        App.getApiService().updateSceneConditionTime(sceneListBean.sceneConditionTime.sceneConditionTimeId, sceneListBean.sceneConditionTime.sceneId, sceneListBean.sceneConditionTime.startTime, sceneListBean.sceneConditionTime.endTime, sceneListBean.sceneConditionTime.favWeekday)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver()
                {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                        resultIntent.putExtra("scene_list_bean", sceneListBean);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
    }

    /**
     * INVISIBLE rather than GONE keeps both rows the same size whether or not their icon shows.
     */
    private void hideChecks() {
        ivCheckAllDay.setVisibility(View.INVISIBLE);
        ivCheckCustomize.setVisibility(View.INVISIBLE);
    }

    /**
     * Bound to all three rows by the view binding; the view id selects the branch.
     */
    @OnClick({R.id.rl_all_day, R.id.rl_customize, R.id.item_repetition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_day:
                hideChecks();
                ivCheckAllDay.setVisibility(View.VISIBLE);
                tvCustomizeBody.setText("");
                // The fixed all-day times are written into the bean immediately, so a later save
                // sends them without further steps.
                sceneListBean.sceneConditionTime.startTime = "00:00";
                sceneListBean.sceneConditionTime.endTime = "23:59";
                timeMode = 0;
                break;
            case R.id.rl_customize:
                showCustomizeDialog();
                break;
            case R.id.item_repetition:
                Bundle bundle = new Bundle();
                bundle.putString("extra_scene_operation", sceneListBean.sceneConditionTime.favWeekday);
                // The current weekday string goes to the picker, and request code 100 is the one
                // onActivityResult checks for.
                ActivityNavigator.startForResult(this, RepetitiveUserDefinedActivity.class, bundle, 100);
                break;
        }
    }

    private void showCustomizeDialog() {
        // The start and end passed to the constructor are those at the first opening; later
        // openings reuse the same instance without handing it new times.
        if (customizeTimeDialog == null) {
            customizeTimeDialog = new CustomizeTimeDialog(context, sceneListBean.sceneConditionTime.startTime, sceneListBean.sceneConditionTime.endTime, new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Only btn_confirm is acted on; clicks with other ids leave the bean and
                        // the check icons unchanged.
                        case R.id.btn_confirm:
                            // Times are taken from the dialog only on confirm, so dismissing it
                            // another way keeps the previous values.
                            sceneListBean.sceneConditionTime.startTime = customizeTimeDialog.getStartTime();
                            sceneListBean.sceneConditionTime.endTime = customizeTimeDialog.getEndTime();
                            hideChecks();
                            ivCheckCustomize.setVisibility(View.VISIBLE);
                            tvCustomizeBody.setText(sceneListBean.sceneConditionTime.startTime + "-" + sceneListBean.sceneConditionTime.endTime);
                            timeMode = 1;
                            customizeTimeDialog.dismiss();
                            break;
                    }
                }
            });
        }
        customizeTimeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 that carries data is used; a cancelled picker leaves
        // favWeekday as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            // The new weekday string replaces the old one in the bean before the row text is
            // rebuilt from it.
            sceneListBean.sceneConditionTime.favWeekday = data.getStringExtra("extra_scene_week");
            String weekText = RepeatFormatter.weekdaysText(sceneListBean.sceneConditionTime.favWeekday);
            itemRepetition.setRightTitle(weekText);
        }
    }
}
