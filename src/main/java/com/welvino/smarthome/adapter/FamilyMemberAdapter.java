/*
 * Lists the members of a family, each row showing the member's phone number and a button that
 * reads quit on the logged-in user's own row and remove on any other. Pressing the button opens a
 * HintDialog. Its confirm hands that row's User to the MemberRemoveListener, and its cancel just
 * closes it.
 */
package com.welvino.smarthome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.Member;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.dialog.HintDialog;

public class FamilyMemberAdapter extends BaseQuickAdapter<Member, FamilyMemberAdapter.ViewHolder> {

    /**
     * Holds only the most recently opened dialog; the dialog's own click handler dismisses through
     * this field.
     */
    HintDialog dialog;
    MemberRemoveListener listener;

    @Override
    protected void convert(ViewHolder helper, Member item) {
        bindItem(helper, item);
    }

    protected void bindItem(final ViewHolder holder, Member data) {
        final User user = data.getUser();
        // A member without a User gets no text or click handler bound.
        if (user == null) return;
        holder.itemPhoneNumber.setText(user.getMobile());
        // Self is decided by matching the row's mobile number with the logged-in user's; that one
        // flag picks both the button text and the dialog hint.
        final boolean isSelf = user.getMobile().equals(App.getInstance().getLoginUser().mobile);
        if (isSelf) {
            holder.itemButton.setText(App.getInstance().getResources().getString(R.string.quit));
        } else {
            holder.itemButton.setText(App.getInstance().getResources().getString(R.string.remove));
        }
        // Set on each bind, replacing any handler left from the row this holder showed before.
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built per click so the dialog acts on the member of this row
                dialog = new HintDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                // Without a listener, confirm only closes the dialog.
                                if (listener != null) {
                                    listener.onRemove(user);
                                }
                                dialog.dismiss();
                                break;
                        }
                    }
                },"",isSelf?App.getInstance().getResources().getString(R.string.quit_family_hint):App.getInstance().getResources().getString(R.string.delete_family_member_hint));
                dialog.show();
            }
        });
    }

    /**
     * Receives the User of the row whose removal or exit was confirmed.
     */
    public interface MemberRemoveListener {
        void onRemove(User user);
    }


    protected FamilyMemberAdapter() {
        super(0);
    }


    public class ViewHolder extends BaseViewHolder {
        View rootView;
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_phone_number)
        TextView itemPhoneNumber;
        @BindView(R.id.item_button)
        TextView itemButton;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

}
