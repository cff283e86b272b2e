/*
 * Shows a grid of room names as RecyclerView items on top of BaseQuickAdapter. Each item is cast
 * to FamilyRoomBean and drawn by updateRoom, which picks the text, background and text colour from
 * the room's id and checked state. The adapter supplies its own ViewHolder so ButterKnife can fill
 * in the name view.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.FamilyRoomBean;

import java.util.List;

public class AreaTextAdapter extends BaseQuickAdapter {

    public AreaTextAdapter(@Nullable List data) {
        super(R.layout.item_area_text_grid, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is untyped, so every item must be a FamilyRoomBean or this cast throws
        // ClassCastException.
        updateRoom((ViewHolder) helper, (FamilyRoomBean) item);
    }

    protected void updateRoom(ViewHolder holder, FamilyRoomBean bean) {
        Log.i("AreaTextAdapter", getItemCount() + "   " + getParentPosition(bean));
        // A room without homeRoomId becomes a blank cell with the plain background, and its text
        // colour is not set on this path.
        if (bean.homeRoomId == null) {
            holder.tvName.setText("");
            holder.tvName.setBackgroundResource(R.drawable.bg_eidt_are_text);
            return;
        }
        holder.tvName.setText(bean.roomName);
        // Checked rooms get the highlighted background and login_btn_n colour, unchecked ones the
        // plain background and mine_right_text_color; setting both in each branch resets what a
        // recycled view carried over.
        if (bean.isCheck()) {
            holder.tvName.setBackgroundResource(R.drawable.bg_eidt_are_text_p);
            holder.tvName.setTextColor(App.getInstance().getResources().getColor(R.color.login_btn_n));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.bg_eidt_are_text);
            holder.tvName.setTextColor(App.getInstance().getResources().getColor(R.color.mine_right_text_color));
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_area_name)
        TextView tvName;

        View rootView;

        /**
         * ButterKnife fills tvName only after the base holder is built; rootView keeps the whole
         * item view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
