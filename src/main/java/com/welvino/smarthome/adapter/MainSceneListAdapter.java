/*
 * Shows a list of scenes, one row per SceneListBean, each with a circular icon and the scene name.
 * The list library inflates item_main_scene for each row and creates a MainSceneViewHolder, whose
 * fields ButterKnife fills. It then calls convert, which hands the row to bindScene.
 */
package com.welvino.smarthome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.SceneListBean;

import java.util.List;

public class MainSceneListAdapter extends BaseQuickAdapter<SceneListBean, MainSceneListAdapter.MainSceneViewHolder> {


    /**
     * Inner, non-static holder whose img and tv fields are filled from the row view when
     * ButterKnife.bind runs in the constructor.
     */
    public class MainSceneViewHolder extends BaseViewHolder {
        @BindView(R.id.item_img)
        ImageView img;

        @BindView(R.id.item_tv)
        TextView tv;

        public MainSceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void convert(MainSceneViewHolder helper, SceneListBean data) {
        bindScene(helper, data);
    }


    public MainSceneListAdapter(List<SceneListBean> data) {
        super(R.layout.item_main_scene, data);
    }

    /**
     * Starts an asynchronous Glide load of the icon path, cropped to a circle, into img, and sets
     * the name. It also registers item_img as a clickable child, so taps on the icon reach the
     * adapter's child-click listener.
     */
    protected void bindScene(MainSceneViewHolder holder, SceneListBean bean) {
        com.bumptech.glide.Glide.with(mContext)
            .load(bean.iconPath)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(holder.img);
        holder.tv.setText(bean.sceneName);
        holder.addOnClickListener(R.id.item_img);
    }


}
