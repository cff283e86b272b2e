/*
 * Draws one row for each air-conditioner unit behind a gateway device; each list item is that
 * unit's name string. convert hands the item to bindItem, which first resets the row to a blank
 * "off" look. updateStatus then walks the functions of the device's first endpoint, each holding a
 * JSON array of per-unit values, and applies power, mode, fan speed and temperature from the
 * entries whose device_name equals the item. Mode and speed codes become small indices that
 * showModeOrWind turns into an icon and a label. setDevice must run before any row binds, because
 * every bind reads the device.
 */
package com.welvino.smarthome.adapter;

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

import java.util.List;

/**
 * The String item is the unit name, used as the key for finding this row's entries in each JSON
 * array.
 */
public class AcgatewayV2Adapter extends BaseQuickAdapter<String,AcgatewayV2Adapter.ViewHolder> {

    /**
     * Refreshed on every bind. It chooses which code table decodes the mode and speed values.
     */
    private String productId;
    /**
     * One device shared by all rows. Every row reads its endpoint functions and unit list.
     */
    private DeviceVO device;


    @Override
    protected void convert(ViewHolder viewHolder, String item) {
        bindItem(viewHolder, item);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, using the layout ids in the
     * annotations.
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
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Protected, so instances are created by subclasses or by code in this package.
     */
    protected AcgatewayV2Adapter() {
        super(0);
    }

    /**
     * Every visible row depends on this shared device, so all rows are redrawn whenever it is
     * replaced.
     */
    public void setDevice(DeviceVO device) {
        this.device = device;
        notifyDataSetChanged();
    }


    protected void bindItem(ViewHolder holder, String item) {
        productId = device.productInfo.pid;
        // The row is reset to off with empty mode, speed and temperature first. Otherwise a
        // recycled holder would keep the previous unit's state whenever the device has no entry
        // for this unit.
        holder.tvClose.setVisibility(View.VISIBLE);
        holder.rlBig.setVisibility(View.GONE);
        holder.switchButton.setChecked(false);
        holder.ivMode.setImageDrawable(null);
        holder.tvMode.setText("");
        holder.ivWind.setImageDrawable(null);
        holder.tvWind.setText("");
        holder.tvTempNumShow.setText("");
        // The name comes from airDeviceList at the holder's position, not from item, so that list
        // must follow the adapter's order; row 2 shows airDeviceList.get(2).airName.
        holder.tvName.setText(device.airDeviceList.get(holder.getPosition()).airName);
        holder.tvName.setSelected(true);
        updateStatus(holder, item);
        // Clicks on these child views are delivered through the adapter's item-child click
        // listener, so the listener can tell which control of which row was tapped.
        holder.addOnClickListener(R.id.iv_name_edit);
        holder.addOnClickListener(R.id.switch_btn);
        holder.addOnClickListener(R.id.iv_mode);
        holder.addOnClickListener(R.id.iv_wind);
        holder.addOnClickListener(R.id.rl_less);
        holder.addOnClickListener(R.id.rl_add);
    }

    private void updateStatus(ViewHolder holder, String device_name) {
        // Only endpoint 0 is read. Each function is tested against all four identifiers
        // independently, and a function matching none of them is skipped.
        for (int k = 0; k < device.deviceEndpoints.get(0).productFunctions.size(); k++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean bean = device.deviceEndpoints.get(0).productFunctions.get(k);
            // Power state. Every matching entry is applied, so if the array lists the same unit
            // twice, the last entry wins.
            if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER.getValue())) {
                String data = bean.value;
                List<AirCGvalueBean> arr = (List<AirCGvalueBean>) new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int lastItem = 0; lastItem < arr.size(); lastItem++) {
                    if (device_name.equals(arr.get(lastItem).device_name)) {
                        // The switch is only set when its state differs from the reported one. For
                        // example, a checked switch with an ON value is left alone, while an
                        // unchecked one with ON becomes checked.
                        if (holder.switchButton.isChecked() && arr.get(lastItem).attribute_value.equals(ControlCommand.ON.getValue()) || (!holder.switchButton.isChecked() && arr.get(lastItem).attribute_value.equals(ControlCommand.OFF.getValue()))) {

                        } else {
                            holder.switchButton.setChecked(arr.get(lastItem).attribute_value.equals(ControlCommand.ON.getValue()));
                        }
                        // Only the ON value counts as on. The close label shows and rlBig hides
                        // for anything else, and ON swaps them.
                        holder.tvClose.setVisibility(arr.get(lastItem).attribute_value.equals(ControlCommand.ON.getValue()) ? View.GONE : View.VISIBLE);

                        holder.rlBig.setVisibility(arr.get(lastItem).attribute_value.equals(ControlCommand.ON.getValue()) ? View.VISIBLE : View.GONE);
                    }
                }
            }
            if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_MODE.getValue())) {
                String data = bean.value;
                List<AirCGvalueBean> arr = (List<AirCGvalueBean>) new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int lastItem = 0; lastItem < arr.size(); lastItem++) {
                    if (device_name.equals(arr.get(lastItem).device_name)) {


                        // the ZH0001 product reports its mode with other codes
                        if (!productId.equals("ZH0001")) {
                            // Maps, for example, "0a" to 3 (air_supply) and "0b" to 4
                            // (dehumidification). An unknown code gives 0, which showModeOrWind
                            // ignores, so the mode stays blank.
                            int index = arr.get(lastItem).attribute_value.equals("03") ? 1 : arr.get(lastItem).attribute_value.equals("04") ? 2 : arr.get(lastItem).attribute_value.equals("0a") ? 3 : arr.get(lastItem).attribute_value.equals("0b") ? 4 : 0;
                            showModeOrWind("mode", index, holder);
                        } else {
                            // Same 1–4 scale from different codes: "01" cooling, "08" heating,
                            // "04" air supply, "02" dehumidification, and anything else gives 0, a
                            // blank mode. "04" means heating in the other table but air supply
                            // here.
                            int index = arr.get(lastItem).attribute_value.equals("01") ? 1 : arr.get(lastItem).attribute_value.equals("08") ? 2 : arr.get(lastItem).attribute_value.equals("04") ? 3 : arr.get(lastItem).attribute_value.equals("02") ? 4 : 0;
                            showModeOrWind("mode", index, holder);
                        }
                    }
                }
            }
            if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_SPEED.getValue())) {
                String data = bean.value;
                List<AirCGvalueBean> arr = (List<AirCGvalueBean>) new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int lastItem = 0; lastItem < arr.size(); lastItem++) {
                    if (device_name.equals(arr.get(lastItem).device_name)) {


                        // the ZH0001 product reports its fan speed with other codes
                        if (!productId.equals("ZH0001")) {
                            // Three speed levels: "01" low, "02" medium, "03" high. Indices 4 and
                            // 5 are never produced on this path.
                            int index = arr.get(lastItem).attribute_value.equals("01") ? 1 : arr.get(lastItem).attribute_value.equals("02") ? 2 : arr.get(lastItem).attribute_value.equals("03") ? 3 : 0;
                            showModeOrWind("wind", index, holder);
                        } else {
                            // Five speed levels: "04" low, "02" medium, "01" high, "05" mid-low,
                            // "03" mid-high. Other codes give 0 and leave the speed blank.
                            int index = arr.get(lastItem).attribute_value.equals("04") ? 1 : arr.get(lastItem).attribute_value.equals("02") ? 2 : arr.get(lastItem).attribute_value.equals("01") ? 3 : arr.get(lastItem).attribute_value.equals("05") ? 4 : arr.get(lastItem).attribute_value.equals("03") ? 5 : 0;
                            showModeOrWind("wind", index, holder);
                        }
                    }
                }
            }
            if (bean.identifier.equals(DeviceProperty.AIR_DEVICES_CONTROLLER_TEMP.getValue())) {
                String data = bean.value;
                List<AirCGvalueBean> arr = (List<AirCGvalueBean>) new Gson().fromJson(data, new com.google.gson.reflect.TypeToken<List<AirCGvalueBean>>() {
                }.getType());
                for (int lastItem = 0; lastItem < arr.size(); lastItem++) {
                    if (device_name.equals(arr.get(lastItem).device_name)) {
                        // The degree sign is stripped, so "26℃" shows as "26" and "26" stays as it
                        // is.
                        String temp = (arr.get(lastItem).attribute_value.contains("℃") ? arr.get(lastItem).attribute_value.replace("℃", "") : arr.get(lastItem).attribute_value);
                        holder.tvTempNumShow.setText(temp);
                    }
                }
            }
        }
    }


    /**
     * showType "mode" targets the mode views, and any other string targets the fan views. An index
     * outside 1–4 for mode, or outside 1–5 for fan, changes nothing and leaves the blanks set in
     * bindItem.
     */
    private void showModeOrWind(String showType, int type, ViewHolder holder) {
        if ("mode".equals(showType)) {
            if (type == 1) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_wind_cold));
                holder.tvMode.setText(mContext.getString(R.string.refrigeration));
            } else if (type == 2) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_hot));
                holder.tvMode.setText(mContext.getString(R.string.heating));
            } else if (type == 3) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_wind));
                holder.tvMode.setText(mContext.getString(R.string.air_supply));
            } else if (type == 4) {
                holder.ivMode.setImageDrawable(mContext.getDrawable(R.drawable.mode_icon_deh));
                holder.tvMode.setText(mContext.getString(R.string.dehumidification));
            }
        } else {
            if (type == 1) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_low));
                holder.tvWind.setText(mContext.getString(R.string.low));
            } else if (type == 2) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_mid));
                holder.tvWind.setText(mContext.getString(R.string.medium));
            } else if (type == 3) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_high));
                holder.tvWind.setText(mContext.getString(R.string.high));
            } else if (type == 4) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_mid_low));
                holder.tvWind.setText(mContext.getString(R.string.mid_low));
            } else if (type == 5) {
                holder.ivWind.setImageDrawable(mContext.getDrawable(R.drawable.wind_icon_mid_high));
                holder.tvWind.setText(mContext.getString(R.string.mid_high));
            }
        }
    }
}
