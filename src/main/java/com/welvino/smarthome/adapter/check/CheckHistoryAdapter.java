/*
 * Shows a history of checks, one row per record, with the formatted check time and a status label
 * that opens the detail screen when tapped. onCreateDefViewHolder inflates each row from the
 * history item layout and wraps it in the local ViewHolder. convert then casts each item and
 * passes it to bindHistory. The click handler reads the bound record and starts
 * CheckDetailActivity through the context given to the constructor, so that context must be an
 * Activity.
 */
package com.welvino.smarthome.adapter.check;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.check.CheckDetailActivity;
import com.welvino.smarthome.bean.check.CheckHistoryBean;
import com.welvino.smarthome.util.DateUtils;

import java.util.List;

public class CheckHistoryAdapter extends BaseItemDraggableAdapter {
    private Context context;
    List<CheckHistoryBean> histories;
    public CheckHistoryAdapter(Context context, @Nullable List<CheckHistoryBean> grids) {
        super(R.layout.item_check_history,grids);
        this.context = context;
        this.histories = grids;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_history, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHistory((ViewHolder) helper ,(CheckHistoryBean) item);
    }

    protected void bindHistory(ViewHolder holder, CheckHistoryBean history) {

        // The check time must be present, because longValue is called on it before formatting.
        holder.tvCheckTime.setText(DateUtils.formatTime(history.getCheckTime().longValue()));

        // Each of the codes "1" to "4" sets its own fixed label. Any other code leaves the label's
        // current text as it is, and a null status throws, as any String switch does.
        switch (history.getCheckStatus()){
            case "1" :
                holder.tvRight.setText("未验收");
                break;
            case "2" :
                holder.tvRight.setText("验收中");
                break;
            case "3" :
                holder.tvRight.setText("待整改");
                break;
            case "4" :
                holder.tvRight.setText("验收通过");
                break;
            default:
                break;
        }

        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a tap acts on the record currently shown.
        holder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("checkHistory", history.getSn()+history.getCheckTag());
                // The detail screen receives the serial number, the check tag, and the time
                // formatted the same way as in the row.
                Bundle bundle = new Bundle();
                bundle.putString("sn", history.getSn());
                bundle.putString("checkTag", history.getCheckTag());
                bundle.putString("checkTime", DateUtils.formatTime(history.getCheckTime()));
                ActivityNavigator.startActivity((Activity) context, CheckDetailActivity.class,bundle);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_check_time)
        TextView tvCheckTime;
        @BindView(R.id.tv_right)
        TextView tvRight;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

    }
}
