package com.welvino.smarthome.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.e.a.f;
import com.bumptech.glide.e.b.b_2;
import com.bumptech.glide.e.e_2;
import com.bumptech.glide.load.d.a.t;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.util.UiUtils;

import java.util.List;

/**
 * Shows scenes with the icon painted as the background of a RelativeLayout rather than into an
 * ImageView.
 */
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
        // Options are rebuilt on each bind, using the value UiUtils.pxToDp(30.0F).
        e_2 requestOptions = e_2.a(new t(UiUtils.pxToDp(30.0F)));
        // The loaded icon is set as the background of the image container
        f drawableImageViewTarget = new f<Drawable>() {
            @Override
            public void a(@NonNull Drawable resource, @Nullable b_2<? super Drawable> transition) {
                // The callback uses the holder captured by this bind and looks the container up
                // through it.
                RelativeLayout rlImg = holder.getView(R.id.rl_img);
                rlImg.setBackground(resource);
            }
        };
        com.bumptech.glide.e_2.b(mContext)
                .a(bean.iconPath)
                .a(requestOptions)
                .a(drawableImageViewTarget);
        // Taps on the icon container reach the child-click listener.
        holder.addOnClickListener(R.id.rl_img);
    }
}
