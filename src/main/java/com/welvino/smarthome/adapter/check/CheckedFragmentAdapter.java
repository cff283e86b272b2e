/*
 * Lists homes, one row each, showing the building, unit and house joined into one label, with a
 * fixed history label on the right. The base adapter wraps each row in the local ViewHolder
 * through createBaseViewHolder, and convert casts each item and calls bindHome. A tap anywhere on
 * the row container opens CheckHistoryActivity with the home's codes, names and serial number. The
 * constructor's context is used to start it, so that context must be an Activity.
 */
package com.welvino.smarthome.adapter.check;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.check.CheckHistoryActivity;
import com.welvino.smarthome.bean.check.CheckHomeBean;

import java.util.List;

public class CheckedFragmentAdapter extends BaseItemDraggableAdapter{
    private Context context;
    List<CheckHomeBean> homes;
    public CheckedFragmentAdapter(Context context, @Nullable List<CheckHomeBean> grids) {
        super(R.layout.item_check_history,grids);
        this.context = context;
        this.homes = grids;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHome((ViewHolder) helper ,(CheckHomeBean) item);
    }

    protected void bindHome(ViewHolder holder, CheckHomeBean home) {

        // The three parts are joined with no separator and then a fixed suffix; a null part
        // appears as the text "null".
        holder.tvCheckTime.setText(home.getBuilding()
                +home.getBuildingUnit()
                +home.getBuildingHouse()+"房");
        holder.tvRight.setText("验收历史");
        // The listener is set on the whole row container, not on the right-hand label. It is
        // replaced on every bind, so it always carries the home now shown.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("buildingHouseCode", home.getBuildingHouseCode());
                bundle.putString("communityCode", home.getCommunityCode());
                bundle.putString("buildingIndexName", home.getBuilding());
                bundle.putString("unitName", home.getBuildingUnit());
                bundle.putString("buildingHouseNo", home.getBuildingHouse());
                bundle.putString("sn", home.getSn());
                ActivityNavigator.startActivity((Activity) context, CheckHistoryActivity.class,bundle);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_check_time)
        TextView tvCheckTime;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.rl)
        RelativeLayout relativeLayout;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

    }
}
