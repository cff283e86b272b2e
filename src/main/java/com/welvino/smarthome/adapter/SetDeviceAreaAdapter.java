/*
 * Shows family rooms as icon-and-name cells, where an item with room id 0 acts as an add cell.
 * createBaseViewHolder makes each cell the local ViewHolder so that convert can cast it. bindRoom
 * then either draws the fixed add icon and text, or loads the room's icon and name and tints the
 * icon background while the room is checked.
 */
package com.welvino.smarthome.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.glide.ImageLoader;

public class SetDeviceAreaAdapter extends BaseQuickAdapter {

    protected SetDeviceAreaAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ViewHolder holder = (ViewHolder) helper;
        FamilyRoomBean bean = (FamilyRoomBean) item;
        bindRoom(holder, bean);
    }


    protected void bindRoom(ViewHolder holder, FamilyRoomBean bean) {
        Log.i("devlog",getItemCount()+"   "+getParentPosition(bean));
        // Room id 0 marks the add cell: it gets a fixed drawable and no background, whatever its
        // check state.
        if (bean.homeRoomId == 0) {
            holder.tvName.setText(App.getInstance().getResources().getString(R.string.add));
            holder.ivIcon.setImageResource(R.drawable.icon_add_area);
            holder.ivIcon.setBackground(null);
        } else {
            holder.tvName.setText(bean.roomName);
            ImageLoader.load(mContext, holder.ivIcon, bean.iconPath);
            if (bean.isCheck()) {
                holder.ivIcon.setBackgroundColor(App.getInstance().getResources().getColor(R.color.trans_line_color));
            } else {
                // Clearing the background matters because holders are reused; a cell that last
                // showed a checked room would otherwise keep its highlight.
                holder.ivIcon.setBackground(null);
            }
        }
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

    }
}
