/*
 * Shows a device's electricity consumption as a line chart for one week or one month, picked from
 * a horizontal list. initToolbar builds four weekly and twelve monthly ranges as "start and end"
 * strings, sets up the chart, and installs the radio toggle. The toggle switches rangeType and the
 * list shown. A tap on a range marks it checked, splits its text on "and", and queries
 * findPowerStatistics with deviceId and the two bounds. The returned list becomes chart entries
 * whose x labels come from triggerDay. rangeType is shared state that tells onItemClick,
 * clearCheckedItems and loadPowerStatistics which list a tap position indexes.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.EcStatisticsAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.PowerStatisticsBean;
import com.welvino.smarthome.bean.TextCheckBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.util.AppHelper;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用电量统计
 */
public class EcStatisticsActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener, OnChartValueSelectedListener {

    @BindView(R.id.rg_week)
    RadioButton rgWeek;
    @BindView(R.id.rg_month)
    RadioButton rgMonth;
    @BindView(R.id.rg_scene_type)
    RadioGroup rgSceneType;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private LinearLayoutManager layoutManager;
    private ArrayList<TextCheckBean> weekItems;
    private ArrayList<TextCheckBean> monthItems;
    private EcStatisticsAdapter adapter;
    /**
     * 0 means week ranges and 1 means month ranges. It must always match the list the adapter
     * shows, because tap positions are looked up in the list it selects.
     */
    private int rangeType = 0;
    /**
     * Start and end strings of the range last requested, taken from the item text split on "and".
     */
    private String[] selectedRange;
    private XAxis xAxis;
    /**
     * Kept so showPowerChart can replace the axis maximum each time new data arrives.
     */
    private YAxis leftAxis;
    private String deviceId;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Read from the "deviceId" extra and sent as-is with each statistics request.
        deviceId = bundle.getString("deviceId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        topBar.setTitle(context.getString(R.string.statistics));
        layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lets the range items scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        weekItems = new ArrayList<>();
        monthItems = new ArrayList<>();

        recycle.setLayoutManager(layoutManager);
        adapter = new EcStatisticsAdapter();
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Both lists are filled before either is handed to the adapter, so the first screen
        // already shows its items.
        initWeekItems();
        initMonthItems();

        // Shows the list that matches the current rangeType, which starts at 0, so weeks appear
        // first.
        if (rangeType == 0) {
            adapter.setNewData(weekItems);
        } else {
            adapter.setNewData(monthItems);
        }

        chart.setNoDataText(context.getString(R.string.no_data));
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        chart.setPinchZoom(true);
        // set an alternative background color
        chart.setBackgroundColor(getResources().getColor(R.color.item_bg_color));
        // The chart animates along the x axis over 1500 milliseconds.
        chart.animateX(1500);

        // Only the left axis is used, and every data set depends on it.
        chart.getAxisRight().setEnabled(false);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        // A starting ceiling of 200. showPowerChart replaces it with the largest value in the
        // loaded data.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        chart.getXAxis().setTextColor(getResources().getColor(R.color.mine_right_text_color));
        // Date labels are rotated 75 degrees so that dense day strings do not overlap.
        chart.getXAxis().setLabelRotationAngle(75f);

        setupRangeToggle();
    }

    /**
     * Offsets -11 through 0 give twelve months with the oldest first. The current month therefore
     * sits last in the list.
     */
    private void initMonthItems() {
        for (int i = -11; i <= 0; i++) {
            TextCheckBean data = new TextCheckBean();
            data.text = buildMonthRange(i);
            monthItems.add(data);
        }
    }

    /**
     * Builds four seven-day windows ending today and 7, 14 and 21 days ago. They are added oldest
     * first, so the current week is last.
     */
    private void initWeekItems() {
        TextCheckBean data = new TextCheckBean();
        data.text = buildWeekRange(System.currentTimeMillis(), -6);

        TextCheckBean data2 = new TextCheckBean();
        data2.text = buildWeekRange(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7), -6);

        TextCheckBean data3 = new TextCheckBean();
        // One week is 604,800,000 milliseconds. Three weeks, 1,814,400,000, is still inside the
        // int range these literals are computed in.
        data3.text = buildWeekRange(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7 * 2), -6);

        TextCheckBean data4 = new TextCheckBean();
        data4.text = buildWeekRange(System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 7 * 3), -6);

        weekItems.add(data4);
        weekItems.add(data3);
        weekItems.add(data2);
        weekItems.add(data);
    }

    private void setupRangeToggle() {
        rgSceneType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The week button gets the solid background and white text while month gets the
                // outline. The adapter then switches to mode 0 and the week list, and the month
                // branch mirrors this.
                if (checkedId == R.id.rg_week) {
                    rangeType = 0;
                    rgWeek.setBackgroundResource(R.drawable.bg_blue_solid_left);
                    rgWeek.setTextColor(AppHelper.getColor2(R.color.white));
                    rgMonth.setBackgroundResource(R.drawable.bg_blue_stroke_right);
                    rgMonth.setTextColor(AppHelper.getColor2(R.color.login_text_color));
                    adapter.setMode(0);
                    adapter.setNewData(weekItems);
                } else {
                    rangeType = 1;
                    rgWeek.setBackgroundResource(R.drawable.bg_blue_stroke_left);
                    rgWeek.setTextColor(AppHelper.getColor2(R.color.login_text_color));
                    rgMonth.setBackgroundResource(R.drawable.bg_blue_solid_right);
                    rgMonth.setTextColor(AppHelper.getColor2(R.color.white));
                    adapter.setMode(1);
                    adapter.setNewData(monthItems);
                }
            }
        });
    }

    /**
     * Gives the first and last day of the month that lies the given number of months from now.
     * Each end uses its own Calendar with the same month shift. For example, month -1 during March
     * runs from the 1st of February at 00:00:00 to its 28th or 29th at 23:59:59, using
     * getActualMaximum. The two parts are joined by "and" with no spaces.
     */
    private String buildMonthRange(int month) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.add(Calendar.MONTH, month);
        cal_1.set(Calendar.DAY_OF_MONTH,1);
        Log.i("ccc", "Monstart: " + simpleDateFormat.format(cal_1.getTime()) + " 00:00:00");// 获取当月第一天

        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, month);
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));

        Log.i("ccc", "Monend: " + simpleDateFormat.format(cale.getTime()) + " 23:59:59");// 获取当月最后一天
        return simpleDateFormat.format(cal_1.getTime()) + " 00:00:00and" + simpleDateFormat.format(cale.getTime()) + " 23:59:59";
    }

    /**
     * Builds a range from 00:00:00 on the day offset days before timestamp to 23:59:59 on the
     * timestamp's own day, joined with "and" like buildMonthRange. With offset -6 it covers seven
     * calendar dates.
     */
    private String buildWeekRange(long timestamp, int offset) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timestamp);
        Calendar cal_1 = Calendar.getInstance();// 获取当前日期
        cal_1.setTime(date);
        // Setting day-of-month to a value below 1 rolls back into the previous month. For example,
        // the 3rd with offset -6 gives -3, which becomes the 27th of a 30-day previous month, so
        // the range spans seven dates.
        cal_1.set(
                Calendar.DAY_OF_MONTH,
                cal_1.get(Calendar.DAY_OF_MONTH) + offset);
        Date startDay = null;
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String startDayText = null;
        // Formatting and parsing again turns the shifted Calendar into a Date at midnight of the
        // start day. Only its date part is printed afterwards.
        try {
            startDayText = df1.format(cal_1.getTime());
            startDay = df1.parse(startDayText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.i("ccc", "end: " + simpleDateFormat.format(date) + " 23:59:59");
        Log.i("ccc", "start: " + simpleDateFormat.format(startDay) + " 00:00:00");
        // Start and end are joined with "and" so that loadPowerStatistics can split them back into
        // two request bounds.
        return simpleDateFormat.format(startDay) + " 00:00:00and" + simpleDateFormat.format(date) + " 23:59:59";
    }


    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electricity_consumption_statistics;
    }

    /**
     * Clears every check in the list now shown, checks the tapped item, redraws it through the
     * adapter parameter (which shadows the field), and then requests that range's statistics.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clearCheckedItems();
        if (rangeType == 0) {
            weekItems.get(position).check = true;
        } else {
            monthItems.get(position).check = true;
        }
        adapter.notifyDataSetChanged();
        loadPowerStatistics(position);
    }

    /**
     * Resets only the list for the current rangeType. Check flags in the other list stay as they
     * were.
     */
    private void clearCheckedItems() {
        if (rangeType == 0) {
            for (int i = 0; i < weekItems.size(); i++) {
                weekItems.get(i).check = false;
            }
            this.adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < monthItems.size(); i++) {
                monthItems.get(i).check = false;
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Shows the loading dialog, then requests statistics for the chosen range. The dialog is
     * dismissed when a result list arrives.
     */
    private void loadPowerStatistics(int position) {
        LoadingDialogHelper.show(this);

        if (rangeType == 0) {
            // Splitting on "and" yields exactly two parts, the start bound at index 0 and the end
            // bound at index 1, because the range text holds that word only once, between the two
            // timestamps.
            selectedRange = weekItems.get(position).text.split("and");
        } else {
            selectedRange = monthItems.get(position).text.split("and");
        }

        App.getApiService().findPowerStatistics(
                deviceId,
                DeviceProperty.ELECTRICITY_CONSUMPTION.getValue(),
                selectedRange[0],
                selectedRange[1]
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // The response payload is cast to a list of PowerStatisticsBean before
                        // charting.
                        onListReceived((List<PowerStatisticsBean>) data);
                    }

                    public void onListReceived(List data) {
                        LoadingDialogHelper.dismiss();
                        showPowerChart(data);
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Maps an x position to the triggerDay of the item at that index. Entries are placed at x =
     * 0..n-1, so each label matches its point.
     */
    private ValueFormatter getXAxisValueFormatter(List<PowerStatisticsBean> powerStatisticsList) {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so a value of 2.7 labels as item 2. Positions outside the
                // list fall back to the default formatting.
                int position = (int) value;
                if (position < powerStatisticsList.size() && position >=0) {
                    return powerStatisticsList.get(position).triggerDay;
                } else {
                    return super.getFormattedValue(value);
                }
            }
        };
    }

    /**
     * With a null or empty list the chart is cleared, which shows the no-data text. Otherwise each
     * dayValue becomes one entry at its list index.
     */
    private void showPowerChart(final List<PowerStatisticsBean> powerStatistics) {
        if (powerStatistics == null || powerStatistics.size() < 1) {
            chart.clear();
            return;
        }
        // Starts at 1, so the axis ceiling is at least 1 even when every value is 0. For values
        // 0.4 and 2.6 the ceiling becomes 2.6.
        Float preMax = 1f;
        Float temp;
        ArrayList<Entry> values = new ArrayList<>();
        xAxis = chart.getXAxis();

        for (int i = 0; i < powerStatistics.size(); i++) {
            String strResponseData = powerStatistics.get(i).dayValue;
            // Rounds to one decimal through text. Locale.US keeps the decimal point a dot that
            // Float.valueOf can parse, so "12.345" becomes "12.3" and then 12.3f.
            temp = Float.valueOf(String.format(Locale.US, "%.1f", Float.parseFloat(strResponseData)));

            values.add(new Entry(i, temp));

            if (temp > preMax) {
                preMax = temp;
            }
        }

        // The ceiling becomes the largest rounded value, replacing the 200 set in initToolbar.
        leftAxis.setAxisMaximum(preMax);
        //设置折线名字
        LineDataSet set1 = new LineDataSet(values, "单位：度");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.radar_out_chart_color));
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(2.0f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        // Granularity 1 keeps x labels on whole indices, giving one label per data point.
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(getXAxisValueFormatter(powerStatistics));
        LineData data = new LineData(set1);
        data.setValueTextColor(getResources().getColor(R.color.mine_right_text_color));
        data.setValueTextSize(10f);

        // Point labels always show one decimal, matching the rounding applied to the entries.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return new DecimalFormat("0.0").format(v);
            }
        });

        // set data
        chart.setData(data);
        // The chart is notified and invalidated so the new data and axis limits are drawn.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

}
