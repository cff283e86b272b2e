/*
 * Screen for adding or editing one do-not-disturb period: a start time, an end time, repeat
 * weekdays and a device list. Four wheels pick hours and minutes. Each wheel change rebuilds an
 * "HH:mm" string with formatTime, moves the wheels and that side's label through setTimeDisplay,
 * and rechecks whether the end falls on the next day. A "dndBean" argument switches the screen to
 * edit mode: loadDndData fills the screen from that record, and the save button then updates it
 * instead of creating a new one. Repeat days and devices are chosen in other screens and come back
 * through onActivityResult into weekdays and deviceIds, which the save request sends along with
 * the two label texts.
 */
package com.welvino.smarthome.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.scene.RepetitiveUserDefinedActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.MessagePushBean;
import com.welvino.smarthome.util.RepeatFormatter;
import com.welvino.smarthome.views.ItemView;
import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.NumericWheelAdapter;
import com.welvino.smarthome.views.widget.listener.OnValueChangedListener;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Description:设置免打扰
 */

public class MsgNoDisturbActivity extends BaseActivity {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.tv_time_right)
    TextView tvTimeRight;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.start_minute)
    WheelView startMinute;
    @BindView(R.id.start_hour)
    WheelView startHour;
    @BindView(R.id.end_hour)
    WheelView endHour;
    @BindView(R.id.end_minute)
    WheelView endMinute;
    @BindView(R.id.item_device_list)
    ItemView itemDeviceList;
    @BindView(R.id.item_repeat)
    ItemView itemRepeat;
    /**
     * Captured once in initToolbar; setTimeDisplay uses its hour and minute as a fallback when it
     * gets no usable time string.
     */
    private Calendar calendar;
    private NumericWheelAdapter startHourAdapter;
    private NumericWheelAdapter startMinuteAdapter;
    private NumericWheelAdapter endHourAdapter;
    private NumericWheelAdapter endMinuteAdapter;
    /**
     * Comma-separated weekday numbers sent to the server and to the repeat picker; the default
     * lists all seven, which matches the every-day title shown in add mode.
     */
    private String weekdays = "1,2,3,4,5,6,7";
    /**
     * Record being edited, read from the "dndBean" argument; null means add mode, which both
     * loadDndData and the save click test.
     */
    private MessagePushBean.DndTimeSettingsListBean dndTimeSetting;
    /**
     * Chosen device ids; an empty list is shown as all devices and a non-empty one as some
     * devices. In edit mode this becomes the same list object as the record's dndDeviceIdList.
     */
    private ArrayList<String> deviceIds;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Stays null when the screen is opened without this parcelable, as the add button in the
        // list screen does.
        dndTimeSetting = arguments.getParcelable("dndBean");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(context.getString(R.string.add_not_disturb_time));
        topBar.setRightText(context.getString(R.string.save));
        // 获取当前时间
        calendar = Calendar.getInstance();

        // setTimeDisplay passes parsed hours and minutes straight to setCurrentItem as indexes,
        // which lines up with these adapters because both ranges start at 0.
        startHourAdapter = new NumericWheelAdapter(0, 23);
        startMinuteAdapter = new NumericWheelAdapter(0, 59);

        endHourAdapter = new NumericWheelAdapter(0, 23);
        endMinuteAdapter = new NumericWheelAdapter(0, 59);

        // Cyclic, so each wheel wraps from its last value back to its first.
        startHour.setCyclic(true);
        startMinute.setCyclic(true);
        endHour.setCyclic(true);
        endMinute.setCyclic(true);

        startHour.setLabel("时");
        startMinute.setLabel("分");
        endHour.setLabel("时");
        endMinute.setLabel("分");

        // Every wheel starts at 00:00; in edit mode loadDndData then moves them to the stored
        // times.
        startHour.setCurrentItem(0);
        startMinute.setCurrentItem(0);
        endHour.setCurrentItem(0);
        endMinute.setCurrentItem(0);

        //隐藏分割线
        startHour.setDividerColor(0);
        startMinute.setDividerColor(0);
        endHour.setDividerColor(0);
        endMinute.setDividerColor(0);

        startHour.setAdapter(startHourAdapter);
        startMinute.setAdapter(startMinuteAdapter);
        endHour.setAdapter(endHourAdapter);
        endMinute.setAdapter(endMinuteAdapter);

        deviceIds = new ArrayList<>();

        // Runs after the wheels and deviceIds exist, because it moves the wheels and may replace
        // deviceIds with the record's list.
        loadDndData();

        // Listeners are attached last, after the initial wheel positions have been set here and in
        // loadDndData.
        setupListeners();
    }

    private void setupListeners() {
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode sends an update for the loaded record's id; add mode creates a new
                // record.
                if (dndTimeSetting != null) {
                    updateDndSetting();
                } else {
                    addDndSetting();
                }
            }
        });

        // Each of the four wheel listeners does the same steps for its side: rebuild that side's
        // "HH:mm" string, show it and resync its wheels, then compare it with the other side's
        // string so the next-day marker stays current.
        startHour.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int selectedIndex) {
                String strStartTime = formatTime(startHourAdapter, startHour, startMinuteAdapter, startMinute);
                setTimeDisplay(strStartTime, startHour, startMinute, tvTimeLeft);
                String strEndTime = formatTime(endHourAdapter, endHour, endMinuteAdapter, endMinute);
                updateNextDayVisibility(strStartTime, strEndTime);
            }
        });
        startMinute.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int selectedIndex) {
                String strStartTime = formatTime(startHourAdapter, startHour, startMinuteAdapter, startMinute);
                setTimeDisplay(strStartTime, startHour, startMinute, tvTimeLeft);
                String strEndTime = formatTime(endHourAdapter, endHour, endMinuteAdapter, endMinute);
                updateNextDayVisibility(strStartTime, strEndTime);
            }
        });
        endHour.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int selectedIndex) {
                String strEndTime = formatTime(endHourAdapter, endHour, endMinuteAdapter, endMinute);
                setTimeDisplay(strEndTime, endHour, endMinute, tvTimeRight);
                String strStartTime = formatTime(startHourAdapter, startHour, startMinuteAdapter, startMinute);
                updateNextDayVisibility(strStartTime, strEndTime);
            }
        });
        endMinute.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int selectedIndex) {
                String strEndTime = formatTime(endHourAdapter, endHour, endMinuteAdapter, endMinute);
                setTimeDisplay(strEndTime, endHour, endMinute, tvTimeRight);
                String strStartTime = formatTime(startHourAdapter, startHour, startMinuteAdapter, startMinute);
                updateNextDayVisibility(strStartTime, strEndTime);
            }
        });
    }

    /**
     * Sends the two label texts rather than the wheel positions, so the labels must hold "HH:mm"
     * values. On success it closes the loading dialog, shows a toast and finishes, and the list
     * screen's onResume then reloads the data.
     */
    private void updateDndSetting() {
        LoadingDialogHelper.show(this);
        App.getApiService().updateDndTime(dndTimeSetting.dndTimeId,
                tvTimeLeft.getText().toString().trim(),
                tvTimeRight.getText().toString().trim(), weekdays, deviceIds)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object honorBean) {
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(context.getString(R.string.detail_modify_success));
                        finish();
                    }

                }, new RequestErrorHandler());
    }

    /**
     * Same request as updateDndSetting without the record id; finish is called only from the
     * success callback, and failures go to RequestErrorHandler.
     */
    private void addDndSetting() {
        LoadingDialogHelper.show(this);
        App.getApiService().createDndTime(tvTimeLeft.getText().toString().trim(),
                tvTimeRight.getText().toString().trim(), weekdays, deviceIds)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object honorBean) {
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(context.getString(R.string.add_success));
                        finish();
                    }

                }, new RequestErrorHandler());
    }

    /**
     * Edit mode copies the record's start and end times onto the wheels and labels, puts its
     * device list and weekday string into the fields, and sets both summary titles; add mode only
     * sets the default all-devices and every-day titles.
     */
    private void loadDndData() {
        if (dndTimeSetting != null) {
            setTimeDisplay(dndTimeSetting.startTime, startHour, startMinute, tvTimeLeft);
            setTimeDisplay(dndTimeSetting.endTime, endHour, endMinute, tvTimeRight);
            updateNextDayVisibility(dndTimeSetting.startTime, dndTimeSetting.endTime);
            // A null or empty stored list leaves deviceIds as the empty list created in
            // initToolbar, which means all devices.
            if (dndTimeSetting.dndDeviceIdList != null && dndTimeSetting.dndDeviceIdList.size() > 0) {
                deviceIds = dndTimeSetting.dndDeviceIdList;
                itemDeviceList.setRightTitle(context.getString(R.string.some_device));
            } else {
                itemDeviceList.setRightTitle(context.getString(R.string.all_device));
            }
            // The stored weekday string replaces the default, so the save request and the repeat
            // picker both start from it.
            weekdays = dndTimeSetting.favWeekday;
            if (RepeatFormatter.isEveryDay(dndTimeSetting.favWeekday)) {
                itemRepeat.setRightTitle(context.getString(R.string.everyday));
            } else {
                itemRepeat.setRightTitle(RepeatFormatter.repeatText(4, dndTimeSetting.favWeekday));
            }
        } else {
            itemDeviceList.setRightTitle(context.getString(R.string.all_device));
            itemRepeat.setRightTitle(context.getString(R.string.everyday));
        }
    }

    /**
     * Takes characters 0-1 as the hour and everything from index 3 as the minute, e.g. "22:30"
     * gives 22 and 30. A null, empty or shorter string falls back to the current clock time for
     * the wheels, while the label always receives the given string unchanged.
     */
    private void setTimeDisplay(String time, WheelView leftTime, WheelView rightTime, TextView textView) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (!TextUtils.isEmpty(time) && time.length() >= 5) {
            hour = Integer.parseInt(time.substring(0, 2));
            minute = Integer.parseInt(time.substring(3));
        }
        leftTime.setCurrentItem(hour);
        rightTime.setCurrentItem(minute);
        textView.setText(time);
    }

    /**
     * 是否显示次日
     */
    private void updateNextDayVisibility(String startTime, String endTime) {
        // Converts each "HH:mm" to minutes since midnight, e.g. "22:00" is 1320 and "07:00" is
        // 420; because 1320 >= 420 the next-day marker shows. Equal times also show the marker, so
        // 00:00 to 00:00 counts as ending the next day.
        int startMinute = Integer.parseInt(startTime.substring(0, 2)) * 60
                + Integer.parseInt(startTime.substring(3, 5));
        int endMinute = Integer.parseInt(endTime.substring(0, 2)) * 60
                + Integer.parseInt(endTime.substring(3, 5));
        if (startMinute >= endMinute) {
            tvNextDay.setVisibility(View.VISIBLE);
        } else {
            tvNextDay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_no_disturb;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Reads each wheel's current value from its adapter and zero-pads values below 10, e.g. hour 7
     * and minute 5 give "07:05", and hour 23 and minute 45 give "23:45". setTimeDisplay and
     * updateNextDayVisibility parse this fixed five-character form back.
     */
    private String formatTime(NumericWheelAdapter hourAdapter, WheelView hourWheelView, NumericWheelAdapter minuteAdapter, WheelView minuteWheelView) {
        return new StringBuilder()
                .append((Integer) hourAdapter.getItem(hourWheelView.getCurrentItem()) < 10
                        ? "0" + (Integer) hourAdapter.getItem(hourWheelView.getCurrentItem())
                        : (Integer) hourAdapter.getItem(hourWheelView.getCurrentItem()))
                .append(":").append((Integer) minuteAdapter.getItem(minuteWheelView.getCurrentItem()) < 10
                        ? "0" + (Integer) minuteAdapter.getItem(minuteWheelView.getCurrentItem())
                        : (Integer) minuteAdapter.getItem(minuteWheelView.getCurrentItem())).toString();
    }

    @OnClick({R.id.item_device_list, R.id.item_repeat})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.item_repeat:
                // Hands the current weekday string to the repeat picker under
                // "extra_scene_operation"; request code 1000 routes the picker's answer back to
                // onActivityResult.
                bundle.putString("extra_scene_operation", weekdays);
                ActivityNavigator.startForResult(this, RepetitiveUserDefinedActivity.class, bundle, 1000);
                break;
            case R.id.item_device_list:
                // In add mode with nothing picked this is an empty string. Otherwise it is the
                // current selection in List.toString form, e.g. "[a, b]".
                bundle.putString("deviceId", dndTimeSetting == null && deviceIds.isEmpty() ? "" : deviceIds.toString());
                // Request code 1001 marks the device-list answer in onActivityResult.
                ActivityNavigator.startForResult(this, NoDisturbDeviceListActivity.class, bundle, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave weekdays, deviceIds and both summary titles unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000 && data != null) {
                // The picker's "extra_scene_week" string replaces weekdays and decides the title:
                // the every-day label or the formatted day list.
                weekdays = data.getStringExtra("extra_scene_week");
                if (RepeatFormatter.isEveryDay(weekdays)) {
                    itemRepeat.setRightTitle(context.getString(R.string.everyday));
                } else {
                    itemRepeat.setRightTitle(RepeatFormatter.repeatText(4, weekdays));
                }
            } else if (requestCode == 1001) {
                // The returned list replaces deviceIds entirely; an empty list switches the title
                // back to all devices.
                deviceIds = data.getStringArrayListExtra("deviceId");
                if (deviceIds.size() > 0) {
                    itemDeviceList.setRightTitle(context.getString(R.string.some_device));
                } else {
                    itemDeviceList.setRightTitle(context.getString(R.string.all_device));
                }
            }
        }
    }
}
