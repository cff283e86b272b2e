/*
 * Feeds EZDeviceInfo camera entries into a RecyclerView with the item_family_list layout, and
 * hands all per-row work to CameraListViewHolder.bind together with the Activity given to the
 * constructor.
 */
package com.welvino.smarthome.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.viewholder.CameraListViewHolder;

import java.util.List;

public class CameraListAdapter extends BaseQuickAdapter {
    /**
     * Kept from construction and passed to every bind call.
     */
    Activity activity;

    public CameraListAdapter(@Nullable List<EZDeviceInfo> data, Activity activity) {
        super(R.layout.item_family_list, data);
        this.activity = activity;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new CameraListViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCamera((CameraListViewHolder) helper, (EZDeviceInfo) item);
    }

    protected void bindCamera(CameraListViewHolder holder, EZDeviceInfo bean) {
        holder.bind(bean, activity);
    }
}
