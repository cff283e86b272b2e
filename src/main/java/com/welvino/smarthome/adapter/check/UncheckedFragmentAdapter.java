/*
 * Lists homes not yet checked as rows of the item_check_history layout; tapping a row selects that
 * home. The base adapter makes rows through createBaseViewHolder and calls convert per item, which
 * passes holder and bean on to bindHome. The tap puts the home on the App singleton and finishes
 * the hosting activity.
 */
package com.welvino.smarthome.adapter.check;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.check.CheckHomeBean;

import java.util.List;

public class UncheckedFragmentAdapter extends BaseItemDraggableAdapter {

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
     * Only an Activity context lets a tap close the screen.
     */
    public UncheckedFragmentAdapter(Context context, @Nullable List<CheckHomeBean> data) {
        super(R.layout.item_check_history, data);
        this.context = context;
        this.checkHomes = data;
    }

    protected void bindHome(ViewHolder holder, final CheckHomeBean home) {

        // Concatenates the three parts as is plus a fixed suffix: "B", "3" and "401" show as
        // "B3401" and the suffix.
        holder.tvCheckTime.setText(home.getBuilding() + home.getBuildingUnit() + home.getBuildingHouse() + "房");
        // Every row gets the same fixed right-hand label.
        holder.tvRight.setText("去验收");
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before finish so the selection is in place when this screen closes. If
                // the context is not an Activity, the home is stored and nothing closes.
                App.getInstance().setCheckHome(home);
                if (Activity.class.isInstance(context)) {
                    ((Activity) context).finish();
                }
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
            // ButterKnife finds UncheckedFragmentAdapter$ViewHolder_ViewBinding from this class's
            // binary name and fills the three fields.
            ButterKnife.bind(this, view);
        }
    }
}
