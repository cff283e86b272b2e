/*
 * Shows and controls the air-conditioning units attached to one gateway device, one RecyclerView
 * row per unit with temperature, mode, fan speed, name and power controls. showDevice takes each
 * device snapshot and rebuilds the shared name list and the unit count. On its first call it also
 * asks the gateway for either its unit count or per-unit details, depending on the product id. Row
 * clicks go through setItemListeners, either to dialogs or straight to helpers that post a JSON
 * payload naming the unit and its new value to the gateway's first endpoint. Control replies are
 * ignored and failures go to RequestErrorHandler; only a successful rename changes local state.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.AcgatewayAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.AirConGatewayDialog;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.ArrayList;
import java.util.List;

public class AirConditionGatewayActivity extends BaseDeviceActivity{
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private AcgatewayAdapter airAdapter;
    /**
     * Guards the one-time gateway query in showDevice so that later refreshes do not repeat it.
     */
    private boolean isInit = false;
    private String productId;
    private Long homeDeviceId;
    private AddFamilyDialog addNameDialog;
    /**
     * Payload template for every per-unit command; for a unit named A1 and the value 26 it yields
     * {"device_name":"A1","attribute_value":"26"}.
     */
    private String formatStr = "{\"device_name\":\"%s\",\"attribute_value\":\"%s\"}";
    private AirConGatewayDialog modeDialog;
    private AirConGatewayDialog windDialog;
    /**
     * Allowed setpoints, 16 to 30 in steps of one. The plus and minus handlers step through this
     * array, so index 0 and index 14 are the bounds.
     */
    private String [] temperatureArray = {"16","17","18","19","20","21","22","23","24","25","26","27","28","29","30"};
    /**
     * Unit names in list order, indexed by row position when building payloads. The same list
     * object is handed to the adapter, so it is refilled in place rather than replaced.
     */
    private List<String> airNamesList = new ArrayList<>();
    private int airCount;


    /**
     * Runs on each device snapshot. It needs airAdapter, which only initToolbar creates, and at
     * least one entry in deviceEndpoints, because the first-call requests address
     * deviceEndpoints.get(0).
     */
    @Override
    protected void showDevice(DeviceVO deviceVO) {
        airAdapter.setDevice(deviceVO);
        productId = deviceVO.productInfo.pid;
        homeDeviceId = deviceVO.homeDeviceId;
        if (isInit == false) {
            // Product "ZH0001" is asked for all unit details through airs_info; any other product
            // is asked for its unit count instead.
            if (!productId.equals("ZH0001")){
                //尝试获取已添加设备总数
                requestDeviceNumbers();
            }else {
                //直接尝试拿各路参数
                requestAirsInfo();
            }
            isInit = true;
        }
        airCount = 0;
        List<Integer> airList = new ArrayList<>();
        // Rebuilt from airDeviceList on every snapshot, adding one row index and one name per
        // unit, so row positions and names stay aligned.
        airNamesList.clear();
        for (int i = 0; i < deviceVO.airDeviceList.size(); i++) {
            airList.add(i);
            airNamesList.add(deviceVO.airDeviceList.get(i).deviceName);
        }
        if (isInit == false){
            airCount = airList.size();
        }else {
            if (airCount != airList.size()) {
                airAdapter.setNewData(airList);
            }
            airCount = airList.size();
        }

        // Each lowercase s in the air_counts string is replaced by the unit count before the text
        // is shown.
        String air_count = context.getString(R.string.air_counts).replace("s", String.valueOf(deviceVO.airDeviceList.size()));
        tvNumber.setText(air_count);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Vertical list with one row per unit.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows and gets them from showDevice; it shares airNamesList
        // with this activity.
        airAdapter = new AcgatewayAdapter(null,airNamesList);
        recycle.setAdapter(airAdapter);
        setItemListeners();
    }

    /**
     * One child-click listener serves every row. The position selects the unit in both
     * airNamesList and device.airDeviceList, so the two lists must be in the same order.
     */
    private void setItemListeners() {
        airAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The current setpoint is read back from the row's displayed text, so each step
                // starts from what the row shows.
                TextView show = (TextView) adapter.getViewByPosition(recycle, position, R.id.tv_temp_num_show);
                switch (view.getId()){
                    case R.id.rl_add://增加
                        // Finds the displayed value in temperatureArray and moves one step up
                        // unless it is already the last entry. For example, "25" at index 9
                        // becomes "26" and is sent, while "30", or any text not in the array,
                        // leaves the row unchanged and sends nothing.
                        for (int i = 0; i < temperatureArray.length; i++) {
                            if (show.getText().toString().trim().equals(temperatureArray[i]) && i != 14){
                                show.setText(temperatureArray[i + 1]);
                                sendAttributeValue(position,DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue(),show.getText().toString().trim());
                                break;
                            }
                        }
                        break;
                    case R.id.rl_less: //减少
                        // Mirror of the increase case: steps down one entry unless the value is
                        // already at index 0 ("16").
                        for (int i = 0; i < temperatureArray.length; i++) {
                            if (show.getText().toString().trim().equals(temperatureArray[i]) && i != 0){
                                show.setText(temperatureArray[i - 1]);
                                sendAttributeValue(position,DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue(),show.getText().toString().trim());
                                break;
                            }
                        }
                        break;
                    case R.id.iv_mode://设置模式
                        // The dialog gets productId and the unit name. Each click maps to a mode
                        // code, and the dialog closes after any click, including one that matches
                        // no case.
                        modeDialog = new AirConGatewayDialog(context,"mode",productId,device.airDeviceList.get(position).airName, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Non-ZH0001 products and ZH0001 use different code tables for the
                                // same four options.
                                if (!productId.equals("ZH0001")){
                                    switch (view.getId()){
                                        case R.id.rl_one:
                                            sendControlValue(position,"03",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                        case R.id.rl_two:
                                            sendControlValue(position,"04",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                        case R.id.rl_three:
                                            sendControlValue(position,"0a",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                        case R.id.rl_four:
                                            sendControlValue(position,"0b",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                    }
                                    modeDialog.dismiss();
                                }else {
                                    switch (view.getId()){
                                        case R.id.rl_one:
                                            sendControlValue(position,"01",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                        case R.id.rl_two:
                                            sendControlValue(position,"08",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                        case R.id.rl_three:
                                            sendControlValue(position,"04",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                        case R.id.rl_four:
                                            sendControlValue(position,"02",DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue());
                                            break;
                                    }
                                    modeDialog.dismiss();
                                }
                            }
                        });
                        modeDialog.show();
                        break;
                    case R.id.iv_wind://设置风速
                        // The fan-speed dialog works the same way, except that non-ZH0001 products
                        // map three options and ZH0001 maps five.
                        windDialog = new AirConGatewayDialog(context,"wind",productId,device.airDeviceList.get(position).airName, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!productId.equals("ZH0001")){
                                    switch (view.getId()){
                                        case R.id.rl_one:
                                            sendControlValue(position,"01",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                            break;
                                        case R.id.rl_two:
                                            sendControlValue(position,"02",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                            break;
                                        case R.id.rl_three:
                                            sendControlValue(position,"03",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                            break;
                                    }
                                    windDialog.dismiss();
                                }else {
                                    switch (view.getId()){
                                        case R.id.rl_one:
                                            sendControlValue(position,"04",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                            break;
                                        case R.id.rl_two:
                                            sendControlValue(position,"05",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                            break;
                                        case R.id.rl_three:
                                            sendControlValue(position,"02",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                            break;
                                        case R.id.rl_four:
                                            sendControlValue(position,"03",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                            break;
                                        case R.id.rl_five:
                                            sendControlValue(position,"01",DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue());
                                    }
                                    windDialog.dismiss();
                                }
                            }
                        });
                        windDialog.show();
                        break;
                    case R.id.iv_name_edit://修改名称
                        // The name dialog is prefilled with the unit's current airName; confirm
                        // sends the rename request, while cancel only closes the dialog.
                        addNameDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()){
                                    case R.id.tv_confirm:
                                        renameAirDevice(position, addNameDialog.getFamilyName());
                                        break;
                                    case R.id.tv_cancle:

                                        break;
                                }
                                addNameDialog.dismiss();
                            }
                        },device.airDeviceList.get(position).getAirName(),context.getString(R.string.update_device_name));
                        addNameDialog.showWithName(device.airDeviceList.get(position).airName);
                        break;
                    case R.id.switch_btn://开关
                        // Reads the switch's checked state at click time and sends ON or OFF to
                        // the AIR_DEVICES_CONTROLLER property for this unit; the reply is ignored.
                        SwitchButton airSwitch = (SwitchButton) adapter.getViewByPosition(recycle,position,R.id.switch_btn);
                        boolean isChecked = airSwitch.isChecked();
                        String controlValue = isChecked ? ControlCommand.ON.getValue():ControlCommand.OFF.getValue();
                        String value = String.format(formatStr,airNamesList.get(position),controlValue);
                        App.getApiService().controlHomeDevice(homeDeviceId, device.deviceEndpoints.get(0).endpoint,DeviceProperty.AIR_DEVICES_CONTROLLER.getValue(),value)
                                .compose(RxSchedulers.ioMain())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object data) {

                                    }
                                }, new RequestErrorHandler());
                        break;
                }
            }
        });
    }

    /**
     * Sends a value for one unit under the given property command; the parameters are ordered
     * position, command, value.
     */
    private void sendAttributeValue(int position,String command,String value){
        App.getApiService().controlHomeDevice(homeDeviceId, device.deviceEndpoints.get(0).endpoint, command, String.format(formatStr, airNamesList.get(position), value))
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Same request as sendAttributeValue, but the parameters are ordered position, value, command,
     * and callers must keep that order.
     */
    private void sendControlValue(int position,String value,String command){
        App.getApiService().controlHomeDevice(homeDeviceId, device.deviceEndpoints.get(0).endpoint, command, String.format(formatStr, airNamesList.get(position), value))
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Renames by airId rather than by name. On success the local airName is updated and only that
     * row is redrawn; a failed request leaves local state unchanged.
     */
    private void renameAirDevice(int position, String name) {
        App.getApiService().updateAirDevice(device.airDeviceList.get(position).airId, name)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(context.getString(R.string.modify_success));
                        device.airDeviceList.get(position).setAirName(name);
                        airAdapter.notifyItemChanged(position);
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Asks the gateway's first endpoint for its unit count; the reply is not read here.
     */
    private void requestDeviceNumbers() {
        App.getApiService().controlHomeDevice(homeDeviceId, device.deviceEndpoints.get(0).endpoint,"get_air_devices_numbers","")
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    //请求各路详情
    private void requestAirsInfo(){
        // Requests details for every unit with the value "all"; as with the count request, the
        // reply body is not used here.
        App.getApiService().controlHomeDevice(homeDeviceId, device.deviceEndpoints.get(0).endpoint,"airs_info","all")
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    /**
     * Layout that holds tvNumber and recycle, which the binding class looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_air_condition_gateway;
    }

    /**
     * Returning true keeps the toolbar on for this screen.
     */
    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
