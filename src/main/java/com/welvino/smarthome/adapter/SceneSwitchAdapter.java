/*
 * Lists the endpoints of one device, showing each endpoint's title and its current state as on,
 * off or paused. Binding is driven by position: onBindViewHolder calls bindEndpointAt, which first
 * runs the base class's binding and then looks up the endpoint and sets the title and state text.
 * The device type given at construction decides how titles are formed.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.views.ItemView;

import java.util.List;

public class SceneSwitchAdapter extends BaseQuickAdapter<DeviceVO.DeviceEndpointsBean, SceneSwitchAdapter.ViewHolder> {

    /**
     * Fixed for the life of the adapter, and it chooses between numbered curtain titles and
     * endpoint names.
     */
    private DeviceType deviceType;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindEndpointAt(holder, position);
    }

    public SceneSwitchAdapter(@Nullable List<DeviceVO.DeviceEndpointsBean> data, DeviceType deviceType) {
        super(R.layout.item_scene_switch, data);
        this.deviceType = deviceType;
    }

    public void bindEndpointAt(ViewHolder holder, int position) {
        // Runs the base class binding first, which in turn calls convert, so the title and state
        // set afterwards are applied on top of it.
        super.onBindViewHolder(holder, position);
        // Adapter positions count header rows, so the header count is subtracted to get the data
        // index. With one header, position 1 reads item 0.
        DeviceVO.DeviceEndpointsBean endpoint = getData().get(position - getHeaderLayoutCount());

        // For the three curtain types the title is a fixed curtain label followed by position + 1,
        // so position 0 gives the label plus "1". Every other type shows the endpoint's own name.
        if (deviceType == DeviceType.WINDOW_COVERING || deviceType == DeviceType.CURTAIN_MOTOR || deviceType == DeviceType.CURTAIN_MOTOR_V2) {
            holder.item.setTitle(mContext.getString(R.string.only_curtain) + (position + 1));
        } else {
            holder.item.setTitle(endpoint.endpointName);
        }

        // Only the first product function's value is compared, so that list must hold at least one
        // entry. Values matching ON, OFF or STOP map to on, off and pause text, and any other
        // value falls through to the no_family string.
        if (ControlCommand.ON.getValue().equals(endpoint.productFunctions.get(0).value)) {
            holder.item.setRightTitle(mContext.getString(R.string.on));
        } else if (ControlCommand.OFF.getValue().equals(endpoint.productFunctions.get(0).value)) {
            holder.item.setRightTitle(mContext.getString(R.string.off));
        } else if (ControlCommand.STOP.getValue().equals(endpoint.productFunctions.get(0).value)) {
            holder.item.setRightTitle(mContext.getString(R.string.pause));
        } else {
            holder.item.setRightTitle(mContext.getString(R.string.no_family));
        }
    }

    @Override
    protected void convert(ViewHolder helper, DeviceVO.DeviceEndpointsBean item) {
        bindEndpoint(helper, item);
    }

    protected void bindEndpoint(ViewHolder holder, DeviceVO.DeviceEndpointsBean endpoint) {

    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * Keeps the row root view as passed to the constructor, while item is filled by
         * ButterKnife.bind.
         */
        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.item)
        ItemView item;

    }
}
