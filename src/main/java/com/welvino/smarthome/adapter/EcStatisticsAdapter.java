/*
 * Shows date-range labels in a list, reformatting each TextCheckBean's text according to the
 * current mode and shading the checked items.
 */
package com.welvino.smarthome.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.TextCheckBean;

public class EcStatisticsAdapter extends BaseQuickAdapter {

    /**
     * Overwritten on each bind, so it only points at the last bound row.
     */
    private TextView titleView;
    private LinearLayout backgroundLayout;
    private int mode = 0;

    public EcStatisticsAdapter() {
        super(R.layout.item_only_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindText(helper, (TextCheckBean) item);
    }

    protected void bindText(BaseViewHolder holder, TextCheckBean bean) {
        titleView = holder.getView(R.id.tv);
        backgroundLayout = holder.getView(R.id.ll_bg);
        // The text is split on the literal "and", so in mode 0 both halves must begin with at
        // least ten characters.
        String[] strings = bean.text.split("and");
        if (mode == 0) {
            // Mode 0 keeps characters 5 to 9 of each half's first ten and joins them with the "to"
            // string; a missing second half or a half shorter than ten characters throws.
            String s1 = strings[0].substring(0, 10).substring(5);
            String s2 = strings[1].substring(0, 10).substring(5);
            titleView.setText(s1 + mContext.getString(R.string.to) + s2);
        } else {
            // Any other mode uses only characters 5 and 6 of the first half, followed by the month
            // string.
            String s1 = strings[0].substring(0, 10).substring(5, 7);
            titleView.setText(s1 + mContext.getString(R.string.month));
        }

        if (bean.check) {
            backgroundLayout.setBackgroundColor(mContext.getResources().getColor(R.color.login_btn_n));
        } else {
            backgroundLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ec_statistics_list_bg));
        }
    }

    public void setMode(int mode) {
        // Every label depends on the mode, so changing it redraws all rows.
        this.mode = mode;
        notifyDataSetChanged();
    }
}
