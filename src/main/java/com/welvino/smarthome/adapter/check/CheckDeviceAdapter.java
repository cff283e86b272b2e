/*
 * Lists devices with each one's nickname and an online or offline label. The base adapter wraps
 * every row in the local ViewHolder through createBaseViewHolder. convert then casts each item to
 * CheckDeviceBean before bindDevice fills the two text views, so items of any other type fail that
 * cast.
 */
package com.welvino.smarthome.adapter.check;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.check.CheckDeviceBean;

import java.util.List;

public class CheckDeviceAdapter extends BaseItemDraggableAdapter {
    public CheckDeviceAdapter(@Nullable List data) {
        super(R.layout.item_check_device, data);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDevice((ViewHolder) helper ,(CheckDeviceBean) item);
    }

    protected void bindDevice(ViewHolder holder, CheckDeviceBean deviceBean) {
        holder.tvDeviceName.setText(deviceBean.getDeviceNick());
        // Only the exact string "online" picks the online label; null or any other value shows
        // offline.
        holder.tvDeviceState.setText("online".equals(deviceBean.getDeviceStatus()) ? R.string.on_line : R.string.off_line);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_online)
        TextView tvDeviceState;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

    }

}
