/*
 * Screen that shows the logged-in user's avatar, nickname and mobile number, and lets the user
 * change the avatar or nickname, open the password change, or log out. The user comes from App's
 * cached login user, or, when that is null, from a findCurrentUser request whose result is cached
 * back into App. An avatar change runs in stages: openCameraTask checks the camera and storage
 * permissions, a chooser dialog opens the camera or gallery through ImagePicker, and the chosen
 * image is cropped square and handed to CloudUploader. The upload result arrives later as an
 * EventBus event, which triggers the imgPath update request. EventBus registration lasts from
 * onCreate to onDestroy, which also disposes the user fetch.
 */
package com.welvino.smarthome.activity.user;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alnerex.cameralibrary.ui.helper.TokenManager;
import com.isseiaoki.simplecropview.CropImageView;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.comomlib.net.ParamMap;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.User;
import com.welvino.smarthome.bean.event.UploadResult;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.cloud.CloudUploader;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.LoadingHintDialog;
import com.welvino.smarthome.dialog.OperationSceneDialog;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.network2.MqttManager;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.ItemView;
import com.yongchun.library.config.CropConfig;
import com.yongchun.library.utils.ImagePicker;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as ImagePicker's callback for capture, selection and crop results, and as EasyPermissions'
 * callback for permission outcomes.
 */
public class UpdataUserInfoActivity extends BaseActivity
    implements ImagePicker.Callback, EasyPermissions.PermissionCallbacks {

  /**
   * All three permissions must be granted before the chooser opens; the same array is both checked
   * and requested under request code 123.
   */
  private static final String[] cameraPermissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };
  @BindView(R.id.img_head)
  ImageView imgHead;
  @BindView(R.id.item_nick_name)
  ItemView itemNickName;
  @BindView(R.id.item_updata_password)
  ItemView itemUpdataPassword;
  @BindView(R.id.item_mobile)
  ItemView itemMobile;
  @BindView(R.id.rl_edit_head)
  RelativeLayout rlEditHead;
  @BindView(R.id.btn_bottom)
  TextView btnBottom;
  /**
   * Created in initToolbar; onActivityResult and the chooser dialog use it without a null check,
   * so it must exist before either runs.
   */
  private ImagePicker imagePicker;

  /**
   * Null until loadUser finds a cached user or the fetch succeeds; later updates change it only
   * when it is non-null.
   */
  private User user;
  /**
   * Holds only the findCurrentUser subscription, so onDestroy can cancel it; the other requests
   * are not stored here.
   */
  private Disposable disposable;
  private LoadingHintDialog loadingDialog;
  private Dialog logoutDialog;
  /**
   * Built once and reused for each avatar change.
   */
  OperationSceneDialog sceneDialog;
  /**
   * Set to null by its own listener after every button press, so each nickname edit builds a fresh
   * dialog.
   */
  AddFamilyDialog familyDialog;

  @Override
  public boolean isToolbarEnabled() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_updata_user_info;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusUtils.register(this);
  }


  @Override
  protected void onDestroy() {
    EventBusUtils.unregister(this);
    if (disposable != null) disposable.dispose();
    super.onDestroy();
  }

  @Override
  public void initToolbar() {
    super.initToolbar();
    topBar.setTitle(getResources().getString(R.string.user_info));

    btnBottom.setText(R.string.logout);
    initImagePicker();
    loadUser();
  }

  private void initImagePicker() {
    imagePicker = new ImagePicker(this, "com.welvino.smarthome");
    imagePicker.setCallback(this);
    // SQUARE mode forces a 1:1 crop before the avatar is uploaded.
    imagePicker.setCropConfig(new CropConfig(CropImageView.CropMode.SQUARE));
  }

  /**
   * The cached user skips the network; only a null cache triggers fetchUser, which fills the views
   * once it returns.
   */
  private void loadUser() {
    user = App.getInstance().getLoginUser();
    if (user == null)
      fetchUser();
    else showUserInfo();
  }

  private void showUserInfo() {
    //  加载用户头像
    ImageLoader.loadHead(this, imgHead, user.getImgPath());
    // 设置用用户昵称
    String nickName = user.getUserName();
    // An empty user name falls back to the mobile number, so a user with userName "" and a number
    // shows that number in both rows.
    nickName = TextUtils.isEmpty(nickName) ? user.getMobile() : nickName;
    itemNickName.setRightTitle(nickName);
    itemMobile.setRightTitle(user.getMobile());

  }

  private void fetchUser() {
    // The hint dialog blocks the screen while the current user is fetched.
    loadingDialog = new LoadingHintDialog(context);
    loadingDialog.showHint(context.getString(R.string.please_wait), "");
    disposable = App.getApiService().findCurrentUser()
        .compose(RxSchedulers.ioToMain())
        .doFinally(new Action() {
          @Override
          public void run() {
            loadingDialog.dismiss();
          }
        })
        .subscribe(new ResponseObserver<User>() {
          @Override
          public void onDataReceived(User user) {
            loadingDialog.dismiss();
            // A null user leaves the rows empty and the App cache unchanged.
            if (user != null) {
              UpdataUserInfoActivity.this.user = user;
              showUserInfo();
              // Storing the fetched user in App lets the next visit take the cached path in
              // loadUser.
              App.getInstance().setUser(UpdataUserInfoActivity.this.user);
            }
          }
        }, new RequestErrorHandler());
  }

  /**
   * One handler for all four clickable views, told apart by view id.
   */
  @OnClick({R.id.rl_edit_head, R.id.item_nick_name, R.id.item_updata_password, R.id.btn_bottom})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.item_updata_password:
        ActivityNavigator.start(this, UpdatePasswordActivity.class);
        break;
      case R.id.rl_edit_head:
        openCameraTask();
        break;
      case R.id.btn_bottom:
        showLogoutDialog();
        break;
      case R.id.item_nick_name:
        // The dialog starts with the current nickname shown in the row; confirm sends the entered
        // text, and either button dismisses and discards the dialog.
        if (familyDialog == null) {
          familyDialog = new AddFamilyDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              switch (v.getId()) {
                case R.id.tv_cancle:
                  break;
                case R.id.tv_confirm:
                  // The entered text goes through updateNickName, which rejects an empty name
                  // before any request is sent.
                  updateNickName(familyDialog.getFamilyName());
                  break;
              }
              familyDialog.dismiss();
              familyDialog = null;
            }
          }, itemNickName.getRightTitle(), App.getInstance().getString(R.string.edit_nick_name));
        }
        // Reopens with the row's current text, so after a successful edit the dialog shows the new
        // name.
        familyDialog.showWithName(itemNickName.getRightTitle());

        break;
      default:
        break;
    }
  }

  private void showLogoutDialog() {
    // A new confirmation dialog is built on every logout click.
    logoutDialog = new Dialog(this, R.style.BaseDialog);
    logoutDialog.setContentView(R.layout.dialog_confirm);
    TextView cancel = logoutDialog.findViewById(R.id.tv_cancel);
    TextView confirm = logoutDialog.findViewById(R.id.tv_confirm);
    TextView tvTitle = logoutDialog.findViewById(R.id.tv_title);
    tvTitle.setText(getString(R.string.are_you_sure_logout));
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        logoutDialog.dismiss();
      }
    });
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // logout only starts the request; the dialog closes at once and the screen changes later,
        // only if the server call succeeds.
        logout();
        logoutDialog.dismiss();
      }
    });
    // Centers the dialog at its content size instead of the window default.
    Window window = logoutDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.x = 0;
    lp.y = 0;
    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    // Neither Back nor an outside touch closes it, so only the two buttons do.
    logoutDialog.setCancelable(false);
    logoutDialog.setCanceledOnTouchOutside(false);
    logoutDialog.show();
  }

  @SuppressLint("CheckResult")
  private void logout() {
    App.getApiService().logout().compose(RxSchedulers.ioToMain())
        .subscribe(new ResponseObserver<Object>() {
          @Override
          public void onDataReceived(Object o) {
            // Clears, in turn, the is_enter flag, the access token, the current family, the MQTT
            // connection and the stored login info, and only then opens the login screen.
            SPUtils.getInstance().put("is_enter", false);
            TokenManager.getInstance().setAccessToken(null);
            App.getInstance().setFamily((FamilyData) null);
            MqttManager.getInstance().disconnect();
            App.getInstance().clearLoginInfo();
            Intent gotoLogin = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login
            // screen cannot return here.
            gotoLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(gotoLogin);
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
          }
        }, new RequestErrorHandler(R.string.logout_error));
  }


  /**
   * The button ids btn_edit_scene and btn_delete_scene open the camera and the gallery on this
   * screen; every click, cancel included, dismisses the dialog.
   */
  private void showSceneDialog() {
    if (sceneDialog == null) {
      sceneDialog = new OperationSceneDialog(this, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int id = v.getId();
          switch (id) {
            case R.id.btn_edit_scene:
              imagePicker.openCamera();
              break;
            case R.id.btn_delete_scene:
              imagePicker.openGallery();
              break;
            case R.id.btn_cancel:
              break;
            default:
              break;
          }
          sceneDialog.dismiss();
        }
      }, 2);
    }
    sceneDialog.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes camera, gallery and crop results to ImagePicker, which reports back through the three
    // callbacks below.
    imagePicker.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCameraCaptured(String imagePath) {
    // A captured photo goes straight to cropping; only the cropped result is uploaded.
    imagePicker.cropImage(imagePath);
  }

  @Override
  public void onImagesSelected(ArrayList<String> images) {
    // Only the first selected image is used; a null or empty list does nothing.
    if (images != null && images.size() > 0)
      imagePicker.cropImage(images.get(0));
  }

  @Override
  public void onImageCropped(String resultPath) {
    // The preview shows the crop at once, before any upload; a missing file stops here, after the
    // preview is loaded.
    ImageLoader.load(this, imgHead, resultPath, R.drawable.ic_head);
    File imageFile = new File(resultPath);
    if (!imageFile.exists()) return;
    // Logs the size in kilobytes, for example 51200 bytes as 50.0.
    LogUtils.e("file : " + (double) imageFile.length() / 1024);
    // The upload result comes back later through onMessageEvent rather than from this call.
    CloudUploader.getInstance().uploadImage(resultPath);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Forwarding lets EasyPermissions call the callbacks below and rerun openCameraTask through
    // @AfterPermissionGranted(123) once every permission is granted.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forward results to EasyPermissions
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    // Some permissions have been granted
    Log.d(logTag, "onPermissionsGranted:" + requestCode + ":" + perms.size());
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    // Some permissions have been denied
    Log.d(logTag, "onPermissionsDenied:" + requestCode + ":" + perms.size());
  }

  private boolean hasCameraPermission() {
    return EasyPermissions.hasPermissions(this, cameraPermissions);
  }

  /**
   * The 123 here must match the request code passed to requestPermissions below; otherwise the
   * chooser does not open again after the grant.
   */
  @AfterPermissionGranted(123)
  public void openCameraTask() {
    if (hasCameraPermission()) {
      showSceneDialog();
    } else {
      EasyPermissions.requestPermissions(this,
          getString(R.string.rationale_camera_read_write),
          123, cameraPermissions);
    }
  }


  private void updateNickName(final String nickName) {
    // An empty name is rejected with a toast and sends no request.
    if (TextUtils.isEmpty(nickName)) {
      ToastUtils.showShort(getResources().getString(R.string.nickname_invalid));
      return;
    }
    App.getApiService().modifyUserInfo(new ParamMap()
        .add("userName", nickName))
        .compose(RxSchedulers.ioToMain())
        .subscribe(new ResponseObserver<Object>() {

          @Override
          public void onDataReceived(Object data) {
            ToastUtils.showShort(getResources().getString(R.string.modify_success));
            // The row and the cached user change only after the server accepts the new name; on
            // failure a modify_failure message appears and both stay as they were.
            itemNickName.setRightTitle(nickName);
            if (user != null) {
              user.setUserName(nickName);
              App.getInstance().setUser(user);
            }
          }
        }, new RequestErrorHandler(R.string.modify_failure));

  }

  /**
   * Acts only on code 1000; within that, status 1 saves the uploaded URL and status -1 shows a
   * failure toast, while any other status is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ResultHolder<UploadResult> result) {
    if (result.getCode() == 1000) {
      UploadResult data = result.getData();
      if (data.getStatus() == 1) {
        updateHeadImage(data.getUrl());
      } else if (data.getStatus() == -1) {
        ToastUtils.showShort(getResources().getString(R.string.upload_failed));
      }
    }
  }

  /**
   * An empty URL shows addr_invalid and sends nothing; on success only the cached user changes,
   * because the crop already updated the avatar view.
   */
  private void updateHeadImage(final String headImageUrl) {
    if (TextUtils.isEmpty(headImageUrl)) {
      ToastUtils.showShort(getResources().getString(R.string.addr_invalid));
      return;
    }
    App.getApiService().modifyUserInfo(new ParamMap().add("imgPath", headImageUrl))
        .compose(RxSchedulers.ioToMain())
        .subscribe(new ResponseObserver<Object>() {
          @Override
          public void onDataReceived(Object data) {
            ToastUtils.showShort(getResources().getString(R.string.modify_success));
            if (user != null) {
              user.setImgPath(headImageUrl);
              App.getInstance().setUser(user);
            }
          }

        }, new RequestErrorHandler(R.string.modify_failure));
  }


}
