/*
 * Lists scenes, each row showing the scene name with its icon drawn, with rounded corners, as the
 * background of a RelativeLayout. convert passes each bean to bindScene. Because the icon is a
 * background rather than an ImageView source, Glide is given a custom target. That target is
 * remembered on the view, so a recycled row can cancel its earlier load.
 */
package com.welvino.smarthome.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.util.UiUtils;

import java.util.List;

public class SceneEnableAdapter extends BaseQuickAdapter<SceneListBean, SceneEnableAdapter.ViewHolder> {

    @Override
    protected void convert(ViewHolder holder, SceneListBean data) {
        bindScene(holder, data);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_img)
        RelativeLayout rl_img;

        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SceneEnableAdapter(List<SceneListBean> data) {
        super(R.layout.item_scene_enable,data);
    }

    protected void bindScene(ViewHolder holder, SceneListBean bean) {
        holder.tvName.setText(bean.sceneName);
        // The corner radius is whatever UiUtils.pxToDp returns for 30.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.pxToDp(30.0F)));
        // The loaded icon is set as the background of the image container
        SimpleTarget drawableImageViewTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Looks the container up through the holder again, and it is the same view as the
                // rl_img field.
                RelativeLayout rlImg = holder.getView(R.id.rl_img);
                rlImg.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                holder.rl_img.setBackground(placeholder);
            }
        };
        // A recycled holder may still have a load running for a previous scene, and that bind's
        // target is stored as a tag keyed by R.id.rl_img. Clearing it first keeps the old icon
        // from landing on the row after the new scene is shown.
        Object previousTarget = holder.rl_img.getTag(R.id.rl_img);
        if (previousTarget instanceof SimpleTarget) {
            com.bumptech.glide.Glide.with(mContext).clear((SimpleTarget) previousTarget);
        }
        // The new target is stored before the load starts, so the next bind of this holder can
        // find and clear it.
        holder.rl_img.setTag(R.id.rl_img, drawableImageViewTarget);
        com.bumptech.glide.Glide.with(mContext)
                .load(bean.iconPath)
                .apply(requestOptions)
                .into(drawableImageViewTarget);
        // Taps on the icon container go to the adapter's child-click listener.
        holder.addOnClickListener(R.id.rl_img);
    }
}
