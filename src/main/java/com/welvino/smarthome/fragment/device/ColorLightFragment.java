/*
 * Shows a colour-light control screen with a colour picker, a single row of six preset swatches
 * and a luminance slider. All three drive the first endpoint of the device passed in the
 * "device_vo" argument. On view creation, the stored brightness, hue and saturation values are
 * read on a device scale that tops out at 254. They are clamped and pushed into the slider and the
 * picker before any listener is attached. Picker and swatch choices both end in one
 * hue-and-saturation command, while the slider sends brightness on its own when released.
 */
package com.welvino.smarthome.fragment.device;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.IntParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import top.defaults.colorpicker.ColorPickerView;

/**
 * @Description: 彩灯
 */

public class ColorLightFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Six swatch colours that fill exactly one row of the six-column grid set up in
     * loadDeviceState. Each must be a string Color.parseColor accepts, since both drawing and
     * clicking parse it.
     */
    private static String[] presetColors = {"#FF5224", "#FF5050", "#FFAD0A", "#08F23F", "#05D9D9", "#037CF5"};
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * three bound views.
     */
    Unbinder binder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.color_picker)
    ColorPickerView colorPicker;
    @BindView(R.id.sb_luminance)
    SeekBar sbLuminance;

    private DeviceVO device;
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functions;
    /**
     * Last values read from the device on the 0..254 scale; they stay 0 for any function the
     * device does not report.
     */
    private int hue, saturation,  brightness;
    /**
     * Set when a slider drag starts, so that only a completed touch sends a brightness command.
     */
    private boolean tracking;

    private ColorAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_light, container, false);
        binder = ButterKnife.bind(this, view);
        // Must run before bindListeners, so the slider progress and picker colour are set while no
        // listener is attached yet.
        loadDeviceState();
        bindListeners();
        return view;
    }

    private void loadDeviceState() {
        // The fragment must be created with a serializable DeviceVO under "device_vo"; the lines
        // that follow dereference it directly.
        device = (DeviceVO) getArguments().getSerializable("device_vo");
        // Range 0..254 matches the device brightness scale that sendBrightness sends.
        sbLuminance.setMax(254);
        // The swatches are wired before the early return below, so they show even for a device
        // with no functions.
        adapter = new ColorAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        recyclerView.setAdapter(adapter);
        List<DeviceVO.DeviceEndpointsBean> deviceEndpointsBeanList = device.deviceEndpoints;
        // Only the first endpoint is used. With no endpoint or no functions, the slider stays at 0
        // and the picker keeps its default colour.
        if (ValueUtils.isEmptyList(device.deviceEndpoints) || ValueUtils.isEmptyList(device.deviceEndpoints.get(0).productFunctions)) {
            return;
        }
        functions = deviceEndpointsBeanList.get(0).productFunctions;
        for (int i = 0; i < functions.size(); i++) {
            // Each identifier is mapped to a function kind. Other kinds are ignored, and a later
            // duplicate overwrites an earlier one.
            switch (DeviceStatusHelper.parseDeviceFunction(functions.get(i).identifier)) {
                case BRIGHTNESS:
                    // 0 is the fallback passed to IntParser, and it is then lifted to the floor of
                    // 5; a value of "300" becomes 254.
                    int brightness = IntParser.parseInt(functions.get(i).value, 0);
                    if (brightness >= 254) {
                        brightness = 254;
                    }
                    if (brightness < 5) {
                        brightness = 5;
                    }
                    this.brightness = brightness;
                    sbLuminance.setProgress(brightness);
                    break;
                case COLOR:
                    int hue = IntParser.parseInt(functions.get(i).value, 0);
                    // Hue is held in 1..253, the same range that onColorPicked sends.
                    if (hue > 253) {
                        hue = 253;
                    }
                    if (hue < 1) {
                        hue = 1;
                    }
                    this.hue = hue;
                    break;
                case COLOR_SATURATION:
                    int saturation = IntParser.parseInt(functions.get(i).value, 0);
                    if (saturation >= 253) {
                        saturation = 253;
                    }
                    if (saturation < 1) {
                        saturation = 1;
                    }
                    this.saturation = saturation;
                    break;
                default:
                    break;
            }
        }

        // Runs only when functions were found; missing hue or saturation entries leave 0 in those
        // fields.
        syncPickerColor();
    }

    private void syncPickerColor() {
        // Scales each device value into HSV. For example, hue 127 gives 127/254*360 = 180 degrees,
        // saturation 253 gives about 0.996, and brightness 254 gives 1.0.
        int pickerColor = Color.HSVToColor(new float[]{hue / 254f * 360, saturation / 254f, brightness / 254f});
        // Runs before bindListeners subscribes, so no observer is registered while the initial
        // colour is set.
        colorPicker.setInitialColor(pickerColor);
    }

    private void bindListeners() {
        // 获取ColorPickerView上选中的颜色
        colorPicker.subscribe(new top.defaults.colorpicker.ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                // Only user gestures forward; callbacks with fromUser false send nothing.
                if (fromUser) {
                    onColorPicked(color);
                }
            }
        });
        // The fragment itself handles slider events through onStartTrackingTouch and
        // onStopTrackingTouch.
        sbLuminance.setOnSeekBarChangeListener(this);
    }

    /**
     * Shared by the picker observer and the swatch click handler. It converts an ARGB colour to
     * HSV and sends only hue and saturation, so brightness stays whatever the slider last sent.
     */
    private void onColorPicked(int color) {
        float[] hsvColor = new float[3];
        Color.colorToHSV(color, hsvColor);
        // Maps hue and saturation back to the device scale using 254, as in loading. For example,
        // 180 degrees gives 127, and full saturation gives 253 after the clamp.
        int hue = Math.round(hsvColor[0] * 254/ 360);
        int saturation = Math.round(hsvColor[1] * 254);
        int brightness = Math.round(hsvColor[2] * 255);
        // Hue and saturation sent are kept in 1..253.
        if (hue < 1) {
            hue = 1;
        }
        if (hue > 253) {
            hue = 253;
        }
        if (saturation < 1) {
            saturation = 1;
        }
        if (saturation > 253) {
            saturation = 253;
        }
        sendHueSaturation(hue, saturation);
    }

    private void sendHueSaturation(int hue, int saturation) {
        // Sends nothing without an endpoint. The listeners are bound even when loadDeviceState
        // returned early.
        if (ValueUtils.isEmptyList(device.deviceEndpoints)) {
            return;
        }
        // Both values are formatted into commandTemplate and sent as the COLOR property of the
        // first endpoint, together with homeDeviceId.
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.COLOR.getValue(), String.format(commandTemplate, hue, saturation));
    }

    /**
     * Both values go out as JSON strings, e.g. {"lamp_color":"127","lamp_color_saturation":"253"}.
     */
    String commandTemplate = "{\"lamp_color\":\"%s\",\"lamp_color_saturation\":\"%s\"}";

    /**
     * Sends the slider progress, 0..254, as decimal text for the BRIGHTNESS property; no floor of
     * 5 is applied here.
     */
    private void sendBrightness(int brightness) {
        if (ValueUtils.isEmptyList(device.deviceEndpoints)) {
            return;
        }
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.BRIGHTNESS.getValue(), ""+brightness);
    }

    /**
     * Left empty, so dragging sends nothing until the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    // Ignores a stop without a matching start, and resetting the flag keeps it to one command per
    // drag.
    if (!tracking) {
        return;
    }
    tracking = false;
    sendBrightness(seekBar.getProgress());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The binder throws if unbind runs twice, so this must pair with
        // exactly one bind.
        binder.unbind();
    }

    /**
     * Raw BaseQuickAdapter that holds the preset hex strings and draws each with item_light_color;
     * the adapter is also its own click listener.
     */
    private class ColorAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

        public ColorAdapter() {
            super(R.layout.item_light_color);
            addData(Arrays.asList(presetColors));
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
          // The cast holds because only presetColors strings are ever added.
          bindColorItem(helper, (String) item);
        }

        protected void bindColorItem(BaseViewHolder helper, String colorHex) {
            // iv_color must be a CircleImageView in item_light_color for this cast to succeed.
            CircleImageView colorItem = (CircleImageView) helper.getView(R.id.iv_color);
            int color = Color.parseColor(colorHex);
            colorItem.setImageDrawable(new ColorDrawable(color));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            String colorHex = (String) adapter.getItem(position);
            Log.e(TAG, "onItemClick : " + position + ", item : " + colorHex);
            int color = Color.parseColor(colorHex);
            // A swatch takes the same path as a picker change, but the picker itself is not moved
            // to the swatch colour.
            onColorPicked(color);
        }
    }
}
