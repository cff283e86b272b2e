/*
 * Shows a list of scenes, one row each with icon, name and three tappable areas. The base adapter
 * builds each row through createBaseViewHolder, so convert can cast it to the local ViewHolder
 * whose fields ButterKnife fills. bindScene then copies the scene's icon and name into it and
 * registers the three click areas with the adapter's item-child click listener.
 */
package com.welvino.smarthome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.glide.ImageLoader;

import java.util.List;

public class SceneSwitchScenesManagementAdapter extends BaseQuickAdapter {
    public SceneSwitchScenesManagementAdapter(List data) {
        super(R.layout.item_scene_device_scenes,data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ViewHolder holder = (ViewHolder) helper;
        // Every list item must be a SceneListBean; anything else fails here with a
        // ClassCastException.
        SceneListBean bean = (SceneListBean) item;
        bindScene(holder, bean);
    }

    protected void bindScene(ViewHolder holder, SceneListBean bean) {
        ImageLoader.load(mContext, holder.ivLeftIcon, bean.iconPath);
        holder.tvName.setText(bean.sceneName);
        // The row body, the execute label and the delete label are told apart by view id in the
        // child click listener.
        holder.addOnClickListener(R.id.rl_content);
        holder.addOnClickListener(R.id.tv_execute);
        holder.addOnClickListener(R.id.tv_delete);
    }


    public class ViewHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.iv_left_icon)
        ImageView ivLeftIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_execute)
        TextView tvExecute;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

    }
}
