/*
 * Lists InfraredBrandBean entries in item_brand rows, labelling each with namech or nameen
 * according to the saved language setting.
 */
package com.welvino.smarthome.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.InfraredBrandBean;

import java.util.List;

public class InfraredBrandAdapter extends BaseQuickAdapter<InfraredBrandBean, InfraredBrandAdapter.ViewHolder> {


    public InfraredBrandAdapter(@Nullable List<InfraredBrandBean> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(ViewHolder helper, InfraredBrandBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final ViewHolder holder, InfraredBrandBean data) {
        // Read from SPUtils on every bind, so a changed setting shows once rows are rebound.
        // Example: a stored 1 or no stored value gives namech, and a stored 2 or any other number
        // gives nameen.
        int language = SPUtils.getInstance().getInt("language", 1);
        if (language == 1) {
            holder.brand.setText(data.namech);
        }else {
            holder.brand.setText(data.nameen);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_brand)
        TextView brand;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
