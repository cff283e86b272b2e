/*
 * Shows scenes for selection, one row each with title and icon. convert casts each item to
 * SceneListBean, and bindScene fills the row through the holder's id lookups. It makes only the
 * row body clickable via the adapter's item-child click listener and hides the delete label the
 * layout contains.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.glide.ImageLoader;

import java.util.List;

public class SelectSceneAdapter extends BaseQuickAdapter {

    public SelectSceneAdapter(@Nullable List data) {
        super(R.layout.item_add_scene_item,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        SceneListBean bean = (SceneListBean) item;
        bindScene(holder, bean);
    }

    protected void bindScene(BaseViewHolder holder, SceneListBean bean) {
        holder.setText(R.id.tv_title, bean.sceneName);
        ImageLoader.load(mContext, (ImageView) holder.getView(R.id.iv_left_icon), bean.iconPath);
        holder.addOnClickListener(R.id.rl_content);
        // Hidden on every bind, so a recycled row never shows the delete control.
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);

    }

    public class ViewHolder extends BaseViewHolder {
        View rootView;
        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

    }
}
