/*
 * Lets the user view and change message push settings: the master push switch, the alarm and
 * notice switches, and the do-not-disturb row. Each onResume reloads the settings from the server,
 * and refreshSettings maps their "0"/"1" strings onto the switches, the local flags and the row
 * visibility. A tap sends one change through saveSettings. On success it updates the flags and
 * shows a toast; on failure it redraws the switches from the unchanged flags. The flags therefore
 * mirror the last confirmed server state and decide what the next tap requests.
 */
package com.welvino.smarthome.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.MessagePushBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.views.ItemView;

import java.util.ArrayList;

/**
 * 消息推送设置页面
 */
public class MessagePushSettingActivity extends BaseActivity implements View.OnClickListener{

   @BindView(R.id.sb_check)
   SwitchButton sbCheck;
   @BindView(R.id.sb_check_alert)
   SwitchButton sbCheckAlert;
   @BindView(R.id.item_no_disturb)
   ItemView itemNoDisturb;
   @BindView(R.id.sb_check_notice)
   SwitchButton sbCheckNotice;
   @BindView(R.id.rl_alert)
   RelativeLayout rlAlert;
   @BindView(R.id.rl_notice)
   RelativeLayout rlNotice;

   /**
    * Id from the latest successful load, sent with every update; it stays null until a load
    * succeeds.
    */
   private String settingsId = null;

   /**
    * Starts true, and onClick inverts it, so it must match the server before the master switch is
    * used.
    */
   private boolean pushEnabled = true;
   private boolean alarmEnabled;
   private boolean noticeEnabled;
   /**
    * Set to "0" when the server sends none; onClick opens a screen only for "0" or "1".
    */
   private String dndStatus;
   private ArrayList<MessagePushBean.DndTimeSettingsListBean> dndTimeList;

   @Override
   public int getLayoutId() {
      return R.layout.activity_message_push_setting;
   }

   @Override
   public boolean isToolbarEnabled() {
      return true;
   }

   @Override
   public void initToolbar() {
      super.initToolbar();
      topBar.setTitle(R.string.message_push_setting);

      sbCheck.setOnClickListener(this);
      sbCheckAlert.setOnClickListener(this);
      sbCheckNotice.setOnClickListener(this);
      itemNoDisturb.setOnClickListener(this);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Reloading on every resume picks up changes made on the do-not-disturb screens opened from
      // here.
      loadSettings();
   }

   private void loadSettings(){
      App.getApiService().findUserSettings().compose(RxSchedulers.applySchedulers())
            .subscribe(new ResponseObserver() {
               @Override
               public void onDataReceived(Object o) {
                  handleSettings((MessagePushBean)o);
               }

               public void handleSettings(MessagePushBean bean){
                  if (bean != null) {
                     //获取数据成功,配置开关状态
                     settingsId = bean.userSettingsId;
                     MessagePushSettingActivity.this.refreshSettings(bean);
                  }
               }
            },new RequestErrorHandler());
   }

   //根据服务器返回的数据状态刷新UI
   private void refreshSettings(MessagePushBean bean){
      refreshPushStatus(bean.msgStatus);

      // An empty value means off; a value other than "0" or "1" leaves the switch and the flag as
      // they were.
      if(TextUtils.isEmpty(bean.alarmStatus)) {
         sbCheckAlert.setChecked(false);
         alarmEnabled = false;
      } else {
         if("0".equals(bean.alarmStatus)) {
            sbCheckAlert.setChecked(false);
            alarmEnabled = false;
         } else if("1".equals(bean.alarmStatus)) {
            sbCheckAlert.setChecked(true);
            alarmEnabled = true;
         }
      }

      if(TextUtils.isEmpty(bean.noticeStatus)) {
         sbCheckNotice.setChecked(false);
         noticeEnabled = false;
      } else {
         if("0".equals(bean.noticeStatus)) {
            sbCheckNotice.setChecked(false);
            noticeEnabled = false;
         } else if("1".equals(bean.noticeStatus)) {
            sbCheckNotice.setChecked(true);
            noticeEnabled = true;
         }
      }

      dndStatus = bean.dndStatus;
      dndTimeList = bean.dndTimeSettingsList;

      // Example: an empty dndStatus becomes "0" and the row shows unopened, so a tap opens
      // MsgNoDisturbActivity when dndTimeList is empty, or the list screen when it has entries.
      if(TextUtils.isEmpty(bean.dndStatus)) {
         dndStatus = "0";
         itemNoDisturb.setRightTitle(context.getString(R.string.unopened));
      } else if("0".equals(bean.dndStatus)) {
         itemNoDisturb.setRightTitle(context.getString(R.string.unopened));
      } else if("1".equals(bean.dndStatus)) {
         itemNoDisturb.setRightTitle(context.getString(R.string.open));
      }
   }

   /**
    * Hiding the three rows while push is off keeps the alarm, notice and do-not-disturb controls
    * out of reach; any value other than "0" or "1" changes nothing.
    */
   private void refreshPushStatus(String msgStatus){
      if("0".equals(msgStatus)) {//消息推送设置(0: 关闭; 1: 开启)
         sbCheck.setChecked(false);
         pushEnabled = false;
         rlAlert.setVisibility(View.GONE);
         itemNoDisturb.setVisibility(View.GONE);
         rlNotice.setVisibility(View.GONE);
      } else if ("1".equals(msgStatus)) {//消息推送设置(0: 关闭; 1: 开启)
         sbCheck.setChecked(true);
         pushEnabled = true;
         rlAlert.setVisibility(View.VISIBLE);
         itemNoDisturb.setVisibility(View.VISIBLE);
         rlNotice.setVisibility(View.VISIBLE);
      }
   }

   /**
    * A null alarmStatus or noticeStatus leaves that setting out of the request; the alarm and
    * notice taps pass enabled as true, so the master status goes out as "1" with them.
    */
   private void saveSettings(boolean enabled, final String alarmStatus, final String noticeStatus){
      final String statusValue = enabled?"1":"0";
      App.getApiService().updateUserSettings(settingsId, statusValue, alarmStatus, noticeStatus, null)
         .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
         @Override
         public void onDataReceived(Object o) {
            //更新UI
            pushEnabled = enabled;
            refreshPushStatus(statusValue);

            if(enabled) {
               // Both null means the master switch was toggled; example: pushEnabled is false, the
               // tap sends "1", and success sets pushEnabled to true, shows the three rows and
               // toasts open_message_push.
               if(alarmStatus == null && noticeStatus == null) {
                  ToastUtils.showShort(R.string.open_message_push);
               } else {
                  if(alarmStatus != null && noticeStatus == null) {
                     // Example: alarmEnabled is false, so the tap sends "1", alarmEnabled becomes
                     // true and the open toast is shown.
                     alarmEnabled = !alarmStatus.equals("0");
                     ToastUtils.showShort(alarmStatus.equals("1")?R.string.alert_open:R.string.alert_close);
                  } else if(alarmStatus == null && noticeStatus != null) {
                     noticeEnabled = !noticeStatus.equals("0");
                     ToastUtils.showShort(noticeStatus.equals("1")?R.string.notice_open:R.string.notice_close);
                  }
               }


            } else {
               // This close path comes only from the master switch, whose call passes no alarm or
               // notice value.
               ToastUtils.showShort(R.string.close_message_push);
            }
         }
      },new RequestErrorHandler(){
         // On failure the flags stay put. The switches and rows are redrawn from the last
         // confirmed state.
         @Override
         public void accept(Throwable e) {
            super.accept(e);
            refreshPushStatus(pushEnabled? "1" : "0");
            sbCheckAlert.setChecked(alarmEnabled);
            sbCheckNotice.setChecked(noticeEnabled);
            ToastUtils.showShort(R.string.modify_failure);
         }
      });
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.sb_check://消息推送
            saveSettings(!pushEnabled, null, null);
            break;
         case R.id.sb_check_alert://报警消息
            // Sends the opposite of the confirmed alarm flag; the flag itself changes only in the
            // success callback.
            saveSettings(true, !alarmEnabled?"1":"0", null);
            break;
         case R.id.item_no_disturb:
            // With do-not-disturb off, the list screen opens only if time settings already exist;
            // with it on, the list screen opens regardless.
            if("0".equals(dndStatus)) {
               if(dndTimeList != null && dndTimeList.size() > 0) {
                  ActivityNavigator.startActivity(this,MsgNoDisturbListActivity.class);
               } else {
                  ActivityNavigator.startActivity(this,MsgNoDisturbActivity.class);
               }
            } else if("1".equals(dndStatus)) {
               ActivityNavigator.startActivity(this,MsgNoDisturbListActivity.class);
            }
            break;
         case R.id.sb_check_notice://通知消息
            saveSettings(true, null, !noticeEnabled?"1":"0");
            break;
         default:break;
      }
   }
}
