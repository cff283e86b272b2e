/*
 * Lists the open tasks of a scene switch's scene, one row each with a device icon and a
 * nick-endpoint name, using the same row layout as SwitchBindDeviceAdapter. Items arrive untyped,
 * so createBaseViewHolder makes each row the local ViewHolder. convert then casts both holder and
 * item before bindTask fills the bound views.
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
import com.welvino.smarthome.bean.SceneSwitchDeviceBean;
import com.welvino.smarthome.glide.ImageLoader;

import java.util.List;

public class SwitchBindDeviceSceneAdapter extends BaseQuickAdapter {
    public SwitchBindDeviceSceneAdapter(@Nullable List data) {
        super(R.layout.item_scene_switch_add_device,data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ViewHolder holder = (ViewHolder) helper;
        // Every item must be a SceneOpenTaskInfosBean; any other element fails here with a
        // ClassCastException.
        SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean = (SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean) item;
        bindTask(holder, bean);
    }

    protected void bindTask(ViewHolder holder, SceneSwitchDeviceBean.SceneInfoBean.SceneOpenTaskInfosBean bean) {
        holder.tvDeviceName.setText(bean.deviceNick + "-" + bean.endpoint);
        ImageLoader.load(mContext, holder.ivDeviceIcon, bean.iconPath);
        // Hidden on every bind, so the layout's right-hand icon never shows, even on a reused row.
        holder.ivRight.setVisibility(View.GONE);
    }

    public class ViewHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.iv_device_icon)
        ImageView ivDeviceIcon;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.iv_right)
        ImageView ivRight;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

    }
}
