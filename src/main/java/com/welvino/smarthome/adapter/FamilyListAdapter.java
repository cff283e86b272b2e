/*
 * Shows a list of FamilyData as rows with the home name and a mark on the one selected row. The
 * adapter builds its own ViewHolder so convert can cast to it. setSelectedPosition rebinds every
 * row, so only the newly chosen row keeps the mark.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.FamilyData;

import java.util.List;

public class FamilyListAdapter extends BaseQuickAdapter {
    /**
     * Starts at 0, so the first row shows the mark until a position is set.
     */
    private int selectedPosition;
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the list must be a FamilyData, or this cast throws.
        bindItem((ViewHolder) helper, (FamilyData) item);
    }


    public FamilyListAdapter(@Nullable List data) {
        super(R.layout.item_family_list, data);
    }

    protected void bindItem(final ViewHolder holder, final FamilyData data) {
        holder.item.setText(data.getHomeName());
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when the
        // selection moves.
        holder.icon.setVisibility(selectedPosition==holder.getAdapterPosition()?View.VISIBLE:View.INVISIBLE);

    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.item)
        TextView item;
        @BindView(R.id.iv_select)
        ImageView icon;
        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this,view);
        }
    }
}
