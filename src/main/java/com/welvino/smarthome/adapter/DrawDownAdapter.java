/*
 * Lists rooms with their device counts in a RecyclerView. Each item is cast to FamilyRoomBean, and
 * bindRoom writes the room name and the count into the DrawDownViewHolder's two text views.
 */
package com.welvino.smarthome.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.FamilyRoomBean;

import java.util.List;

public class DrawDownAdapter extends BaseQuickAdapter {
    public DrawDownAdapter(List data) {
        super(R.layout.item_draw_down, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new DrawDownViewHolder(view);
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a FamilyRoomBean; any other object throws ClassCastException here.
        bindRoom((DrawDownViewHolder) helper, (FamilyRoomBean) item);
    }

    @SuppressLint("DefaultLocale")
    protected void bindRoom(DrawDownViewHolder holder, FamilyRoomBean bean) {
        holder.tvName.setText(bean.roomName);
        // With %d the digits follow the default locale, so a count of 3 may show in another
        // script's digits; the lint warning for that is suppressed.
        holder.tvNumber.setText(String.format("%d", bean.deviceCount));
    }

    public class DrawDownViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_room_name)
        TextView tvName;
        @BindView(R.id.tv_device_number)
        TextView tvNumber;

        public DrawDownViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
