/*
 * Lists the switch devices of a new scene in item_add_scene_item rows. Each row is titled
 * "name-endpoint", shows the device icon, hides the right-hand text, and sends clicks on its
 * delete view to the adapter's child click listener. onCreateDefViewHolder builds the
 * ButterKnife-bound ViewHolder that convert then casts to.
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

import java.util.List;

public class SwitchDeviceAdapter extends BaseQuickAdapter {
    public SwitchDeviceAdapter(@Nullable List data) {
        super(R.layout.item_add_scene_item, data);
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Builds this adapter's own ViewHolder so that the cast in convert succeeds.
        return new ViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    protected void bindDevice(ViewHolder holder, NewSceneSwitchDeviceBean bean) {
        // For a device named Lamp with endpoint 2, the title reads "Lamp-2".
        holder.tvTitle.setText(bean.name + "-" + bean.endpoint);
        ImageLoader.load(mContext, holder.ivLeftIcon, bean.iconPath);
        holder.tvRight.setVisibility(View.GONE);
        // Clicks on tv_delete are handed to the adapter's item child click listener along with the
        // row position.
        holder.addOnClickListener(R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every list item must be a NewSceneSwitchDeviceBean, or the cast throws
        // ClassCastException.
        bindDevice((ViewHolder) holder, (NewSceneSwitchDeviceBean) item);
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

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Fills the @BindView fields through the generated
            // SwitchDeviceAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);

        }
    }
}
