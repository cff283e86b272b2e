/*
 * Shows one family member's avatar, name and mobile, lets the user change that member's role with
 * a switch, and removes the member from the family. The member comes from the "family_member"
 * extra. The switch writes role id 100001 or 100000 into that same member object and sends it with
 * modifyHomeMember right away. When the member is the logged-in user, the switch is hidden. The
 * bottom button opens a confirmation dialog whose text depends on isSelf, and confirming calls
 * removeHomeMember and finishes the screen on success.
 */
package com.welvino.smarthome.activity.family;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.Member;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.HintDialog;
import com.welvino.smarthome.glide.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 成员设置界面
 */
public class EditFamilyMemberActivity extends BaseActivity {
  @BindView(R.id.img_head) CircleImageView imgHead;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
  @BindView(R.id.sb_md) SwitchButton sbMd;
  @BindView(R.id.btn_bottom) TextView btnBottom;
  /**
   * Shared by the switch listener, the dialog and deleteMember. Each toggle writes its role id
   * into this object, so the object holds the last toggle's value even if that request failed.
   */
  private Member member;
  /**
   * Created on first use and reused afterwards.
   */
  private HintDialog<Member> hintDialog;

  @Override public int getLayoutId() {
    return R.layout.activity_edit_family_member;
  }

  @Override public boolean isToolbarEnabled() {
    return true;
  }

  @Override public void initToolbar() {
    super.initToolbar();
    topBar.setTitle(R.string.member_manager);
    // If the member, its user or its role is missing, the views keep their layout content.
    if (null != member && null != member.getUser() && null != member.getRole()) {
      ImageLoader.load(this, imgHead, member.getUser().getImgPath());
      tvName.setText(member.getUser().getUserName());
      tvPhoneNumber.setText(member.getUser().getMobile());
      // Any role id other than 100000 shows the switch on. This runs before bindListeners attaches
      // the listener, so setting the initial state sends no request.
      sbMd.setChecked(member.getRole().getId() != 100000);
      btnBottom.setText(R.string.remove_member);
    }
    bindListeners();
  }

  @Override protected void readArguments(Bundle savedInstanceState) {
    super.readArguments(savedInstanceState);
    member = (Member) savedInstanceState.getSerializable("family_member");
  }

  private void bindListeners() {
    // When viewing yourself, the switch is hidden; the bottom button then leaves the family.
    if (null != member && null != member.getUser() && null != member.getRole() && member.user.userId.equals(App.getInstance().getLoginUser()
        .userId)){
      // The hidden switch never gets a listener, so no role change can be sent from this branch.
      sbMd.setVisibility(View.GONE);
    }else{
      sbMd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
          if (null != member && null != member.getUser() && null != member.getRole()) {
            // Example: turning the switch on sets 100001 and sends it with the user's id and the
            // home id; turning it off sends 100000.
            member.getRole().setId(isChecked ? 100001 : 100000);
            App.getApiService()
                .modifyHomeMember(member.getUser().getId(), member.getHomeId(), member.getRole().getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                      // Success only shows a toast, and the screen stays open.
                      @Override public void onDataReceived(Object responseBody) {
                        ToastUtils.showShort(
                            EditFamilyMemberActivity.this.getResources().getString(
                                R.string.modify_success));
                      }
                    },
                    new RequestErrorHandler() {
                      // Nothing is reverted here, so the switch and the member's role id keep the
                      // new value after a failure.
                      @Override public void accept(Throwable throwable) {
                        ToastUtils.showShort(
                            EditFamilyMemberActivity.this.getResources().getString(
                                R.string.modify_failure));
                      }
                    });
          }
        }
      });
    }

    btnBottom.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showDeleteDialog();
      }
    });
  }

  private void showDeleteDialog() {
    // The listener is registered only when the dialog is created, while the text and data are
    // refreshed on every show.
    if (hintDialog == null) {
      hintDialog = new HintDialog<Member>(this, "", "");
      hintDialog.setOnButtonClickListener(new HintDialog.ButtonClickListener<Member>() {
        @Override public void onConfirm(Member data) {
          confirmDelete(data);
        }

        @Override public void onCancel(Member data) {
          onCancelled(data);
        }

        // Uses the member handed back by the dialog, which setData sets to the current member
        // before each show.
        public void confirmDelete(Member data) {
          deleteMember(data.getUser());
        }

        public void onCancelled(Member data) {

        }
      });
    }
    // isSelf chooses the quit-family hint over the remove-member hint.
    hintDialog.setHintText(
        member.isSelf() ? App.getInstance().getResources().getString(R.string.quit_family_hint)
            : App.getInstance().getResources().getString(R.string.delete_family_member_hint));
    hintDialog.setData(member);
    hintDialog.show();
  }

  /**
   * 删除家庭成员请求
   *
   * @param user 要删除的成员用户
   */
  public void deleteMember(User user) {
    // The home id comes from the screen's member, while the user id comes from the argument.
    App.getApiService()
        .removeHomeMember(member.getHomeId(), user.getId())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver() {
              @Override public void onDataReceived(Object responseBody) {
                ToastUtils.showShort(
                    EditFamilyMemberActivity.this.getResources().getString(R.string.delete_success));
                // Finishes only on success; on failure a toast appears and the screen stays open.
                finish();
              }
            },
            new RequestErrorHandler() {
              @Override public void accept(Throwable throwable) {
                ToastUtils.showShort(
                    EditFamilyMemberActivity.this.getResources().getString(R.string.delete_failure));
              }
            });
  }
}
