/*
 * Shows one row per air unit, rendering each unit's on/off state, mode, fan speed and temperature
 * from the device snapshot passed to setDevice. For each row, bindItem clears the recycled views
 * and sets the name from device.airDeviceList. applyDeviceFunctions then scans the first
 * endpoint's product functions, parses each relevant function's JSON value into
 * device_name/attribute_value pairs, and applies the pair whose name equals this row's entry in
 * deviceNames. Mode and speed codes become a small level number using a table chosen by whether
 * the product id is ZH0001, and showModeOrWind turns that level into an icon and label.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.AirCGvalueBean;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.ArrayList;
import java.util.List;

public class AcgatewayAdapter extends BaseQuickAdapter<Integer, AcgatewayAdapter.ViewHolder> {

    private String[] tempValues = new  String []{"16","17","18","19","20","21","22","23","24","25","26","27","28","29","30"};
    /**
     * Must be set through setDevice before any row binds, because bindItem reads it without a null
     * check.
     */
    private DeviceVO device;
    /**
     * Refreshed from the device on every bind, so it always matches the current snapshot.
     */
    private String productId;
    /**
     * Indexed by adapter position, parallel to device.airDeviceList; each name is the key used to
     * pick this row's entries in the JSON lists.
     */
    private List<String> deviceNames=new ArrayList<>();
     //子设备属性Json数据模板
    private String attributeJsonTemplate="{\"device_name\":\"%s\",\"attribute_value\":\"%s\"}";
    /**
     * data only sizes the list of rows; deviceNames must hold at least one name per item.
     */
    public AcgatewayAdapter( @Nullable List<Integer> data,  @Nullable List<String> deviceNames) {
        super(R.layout.item_ac_gateway, data);
        this.deviceNames=deviceNames;
    }

    @Override
    protected void convert( ViewHolder helper,Integer item ) {
        bindItem(helper,item);
    }

    /**
     * Fills one row in a fixed order: reset, then name, then stored state, then click
     * registration.
     */
    protected void bindItem(final ViewHolder holder, Integer item) {
        productId=device.productInfo.pid;
        // Rows are recycled, so every stateful view is blanked first; otherwise a unit with no
        // stored mode, speed or temperature would show the previous row's values.
        holder.tvClose.setVisibility(View.VISIBLE);
        holder.rlBig.setVisibility(View.GONE);
        holder.switchButton.setChecked(false);
        holder.ivMode.setImageDrawable(null);
        holder.tvMode.setText("");
        holder.ivWind.setImageDrawable(null);
        holder.tvWind.setText("");
        holder.tvTempNumShow.setText("");
        // holder position indexes both airDeviceList and deviceNames, so both must be ordered the
        // same as the adapter's rows.
        holder.tvName.setText(device.airDeviceList.get(holder.getPosition()).airName);
        holder.tvName.setSelected(true);
        // Runs after the reset so any stored value overwrites the blanks, and a missing value
        // leaves the row in its off, empty state.
        applyDeviceFunctions(holder);
        // Only registers these child ids with the base adapter; the actual handling belongs to
        // whatever item-child click listener is set on the adapter.
        holder.addOnClickListener(R.id.iv_name_edit);
        holder.addOnClickListener(R.id.switch_btn);
        holder.addOnClickListener(R.id.iv_mode);
        holder.addOnClickListener(R.id.iv_wind);
        holder.addOnClickListener(R.id.rl_less);
        holder.addOnClickListener(R.id.rl_add);
    }

    /**
     * Applies every matching entry it finds, so if a name appears twice in one list, the later
     * entry wins.
     */
    private void applyDeviceFunctions(ViewHolder holder) {
        // Only endpoint 0 is read; deviceEndpoints must be non-empty.
        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean productFunction = device.deviceEndpoints.get(0).productFunctions.get(i);
            // The on/off function drives the switch and which of the two panels is shown.
            if(productFunction.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER.getValue())&&productFunction.value!=null){
                List<AirCGvalueBean> controllerList = new Gson().fromJson(productFunction.value,new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>(){}.getType());
                if (null != controllerList&&controllerList.size()>0) {
                    for(int j=0;j<controllerList.size();j++){
                        if(deviceNames.get(holder.getPosition()).equals(controllerList.get(j).device_name)) {
                            // The switch is changed only when its state differs from the stored
                            // value. In either case, ON shows rlBig and hides tvClose, and any
                            // other value does the reverse.
                            if ((holder.switchButton.isChecked() && controllerList.get(j).attribute_value.equals(ControlCommand.ON.getValue()))||
                                    (!holder.switchButton.isChecked() && controllerList.get(j).attribute_value.equals(ControlCommand.OFF.getValue()))) {
                            }else {
                                (holder).switchButton.setChecked(controllerList.get(j).attribute_value.equals(ControlCommand.ON.getValue()));
                            }
                            (holder).tvClose.setVisibility(controllerList.get(j).attribute_value.equals(ControlCommand.ON.getValue())?View.GONE:View.VISIBLE);
                            (holder).rlBig.setVisibility(controllerList.get(j).attribute_value.equals(ControlCommand.ON.getValue())?View.VISIBLE:View.GONE);
                        }
                    }
                }

            }

            // A null result (empty or null-literal value) is skipped, as in the on/off branch above.
            if (productFunction.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue())&&productFunction.value!=null ){
                List<AirCGvalueBean> modeList = new Gson().fromJson(productFunction.value,new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>(){}.getType());
                 for(int j=0;modeList!=null&&j<modeList.size();j++){
                    if(deviceNames.get(holder.getPosition()).equals(modeList.get(j).device_name)) {
                        // Zero means an unrecognised code; showModeOrWind ignores it, so the mode
                        // views stay blank.
                        int modeVlaue=0;
                        // The code tables differ by product. For example, "04" gives level 2
                        // (heating) for other products but level 3 (air supply) for ZH0001.
                        if(!productId.equals("ZH0001")) {
                             if(modeList.get(j).attribute_value.equals("03")){
                                 modeVlaue=1;
                             }else if(modeList.get(j).attribute_value.equals("04")){
                                 modeVlaue=2;
                             }else if(modeList.get(j).attribute_value.equals("0a")){
                                 modeVlaue=3;
                             }else if(modeList.get(j).attribute_value.equals("0b")){
                                 modeVlaue=4;
                             }

                        }else{
                            if(modeList.get(j).attribute_value.equals("01")){
                                modeVlaue=1;
                            }else if(modeList.get(j).attribute_value.equals("08")){
                                modeVlaue=2;
                            }else if(modeList.get(j).attribute_value.equals("04")){
                                modeVlaue=3;
                            }else if(modeList.get(j).attribute_value.equals("02")){
                                modeVlaue=4;
                            }
                        }
                        // A call per matching entry; with no match, the mode views keep their
                        // reset state.
                        showModeOrWind("mode",modeVlaue,holder);
                    }
                }

            }
            if (productFunction.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue())&&productFunction.value!=null ){
                List<AirCGvalueBean> windList = new Gson().fromJson(productFunction.value,new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>(){}.getType());
                for(int j=0;windList!=null&&j<windList.size();j++){
                    if(deviceNames.get(holder.getPosition()).equals(windList.get(j).device_name)) {
                        int windValue=0;
                        // Other products have three speed codes. ZH0001 has five, for example "05"
                        // gives level 4, shown as mid-low.
                        if(!productId.equals("ZH0001")) {
                            if (windList.get(j).attribute_value.equals("01")) {
                                windValue = 1;
                            } else if (windList.get(j).attribute_value.equals("02")) {
                                windValue = 2;
                            } else if (windList.get(j).attribute_value.equals("03")) {
                                windValue = 3;
                            }
                        }else{
                            if (windList.get(j).attribute_value.equals("04")) {
                                windValue = 1;
                            } else if (windList.get(j).attribute_value.equals("02")) {
                                windValue = 2;
                            } else if (windList.get(j).attribute_value.equals("01")) {
                                windValue = 3;
                            }else if (windList.get(j).attribute_value.equals("05")) {
                                windValue = 4;
                            }else if (windList.get(j).attribute_value.equals("03")) {
                                windValue = 5;
                            }
                        }
                        // The first argument "wind" selects the fan-speed branch of
                        // showModeOrWind.
                        showModeOrWind("wind",windValue,holder);
                    }
                }

            }
            // The temperature is shown as given, apart from the unit sign.
            if (productFunction.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue())&&productFunction.value!=null ){
                List<AirCGvalueBean>  tempList= new Gson().fromJson(productFunction.value,new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>(){}.getType());
                for(int j=0;tempList!=null&&j<tempList.size();j++){
                    if(deviceNames.get(holder.getPosition()).equals(tempList.get(j).device_name)) {
                        String circle = "\u2103";
                        String value;
                        // The degree-Celsius sign is stripped, so "26℃" becomes "26", and a bare
                        // "26" passes through unchanged.
                        if (tempList.get(j).attribute_value.contains(circle)) {
                            value = tempList.get(j).attribute_value.replace("℃", "");
                        } else {
                            value = tempList.get(j).attribute_value;
                        }
                        holder.tvTempNumShow.setText(value);
                    }
                }
            }
        }
    }

    /**
     * Any first argument other than "mode" is treated as fan speed. Level 0 or one outside the
     * listed range changes nothing, so the blanks set by bindItem remain.
     */
    private void showModeOrWind(String wind, int type, ViewHolder holder) {
        if ("mode".equals(wind)) {

            if (type == 1) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_wind_cold));
                holder.tvMode.setText(mContext.getString(R.string.refrigeration));
            }else if (type == 2) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_hot));
                holder.tvMode.setText(mContext.getString(R.string.heating));
            }else if (type == 3) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_wind));
                holder.tvMode.setText(mContext.getString(R.string.air_supply));
            }else if (type == 4) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_deh));
                holder.tvMode.setText(mContext.getString(R.string.dehumidification));
            }

        } else {

            if (type == 1) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_low));
                holder.tvWind.setText(mContext.getString(R.string.low));
            }else if (type == 2) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_mid));
                holder.tvWind.setText(mContext.getString(R.string.medium));
            }else if (type == 3) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_high));
                holder.tvWind.setText(mContext.getString(R.string.high));
            }
            else if (type == 4) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_mid_low));
                holder.tvWind.setText(mContext.getString(R.string.mid_low));
            }else if (type == 5) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_mid_high));
                holder.tvWind.setText(mContext.getString(R.string.mid_high));
            }
        }

    }

    /**
     * Replaces the whole snapshot and rebinds every row, since each row reads its state from
     * device.
     */
    public void setDevice(DeviceVO device) {
        this.device = device;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by Butter Knife through the matching ViewBinding class; they are null
     * again once that binding is unbound.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_name_edit)
        ImageView ivNameEdit;
        @BindView(R.id.switch_btn)
        SwitchButton switchButton;
        @BindView(R.id.tv_close)
        TextView tvClose;
        @BindView(R.id.rl_big)
        RelativeLayout rlBig;
        @BindView(R.id.iv_mode)
        ImageView ivMode;
        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.iv_wind)
        ImageView ivWind;
        @BindView(R.id.tv_wind)
        TextView tvWind;
        @BindView(R.id.rl_less)
        RelativeLayout rlLess;
        @BindView(R.id.tv_temp_num_show)
        TextView tvTempNumShow;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before convert first uses the
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
