/*
 * Shows and controls one air conditioner that is reached through a shared controller device.
 * showDevice reads the device's function list, picks out the entries for airDeviceName, and paints
 * the power switch, mode, fan speed and temperature. onClick turns taps and dialog choices into
 * control requests. Every function value is a JSON array of device_name / attribute_value objects,
 * and every request sends one such object, built from attributeTemplate, for the same identifiers.
 * Mode and fan codes are translated both ways: showDevice maps a received code to an index for
 * updateModeOrWindView, and the dialogs send the code back.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import static com.welvino.smarthome.model.DeviceProperty.AIR_DEVICES_CONTROLLER;
import static com.welvino.smarthome.model.DeviceProperty.AIR_DEVICES_CONTROLLER_MODE;
import static com.welvino.smarthome.model.DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED;
import static com.welvino.smarthome.model.DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.AirCGvalueBean;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.AirConGatewayDialog;
import com.welvino.smarthome.util.AppHelper;

import java.util.List;

public class AirConditionerActivity extends BaseDeviceActivity {
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name_edit)
    ImageView ivNameEdit;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_mode)
    ImageView ivMode;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.rl_wind)
    RelativeLayout rlWind;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.rl_less)
    RelativeLayout rlLess;
    @BindView(R.id.tv_temp_num_show)
    TextView tvTempNumShow;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_big)
    RelativeLayout rlBig;

    /**
     * Allowed set points in one-degree steps from 16 to 30. The plus and minus buttons only step
     * within this list, so index 0 and index 14 are the ends.
     */
    private String[] tempValues = new String[]{"16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
    /**
     * Function list of the first endpoint, replaced on every showDevice call.
     */
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;
    private AddFamilyDialog nameEditDialog;
    /**
     * productId, homeDeviceId and endpoint are copied from the device in showDevice, and the
     * dialogs and every control request read them, so they stay null until showDevice has run
     * once.
     */
    private String productId;
    private Long homeDeviceId;
    private String endpoint;

    /**
     * Resets the screen to the off look (close text shown, controls panel hidden) and lets the
     * power entry, if one is found for this air conditioner, switch it to the on look.
     */
    @Override
    protected void showDevice(DeviceVO deviceVO) {
        topBar.mRightImage.setVisibility(View.GONE);
        topBar.mRightText.setVisibility(View.GONE);
        topBar.setTitle(device.deviceNick);
        tvClose.setVisibility(View.VISIBLE);
        rlBig.setVisibility(View.GONE);

        tvName.setText(airName);
        tvName.setSelected(true);
        // Only the first endpoint of device is read, so the device must have at least one.
        productFunctions = device.deviceEndpoints.get(0).productFunctions;
        productId = deviceVO.productInfo.pid;
        homeDeviceId = deviceVO.homeDeviceId;
        endpoint = deviceVO.deviceEndpoints.get(0).endpoint;

        // Each function entry is tested against all four identifiers. For a match, the JSON array
        // is parsed and only the first object whose device_name equals airDeviceName is applied,
        // so objects for other air conditioners in the same value are skipped.
        for (int i = 0; i < productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean model = productFunctions.get(i);
            if (model.identifier.equals(AIR_DEVICES_CONTROLLER.getValue()) && model.value != null) {
                List<AirCGvalueBean> models = new Gson().fromJson(model.value, new TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int j = 0; j < models.size(); j++) {
                    if (airDeviceName.equals(models.get(j).device_name)) {
                        // only touch the switch when its state differs from the reported one
                        if ((!switchBtn.isChecked() || !models.get(j).attribute_value.equals(ControlCommand.ON.getValue()))
                                && (switchBtn.isChecked() || !models.get(j).attribute_value.equals(ControlCommand.OFF.getValue()))) {
                            // Any attribute_value other than ON leaves the switch unchecked: for
                            // example, a checked switch with an unknown value passes both tests
                            // above and is set to false.
                            switchBtn.setChecked(models.get(j).attribute_value.equals(ControlCommand.ON.getValue()));
                        }
                        // ON shows the controls panel and hides the close text; any other value
                        // does the opposite.
                        tvClose.setVisibility(models.get(j).attribute_value.equals(ControlCommand.ON.getValue()) ? View.GONE : View.VISIBLE);
                        rlBig.setVisibility(models.get(j).attribute_value.equals(ControlCommand.ON.getValue()) ? View.VISIBLE : View.GONE);
                        break;
                    }
                }

            }
            if (model.identifier.equals(AIR_DEVICES_CONTROLLER_MODE.getValue()) && model.value != null) {
                List<AirCGvalueBean> models = new Gson().fromJson(model.value, new TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int j = 0; j < models.size(); j++) {
                    if (airDeviceName.equals(models.get(j).device_name)) {
                        // Mode codes map as 01→1 cooling, 08→2 heating, 04→3 air supply and 02→4
                        // dehumidifying. Any other code gives 0, which updateModeOrWindView
                        // ignores, so the previous mode stays on screen.
                        updateModeOrWindView("mode", models.get(j).attribute_value.equals("01") ? 1 : models.get(j).attribute_value.equals("08") ? 2 : models.get(j).attribute_value.equals("04") ? 3 : models.get(j).attribute_value.equals("02") ? 4 : 0);
                        break;
                    }
                }

            }
            if (model.identifier.equals(AIR_DEVICES_CONTROLLER_SPEED.getValue()) && model.value != null) {
                List<AirCGvalueBean> models = new Gson().fromJson(model.value, new TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int j = 0; j < models.size(); j++) {
                    if (airDeviceName.equals(models.get(j).device_name)) {
                        // Fan codes map as 04→1 low, 02→2 medium, 01→3 high, 05→4 mid-low and 03→5
                        // mid-high. An unknown code gives 0 and leaves the fan row as it was.
                        updateModeOrWindView("wind", models.get(j).attribute_value.equals("04") ? 1 : models.get(j).attribute_value.equals("02") ? 2 : models.get(j).attribute_value.equals("01") ? 3 : models.get(j).attribute_value.equals("05") ? 4 : models.get(j).attribute_value.equals("03") ? 5 : 0);
                        break;
                    }
                }

            }
            if (model.identifier.equals(AIR_DEVICES_CONTROLLER_TEMP.getValue()) && model.value != null) {
                List<AirCGvalueBean> models = new Gson().fromJson(model.value, new TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int j = 0; j < models.size(); j++) {
                    if (airDeviceName.equals(models.get(j).device_name)) {
                        // The degree sign is stripped so the text can match an entry in
                        // tempValues, e.g. "26℃" becomes "26". The plus and minus buttons only
                        // work while the shown text equals one of those entries.
                        String temp = models.get(j).attribute_value.contains("℃") ? models.get(j).attribute_value.replace("℃", "") : models.get(j).attribute_value;
                        tvTempNumShow.setText(temp);
                        break;
                    }
                }

            }
        }
    }

    /**
     * Updates the mode row when type is "mode" and the fan row for any other type. Indexes outside
     * 1–4 for mode or 1–5 for fan change nothing. Mid-low and mid-high reuse the medium fan icon
     * and differ only in their text.
     */
    private void updateModeOrWindView(String type, int typeIndex) {
        if ("mode".equals(type)) {
            if (typeIndex == 1) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_wind_cold));
                tvMode.setText(context.getString(R.string.refrigeration));
            } else if (typeIndex == 2) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_hot));
                tvMode.setText(context.getString(R.string.heating));

            } else if (typeIndex == 3) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_wind));
                tvMode.setText(context.getString(R.string.air_supply));

            } else if (typeIndex == 4) {
                ivMode.setImageDrawable(context.getDrawable(R.drawable.mode_icon_deh));
                tvMode.setText(context.getString(R.string.dehumidification));
            }
        } else {
            if (typeIndex == 1) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_low));
                tvWind.setText(context.getString(R.string.low));
            } else if (typeIndex == 2) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_mid));
                tvWind.setText(context.getString(R.string.medium));

            } else if (typeIndex == 3) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_high));
                tvWind.setText(context.getString(R.string.high));
            } else if (typeIndex == 4) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_mid));
                tvWind.setText(context.getString(R.string.mid_low));
            } else if (typeIndex == 5) {
                ivWind.setImageDrawable(context.getDrawable(R.drawable.wind_icon_mid));
                tvWind.setText(context.getString(R.string.mid_high));
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    /**
     * JSON body for one control command. Both placeholders are filled verbatim with airDeviceName
     * and the value, giving the same object shape that showDevice parses.
     */
    private String attributeTemplate = "{\"device_name\":\"%s\",\"attribute_value\":\"%s\"}";

    /**
     * Sends one attribute change for this air conditioner. The success callback is empty, so the
     * screen changes only through the caller or a later showDevice call.
     */
    private void sendFunctionValue(String identifier, String value) {
        String postValue = String.format(attributeTemplate, airDeviceName, value);
        App.getApiService().controlHomeDevice(homeDeviceId, endpoint, identifier, postValue)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Sends the same request as sendFunctionValue with the parameters in the opposite order; the
     * mode and fan dialogs use it.
     */
    private void sendFunctionValueReversed(String value, String identifier) {
        String postValue = String.format(attributeTemplate, airDeviceName, value);
        App.getApiService().controlHomeDevice(homeDeviceId, endpoint, identifier, postValue)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Renames the air conditioner identified by airId. tvName is updated only after the server
     * reports success, and the title bar is not touched here.
     */
    private void renameDevice(final String name) {
        App.getApiService().updateAirDevice(airId, name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        ToastUtils.showShort(AirConditionerActivity.this.context.getString(R.string.modify_success));
                        tvName.setText(name);
                    }
                }, new RequestErrorHandler());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditioner;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * The dialogs are kept in fields so their click listeners, created inside the constructor
     * call, can dismiss them; a local variable could not be referenced in its own initializer.
     */
    private AirConGatewayDialog windDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The @BindView fields are null until this returns, so nothing
        // before it may touch them.
        ButterKnife.bind(this);

    }

    private AirConGatewayDialog modeDialog;

    /**
     * Routes clicks from the six bound views. The switch, plus and minus send a command at once,
     * while mode, fan and name open a dialog whose own listener sends the command.
     */
    @OnClick({R.id.switch_btn, R.id.rl_mode, R.id.rl_wind, R.id.rl_add, R.id.rl_less, R.id.iv_name_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_btn:
                // Sends ON if the switch reads checked at click time, otherwise OFF. Panel
                // visibility is not changed here; it waits for the next showDevice.
                String value = (switchBtn.isChecked() ? ControlCommand.ON : ControlCommand.OFF).getValue();
                String postValue = String.format(attributeTemplate, airDeviceName, value);
                App.getApiService().controlHomeDevice(homeDeviceId, endpoint, AIR_DEVICES_CONTROLLER.getValue(), postValue)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object o) {

                            }
                        }, new RequestErrorHandler());
                break;
            case R.id.rl_mode:
                // The dialog gets the product id and the name currently shown. Rows one to four
                // send 01, 08, 04 and 02, the codes showDevice reads as cooling, heating, air
                // supply and dehumidifying. Any tap the listener receives dismisses the dialog.
                modeDialog = new AirConGatewayDialog(context, "mode", productId, tvName.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.rl_one:
                                sendFunctionValueReversed("01", AIR_DEVICES_CONTROLLER_MODE.getValue());
                                break;
                            case R.id.rl_two:
                                sendFunctionValueReversed("08", AIR_DEVICES_CONTROLLER_MODE.getValue());
                                break;
                            case R.id.rl_three:
                                sendFunctionValueReversed("04", AIR_DEVICES_CONTROLLER_MODE.getValue());
                                break;
                            case R.id.rl_four:
                                sendFunctionValueReversed("02", AIR_DEVICES_CONTROLLER_MODE.getValue());
                                break;
                        }
                        modeDialog.dismiss();
                    }
                });
                modeDialog.show();
                break;
            case R.id.rl_wind:
                // Rows one to five send 04, 05, 02, 03 and 01, which showDevice reads as low,
                // mid-low, medium, mid-high and high, so the rows run in rising speed.
                windDialog = new AirConGatewayDialog(context, "wind", productId, tvName.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.rl_one:
                                sendFunctionValueReversed("04", AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                break;
                            case R.id.rl_two:
                                sendFunctionValueReversed("05", AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                break;
                            case R.id.rl_three:
                                sendFunctionValueReversed("02", AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                break;
                            case R.id.rl_four:
                                sendFunctionValueReversed("03", AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                break;
                            case R.id.rl_five:
                                sendFunctionValueReversed("01", AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                break;
                        }
                        windDialog.dismiss();
                    }
                });
                windDialog.show();
                break;
            case R.id.rl_add:
                // Finds the shown value in tempValues and moves one step up: "26" at index 10
                // becomes "27", and 27 is sent. At "30" (index 14), or when the text is not in the
                // list, nothing changes and no request is sent.
                for (int i = 0; i < tempValues.length; i++) {
                    if (tvTempNumShow.getText().toString().trim().equals(tempValues[i])) {
                        if (i != 14) {
                            // The display is updated first, without waiting for the server's
                            // answer.
                            tvTempNumShow.setText(tempValues[i + 1]);
                            sendFunctionValue(AIR_DEVICES_CONTROLLER_TEMP.getValue(), tempValues[i + 1]);
                            break;
                        }
                    }
                }
                break;
            case R.id.rl_less:
                // Mirror of the plus button with "16" at index 0 as the floor; for example, "20"
                // at index 4 becomes "19".
                for (int i = 0; i < tempValues.length; i++) {
                    if (tvTempNumShow.getText().toString().trim().equals(tempValues[i])) {
                        if (i != 0) {
                            tvTempNumShow.setText(tempValues[i - 1]);
                            sendFunctionValue(AIR_DEVICES_CONTROLLER_TEMP.getValue(), tempValues[i - 1]);
                            break;
                        }
                    }
                }
                break;
            case R.id.iv_name_edit:
                // Cancel only closes the dialog. Confirm passes the entered text to renameDevice,
                // and the dialog then closes in both cases.
                nameEditDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancle:
                                break;
                            case R.id.tv_confirm:
                                renameDevice(nameEditDialog.getFamilyName());
                                break;

                        }
                        nameEditDialog.dismiss();
                    }
                }, airName, context.getString(R.string.update_device_name));
                // The hint and the prefilled text use airName, not the text currently shown in
                // tvName, which may already hold a new name.
                nameEditDialog.setFamilyNameHint(AppHelper.getString2(R.string.device_name_hint));
                nameEditDialog.showWithName(airName);
                break;
        }
    }
}
