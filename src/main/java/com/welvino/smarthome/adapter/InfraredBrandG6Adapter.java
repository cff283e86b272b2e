/*
 * Lists Brand objects in the same item_brand row layout as InfraredBrandAdapter, showing only each
 * Brand's getName() text with no language choice.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.c.a.b.a.Brand;
import com.welvino.smarthome.R;

import java.util.List;

public class InfraredBrandG6Adapter extends BaseQuickAdapter<Brand, InfraredBrandG6Adapter.ViewHolder> {


    public InfraredBrandG6Adapter(@Nullable List<Brand> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(ViewHolder helper, Brand item) {
        bindItem(helper, item);
    }

    protected void bindItem(final ViewHolder holder, Brand data) {

        holder.brand.setText(data.getName());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_brand)
        TextView brand;
        /**
         * Binding happens in the constructor, so brand is ready before convert runs for this
         * holder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
