/*
 * Shows devices as a draggable grid of cards. bindDevice sizes each card to half the screen's
 * shortest side at 16:9, then sets the name, icon and online state. It chooses what the state line
 * shows from the DeviceType category that DeviceStatusHelper returns: a switch for type 1, sensor
 * text for type 2, a virtual label for type 3. Switch taps send a control command through
 * DeviceOperations, and the switch is flipped back if the request fails.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.UiUtils;

import java.util.List;

public class DeviceGridAdapter extends BaseItemDraggableAdapter {
    public DeviceGridAdapter(@Nullable List data) {
        super(R.layout.item_device_grid, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDevice((ViewHolder) helper, (DeviceVO) item);
    }

    protected void bindDevice(ViewHolder holder, DeviceVO device) {
        // Assumes the card sits in a RelativeLayout; with another parent layout this cast throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.itemDeviceCardView.getLayoutParams();
        // Example: a shortest side of 1080 px with dpToPx(12) equal to 36 gives a width of
        // 1080/2-36 = 504 and a height of 504*9/16 = 283 after integer division.
        params.width = UiUtils.getShortestSide() / 2 - UiUtils.dpToPx(12.0F);
        params.height = params.width * 9 / 16;
        // Even and odd positions get mirrored margins, 8dp on one side and 4dp on the other.
        if (holder.getPosition() % 2 == 0) {
            params.leftMargin = UiUtils.dpToPx(8.0F);
            params.rightMargin = UiUtils.dpToPx(4.0F);
        } else {
            params.leftMargin = UiUtils.dpToPx(4.0F);
            params.rightMargin = UiUtils.dpToPx(8.0F);
        }
        holder.itemDeviceCardView.setLayoutParams(params);

        holder.tvDeviceName.setText(device.deviceNick);
        ImageLoader.load(mContext, holder.ivDeviceIcon, device.iconPath);

        // Both branches set the indicator image and the name colour, so a recycled view carries
        // neither over.
        if (DeviceStatusHelper.isOnline(device)) {
            holder.ivDeviceState.setImageResource(R.drawable.icon_online);
            holder.tvDeviceName.setTextColor(AppHelper.getColor2(R.color.login_text_color));
        } else {
            holder.ivDeviceState.setImageResource(R.drawable.icon_offline);
            holder.tvDeviceName.setTextColor(AppHelper.getColor2(R.color.mine_right_text_color));
        }
        DeviceType deviceType = DeviceStatusHelper.getDeviceType(device);
        // Type 1 shows online or offline text plus the switch, whose state is then set without
        // firing events.
        if (deviceType.getType() == 1) {
            holder.ivDeviceAlarm.setVisibility(View.GONE);
            holder.tvDeviceState.setText(DeviceStatusHelper.isOnline(device)
                    ? R.string.on_line
                    : R.string.off_line);
            holder.sbSwitch.setVisibility(View.VISIBLE);
            updateSwitch(holder, device);
        } else if (deviceType.getType() == 2) {
            // Type 2 takes its text and alarm icon from the sensor's alarm flag, and the switch is
            // hidden.
            updateDeviceState(holder, device, deviceType);
            holder.sbSwitch.setVisibility(View.GONE);
        } else if (deviceType.getType() == 3) {
            holder.tvDeviceState.setText(R.string.virtual_device);
            holder.sbSwitch.setVisibility(View.GONE);
            holder.ivDeviceAlarm.setVisibility(View.GONE);
        } else {
            // Any other type shows online or offline text with the switch and alarm icon hidden.
            holder.tvDeviceState.setText(DeviceStatusHelper.isOnline(device)
                    ? R.string.on_line
                    : R.string.off_line);
            holder.sbSwitch.setVisibility(View.GONE);
            holder.ivDeviceAlarm.setVisibility(View.GONE);
        }
        holder.tvDeviceName.setText(device.deviceNick);
        // Listening for clicks means the state changes made by updateSwitch never send a command.
        holder.sbSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof SwitchButton) {
                    SwitchButton switchButton = (SwitchButton) v;
                    // The default command is ON or OFF on the SWITCH_STATUS property, picked from
                    // isChecked.
                    String status = (switchButton.isChecked() ? ControlCommand.ON : ControlCommand.OFF)
                            .getValue();
                    String identifier = DeviceProperty.SWITCH_STATUS.getValue();
                    // Thermostats send AUTO instead of ON, with an empty identifier.
                    if (DeviceStatusHelper.parseDeviceType(device.deviceType) == DeviceType.THERMOSTAT) {
                        status = (switchButton.isChecked() ? ControlCommand.AUTO : ControlCommand.OFF)
                                .getValue();
                        identifier = "";
                    }

                    // Sends the command to homeDeviceId with an empty second argument and a null
                    // fifth one; only the error handler is supplied.
                    DeviceOperations.bindDeviceWithHandlers(
                            device.homeDeviceId,
                            "",
                            identifier,
                            status,
                            null,
                            new RequestErrorHandler(R.string.operate_failure) {
                                @Override
                                public void accept(Throwable error) {
                                    // revert the switch silently when the request fails
                                    switchButton.setOnCheckedChangeListener(null);
                                    // Removing the checked-change listener first keeps the toggle
                                    // back from reaching it; the listener is not restored
                                    // afterwards, and the base handler then receives the error.
                                    switchButton.toggle();
                                    super.accept(error);
                                }
                            }
                    );
                }
            }
        });


    }

    private void updateDeviceState(ViewHolder holder, DeviceVO device, DeviceType deviceType) {
        boolean alarmState = false;
        // Only the first endpoint is read; a device without endpoints throws
        // IndexOutOfBoundsException, and with several ALARM_ON entries the last one wins.
        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean property = device.deviceEndpoints.get(0).productFunctions.get(i);
            if (property.identifier.equals(DeviceProperty.ALARM_ON.getValue())) {
                // The flag comes from noticeTime; parseBoolean is true only for the text true in
                // any letter case, so null or any other text counts as no alarm.
                alarmState = Boolean.parseBoolean(property.noticeTime);
            }
        }
        // Alarm-type sensors show the alarm icon and warning text, contact and motion sensors
        // change only the text, and any other type shows online with the icon following the flag.
        switch (deviceType) {
            case SOS:
            case CARBON_SENSOR:
            case SMOKE_SENSOR:
            case WATER_SENSOR:
            case GAS_SENSOR:
                holder.ivDeviceAlarm.setVisibility(alarmState ? View.VISIBLE : View.GONE);
                holder.tvDeviceState.setText(alarmState ? R.string.has_waring : R.string.no_waring);
                break;
            case CONTACTSWITCH_SENSOR:
                holder.ivDeviceAlarm.setVisibility(View.GONE);
                holder.tvDeviceState.setText(alarmState ? R.string.door_open : R.string.door_close);
                break;
            case MOTION_SENSOR:
                holder.ivDeviceAlarm.setVisibility(View.GONE);
                holder.tvDeviceState.setText(alarmState ? R.string.has_walk : R.string.no_walk);
                break;
            default:
                holder.ivDeviceAlarm.setVisibility(alarmState ? View.VISIBLE : View.GONE);
                holder.tvDeviceState.setText(R.string.on_line);
        }
    }

    private void updateSwitch(ViewHolder holder, DeviceVO device) {
        // Leaves the switch untouched when the device or its endpoint list is null;
        // setCheckedImmediatelyNoEvent moves it without animation or listener callbacks.
        if (device != null && device.deviceEndpoints != null) {
            holder.sbSwitch.setCheckedImmediatelyNoEvent(
                    DeviceStatusHelper.updateSwitchState(device));
        }
    }

    /**
     * All seven views are filled by ButterKnife from the row, and rootView keeps the item view.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_device_state)
        ImageView ivDeviceState;
        @BindView(R.id.iv_device_icon)
        ImageView ivDeviceIcon;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_device_state)
        TextView tvDeviceState;
        @BindView(R.id.iv_device_alarm)
        ImageView ivDeviceAlarm;
        @BindView(R.id.sb_switch)
        SwitchButton sbSwitch;
        @BindView(R.id.item_device_cardView)
        CardView itemDeviceCardView;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
