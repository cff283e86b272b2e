/*
 * Shows infrared control devices as cards sized for two per row, plus one special entry whose
 * controlDeviceName is add_remote, which is drawn as an add-remote card instead. Each bind first
 * resizes the card from the screen width and the position's parity. It then switches the visible
 * views, background and child click targets between the normal card and the add card, and
 * BaseQuickAdapter's child click listener receives those clicks.
 */
package com.welvino.smarthome.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.util.UiUtils;

import java.util.List;

public class InfraredControlAdapter extends BaseQuickAdapter<DeviceVO.ControlDeviceBean, InfraredControlAdapter.ViewHolder> {


    public InfraredControlAdapter(List<DeviceVO.ControlDeviceBean> data) {
        super(R.layout.item_infrared_control_list, data);
    }
    @Override
    protected void convert(ViewHolder helper, DeviceVO.ControlDeviceBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(final ViewHolder holder, DeviceVO.ControlDeviceBean data) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.itemRl.getLayoutParams();
        // Example: with a screen width of 1080 and dpToPx giving 3 px per dp, width is 540 - 36 =
        // 504 and height is 504 * 9 / 16 = 283 in integer math.
        layoutParams.width = UiUtils.getScreenWidth() / 2 - UiUtils.dpToPx(12.0F);
        layoutParams.height = layoutParams.width * 9 / 16;
        // Even positions get 8 dp left and 4 dp right, odd ones the reverse, so two cards plus
        // 8+4+4+8 dp fill the screen width: 504 + 504 + 72 = 1080 in the example.
        if (holder.getPosition() % 2 == 0){
            layoutParams.leftMargin = UiUtils.dpToPx(8.0F);
            layoutParams.rightMargin = UiUtils.dpToPx(4.0F);
        }else {
            layoutParams.leftMargin = UiUtils.dpToPx(4.0F);
            layoutParams.rightMargin = UiUtils.dpToPx(8.0F);
        }
        holder.itemRl.setLayoutParams(layoutParams);

        // Both branches set every view's visibility and the background, because a recycled holder
        // may last have shown the other kind of card.
        if (!data.controlDeviceName.equals("add_remote")) {
            holder.name.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.addRemote.setVisibility(View.GONE);
            holder.itemRl.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_small));
            holder.name.setText(data.controlDeviceName);
//            "1": air conditioner; "2": TV; anything else: TV box
            if (data.controlDeviceType.equals("1")){
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_air_conditioning));
            }else if (data.controlDeviceType.equals("2")){
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_tv));
            }else {
                holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_tvbox));
            }
            holder.addOnClickListener(R.id.iv_name_edit);
            holder.addOnClickListener(R.id.itemRl);
        }else {
            holder.name.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.edit.setVisibility(View.GONE);
            holder.addRemote.setVisibility(View.VISIBLE);
            holder.itemRl.setBackground(mContext.getResources().getDrawable(R.drawable.circle_black_small));
            // Clears any click handler a normal card left on itemRl when this holder is reused for
            // the add card.
            holder.itemRl.setOnClickListener(null);
            holder.addOnClickListener(R.id.tv_add_remote);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_name_edit)
        ImageView edit;
        @BindView(R.id.iv_device_icon)
        ImageView icon;
        @BindView(R.id.tv_add_remote)
        TextView addRemote;

        @BindView(R.id.itemRl)
        CardView itemRl;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
