/*
 * Screen for a scene switch that shows what the switch is bound to: a list of scenes or a list of
 * devices, never both at once. From here the user can rename the switch, change its icon, add
 * bindings and unbind entries. Arguments from the launching bundle identify the switch. Every
 * onResume calls loadSceneData, which fetches the bindings, picks the list to show from the first
 * entry's type, and stores bindType and bindBeans for the click handlers. The list footers and the
 * bottom button open SwitchBindDeviceActivity or NewSwitchBindSceneActivity, and returning from
 * them triggers a reload. Swipe-delete calls unbindDevice or unbindScene, guarded by the deleting
 * flag.
 */
package com.welvino.smarthome.activity.device.scene;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.scene.SceneImageSettingActivity;
import com.welvino.smarthome.adapter.SwitchDeviceAdapter;
import com.welvino.smarthome.adapter.SwitchSceneAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.NewSceneSwitchDeviceBean;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.CreateSceneSwitchDialog;
import com.welvino.smarthome.dialog.LoadingHintDialog;
import com.welvino.smarthome.util.UiUtils;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.views.swipe.SwipeMenuLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置场景开关关联场景或设备的界面
 */
public class SetSceneSwitchActivity extends BaseActivity {
    @BindView(R.id.img_scene_icon)
    ImageView imgSceneIcon;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.rl_scene_icon)
    RelativeLayout rlSceneIcon;
    @BindView(R.id.rcl_scene)
    RecyclerView rclScene;
    @BindView(R.id.refreshLayout_scene)
    SmartRefreshLayout refreshLayoutScene;
    @BindView(R.id.rcl_device)
    RecyclerView rclDevice;
    @BindView(R.id.refreshLayout_device)
    SmartRefreshLayout refreshLayoutDevice;
    @BindView(R.id.rl_no_scene)
    RelativeLayout rlNoScene;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Name from the launch bundle, used only as the initial toolbar title and header text.
     */
    String sceneName;
    private String iconPath;
    DeviceVO deviceVo;//net需要

    /**
     * Scene device id from the bundle; it is sent to findSceneSwitchBinds and unbindScene and
     * forwarded to every bind screen.
     */
    String sceneDeviceId;
    /**
     * Replaced by the server's list when loadSceneData finds device bindings. Its size drives the
     * four-device limit in the device footer, and swipe-delete positions index into it.
     */
    List<NewSceneSwitchDeviceBean> deviceList;
    /**
     * Replaced by the server's list when loadSceneData finds scene bindings. Swipe-delete
     * positions in the scene adapter index into it.
     */
    List<NewSceneSwitchDeviceBean> sceneList;
    SwitchDeviceAdapter deviceAdapter;
    SwitchSceneAdapter sceneAdapter;
    private AddFamilyDialog nameDialog;
    /**
     * Endpoint id from the bundle; it is the key that both updateSceneName and updateSceneImage
     * send to the server.
     */
    private String endpointId;
    CreateSceneSwitchDialog createSceneDialog;
    LoadingHintDialog loadingDialog;
    //当前绑定的是场景还是设备
    //2-场景  1-设备  0-无
    int bindType = 0;
    /**
     * Set when a swipe delete starts and cleared only when the unbind finishes: after the 2000 ms
     * delay on success, or at once on failure. A second delete tapped meanwhile is ignored instead
     * of sent.
     */
    private boolean deleting;
    /**
     * Last non-empty binding list from loadSceneData, of whichever kind. It is null until such a
     * list arrives and is not cleared when a later load comes back empty.
     */
    List<NewSceneSwitchDeviceBean> bindBeans;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        this.sceneDeviceId = bundle.getString("extra_scene_device_id");
        this.deviceVo = (DeviceVO) bundle.getSerializable("device_vo");
        this.sceneName = bundle.getString("name");
        this.iconPath = bundle.getString("icon_path");
        this.endpointId = bundle.getString("deviceEndpointId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(sceneName);
        tvSceneName.setText(sceneName);
        btnBottom.setText(R.string.setting);

        loadIcon(iconPath);
//设备列表
        rclDevice.setLayoutManager(new LinearLayoutManager(this));
        refreshLayoutDevice.setEnableRefresh(false);
        refreshLayoutDevice.setEnableLoadMore(false);

        deviceList = new ArrayList<>();

        deviceAdapter = new SwitchDeviceAdapter(deviceList);

        // The same footer layout is inflated once per adapter with a different title, since an
        // Android view can have only one parent.
        View deviceFooter = getLayoutInflater().inflate(R.layout.item_add_scene_foot, null);

        TextView tvBind = deviceFooter.findViewById(R.id.tv_title);
        tvBind.setText(R.string.add_device);

        deviceAdapter.setFooterView(deviceFooter);
        rclDevice.setAdapter(deviceAdapter);

//场景列表
        rclScene.setLayoutManager(new LinearLayoutManager(this));
        refreshLayoutScene.setEnableRefresh(false);
        refreshLayoutScene.setEnableLoadMore(false);

        sceneList = new ArrayList<>();
        sceneAdapter = new SwitchSceneAdapter(sceneList);

        View sceneFooter = getLayoutInflater().inflate(R.layout.item_add_scene_foot, null);

        TextView tvBind2 = sceneFooter.findViewById(R.id.tv_title);
        tvBind2.setText(R.string.change_scene);

        sceneAdapter.setFooterView(sceneFooter);
        rclScene.setAdapter(sceneAdapter);
        //添加设备
        deviceFooter.setOnClickListener(v -> {

            // The current bindings go along under scene_list_bean for the next screen. With four
            // or more devices already bound only a toast appears: a deviceList of size 4 blocks,
            // size 3 opens the screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_vo", deviceVo);
            bundle.putString("extra_scene_device_id", sceneDeviceId);
            bundle.putSerializable("scene_list_bean", (Serializable) bindBeans);
            if (deviceList.size() >= 4) {
                ToastUtils.showShort(getResources().getString(R.string.max_four));
            } else

                ActivityNavigator.startActivity(SetSceneSwitchActivity.this,
                        SwitchBindDeviceActivity.class, bundle);
        });
        //添加场景
        sceneFooter.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("device_vo", deviceVo);
            bundle.putString("extra_scene_device_id", sceneDeviceId);
            // Only the first current binding is passed here, whereas the device footer passes the
            // whole list.
            bundle.putSerializable("scene_list_bean", bindBeans.get(0));
            ActivityNavigator.startActivity(SetSceneSwitchActivity.this,
                    NewSwitchBindSceneActivity.class, bundle);
        });

        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.tv_delete) {
                ((SwipeMenuLayout) view.getParent()).closeMenu();
                if (deleting) return;
                //设备解绑
                deleting = true;
                // One loading dialog is created lazily and shared by both delete handlers and all
                // unbind callbacks.
                if (loadingDialog == null)
                    loadingDialog = new LoadingHintDialog(SetSceneSwitchActivity.this);
                loadingDialog.showHintWithIcon(getString(R.string.deleteing_device), null, 0);
                // position indexes deviceList, the list last handed to the adapter by
                // loadSceneData.
                unbindDevice(deviceList.get(position));

            }
        });
        sceneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.tv_delete) {
                ((SwipeMenuLayout) view.getParent()).closeMenu();
                if (deleting) return;
                //场景解绑
                deleting = true;
                if (loadingDialog == null)
                    loadingDialog = new LoadingHintDialog(SetSceneSwitchActivity.this);
                loadingDialog.showHintWithIcon(getString(R.string.deleteing_scene), null, 0);
                unbindScene(sceneList.get(position));
            }
        });
    }

    /**
     * Loads the icon through Glide with 25 dp rounded corners and sets it as the background of
     * rlSceneIcon, not as the image of imgSceneIcon. A null or empty path leaves the current
     * background untouched.
     */
    private void loadIcon(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.dpToPx(25.0F)));
            // A custom target is needed because the drawable becomes a background, which Glide's
            // into(ImageView) would not set.
            com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable,
                              @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    rlSceneIcon.setBackground(drawable);
                }
            };
            com.bumptech.glide.Glide.with(this.context)
                    .load(imageUrl)
                    .apply(options)
                    .into(target);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadSceneData();
    }

    private void loadSceneData() {
        // deviceVo must be non-null here; its homeDeviceId is converted to a String by
        // concatenation before the request.
        App.getApiService().findSceneSwitchBinds(this.deviceVo.homeDeviceId + "", this.sceneDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                NewSceneSwitchDeviceBean bean = (NewSceneSwitchDeviceBean) data;
                                handleBean(bean);
                            }

                            // Handles a single-object response. Only a null bean changes the UI:
                            // both lists are hidden and bindType becomes 0, but the button label
                            // is left as it was.
                            public void handleBean(NewSceneSwitchDeviceBean data) {
                                //没有绑定的
                                if (data == null) {
                                    refreshLayoutScene.setVisibility(View.GONE);
                                    refreshLayoutDevice.setVisibility(View.GONE);
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    bindType = 0;
                                }
                            }

                            @Override
                            public void onListReceived(List list) {
                                //没有绑定的
                                if ((list == null) || list.isEmpty()) {
                                    refreshLayoutScene.setVisibility(View.GONE);
                                    refreshLayoutDevice.setVisibility(View.GONE);
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    btnBottom.setText(R.string.setting);
                                    bindType = 0;
                                } else {
                                    // Only the first entry's type is read, and the whole list goes
                                    // into one adapter. Example: a first entry typed
                                    // scene_open_device shows the device list with bindType 1; any
                                    // other type shows the scene list with bindType 2.
                                    String type = ((List<NewSceneSwitchDeviceBean>) list).get(0).type;
                                    //按首项类型区分绑定的是场景还是设备
                                    if (!type.equals("scene_open_device")) {
                                        refreshLayoutScene.setVisibility(View.VISIBLE);
                                        refreshLayoutDevice.setVisibility(View.GONE);
                                        // The field and bindBeans now refer to the server's list
                                        // object, and that same list is handed to the adapter.
                                        sceneList = list;
                                        bindBeans = list;
                                        sceneAdapter.setNewData(sceneList);

                                        layoutBottom.setVisibility(View.VISIBLE);
                                        btnBottom.setText(R.string.bind_device);
                                        bindType = 2;

                                    } else {
                                        refreshLayoutDevice.setVisibility(View.VISIBLE);
                                        refreshLayoutScene.setVisibility(View.GONE);
                                        deviceList = list;
                                        bindBeans = list;
                                        deviceAdapter.setNewData(deviceList);

                                        layoutBottom.setVisibility(View.VISIBLE);
                                        btnBottom.setText(R.string.bind_scene);
                                        bindType = 1;
                                    }
                                }
                                // The base handling runs only after the layout has been updated.
                                super.onListReceived(list);
                            }

                            @Override
                            public void onRequestError(int errCode, String errMessage) {
                                // Server-reported errors hide both lists and show the bottom bar,
                                // but leave bindType and the button label unchanged.
                                super.onRequestError(errCode, errMessage);
                                refreshLayoutScene.setVisibility(View.GONE);
                                refreshLayoutDevice.setVisibility(View.GONE);
                                layoutBottom.setVisibility(View.VISIBLE);
                            }
                        }
                        ,
                        new RequestErrorHandler() {
                            @Override
                            public void accept(Throwable e) {
                                // Transport failures get the same layout as server errors before
                                // the base handler runs.
                                refreshLayoutScene.setVisibility(View.GONE);
                                refreshLayoutDevice.setVisibility(View.GONE);
                                layoutBottom.setVisibility(View.VISIBLE);
                                super.accept(e);
                            }
                        });
    }

    @OnClick({R.id.tv_scene_name, R.id.tv_click, R.id.img_scene_icon, R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_click:
                break;
            case R.id.tv_scene_name:
                // A new dialog is built on every tap and dropped after any button, so nothing
                // carries over between renames.
                nameDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancle:
                                break;
                            case R.id.tv_confirm:
                                // This local sceneName shadows the field; only the header text and
                                // toolbar title change, and only on server success.
                                String sceneName = nameDialog.getFamilyName();
                                updateSceneName(sceneName);
                                break;
                            default:
                                break;
                        }
                        // Any click reaching this listener, whatever its view id, closes and
                        // releases the dialog.
                        nameDialog.dismiss();
                        nameDialog = null;
                    }
                }, tvSceneName.getText().toString().trim(), this.context.getString(R.string.modify_name));
                nameDialog.showWithName(tvSceneName.getText().toString().trim());
                break;
            case R.id.img_scene_icon: {
                Bundle bundle = new Bundle();
                // Request code 100 is what onActivityResult checks to pick up the chosen image.
                bundle.putInt("img_act_type", 1);
                ActivityNavigator.startActivityForResult(SetSceneSwitchActivity.this,
                        SceneImageSettingActivity.class, bundle, 100);
                break;
            }
            case R.id.btn_bottom:
                //绑定
                if (btnBottom.getText().toString().trim().equals(getString(R.string.setting))) {
                    // The dialog is built once and reused. Its listener reads deviceVo and
                    // sceneDeviceId when clicked and dismisses itself after either choice.
                    if (createSceneDialog == null) {
                        createSceneDialog = new CreateSceneSwitchDialog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("device_vo", deviceVo);
                                bundle.putString("extra_scene_device_id", sceneDeviceId);
                                int i = v.getId();
                                if (i == R.id.rl_bind_device) {
                                    ActivityNavigator.startActivity(SetSceneSwitchActivity.this,
                                            SwitchBindDeviceActivity.class, bundle);

                                } else if (i == R.id.rl_bind_scene) {
                                    ActivityNavigator.startActivity(SetSceneSwitchActivity.this,
                                            NewSwitchBindSceneActivity.class, bundle);

                                }
                                createSceneDialog.dismiss();
                            }
                        });
                    }
                    createSceneDialog.show();
                } else {
                    //新增绑定场景或设备
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("device_vo", deviceVo);
                    bundle.putString("extra_scene_device_id", sceneDeviceId);
                    // bindType 2 (scenes bound) opens the device binding screen and bindType 1
                    // opens the scene screen, matching the label set in loadSceneData. With
                    // bindType 0 nothing opens.
                    if (bindType == 2) {
                        ActivityNavigator.startActivity(SetSceneSwitchActivity.this, SwitchBindDeviceActivity.class, bundle);
                    } else if (bindType == 1) {
                        ActivityNavigator.startActivity(SetSceneSwitchActivity.this, NewSwitchBindSceneActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Sends the new name for endpointId. The header and title change only on success; a failure
     * shows the modify-failure message through RequestErrorHandler.
     */
    private void updateSceneName(final String name) {
        App.getApiService()
                .updateHomeDeviceEndpoint(endpointId, name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                                tvSceneName.setText(name);
                                topBar.setTitle(name);
                            }
                        },
                        new RequestErrorHandler(R.string.modify_failure));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 100 that carries an Intent is handled. A missing
        // image_url extra passes null on to updateSceneImage.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                String imageUrl = data.getStringExtra("image_url");
                updateSceneImage(imageUrl);
            }
        }
    }

    /**
     * Saves the icon URL for endpointId and redraws the icon through loadIcon only after the
     * server confirms.
     */
    private void updateSceneImage(final String url) {
        App.getApiService().updateHomeDeviceIcon(this.endpointId, url)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                loadIcon(url);
                                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                            }
                        },
                        new RequestErrorHandler(R.string.modify_failure));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_scene_switch;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Unbinds one device entry. Every id comes from the bean itself, including its own
     * sceneDeviceId, rather than from this screen's fields.
     */
    private void unbindDevice(NewSceneSwitchDeviceBean bean) {
        String endPoint1 = bean.sceneEndpoint;

        String fromDeviceId = bean.homeDeviceId;

        String cmd = "unbind_device";
        String sceneDeviceId1 = bean.sceneDeviceId;
        App.getApiService().bindSceneSwitchDevice(cmd
                , sceneDeviceId1, endPoint1, fromDeviceId, bean.endpoint)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {

                                // On success the dialog stays up and deleting stays true for 2000
                                // ms. Only then does the list reload, and no other delete can
                                // start in that time.
                                AppHelper.postDelayed2(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadingDialog != null) loadingDialog.dismiss();
                                        ToastUtils.showShort(getResources().getString(R.string.unbind_success));
                                        loadSceneData();
                                        deleting = false;
                                    }
                                }, 2000L);
                            }

                            @Override
                            public void onRequestError(int errCode, String errMessage) {
                                // Both failure paths clear deleting and dismiss the dialog at once
                                // without a reload, so the user can retry.
                                super.onRequestError(errCode, errMessage);
                                ToastUtils.showShort(getResources().getString(R.string.unbind_failure));
                                deleting = false;
                                if (loadingDialog != null) loadingDialog.dismiss();
                            }
                        },
                        new RequestErrorHandler(R.string.unbind_failure) {
                            @Override
                            public void accept(Throwable e) {
                                super.accept(e);
                                deleting = false;
                                if (loadingDialog != null) loadingDialog.dismiss();
                            }
                        });
    }

    /**
     * Unbinds a scene. The switch is identified by deviceVo's homeDeviceId and this screen's
     * sceneDeviceId, and the scene by the bean's homeDeviceId. Completion uses the same delay,
     * reload and flag handling as unbindDevice.
     */
    private void unbindScene(NewSceneSwitchDeviceBean bean) {
        String cmd = "unbind_scene";
        App.getApiService().bindSceneSwitchScene(cmd
                , this.deviceVo.homeDeviceId + "", sceneDeviceId, bean.homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object data) {
                                AppHelper.postDelayed2(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadingDialog != null) loadingDialog.dismiss();
                                        ToastUtils.showShort(getResources().getString(R.string.unbind_success));
                                        loadSceneData();
                                        deleting = false;
                                    }
                                }, 2000L);
                            }

                            @Override
                            public void onRequestError(int errCode, String errMessage) {
                                super.onRequestError(errCode, errMessage);
                                ToastUtils.showShort(getResources().getString(R.string.unbind_failure));
                                deleting = false;
                                if (loadingDialog != null) loadingDialog.dismiss();
                            }
                        },
                        new RequestErrorHandler(R.string.unbind_failure) {
                            @Override
                            public void accept(Throwable e) {
                                super.accept(e);
                                deleting = false;
                                if (loadingDialog != null) loadingDialog.dismiss();
                            }
                        });
    }
}
