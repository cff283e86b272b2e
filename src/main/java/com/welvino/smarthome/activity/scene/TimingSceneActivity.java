/*
 * Screen for choosing the time of day and repeat pattern of a scene's schedule. The arguments
 * supply an optional SceneListBean and an add/edit flag. initToolbar sets up the hour and minute
 * wheels and fills them from any existing schedule. The repeat row opens RepetitiveModeActivity
 * with request code 100, and its result updates repetition and weekRepeat. Saving writes the
 * wheels and repeat fields into the bean. In add mode the bean is returned at once; in edit mode
 * the schedule is first created or updated on the server, and the bean is returned after that call
 * succeeds.
 */
package com.welvino.smarthome.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.welvino.smarthome.util.RepeatFormatter;
import com.welvino.smarthome.views.ItemView;
import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.NumericWheelAdapter;

import java.util.Calendar;

/**
 * 情景定时页
 */
public class TimingSceneActivity extends BaseActivity {

    @BindView(R.id.scene_a_key_operation)
    ItemView sceneAKeyOperation;

    @BindView(R.id.wv_hour)
    WheelView wvHour;
    @BindView(R.id.wv_minute)
    WheelView wvMinute;

    /**
     * Repeat mode code passed to RepeatFormatter and sent to the server; it starts at 1 and is
     * reset to 1 alongside the once label when a mode cannot be formatted.
     */
    int repetition = 1;

    /**
     * Weekday selection sent with the repeat mode; it stays null until an existing schedule or the
     * repeat picker supplies one.
     */
    String weekRepeat;

    /**
     * Read by applyTime for the current hour and minute, which are used when no stored time is
     * usable.
     */
    Calendar calendar;
    NumericWheelAdapter hourAdapter;
    NumericWheelAdapter minuteAdapter;


    SceneListBean sceneBean;
    Intent resultIntent = new Intent(); //返回结果的Intent

    //区别添加和编辑定时
    boolean isEdit;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // May be null when no bean is passed; the save handler then creates an empty one.
        sceneBean = ((SceneListBean) bundle.getSerializable("scene_list_bean"));

        //获取界面状态，添加还是修改
        isEdit = bundle.getBoolean("extra_scene_isedit", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(getResources().getString(R.string.timing_task));
        topBar.setRightText(getString(R.string.save));
        // Must exist before loadSchedule runs, because applyTime reads it.
        calendar = Calendar.getInstance();//日历工具


        // applyTime passes hour and minute values directly as wheel positions, and saveTimeToBean
        // reads the values back through these adapters.
        hourAdapter = new NumericWheelAdapter(0, 23);
        minuteAdapter = new NumericWheelAdapter(0, 59);

        wvHour.setCyclic(true);
        wvMinute.setCyclic(true);

        wvHour.setDividerColor(Color.TRANSPARENT);
        wvMinute.setDividerColor(Color.TRANSPARENT);

        wvHour.setAdapter(hourAdapter);
        wvMinute.setAdapter(minuteAdapter);

        // The adapters must be set before loadSchedule positions the wheels.
        loadSchedule();
        setupSaveListener();
    }

    /**
     * 加载已有的定时配置
     */
    private void loadSchedule() {
        // Without a bean or schedule nothing is applied: the wheels keep their default position
        // and repetition stays 1.
        if (sceneBean != null && sceneBean.sceneSchedule != null) {
            applyTime(sceneBean.sceneSchedule.scheOpTime);
            applyRepeat(sceneBean.sceneSchedule.scheFavWeekday, sceneBean.sceneSchedule.scheRepeat);
        }
    }

    /**
     * 应用重复模式到界面
     *
     * @param week
     * @param repeat
     */
    private void applyRepeat(String week, int repeat) {
        this.repetition = repeat;
        this.weekRepeat = week;
        // An empty string means the repeat/week pair could not be formatted. The row then shows
        // the once label and repetition resets to 1, while weekRepeat keeps the value passed in.
        String repeatStr = RepeatFormatter.repeatText(repeat, week);
        if (TextUtils.isEmpty(repeatStr)) {
            ToastUtils.showShort(getResources().getString(R.string.parameter_error));
            sceneAKeyOperation.setRightTitle(getString(R.string.only_once));
            repetition = 1;
        } else {
            sceneAKeyOperation.setRightTitle(repeatStr);
        }
    }

    /**
     * 应用时间到界面
     *
     * @param time 格式: HH:mm:ss
     */
    private void applyTime(String time) {
        // The current time is the default. A stored time longer than 5 characters, such as
        // "07:30:00", gives hour 7 from characters 0-1 and minute 30 from characters 3-4.
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);

        if (!TextUtils.isEmpty(time) && time.length() > 5) {
            h = Integer.parseInt(sceneBean.sceneSchedule.scheOpTime.substring(0, 2));
            m = Integer.parseInt(sceneBean.sceneSchedule.scheOpTime.substring(3, 5));
        }
        wvHour.setCurrentItem(h);
        wvMinute.setCurrentItem(m);
    }

    private void setupSaveListener() {
        topBar.mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // saveTimeToBean writes into the bean, so one must exist before either branch
                // runs.
                if (sceneBean == null) {
                    sceneBean = new SceneListBean();
                }
                // In add mode nothing is sent to the server; the caller receives the bean with its
                // schedule filled in.
                if (!isEdit) {
                    saveTimeToBean();
                    resultIntent.putExtra("scene_list_bean", sceneBean);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else {
                    // This check must run before saveTimeToBean, which fills scheOpTime. A missing
                    // schedule or empty time means none exists on the server yet, so one is
                    // created for sceneId; otherwise the existing scheduleId is updated.
                    if (sceneBean.sceneSchedule == null || TextUtils.isEmpty(sceneBean.sceneSchedule.scheOpTime)) {

                        saveTimeToBean();

                        // The result is set and the screen closed only from onDataReceived;
                        // failures go to RequestErrorHandler with the add_failure string.
                        App.getApiService().createSceneSchedule(sceneBean.sceneId, sceneBean.sceneSchedule.scheOpTime,
                                sceneBean.sceneSchedule.scheFavWeekday, sceneBean.sceneSchedule.scheRepeat
                                )
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object result) {
                                        ToastUtils.showShort(getResources().getString(R.string.add_success));
                                        resultIntent.putExtra("scene_list_bean", sceneBean);
                                        setResult(RESULT_OK, resultIntent);
                                        finish();
                                    }

                                }, new RequestErrorHandler(R.string.add_failure));
                    } else {
                        saveTimeToBean();
                        // Same flow as the create call, keyed by scheduleId and reporting
                        // modify_failure on error.
                        App.getApiService().updateSceneSchedule(sceneBean.sceneSchedule.scheduleId, sceneBean.sceneSchedule.scheOpTime,
                                sceneBean.sceneSchedule.scheFavWeekday, sceneBean.sceneSchedule.scheRepeat
                                )
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object result) {
                                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                        resultIntent.putExtra("scene_list_bean", sceneBean);
                                        setResult(RESULT_OK, resultIntent);
                                        finish();
                                    }

                                }, new RequestErrorHandler(R.string.modify_failure));
                    }

                }
            }
        });
    }

    /**
     * Creates the schedule object if missing, then copies repetition, weekRepeat and the wheel
     * time into it. For example, hour 7 and minute 5 give "07:05:00", with seconds fixed at 00.
     */
    private void saveTimeToBean() {
        if (sceneBean.sceneSchedule == null) {
            sceneBean.sceneSchedule = new SceneListBean.SceneScheduleBean();
        }
        sceneBean.sceneSchedule.scheRepeat = repetition;
        sceneBean.sceneSchedule.scheFavWeekday = weekRepeat;
        // Values below 10 get a leading zero so hour and minute each take two digits.
        String time = ((int) hourAdapter.getItem(wvHour.getCurrentItem()) < 10 ?
                "0" + (int) hourAdapter.getItem(wvHour.getCurrentItem()) :
                (int) hourAdapter.getItem(wvHour.getCurrentItem()) + "")
                + ":"
                + ((int) minuteAdapter.getItem(wvMinute.getCurrentItem()) < 10 ?
                "0" + (int) minuteAdapter.getItem(wvMinute.getCurrentItem()) :
                (int) minuteAdapter.getItem(wvMinute.getCurrentItem()) + "")
                + ":00";
        sceneBean.sceneSchedule.scheOpTime = time;
    }

    @OnClick(R.id.scene_a_key_operation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scene_a_key_operation: //重复模式
                Bundle args = new Bundle();
                // Hands the current repetition and weekRepeat to the picker; request code 100 is
                // matched in onActivityResult.
                args.putInt("extra_scene_position", repetition);
                args.putString("extra_scene_operation", weekRepeat);
                ActivityNavigator.startForResult(this, RepetitiveModeActivity.class, args,
                        100);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are applied; a missing repetition extra defaults to 1.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        applyRepeat(data.getStringExtra("extra_scene_week"),
                                data.getIntExtra("extra_scene_repetition", 1));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timing_scene;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
