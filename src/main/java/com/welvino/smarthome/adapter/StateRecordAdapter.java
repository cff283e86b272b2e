/*
 * Base for lists of state records that use the item_state_record row layout; subclasses choose the
 * item type and must supply convert. Its ViewHolder binds the user, operation and time text views.
 * The adapter's second type argument, however, is BaseViewHolder, so convert receives the base
 * holder type.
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

import java.util.List;

public abstract class StateRecordAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public StateRecordAdapter(@Nullable List<T> data) {
        super(R.layout.item_state_record, data);
    }

    public class ViewHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_operation)
        TextView tvOperation;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }

    }
}
