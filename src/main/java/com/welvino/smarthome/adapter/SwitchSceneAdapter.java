/*
 * Lists scenes in the same item_add_scene_item row layout used for devices. Each row shows only
 * the scene name and icon, has swiping turned off, has any compound drawables removed from the
 * right-hand text, and sends delete clicks to the adapter's child click listener.
 * onCreateDefViewHolder returns the ButterKnife-bound ViewHolder that convert casts to.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.NewSceneSwitchDeviceBean;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.views.swipe.SwipeMenuLayout;

import java.util.List;

public class SwitchSceneAdapter extends BaseQuickAdapter {
    public SwitchSceneAdapter(@Nullable List data) {
        super(R.layout.item_add_scene_item, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Builds this adapter's own ViewHolder, which also holds the swipe layout, so that the
        // cast in convert succeeds.
        return new ViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    protected void bindScene(ViewHolder holder, NewSceneSwitchDeviceBean bean) {
        holder.tvTitle.setText(bean.name);
        ImageLoader.load(mContext, holder.ivLeftIcon, bean.iconPath);
        // Swiping is turned off on every bind, so rows never open their swipe menu.
        holder.swipeMenuLayout.setSwipeEnable(false);
        // Clears every compound drawable of the right-hand text, which the row layout may define.
        holder.tvRight.setCompoundDrawables(null, null, null, null);
        // Clicks on tv_delete are handed to the adapter's item child click listener along with the
        // row position.
        holder.addOnClickListener(R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every list item must be a NewSceneSwitchDeviceBean, or the cast throws
        // ClassCastException.
        bindScene((ViewHolder) holder, (NewSceneSwitchDeviceBean) item);
    }

    public class ViewHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.iv_left_icon)
        ImageView ivLeftIcon;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeMenuLayout;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Fills the @BindView fields through the generated
            // SwitchSceneAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);

        }
    }
}
