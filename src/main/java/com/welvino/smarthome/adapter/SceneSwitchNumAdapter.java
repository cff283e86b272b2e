/*
 * Lists a device's endpoints as switch buttons, each with the endpoint name and an optional icon.
 * convert passes each endpoint to bindSwitch. That method sets the name, loads the icon through
 * loadIcon when a path is present, and registers the button for both click and long-click.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.util.RoundedCornersTransformation;
import com.welvino.smarthome.util.UiUtils;

import java.util.List;

public class SceneSwitchNumAdapter extends BaseQuickAdapter<DeviceVO.DeviceEndpointsBean, SceneSwitchNumAdapter.ViewHolder> {


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.btn_switch)
        TextView tvBtnSwitch;

        @BindView(R.id.iv)
        ImageView imageView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SceneSwitchNumAdapter(@Nullable List<DeviceVO.DeviceEndpointsBean> data) {
        super(R.layout.item_scene_switch_text, data);
    }

    protected void bindSwitch(ViewHolder holder, DeviceVO.DeviceEndpointsBean endpoint) {
        holder.tvBtnSwitch.setText(endpoint.endpointName);
        // The icon load is skipped when iconPath is null or empty, as TextUtils.isEmpty decides.
        if (!TextUtils.isEmpty(endpoint.iconPath)) {
            loadIcon(holder, endpoint);
        }
        // Both listeners are registered on btn_switch, so the adapter's child-click and child
        // long-click listeners each receive taps on it.
        holder.addOnClickListener(R.id.btn_switch);
        holder.addOnLongClickListener(R.id.btn_switch);
    }

    private void loadIcon(ViewHolder holder, DeviceVO.DeviceEndpointsBean bean) {
        // The radius is UiUtils.dpToPx of 6, and setRoundedCorners then turns on the first two of
        // its four corner flags and turns off the other two.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, UiUtils.dpToPx(6.0F));
        transformation.setRoundedCorners(true, true, false, false);

        RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation);
        com.bumptech.glide.Glide.with(mContext)
            .load(bean.iconPath)
            .apply(requestOptions)
            .into(holder.imageView);
    }

    @Override
    protected void convert(ViewHolder helper, DeviceVO.DeviceEndpointsBean item) {
        bindSwitch(helper, item);
    }
}
