/*
 * Lets the user pick a start and an end time of day in a bottom sheet, using four cyclic wheels:
 * hour 0–23 and minute 0–59 for each end. The wheels, the two time labels and a label saying
 * whether the end falls on the same day or the next are kept in step. Every wheel change rebuilds
 * an "HH:mm" string from the wheel positions, writes it back to the wheels and label, and
 * recomputes the day label. The confirm button only calls the caller's listener, which reads the
 * result through getStartTime and getEndTime; the dialog does not dismiss itself.
 */
package com.welvino.smarthome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.NumericWheelAdapter;
import com.welvino.smarthome.views.widget.listener.OnValueChangedListener;

import java.util.Calendar;

/**
 * 自定义时间对话框
 */

public class CustomizeTimeDialog extends Dialog {
    private Context context;
    /**
     * Initial times, expected as "HH:mm", used only during setup; later values live in the two
     * labels.
     */
    private String startTime, endTime;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_which_day)
    TextView tvWhichDay;
    @BindView(R.id.start_wv_hour)
    WheelView startWvHour;
    @BindView(R.id.start_wv_minute)
    WheelView startWvMinute;
    @BindView(R.id.end_wv_hour)
    WheelView endWvHour;
    @BindView(R.id.end_wv_minute)
    WheelView endWvMinute;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * All four ranges start at 0, so a wheel's index equals its value; setWheelTime relies on this
     * when it passes an hour or minute straight to setCurrentItem.
     */
    NumericWheelAdapter startHourAdapter;
    NumericWheelAdapter startMinuteAdapter;
    NumericWheelAdapter endHourAdapter;
    NumericWheelAdapter endMinuteAdapter;
    /**
     * Captured once in setupWheels; setWheelTime falls back to its hour and minute, which stay
     * fixed at the moment the dialog was built.
     */
    Calendar calendar;

    /**
     * Full-width sheet pinned to the bottom with wrap-content height; touches outside it do not
     * cancel it.
     */
    public CustomizeTimeDialog(@NonNull Context context, String startTime, String endTime, android.view.View.OnClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
        setContentView(createContentView(listener));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Views are bound before setupWheels and initListener, both of which dereference them.
     */
    private View createContentView(android.view.View.OnClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_customize_time, null);
        ButterKnife.bind(this, contentView);
        setupWheels();
        initListener(listener);
        return contentView;
    }

    /**
     * Adapters must be set before setWheelTime positions the wheels. The first day label is
     * computed from the raw constructor strings rather than from the wheels.
     */
    private void setupWheels() {
        calendar = Calendar.getInstance();
        startHourAdapter = new NumericWheelAdapter(0, 23);
        startMinuteAdapter = new NumericWheelAdapter(0, 59);
        endHourAdapter = new NumericWheelAdapter(0, 23);
        endMinuteAdapter = new NumericWheelAdapter(0, 59);
        startWvHour.setCyclic(true);
        startWvMinute.setCyclic(true);
        endWvHour.setCyclic(true);
        endWvMinute.setCyclic(true);
        startWvHour.setDividerColor(Color.TRANSPARENT);
        startWvMinute.setDividerColor(Color.TRANSPARENT);
        endWvHour.setDividerColor(Color.TRANSPARENT);
        endWvMinute.setDividerColor(Color.TRANSPARENT);
        startWvHour.setAdapter(startHourAdapter);//设置数据支持
        startWvMinute.setAdapter(startMinuteAdapter);//设置数据支持
        endWvHour.setAdapter(endHourAdapter);//设置数据支持
        endWvMinute.setAdapter(endMinuteAdapter);//设置数据支持
        setWheelTime(startTime, startWvHour, startWvMinute, tvStartTime);
        setWheelTime(endTime, endWvHour, endWvMinute, tvEndTime);
        updateDayLabel(startTime, endTime);
    }

    /**
     * Compares both times as minutes after midnight, so a start equal to or after the end means
     * the span crosses midnight. For example, 22:30 gives 1350 and 06:00 gives 360, so the
     * next-day text is shown; 08:00 to 08:00 also counts as next day. Expects digits at positions
     * 0–1 and 3–4.
     */
    private void updateDayLabel(String startTime, String endTime) {
        if (Integer.parseInt(startTime.substring(0, 2))*60+Integer.parseInt(startTime.substring(3, 5))
                >= (Integer.parseInt(endTime.substring(0, 2))*60+Integer.parseInt(endTime.substring(3, 5)))) {
            tvWhichDay.setText(context.getString(R.string.next_day));
        } else {
            tvWhichDay.setText(context.getString(R.string.this_day));
        }
    }

    /**
     * Returns what the label shows, which every wheel change keeps current, rather than reading
     * the wheels.
     */
    public String getStartTime() {
        return tvStartTime.getText().toString().trim();
    }

    public String getEndTime() {
        return tvEndTime.getText().toString().trim();
    }

    /**
     * The four listeners differ only in which pair they rebuild. The changed pair is re-read from
     * its wheels, and the other pair is read fresh too, so the day label always compares current
     * wheel positions.
     */
    private void initListener(android.view.View.OnClickListener listener) {
        btnConfirm.setOnClickListener(listener);
        startWvHour.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int index) {
                String time = formatTime(startHourAdapter, startWvHour, startMinuteAdapter, startWvMinute);
                setWheelTime(time, startWvHour, startWvMinute, tvStartTime);
                updateDayLabel(time, formatTime(endHourAdapter, endWvHour, endMinuteAdapter, endWvMinute));
            }
        });
        startWvMinute.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int index) {
                String time = formatTime(startHourAdapter, startWvHour, startMinuteAdapter, startWvMinute);
                setWheelTime(time, startWvHour, startWvMinute, tvStartTime);
                updateDayLabel(time, formatTime(endHourAdapter, endWvHour, endMinuteAdapter, endWvMinute));
            }
        });
        endWvHour.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int index) {
                String time = formatTime(endHourAdapter, endWvHour, endMinuteAdapter, endWvMinute);
                setWheelTime(time, endWvHour, endWvMinute, tvEndTime);
                updateDayLabel(formatTime(startHourAdapter, startWvHour, startMinuteAdapter, startWvMinute), time);
            }
        });
        endWvMinute.setOnItemSelectedListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int index) {
                String time = formatTime(endHourAdapter, endWvHour, endMinuteAdapter, endWvMinute);
                setWheelTime(time, endWvHour, endWvMinute, tvEndTime);
                updateDayLabel(formatTime(startHourAdapter, startWvHour, startMinuteAdapter, startWvMinute), time);
            }
        });
    }

    /**
     * Unless the time is a non-empty five-character string, the wheels stay at the calendar's hour
     * and minute; for example, "9:05" (four characters) falls back. The label still shows the
     * given string unchanged.
     */
    private void setWheelTime(String time, WheelView wvHour, WheelView wvMinute, TextView textView) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (!TextUtils.isEmpty(time) && time.length() == 5) {
            hour = Integer.parseInt(time.substring(0, 2));
            minute = Integer.parseInt(time.substring(3, 5));
        }
        wvHour.setCurrentItem(hour);
        wvMinute.setCurrentItem(minute);
        textView.setText(time);
    }

    /**
     * Each value is the adapter item at the wheel's current index, left-padded with 0 when below
     * 10, so hour 7 and minute 5 give "07:05". This is the five-character form that setWheelTime
     * and updateDayLabel parse.
     */
    private String formatTime(NumericWheelAdapter hourAdapter, WheelView wvHour, NumericWheelAdapter minuteAdapter, WheelView wvMinute) {
        return new StringBuilder()
                .append((Integer) hourAdapter.getItem(wvHour.getCurrentItem()) < 10 ? "0" + (Integer) hourAdapter.getItem(wvHour.getCurrentItem()) : (Integer) hourAdapter.getItem(wvHour.getCurrentItem()))
                .append(":")
                .append((Integer) minuteAdapter.getItem(wvMinute.getCurrentItem()) < 10 ? "0" + (Integer) minuteAdapter.getItem(wvMinute.getCurrentItem()) : (Integer) minuteAdapter.getItem(wvMinute.getCurrentItem())).toString();
    }

}
