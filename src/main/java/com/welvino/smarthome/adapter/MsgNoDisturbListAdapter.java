/*
 * Lists do-not-disturb time slots, one row per DndTimeSettingsListBean, showing the time range,
 * the repeat days and which devices the slot covers. convert passes each item to bindDndSetting.
 * That method reads the start and end times as text and uses isOvernight to decide whether the end
 * time is labelled as falling on the next day.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.MessagePushBean;
import com.welvino.smarthome.util.RepeatFormatter;

import java.util.List;

public class MsgNoDisturbListAdapter extends BaseQuickAdapter<MessagePushBean.DndTimeSettingsListBean, MsgNoDisturbListAdapter.ViewHolder> {

    public MsgNoDisturbListAdapter(@Nullable List<MessagePushBean.DndTimeSettingsListBean> data) {
        super(R.layout.item_no_disturb_device, data);
    }

    @Override
    protected void convert(ViewHolder vh,MessagePushBean.DndTimeSettingsListBean dndTimeSettingsListBean) {
        bindDndSetting(vh, dndTimeSettingsListBean);
    }

    protected void bindDndSetting(ViewHolder holder, MessagePushBean.DndTimeSettingsListBean item) {
        // A slot whose end is not after its start is treated as ending the next day, and otherwise
        // a fixed literal label marks the same day. The chosen label is placed directly before the
        // end time.
        String timeType = isOvernight(item.startTime, item.endTime) ? mContext.getString(R.string.next_day) : "当日";
        holder.tvTime.setText(item.startTime + " - " + timeType + item.endTime);
        // When RepeatFormatter reports the weekday set as every day, a single "every day" string
        // replaces the per-day text.
        if (RepeatFormatter.isEveryDay(item.favWeekday)) {
            holder.tvWeek.setText(mContext.getString(R.string.everyday));
        } else {
            holder.tvWeek.setText(RepeatFormatter.repeatText(4, item.favWeekday));
        }
        // A non-empty device list means only some devices are muted. Every "X" in the string
        // resource is replaced with the count, so three ids turn "X" into "3". A null or empty
        // list shows the all-devices text instead.
        if (item.dndDeviceIdList != null && item.dndDeviceIdList.size() > 0) {
            String str = mContext.getString(R.string.some_device_no_disturb_device);
            String replace = str.replace("X", String.valueOf(item.dndDeviceIdList.size()));
            holder.tvDevice.setText(replace);
        } else {
            holder.tvDevice.setText(mContext.getString(R.string.all_device_no_disturb_device));
        }
    }

    /**
     * Expects "HH:mm" strings, reading hours from characters 0–1 and minutes from characters 3–4,
     * and shorter or non-numeric text throws. For example, "22:00" gives 1320 and "06:00" gives
     * 360, and since 1320 >= 360 the slot is overnight. Equal times also count as overnight.
     */
    private boolean isOvernight(String start, String end) {
        int startTime = Integer.parseInt(start.substring(0, 2)) * 60 + Integer.parseInt(start.substring(3, 5));
        int endTime = Integer.parseInt(end.substring(0, 2)) * 60 + Integer.parseInt(end.substring(3, 5));
        return startTime >= endTime;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_device)
        TextView tvDevice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
