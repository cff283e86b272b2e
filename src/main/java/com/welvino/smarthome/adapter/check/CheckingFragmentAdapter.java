/*
 * Lists homes as rows of the item_check_history layout and opens the check result screen for a
 * tapped home. The draggable base adapter builds each row through createBaseViewHolder and then
 * calls convert, which passes the holder and its CheckHomeBean to bindHome. Only the home's house
 * code is handed on to the next screen.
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
import com.welvino.smarthome.activity.check.CheckResultActivity;
import com.welvino.smarthome.bean.check.CheckHomeBean;

import java.util.List;

public class CheckingFragmentAdapter extends BaseItemDraggableAdapter {

    List<CheckHomeBean> checkHomes;

    private Context context;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindHome((ViewHolder) baseViewHolder, (CheckHomeBean) obj);
    }

    /**
     * The context must be an Activity, because the click handler casts it to one.
     */
    public CheckingFragmentAdapter(Context context, @Nullable List<CheckHomeBean> data) {
        super(R.layout.item_check_history, data);
        this.context = context;
        this.checkHomes = data;
    }

    protected void bindHome(ViewHolder holder, final CheckHomeBean home) {

        // Joins building, unit and house with no separator and adds a fixed suffix: for example,
        // 3, 2 and 101 give "32101" plus the suffix. A null part shows as the text "null".
        holder.tvCheckTime.setText(home.getBuilding() + home.getBuildingUnit() + home.getBuildingHouse() + "房");
        holder.tvRight.setVisibility(View.GONE);
        // Rows are recycled, so each bind replaces the old listener and a tap always refers to the
        // home bound last.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("buildingHouseCode", home.getBuildingHouseCode());
                ActivityNavigator.startActivity((Activity) context, CheckResultActivity.class, bundle);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rl)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_check_time)
        TextView tvCheckTime;
        @BindView(R.id.tv_right)
        TextView tvRight;

        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Fills the three @BindView fields through RectificationFragmentAdapter-style lookup
            // of CheckingFragmentAdapter$ViewHolder_ViewBinding, which ButterKnife finds from this
            // class's binary name.
            ButterKnife.bind(this, view);
        }
    }
}
