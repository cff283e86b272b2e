package com.welvino.smarthome.adapter.viewholder;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.welvino.smarthome.R;

/**
 * A camera row of CameraListAdapter: the device serial, and the lock mark when its stream needs the
 * verify code.
 */
public class CameraListViewHolder extends BaseViewHolder {

    public CameraListViewHolder(View view) {
        super(view);
    }

    public void bind(EZDeviceInfo bean, Activity activity) {
        setText(R.id.item, bean.getDeviceSerial());
        getView(R.id.iv_select).setVisibility(bean.getIsEncrypt() == 1 ? View.VISIBLE : View.GONE);
    }
}
