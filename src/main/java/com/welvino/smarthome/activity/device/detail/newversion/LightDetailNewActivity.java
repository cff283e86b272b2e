/*
 * Detail screen for a colour light. It fills the switch and seek bars from the functions reported
 * by the device's first endpoint, and sends brightness, colour, saturation and colour temperature
 * commands back through DeviceOperations. initToolbar has to run first, because it builds the
 * preset grid, sets each bar's range and registers this activity as listener for the tab group and
 * all five bars. showDevice moves device values onto the bars. Each bar's onProgressChanged shifts
 * its progress back into the hue, saturation, luminance and colorTemperature fields that the send
 * methods read. Commands go out only when a drag ends, when a preset colour is tapped, or when the
 * radio_four tab is chosen.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.IntParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.util.UiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * This activity is its own RadioGroup and SeekBar listener, so one onCheckedChanged and one
 * onProgressChanged/onStopTrackingTouch pair serve every tab and bar, dispatching by view id.
 */
public class LightDetailNewActivity extends BaseDeviceActivity implements
        RadioGroup.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.sb_color)
    SeekBar sbColor;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.sb_luminance)
    SeekBar sbLuminance;
    @BindView(R.id.tv_luminance)
    TextView tvLuminance;
    @BindView(R.id.sb_saturation)
    SeekBar sbSaturation;
    @BindView(R.id.tv_saturation)
    TextView tvSaturation;
    @BindView(R.id.sb_color_temperature)
    SeekBar sbColorTemperature;
    @BindView(R.id.tv_color_temperature)
    TextView tvColorTemperature;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    RadioGroup tabLayout;
    @BindView(R.id.layout_color)
    LinearLayout layoutColor;
    @BindView(R.id.sb_light_luminance)
    SeekBar sbLightLuminance;
    @BindView(R.id.tv_light_luminance)
    TextView tvLightLuminance;
    @BindView(R.id.layout_while)
    LinearLayout layoutWhile;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.radio_three)
    RadioButton radioThree;
    @BindView(R.id.radio_four)
    RadioButton radioFour;
    @BindView(R.id.layout_bottom)
    ViewGroup layoutBottom;
    @BindView(R.id.layout_content)
    ViewGroup layoutContent;
    @BindView(R.id.layout_header)
    ViewGroup layoutHeader;


    /**
     * Last known on/off state. It is set from the device report or after a successful switch
     * command, and it is read by updateSwitchUi and by the switch click to choose ON or OFF.
     */
    private boolean switchOn;

    private ColorAdapter colorAdapter;

    /**
     * These hold device units, not seek bar progress. The bars give hue and saturation 1..254,
     * luminance 5..254 and colorTemperature 2700..6500, which is also its starting value.
     */
    private int hue;
    private int saturation;
    private int luminance;
    private int colorTemperature = 6500;
    /**
     * Functions of the first endpoint from the most recent showDevice call that got past its empty
     * checks.
     */
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;

    /**
     * Both values are filled with %s from the int fields, so hue 12 and saturation 200 give
     * {"lamp_color":"12","lamp_color_saturation":"200"}.
     */
    String colorFormat = "{\"lamp_color\":\"%s\",\"lamp_color_saturation\":\"%s\"}";

    @Override
    public void initToolbar() {
        super.initToolbar();
        colorAdapter = new ColorAdapter();
        // Six columns, so the six preset colours fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(colorAdapter);

        // Each maximum pairs with the offset added in onProgressChanged. Luminance 0..249 becomes
        // 5..254, hue and saturation 0..253 become 1..254, and temperature 0..3800 becomes
        // 2700..6500.
        sbLuminance.setMax(249);
        sbLightLuminance.setMax(249);
        sbColor.setMax(253);
        sbSaturation.setMax(253);
        sbColorTemperature.setMax(3800);

        // Because the listeners are registered here, the setProgress calls in showDevice also run
        // onProgressChanged whenever the progress changes, which keeps the fields and labels in
        // step with the device.
        tabLayout.setOnCheckedChangeListener(this);
        sbLuminance.setOnSeekBarChangeListener(this);
        sbLightLuminance.setOnSeekBarChangeListener(this);
        sbColor.setOnSeekBarChangeListener(this);
        sbSaturation.setOnSeekBarChangeListener(this);
        sbColorTemperature.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void showDevice(DeviceVO device) {
        DeviceStatusHelper.isOnline(device);
        if (device == null) {
            return;
        }
        List<DeviceVO.DeviceEndpointsBean> deviceEndpoints = device.deviceEndpoints;
        // Without a first endpoint that has functions, the method stops before the bottom layout
        // is made visible.
        if (ValueUtils.isEmptyList(device.deviceEndpoints) ||
                ValueUtils.isEmptyList(device.deviceEndpoints.get(0).productFunctions)) {
            return;
        }

        productFunctions = deviceEndpoints.get(0).productFunctions;
        // Seek bars start at zero, so device values are shifted by each range's minimum
        for (int i = 0; i < productFunctions.size(); i++) {
            // Identifiers that parse to a kind with no case here are skipped.
            switch (DeviceStatusHelper.parseDeviceFunction(productFunctions.get(i).identifier)) {
                case SWITCH_STATUS:
                    switchOn = DeviceStatusHelper.isOnValue(productFunctions.get(i).value);
                    updateSwitchUi();
                    break;
                case BRIGHTNESS:
                    // Example: a reported 100 gives progress 95, which onProgressChanged turns
                    // back into luminance 100. Both brightness bars share this one value.
                    int brightness = IntParser.parseInt(productFunctions.get(i).value, 0);
                    if (brightness >= 5) {
                        brightness -= 5;
                    }
                    sbLuminance.setProgress(brightness);
                    sbLightLuminance.setProgress(brightness);
                    break;
                case COLOR:
                    int colorValue = IntParser.parseInt(productFunctions.get(i).value, 0);
                    // The value is capped at 253 before the shift, so a report of 300 becomes
                    // progress 252 and hue 253.
                    if (colorValue > 253) {
                        colorValue = 253;
                    }
                    if (colorValue >= 1) {
                        colorValue -= 1;
                    }
                    sbColor.setProgress(colorValue);
                    break;
                case COLOR_SATURATION:
                    // There is no cap here; a SeekBar clamps any progress above its maximum of 253
                    // down to 253.
                    int colorSaturation = IntParser.parseInt(productFunctions.get(i).value, 0);
                    if (colorSaturation >= 1) {
                        colorSaturation -= 1;
                    }
                    sbSaturation.setProgress(colorSaturation);
                    break;
                case COLOR_TEMPERATURE:
                    // This local shadows the field. The reading is clamped to 2700..6500 and
                    // stored in the field before the shift. For example, 7000 gives 6500 and
                    // progress 3800, while 2000 gives 2700 and progress 0.
                    int colorTemperature = IntParser.parseInt(productFunctions.get(i).value, 0);
                    if (colorTemperature > 6500) {
                        colorTemperature = 6500;
                    }
                    if (colorTemperature < 2700) {
                        colorTemperature = 2700;
                    }
                    this.colorTemperature = colorTemperature;
                    if (colorTemperature >= 2700) {
                        colorTemperature -= 2700;
                    }
                    sbColorTemperature.setProgress(colorTemperature);
                    break;

            }

        }
        layoutBottom.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.btn_switch})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_switch) {
            // The command is the opposite of the current state, so each tap toggles the light.
            final String command = switchOn ? ControlCommand.OFF.getValue() : ControlCommand.ON.getValue();
            DeviceOperations.bindDeviceWithHandlers(
                    device.homeDeviceId,
                    device.deviceEndpoints.get(0).endpoint,
                    DeviceProperty.SWITCH_STATUS.getValue(),
                    command,
                    new ResponseObserver() {
                        @Override
                        public void onDataReceived(Object data) {
                            // The new state comes from the command that was sent, not from the
                            // response data.
                            switchOn = ControlCommand.ON.getValue().equals(command);
                            updateSwitchUi();
                        }

                        @Override
                        public void onRequestError(final int errorCode, final String errorBody) {
                            super.onRequestError(errorCode, errorBody);
                        }
                    },
                    new RequestErrorHandler(R.string.operate_failure) {
                        @Override
                        public void accept(Throwable throwable) {
                            super.accept(throwable);
                        }
                    }
            );
        }
    }

    /**
     * Tabs can be chosen only while the light is on. When it is off, the content area is hidden
     * and the switch sits lower, with a 90 dp bottom margin instead of 40 dp, both converted by
     * UiUtils.dpToPx.
     */
    private void updateSwitchUi() {
        radioTwo.setEnabled(switchOn);
        radioThree.setEnabled(switchOn);
        radioFour.setEnabled(switchOn);
        btnSwitch.setImageResource(switchOn ? R.drawable.icon_device_on : R.drawable.icon_device_off);
        if (switchOn) {
            imgDeviceImg.setImageResource(R.drawable.icon_deng_1);
        } else {
            imgDeviceImg.setImageResource(R.drawable.icon_deng);
        }
        layoutContent.setVisibility(switchOn ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnSwitch.getLayoutParams();
        if (switchOn) {
            params.bottomMargin = UiUtils.dpToPx(40.0F);
        } else {
            params.bottomMargin = UiUtils.dpToPx(90.0F);
        }
        btnSwitch.setLayoutParams(params);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int position) {
        // radio_two shows the bar panel, radio_three shows the preset grid and radio_four shows
        // the layoutWhile panel; each case hides the other two.
        switch (position) {
            case R.id.radio_two:
                layoutColor.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                layoutWhile.setVisibility(View.GONE);
                break;
            case R.id.radio_three:
                layoutColor.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutWhile.setVisibility(View.GONE);
                break;
            case R.id.radio_four:
                layoutColor.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                layoutWhile.setVisibility(View.VISIBLE);
                // Choosing radio_four resets hue and saturation to their minimum of 1 and sends
                // them at once, without waiting for a touch.
                hue = 1;
                saturation = 1;
                sendColorCommand();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for user drags and for setProgress calls alike, so it only updates fields and
        // labels; sending waits for onStopTrackingTouch.
        switch (seekBar.getId()) {
            case R.id.sb_luminance:
                luminance = progress + 5;
                tvLuminance.setText(String.valueOf(luminance));
                break;
            case R.id.sb_light_luminance:
                luminance = progress + 5;
                tvLightLuminance.setText(String.valueOf(luminance));
                break;
            case R.id.sb_color:
                hue = progress + 1;
                tvColor.setText(String.valueOf(hue));
                break;
            case R.id.sb_saturation:
                saturation = progress + 1;
                tvSaturation.setText(String.valueOf(saturation));
                break;
            case R.id.sb_color_temperature:
                colorTemperature = progress + 2700;
                tvColorTemperature.setText(String.valueOf(colorTemperature));
                break;
        }

    }

    /**
     * Set when a touch starts, so only a finished user drag sends a command; setProgress from
     * showDevice never starts tracking.
     */
    private boolean tracking;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A stop without a matching start sends nothing, and the flag is cleared before dispatch.
        if (!tracking) {
            return;
        }
        tracking = false;
        switch (seekBar.getId()) {
            case R.id.sb_luminance:
            case R.id.sb_light_luminance:
                // Both brightness bars send the same luminance field.
                sendBrightnessCommand();
                break;
            case R.id.sb_color:
                sendColorCommand();
                break;
            case R.id.sb_saturation:
                sendSaturationCommand();
                break;
            case R.id.sb_color_temperature:
                sendColorTemperatureCommand();
                break;

        }
    }

    /**
     * hue and saturation are sent together in the colorFormat payload under the COLOR property of
     * the device's first endpoint.
     */
    private void sendColorCommand() {
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.COLOR.getValue(),
                String.format(colorFormat, hue, saturation));
    }

    /**
     * luminance is sent as a decimal string, for example "100".
     */
    private void sendBrightnessCommand() {
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.BRIGHTNESS.getValue(),
                luminance + "");
    }

    /**
     * Saturation travels in the same payload as hue, so it reuses the colour command.
     */
    private void sendSaturationCommand() {
        sendColorCommand();
    }

    /**
     * colorTemperature is sent as a decimal string within 2700..6500 when it comes from the bar.
     */
    private void sendColorTemperatureCommand() {
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.COLOR_TEMPERATURE.getValue(),
                colorTemperature + "");
    }

    /**
     * Hex strings parsed by Color.parseColor: six entries to match the six-column grid.
     */
    private static String[] presetColors = new String[]{"#FF5224", "#FF5050", "#FFAD0A",
            "#08F23F", "#05D9D9", "#037CF5"};

    /**
     * Grid adapter for the preset swatches. It binds each string as a filled circle and, on a tap,
     * passes the parsed colour to applyColor.
     */
    private class ColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements
            BaseQuickAdapter.OnItemClickListener {

        public ColorAdapter() {
            super(R.layout.item_light_color);
            // The data is loaded once in the constructor, and the adapter handles its own item
            // clicks.
            addData(Arrays.asList(presetColors));
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindColor(helper, item);
        }

        protected void bindColor(BaseViewHolder helper, String color) {
            CircleImageView imageView = helper.getView(R.id.iv_color);
            // Color.parseColor throws on a malformed string, so entries must keep the #RRGGBB
            // form.
            int c = Color.parseColor(color);
            imageView.setImageDrawable(new ColorDrawable(c));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            String item = (String) adapter.getItem(position);
            Log.e(TAG, "onItemClick : " + position + ", item : " + item);
            applyColor(Color.parseColor(item));
        }
    }

    /**
     * Converts an RGB colour into the device's hue, saturation and luminance scales, then sends
     * the colour command.
     */
    private void applyColor(int color) {
        //Apply this color to the light
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        Log.e(logTag, "HSV : " + Arrays.toString(hsv));
        // Color.colorToHSV gives hue in degrees 0..360 and saturation and value in 0..1, and each
        // is scaled here to 0..255. For #FF5050, hue 0 becomes 1 after the floor below, saturation
        // 0.686 gives 175 and value 1 gives 255.
        hue = Math.round((hsv[0] * 255f) / 360f);
        saturation = Math.round(hsv[1] * 255f);
        luminance = Math.round(hsv[2] * 255f);

        // These floors match the lowest values the seek bars can produce.
        if (hue < 1) hue = 1;
        if (saturation < 1) saturation = 1;
        if (luminance < 5) luminance = 5;

        Log.e(logTag, "color : " + hue + ", saturation : " + saturation + ", luminance : " + luminance);
        // Only hue and saturation go out here, in the colour command.
        sendColorCommand();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_light_detail_new;
    }
}
