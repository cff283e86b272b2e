/*
 * Shows the learned keys of an air-conditioner study list, where a key with an empty studyKeyId
 * stands for an empty slot drawn as a plus icon. convert passes each key to bindStudyKey, which
 * picks visible views and click targets from the shared editMode flag. setEditMode flips that flag
 * and rebinds every row. ViewHolder gets its view fields from ButterKnife when it is constructed.
 */
package com.welvino.smarthome.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;

import java.util.List;

public class AirConditionStudyAdapter extends BaseQuickAdapter<DeviceVO.ControlDeviceBean.StudyKeyBean, AirConditionStudyAdapter.ViewHolder> {

    /**
     * Read on every bind; changing it through setEditMode makes rows already on screen redraw.
     */
    private boolean editMode = false; // 是否处于编辑模式

    public AirConditionStudyAdapter(List<DeviceVO.ControlDeviceBean.StudyKeyBean> list) {
        super(R.layout.item_air_conditon_study_list, list);
    }

    protected void bindStudyKey(ViewHolder viewHolder, DeviceVO.ControlDeviceBean.StudyKeyBean bean) {
        // In edit mode a filled key shows its name and remove icon, an empty slot shows only the
        // plus icon, and clicks go to the remove and add icons.
        if (editMode) { // 编辑模式
            if (TextUtils.isEmpty(bean.studyKeyId)) {
                viewHolder.tvName.setVisibility(View.GONE);
                viewHolder.ivLess.setVisibility(View.GONE);
                viewHolder.ivAdd.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvName.setText(bean.studyKeyName);
                viewHolder.tvName.setVisibility(View.VISIBLE);
                viewHolder.ivLess.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setVisibility(View.GONE);
            }
            viewHolder.addOnClickListener(R.id.item_study_less);
            viewHolder.addOnClickListener(R.id.item_study_add);
        } else { // 非编辑模式
            // Outside edit mode an empty slot still shows only the plus icon, while a filled key
            // shows just its name.
            if (TextUtils.isEmpty(bean.studyKeyId)) {
                // 除了加号，什么都不显示
                viewHolder.tvName.setVisibility(View.GONE);
                viewHolder.ivLess.setVisibility(View.GONE);
                viewHolder.ivAdd.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvName.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText(bean.studyKeyName);
                viewHolder.ivLess.setVisibility(View.GONE);
                viewHolder.ivAdd.setVisibility(View.GONE);
            }
            // Outside edit mode only the whole row is clickable, so taps on a key or an empty slot
            // reach the row's child listener.
            viewHolder.addOnClickListener(R.id.item_rl);
        }
    }

    @Override
    protected void convert(ViewHolder helper, DeviceVO.ControlDeviceBean.StudyKeyBean studyKeyBean) {
        bindStudyKey(helper, studyKeyBean);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full refresh is needed because every visible row changes its icons and click targets
        // with the mode.
        notifyDataSetChanged(); // 刷新列表
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;
        @BindView(R.id.tv_study)
        TextView tvName;
        @BindView(R.id.item_study_less)
        ImageView ivLess;
        @BindView(R.id.item_study_add)
        ImageView ivAdd;

        public ViewHolder(View view) {
            super(view);
            // Binding here fills itemRl, tvName, ivLess and ivAdd before bindStudyKey reads them.
            ButterKnife.bind(this, view);
        }
    }
}
