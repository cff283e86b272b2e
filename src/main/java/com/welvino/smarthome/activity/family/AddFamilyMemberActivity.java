/*
 * Lets the user add someone to a family by mobile number, either typed in or picked from the phone
 * contacts. The family comes from the "family_data" extra read in readArguments, and a switch
 * chooses the role id that is sent. The toolbar confirm text and the add button both run the same
 * submit path, which calls createHomeMember and closes the screen on success. Picking a contact
 * first checks the read-contacts permission through EasyPermissions, then launches the system
 * phone picker. The result handler cleans the returned number and puts it in the input field, and
 * the clear icon is shown only while the field has text.
 */
package com.welvino.smarthome.activity.family;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.Member;
import com.welvino.smarthome.bean.Role;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddFamilyMemberActivity extends BaseActivity {


  /**
   * Mirrors the switch state. It stays false until the user toggles the switch, so a member added
   * without touching it gets role id 100000.
   */
  private boolean isAdmin;
  /**
   * The same array is passed to both the permission check and the permission request, so both
   * cover the same set.
   */
  private static final String[] contactPermissions = {Manifest.permission.READ_CONTACTS};
  private FamilyData familyData;
  @BindView(R.id.member_phone_number) EditText memberPhoneNumber;
  @BindView(R.id.btn_add) Button btnAdd;
  @BindView(R.id.sb_md) SwitchButton switchButton;
  @BindView(R.id.iv_clear_text) ImageView ivClearText;

  @Override public void initToolbar() {
    super.initToolbar();
    topBar.setTitle(getResources().getString(R.string.add_family_member));
    topBar.setRightText(getString(R.string.confirm));
    bindListeners();
  }

  /**
   * 事件处理
   */
  private void bindListeners() {
    switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        isAdmin = isChecked;
      }
    });

    memberPhoneNumber.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Runs on every change, including setText calls from the clear icon and from the contact
      // picker, so the icon hides again after clearing.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
          ivClearText.setVisibility(View.GONE);
        } else {
          ivClearText.setVisibility(View.VISIBLE);
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    ivClearText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        memberPhoneNumber.setText("");
      }
    });
  }

  @Override protected void readArguments(Bundle bundle) {
    super.readArguments(bundle);
    // familyData is later read for its id when submitting, so the bundle is expected to carry a
    // FamilyData under this key.
    familyData = (FamilyData) bundle.getSerializable("family_data");
  }

  @Override public int getLayoutId() {
    return R.layout.activity_add_family_member;
  }

  @Override public boolean isToolbarEnabled() {
    return true;
  }

  /**
   * Bound to both the toolbar right text and the add button. An empty field only shows a toast.
   * Otherwise a Member is built from the typed mobile, the family id and the switch-chosen role
   * id, and those three values are sent as separate arguments.
   */
  @OnClick({ R.id.tv_toolbar_right, R.id.btn_add }) public void onViewClicked() {
    if (TextUtils.isEmpty(memberPhoneNumber.getText())) {
      ToastUtils.showShort("成员账号不能为空");
    } else {
      Member member = new Member();
      Role role = new Role();
      // Example: with the switch on the role id is 100001; with it left off the role id is 100000.
      role.setId(isAdmin ? 100001 : 100000);
      User user = new User();
      user.setMobile(memberPhoneNumber.getText().toString());
      member.setRole(role);
      member.setUser(user);
      member.setHomeId(familyData.getId());
      Log.e("getMobile", memberPhoneNumber.getText().toString());
      Log.e("getMobile", member.getUser().getMobile() + "");
      Log.e("getHomeId", member.getHomeId() + "");
      Log.e("getRoleId", member.getRole().getId() + "");
      // On success a toast is shown and the activity finishes. On any error only a failure toast
      // appears and the typed number stays for another try.
      App.getApiService()
          .createHomeMember(member.getUser().getMobile(), member.getHomeId(), member.getRole().getId())
          .compose(RxSchedulers.applySchedulers())
          .subscribe(new ResponseObserver() {
                @Override public void onDataReceived(Object o) {
                  ToastUtils.showShort(
                      AddFamilyMemberActivity.this.getResources().getString(R.string.add_success));
                  finish();
                }
              },
              new RequestErrorHandler() {
                @Override public void accept(Throwable throwable) {
                  ToastUtils.showShort(
                      AddFamilyMemberActivity.this.getResources().getString(R.string.add_failure));
                }
              });
    }
  }

  /**
   * Handles the picker result. A non-OK result, a null intent or a null URI leaves the field
   * untouched; otherwise the picked row is queried for its number and display name.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (data == null) {
        return;
      }
      Uri contractData = data.getData();
      if (contractData != null) {
        Cursor cursor = getContentResolver().query(contractData,
            new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME }, null, null, null);

        if (cursor != null) {
          // Each row overwrites the field, so if the cursor returned several rows, the last one's
          // number would remain.
          while (cursor.moveToNext()) {
            String mobile = cursor.getString(0);
            LogUtils.d(
                "name:" + cursor.getString(1) + "\nphone:" + cursor.getString(0) + "");
            // Spaces and dashes are stripped, so "555 123-4567" becomes "5551234567".
            if (mobile.contains(" ")) {
              mobile = mobile.replace(" ", "");
            }
            if (mobile.contains("-")) {
              mobile = mobile.replace("-", "");
            }
            memberPhoneNumber.setText(mobile);
            // Moves the cursor to the end so that further typing appends to the picked number.
            if (memberPhoneNumber.length() > 0) {
              memberPhoneNumber.setSelection(memberPhoneNumber.length());
            }
          }
          cursor.close();
        }
      }
    }
  }

  @AfterPermissionGranted(257) @OnClick(R.id.btn_pick) public void onPicClicked() {
    if (EasyPermissions.hasPermissions(context, contactPermissions)) {
      startContactPick();
    } else {
      EasyPermissions.requestPermissions(this, getString(R.string.request_read_contacts),
          257, contactPermissions);
    }
  }

  private void startContactPick() {
    Intent intent = new Intent(Intent.ACTION_PICK,
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    // The result arrives in onActivityResult, which reads it without checking this request code.
    startActivityForResult(intent, 10);
  }
}
