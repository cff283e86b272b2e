/*
 * Lists the devices of a room, one row per DeviceVO, with the device icon, its nickname and a
 * delete control. convert hands each item to bindDevice, which fills the views that ButterKnife
 * attached to the ViewHolder.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.glide.ImageLoader;

import java.util.List;

public class RoomDeviceAdapter extends BaseQuickAdapter<DeviceVO, RoomDeviceAdapter.ViewHolder> {

    public RoomDeviceAdapter(@Nullable List<DeviceVO> data) {
        super(R.layout.item_family_room_device, data);
    }

    @Override
    protected void convert(ViewHolder vh, DeviceVO dev) {
        bindDevice(vh, dev);
    }

    /**
     * The icon load is delegated to ImageLoader. Registering tv_delete as a clickable child routes
     * taps on it to the adapter's child-click listener, which receives the row position.
     */
    protected void bindDevice(ViewHolder holder, DeviceVO device) {
        ImageLoader.load(mContext, holder.ivDeviceIcon, device.iconPath);
        holder.tvDeviceName.setText(device.deviceNick);
        holder.addOnClickListener(R.id.tv_delete);
    }


    public class ViewHolder extends BaseViewHolder {

        /**
         * Keeps the row's root view exactly as it was passed to the constructor.
         */
        View rootView;

        @BindView(R.id.iv_device_icon)
        ImageView ivDeviceIcon;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

    }
}
