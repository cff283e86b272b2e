/*
 * Lets the user pick a delay in minutes and seconds on two wheels and stores it in a scene as an
 * "MM:SS" time_delay task, returning the updated SceneListBean. readArguments reads the flags,
 * scene and position, and closes the screen when no title was given. initToolbar then sets up the
 * wheels and the toolbar action, and only afterwards positions the wheels, because that step needs
 * the adapters. As with the reminder screen, isEdit sends the change to the server before the
 * local list changes, and otherwise only the in-memory scene is edited. getDelayValue turns the
 * wheel positions into the stored string, and setWheelsFromValue turns a stored string back into
 * positions.
 */
package com.welvino.smarthome.activity.scene;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class SceneTimeDelayActivity extends BaseActivity {

    @BindView(R.id.wv_min)
    WheelView wvMin;
    @BindView(R.id.wv_second)
    WheelView wvSecond;

    /**
     * Used only as a fallback source of starting wheel positions in setWheelsFromValue.
     */
    Calendar calendar;
    NumericWheelAdapter minAdapter;
    NumericWheelAdapter secondAdapter;
    private boolean isCreate;
    private boolean isEdit;
    private SceneListBean sceneList;
    private int position = -1;
    private String title;
    private Intent resultIntent = new Intent();

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        isCreate = bundle.getBoolean("scene_time_delay_style_create", true);
        sceneList = (SceneListBean) bundle.get("scene_list_bean");
        position = bundle.getInt("extra_scene_position", -1);
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
        title = bundle.getString("extra_scene_title");
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            finish();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        calendar = Calendar.getInstance();
        // Both wheels cover 0 to 59, the same range for minutes and seconds.
        minAdapter = new NumericWheelAdapter(0, 59);
        secondAdapter = new NumericWheelAdapter(0, 59);
        // Cyclic wheels wrap from 59 back to 0 while scrolling.
        wvMin.setCyclic(true);
        wvSecond.setCyclic(true);
        wvMin.setDividerColor(0);
        wvSecond.setDividerColor(0);
        wvMin.setAdapter(minAdapter);
        wvSecond.setAdapter(secondAdapter);
        topBar.setTitle(title);
        topBar.setRightText(isCreate ? context.getString(R.string.save) : context.getString(R.string.modify));
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCreate) {
                    if (isEdit) {
                        String value = getDelayValue();
                        modifyDelay(value);
                    } else {
                        // Local-only edit: the value at position is overwritten with no server
                        // call.
                        sceneList.sceneTaskDeavices.get(position).value = getDelayValue();
                        finishWithResult();
                    }

                } else {
                    if (isEdit) {
                        SceneListBean.SceneTaskDeavicesBean delayTask = buildDelayTask();
                        // Unlike the reminder task, a delay task is always sent in create mode,
                        // since every picked value is kept.
                        delayTask.sceneId = sceneList.sceneId;
                        addDelay(delayTask);
                    } else {
                        if (sceneList == null) {
                            sceneList = new SceneListBean();
                        }
                        if (sceneList.sceneTaskDeavices == null) {
                            sceneList.sceneTaskDeavices = new ArrayList<>();
                        }
                        // Appended to the end, so the list keeps the order in which tasks were
                        // added.
                        sceneList.sceneTaskDeavices.add(buildDelayTask());
                        finishWithResult();
                    }

                }
            }
        });
        // Must run after setAdapter above, because setting the current item relies on the wheels'
        // adapters.
        initWheelPosition();
    }

    private void finishWithResult() {
        resultIntent.putExtra("scene_list_bean", sceneList);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void modifyDelay(String value) {
        App.getApiService().updateSceneTask(sceneList.sceneTaskDeavices.get(position).taskId, null, value).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object obj) {
                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                sceneList.sceneTaskDeavices.get(position).value = value;
                // Same steps as finishWithResult, written inline.
                resultIntent.putExtra("scene_list_bean", sceneList);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }, new RequestErrorHandler(R.string.modify_failure));
    }

    private void addDelay(SceneListBean.SceneTaskDeavicesBean task) {
        App.getApiService().createSceneTaskForDevices(task).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object obj) {
                ToastUtils.showShort(getResources().getString(R.string.add_success));
                if (sceneList.sceneTaskDeavices == null) {
                    sceneList.sceneTaskDeavices = new ArrayList<>();
                }
                sceneList.sceneTaskDeavices.add(task);
                resultIntent.putExtra("scene_list_bean", sceneList);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }, new RequestErrorHandler(R.string.add_failure));
    }

    private void initWheelPosition() {
        if (sceneList != null) {
            // Modify mode restores the stored value of the task at position, and create mode
            // starts at 0:00; with no scene passed, the wheels keep their defaults.
            if (!isCreate) {
                setWheelsFromValue(sceneList.sceneTaskDeavices.get(position).value);
            } else {//从0开始，给个初始值
                wvMin.setCurrentItem(0);
                wvSecond.setCurrentItem(0);
            }
        }
    }

    private void setWheelsFromValue(String value) {
        // Fallback when the stored value is missing or shorter than 5 characters: the wheels start
        // at the current hour of day and minute.
        int min = calendar.get(Calendar.HOUR_OF_DAY);
        int second = calendar.get(Calendar.MINUTE);
        if (!TextUtils.isEmpty(value) && value.length() >= 5) {
            // For "05:30", substring(0,2) gives "05" and so 5, and substring(3,5) gives "30" and
            // so 30; the parsed numbers are used directly as wheel indexes, and the character
            // between them is not checked.
            min = Integer.parseInt(value.substring(0, 2));
            second = Integer.parseInt(value.substring(3, 5));
        }
        wvMin.setCurrentItem(min);
        wvSecond.setCurrentItem(second);
    }

    private String getDelayValue() {
        // Reads the number at each wheel's current index and pads values below 10 with a zero:
        // minute 5 and second 30 give "05:30", while 12 and 7 give "12:07".
        return ((Integer) minAdapter.getItem(wvMin.getCurrentItem()) < 10 ? ("0" + minAdapter.getItem(wvMin.getCurrentItem())) : minAdapter.getItem(wvMin.getCurrentItem())) + ":"
                + ((Integer) secondAdapter.getItem(wvSecond.getCurrentItem()) < 10 ? ("0" + secondAdapter.getItem(wvSecond.getCurrentItem())) : secondAdapter.getItem(wvSecond.getCurrentItem()));
    }

    private SceneListBean.SceneTaskDeavicesBean buildDelayTask() {
        // No sceneId is set here; the isEdit create path fills it in before sending.
        SceneListBean.SceneTaskDeavicesBean delayTask = new SceneListBean.SceneTaskDeavicesBean();
        delayTask.deviceNick = "延时";
        delayTask.iconPath = "https://static.example/img/icon_delay.png";
        delayTask.taskType = "time_delay";
        delayTask.value = getDelayValue();
        return delayTask;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_time_delay;
    }

}
