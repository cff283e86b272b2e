/*
 * Controls a radar lamp's brightness and charts people going in and out. showDevice receives the
 * device and, when it is online, reads brightness, a traffic list and people counts from the first
 * endpoint's function values. It drives the brightness ring, slider and label, and plots two line
 * series once both data sets exist. It always ends by requesting fresh data for the keys in
 * dataKeys. initToolbar configures the chart and slider and stores leftAxis, which drawPeopleChart
 * later resizes, so it must run first. Releasing the slider sends its value to the server as a hex
 * string.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.HumanTrafficBean;
import com.welvino.smarthome.bean.PeopleCountBean;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.views.circleProgress.CircleBarView;

import java.util.ArrayList;
import java.util.List;

public class RadarLampActivity extends BaseDeviceActivity implements SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    @BindView(R.id.cirbar_view)
    CircleBarView cirbarView;
    @BindView(R.id.tv_brightness)
    TextView tvBrightness;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.chart1)
    LineChart chart;

    /**
     * Both of these are kept across calls, so a chart can use a count or list parsed in an earlier
     * pass.
     */
    private PeopleCountBean peopleCount;
    /**
     * Set in initToolbar; drawPeopleChart dereferences it to raise the axis maximum.
     */
    private YAxis leftAxis;
    private XAxis xAxis;
    private List<HumanTrafficBean> humanTraffic;

    /**
     * Comma-separated keys sent with both the data request and the brightness command.
     */
    String dataKeys = "signal,inOutCount,peopleCnt,ledData,preData";

    @Override
    protected void showDevice(DeviceVO device) {
        imgDeviceImg.setVisibility(View.GONE);
        // An offline device shows the no_data text instead of a chart, though the data request
        // below still runs.
        if (DeviceStatusHelper.isOnline(device)) updateCharts();
        else chart.setNoDataText(context.getString(R.string.no_data));
        requestData();
    }

    private void requestData() {
        // The response body is not read here, so the views reflect only what the device object
        // already holds.
        App.getApiService().controlInfineonDevice("1", dataKeys, String.valueOf(device.sn))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object object) {
                    }

                }, new RequestErrorHandler(R.string.get_data_failure));
    }

    private void updateCharts() {
        DeviceVO.DeviceEndpointsBean deviceEndpoints = device.deviceEndpoints.get(0);
        for (int i = 0; i < deviceEndpoints.productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean productFunctionsBean = deviceEndpoints.productFunctions.get(i);
            if (productFunctionsBean.identifier.equals(DeviceProperty.RADAR_LIGHT_BRIGHTNESS.getValue())) {
                // The value must be numeric for both parses, and an integer for the slider; "50.5"
                // would pass Float.parseFloat but throw in Integer.parseInt. The ring animates to
                // it over 3000 ms.
                cirbarView.animateProgress(Float.parseFloat(productFunctionsBean.value), 3000);
                sb.setProgress(Integer.parseInt(productFunctionsBean.value));
                showBrightness(productFunctionsBean.value);
            }

            if (productFunctionsBean.identifier.equals(DeviceProperty.HUMAN_TRAFFIC.getValue())) {
                String value = productFunctionsBean.value;
                // Removes every backslash so escaped JSON such as {\"a\":1} becomes parseable
                // {"a":1}; any backslash inside the data itself is lost too.
                value = value.replace("\\", "");
                // Gson reads the cleaned text as a list of HumanTrafficBean through an anonymous
                // TypeToken that keeps the generic type.
                humanTraffic = new Gson().fromJson(value, new com.google.gson.reflect.TypeToken<ArrayList<HumanTrafficBean>>() {
                }.getType());

            }

            if (productFunctionsBean.identifier.equals(DeviceProperty.PEOPLE_COUNTING.getValue())) {
                String value = productFunctionsBean.value;
                value = value.replace("\\", "");
                // Same cleanup as the traffic list, but parsed into a single PeopleCountBean.
                peopleCount = new Gson().fromJson(value, PeopleCountBean.class);
            }
        }
        // The chart is drawn only once both humanTraffic and peopleCount have been set, either in
        // this pass or an earlier one.
        if (humanTraffic != null && peopleCount != null) drawPeopleChart(humanTraffic, peopleCount);
    }

    private void showBrightness(String brightness) {
        // Every "s" in the template is replaced, so the template must contain the placeholder.
        // The text must be at least 3 characters long, or setSpan throws. Example: a 6-character
        // result styles indices 2 to 4, leaving the first two characters and the last one plain.
        String speedString = getString(R.string.radar_lamp_brightness).trim().replace("s", brightness);
        SpannableStringBuilder ssb = new SpannableStringBuilder(speedString);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 2, speedString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(120), 2, speedString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBrightness.setText(ssb);
    }

    private void drawPeopleChart(List<HumanTrafficBean> humanTraffic, PeopleCountBean peopleCount) {

        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        xAxis = chart.getXAxis();


        for (int i = 0; i < humanTraffic.size(); i++) {
            // Both series use the list index as x, so point i of each line shares one x position
            // and one time label.
            float val1 = (float) (i);
            values1.add(new Entry(val1, (float) humanTraffic.get(i).getPeopleIn()));

            float val2 = (float) (i);
            values2.add(new Entry(val2, (float) humanTraffic.get(i).getPeopleOut()));
        }
        // The y axis is set 10 above the larger total: 37 in and 52 out give a maximum of 62,
        // replacing the 200 set in initToolbar.
        Integer maxY = Math.max(peopleCount.getPeopleInCount(), peopleCount.getPropleOutCount());
        leftAxis.setAxisMaximum((float) (maxY + 10));

        LineDataSet set1;
        // The legend label is the string resource followed by the total, so it reads as the label
        // text plus 37 for 37 people in.
        set1 = new LineDataSet(values1, getResources().getString(R.string.coming_count) + peopleCount.getPeopleInCount());
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.radar_in_chart_color));
        set1.setCircleColor(Color.WHITE);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        LineDataSet set2;
        set2 = new LineDataSet(values2, getResources().getString(R.string.out_count) + peopleCount.getPropleOutCount());
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(getResources().getColor(R.color.radar_out_chart_color));
        set2.setCircleColor(Color.WHITE);
        set2.setLineWidth(2f);
        set2.setCircleRadius(3f);
        set2.setFillAlpha(65);
        set2.setFillColor(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        set2.setHighLightColor(Color.rgb(244, 117, 117));
        set2.setDrawCircleHole(false);

        // Granularity 1 keeps axis labels on whole indices, so each label maps to one list entry.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Indices outside the list, which the axis can produce at its edges, fall back to
                // the default number formatting instead of a time.
                if (index < humanTraffic.size() && index >= 0) {
                    return humanTraffic.get(index).getReceiveTime();
                }
                return super.getFormattedValue(value);
            }
        });


        LineData data = new LineData(set1, set2);
        data.setValueTextColor(getResources().getColor(R.color.mine_right_text_color));
        data.setValueTextSize(10f);

        // Replaces any earlier data each time both data sets are present.
        chart.setData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_lamp;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The activity handles slider releases and chart selections itself; the selection
        // callbacks below do nothing.
        sb.setOnSeekBarChangeListener(this);
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);

        // Touch is switched off, so the chart does not respond to gestures.
        chart.setTouchEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);

        chart.setBackgroundColor(getResources().getColor(R.color.item_bg_color));

        // The x-axis animation starts now, before any data has been set.
        chart.animateX(1500);

        // Only the left axis is shown, matching the LEFT dependency of both series.
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));

        Legend l = chart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        // A 0 to 200 range is the default until drawPeopleChart sizes the maximum from the counts.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        chart.getXAxis().setTextColor(getResources().getColor(R.color.mine_right_text_color));
        // Labels are rotated 75 degrees so the receive-time strings fit under each point.
        chart.getXAxis().setLabelRotationAngle(75f);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sending only on release makes one request per drag rather than one per step.
        sendBrightness(seekBar.getProgress());
    }

    private void sendBrightness(int progress) {
        // "00" is prefixed to two-digit lowercase hex: 100 gives "0064", and 10 gives "000a".
        String newPro = "00" + (progress < 16 ? "0" : "") + Integer.toHexString(progress);
        // The serial number comes before dataKeys here, unlike in requestData, and errors show
        // request_failure.
        App.getApiService().controlInfineonBrightness("3", String.valueOf(device.sn), dataKeys, newPro)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object object) {
                    }

                }, new RequestErrorHandler(R.string.request_failure));
    }

    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
