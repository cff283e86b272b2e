/*
 * Drives the app's home screen: the selected family's name, a tab strip with one device page per
 * room, a horizontal strip of scenes and a downloaded header background. Data arrives through a
 * chain of server requests. loadFamilyList picks the family in updateFamilies, then
 * loadDeviceCounts, loadRoomDeviceCounts, loadSceneList and loadBackground follow, and the last of
 * these stops the pull-to-refresh spinner. The tab titles and page fragments live in two parallel
 * lists shared with the pager adapter, and refreshTabs pushes them to it after each rebuild. The
 * family list is cached in App so that a later start can draw the tabs before any request returns.
 * EventBus codes received in onMessageEvent restart the whole chain or only one part of it.
 */
package com.welvino.smarthome.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.alnerex.cameralibrary.ui.helper.TokenManager;
import com.alnerex.cameralibrary.ui.cameralist.EZCameraListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvino.comomlib.util.ActivityNavigator;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.AddDeviceActivity;
import com.welvino.smarthome.activity.family.FamilyManagerActivity;
import com.welvino.smarthome.adapter.DynamicPagerAdapter;
import com.welvino.smarthome.adapter.MainSceneListAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.BgImgSelectBean;
import com.welvino.smarthome.bean.CamreTokenBean;
import com.welvino.smarthome.bean.DeviceCountsBean;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.bean.RoomDevicesCount;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.FamilyListDialog;
import com.welvino.smarthome.dialog.MainSceneHintDialog;
import com.welvino.smarthome.dialog.RoomeDeviceCountDialog;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.fragment.main.newpage.FamilyNewDeviceFragment;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.DensityUtil;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPageFragment extends BaseFragment {

    @BindView(R.id.tv_home_name)
    TextView tvHomeName;

    @BindView(R.id.iv_draw_down)
    ImageView ivDrawDown;

    @BindView(R.id.iv_button_camera)
    ImageView btnCamera;

    @BindView(R.id.iv_button_add)
    ImageView btnAdd;

    @BindView(R.id.ll_bg_transparent)
    LinearLayout llBgTransparent;

    @BindView(R.id.tab_top)
    SlidingTabLayout tabTop;

    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;


    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;

    @BindView(R.id.scene_recycle)
    RecyclerView sceneRecycle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.img_main_bg)
    ImageView imgMainBg;

    @BindView(R.id.big_bg_ll)
    LinearLayout LlBigBg;

    Unbinder unbinder;

    /**
     * Parallel lists: entry i of each forms page i of the pager. Index 0 is always the all-devices
     * page, built with room id 0L. Both lists are handed to pagerAdapter, and initViews and
     * loadRoomDeviceCounts refill them in place.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private DynamicPagerAdapter pagerAdapter;

    /**
     * Created lazily by showFamilyListDialog and reused afterwards; loadFamilyList(true) expects
     * it to exist already.
     */
    private FamilyListDialog familyListDialog;
    private MainSceneListAdapter sceneListAdapter;
    private RoomeDeviceCountDialog roomDeviceCountDialog;

    /**
     * Holds the list last passed to updateFamilies; an empty or null list switches the page to its
     * no-family layout.
     */
    private List<FamilyData> familyList; //家庭列表
    private List<SceneListBean> sceneList;//情景列表
    /**
     * Set only by loadRoomDeviceCounts, so it stays null until the first room-count response
     * arrives, and the room dialog is refused until then. showRoomDialog may insert an all-devices
     * entry at its head.
     */
    private List<FamilyRoomBean> roomList;//房间列表

    /**
     * Title of the first tab. loadDeviceCounts writes it, and the response handler of
     * loadRoomDeviceCounts reads it when it rebuilds the tabs.
     */
    private String allDeviceCountText;
    /**
     * Total device count from the room-count response, shown on the all-devices row that
     * showRoomDialog adds.
     */
    private int allDeviceCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_page_test;
    }

    @Override
    protected void configImmersion(ImmersionBar immersion) {
        immersion.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void initViews() {
        // Defensive re-creation, so the adapter below never receives a null list.
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The adapter is given the same list objects that later rebuilds clear and refill.
        pagerAdapter = new DynamicPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        if (vpContent != null) {
            vpContent.setAdapter(pagerAdapter);
            // Pages within 50 positions of the current one stay alive rather than being destroyed,
            // so switching between room tabs keeps their fragments.
            vpContent.setOffscreenPageLimit(50);
            tabTop.setViewPager(vpContent);
        }

        LinearLayoutManager sceneLayoutManager = new LinearLayoutManager(activity);
        sceneLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sceneList = new ArrayList<>();
        sceneListAdapter = new MainSceneListAdapter(sceneList);
        if (sceneRecycle != null) {
            sceneRecycle.setLayoutManager(sceneLayoutManager);
            sceneRecycle.setAdapter(sceneListAdapter);
        }

        // Tapping a child view of a scene item opens the hint dialog for that scene. The position
        // indexes the adapter's current data, which loadSceneList replaces with setNewData.
        sceneListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private MainSceneHintDialog hintDialog;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SceneListBean bean = (SceneListBean) adapter.getData().get(position);
                hintDialog = new MainSceneHintDialog(activity, bean);
                hintDialog.show();
            }
        });

        // Pull-to-refresh restarts the chain from the family list. The spinner is stopped at the
        // end of that chain by loadBackground, or earlier by an error handler.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    loadFamilyList(false);
                }
            });
        }
        // Fast path: if the cached list's first family already has rooms, the tabs are built from
        // the cache at once instead of waiting for the server.
        List<FamilyData> familyList = App.getInstance().getFamilyList();
        if(!ValueUtils.isEmptyList(familyList)&&!ValueUtils.isEmptyList(familyList.get(0).getFamilyRoomBean())){
            // reloadDevices is false here, so only the totals are fetched and no room-count
            // request is made. The tabs come from the cache below.
            updateFamilies(familyList, false);
            if (!ValueUtils.isEmptyList(familyList)&&!ValueUtils.isEmptyList(familyList.get(0).getFamilyRoomBean())) {

                // A local title is used here, not the field: both placeholders become 0, so the
                // tab reads as zero devices until fresh counts arrive.
                String allDeviceCountText = getResources().getString(R.string.all_device_count);
                allDeviceCountText = allDeviceCountText.replace("+", "0").replace("-", "0");
                tabTitles.add(allDeviceCountText);
                // All-devices page first, then one page per room of the first cached family. For
                // example, rooms A (id 11) and B (id 12) give titles [all, A, B] and room ids [0,
                // 11, 12].
                fragments.add(FamilyNewDeviceFragment.newInstance(0, 0L));
                for (int i = 0; i < familyList.get(0).getFamilyRoomBean().size(); i++) {
                    long homeRoomId = familyList.get(0).getFamilyRoomBean().get(i).homeRoomId;
                    fragments.add(FamilyNewDeviceFragment.newInstance(0, homeRoomId));
                    tabTitles.add(familyList.get(0).getFamilyRoomBean().get(i).roomName);
                }
            }
            refreshTabs();
            // Passing true also loads the background, which is what stops the refresh spinner.
            loadSceneList(true);
            // After 7000 ms, if the fragment is still visible to the user, the family list is
            // reloaded from the server so the cached tabs get replaced by fresh room counts. The
            // reload is skipped otherwise.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getUserVisibleHint()) {
                        loadFamilyList(false);
                    }
                }
            },7000);

        }else{
            // No usable cache: go straight to the server. The tabs appear once the room counts
            // return.
            loadFamilyList(false);
        }
    }


    //显示家庭列表
    private void showFamilyListDialog() {
        if (familyListDialog == null) {
            familyListDialog = new FamilyListDialog(activity);
            familyListDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Selecting a family stores it in App and posts event 10002. This fragment's
                    // own onMessageEvent receives that event and calls loadFamilyList(false),
                    // which rebuilds the page for the new family.
                    FamilyData familyData = (FamilyData) adapter.getItem(position);
                    selectFamily(familyData);
                    //家庭选中变更事件
                    EventBusUtils.postEvent(10002);
                    familyListDialog.dismiss();
                }
            });
        }
        // Fetches a fresh list. The dialog is filled and shown in the response handler, not here.
        loadFamilyList(true);
    }

    //加载家庭列表集合
    @SuppressLint("CheckResult")
    private void loadFamilyList(final boolean selectFamily) {
        App.getApiService()
                .findHomes(1, 10000)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<FamilyData>>() {
                    @Override
                    public void onDataReceived(List<FamilyData> data) {
                        // Responses that arrive after the host activity is finishing or destroyed
                        // are dropped before any view is touched.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // When true, only the dialog is fed and shown and the page itself is left
                        // as is. When false, updateFamilies runs with reloadDevices true, so the
                        // room tabs are reloaded too.
                        if (selectFamily) {
                            familyListDialog.setFamilyList(data);
                            familyListDialog.show();
                        } else {
                            updateFamilies(data, !selectFamily);
                        }
                        // Cached in both cases so that initViews can use it next time.
                        App.getInstance().setFamilyList(data);
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        // The success chain that would normally stop the spinner does not run, so
                        // the error paths stop it themselves while the activity is alive.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            refreshLayout.finishRefresh();
                        }
                        super.onRequestError(code, msg);
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            //报错
                            refreshLayout.finishRefresh();
                            ToastUtils.showShort(getResources().getString(R.string.request_failure));
                        }
                        super.accept(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadRoomDeviceCounts() {
        FamilyData familyData = App.getInstance().getFamily();
        // Without a selected family there is nothing to count, so the spinner is stopped and the
        // tabs keep their current contents.
        if (familyData == null) {
            refreshLayout.finishRefresh();
            return;
        }
        App.getApiService()
                .findRoomCounts(String.valueOf(familyData.getId()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<RoomDevicesCount>() {
                    @Override
                    public void onDataReceived(RoomDevicesCount roomDevicesCount) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // Cleared and refilled in place rather than replaced, so pagerAdapter and
                        // refreshTabs keep working on the same objects.
                        tabTitles.clear();
                        fragments.clear();
                        allDeviceCount = roomDevicesCount.allCounts;
                        roomList = roomDevicesCount.data;
                        // The first title comes from loadDeviceCounts. Rooms follow in response
                        // order, the same order as roomList, so a row position in the room dialog
                        // matches a tab index.
                        tabTitles.add(allDeviceCountText);
                        fragments.add(FamilyNewDeviceFragment.newInstance(0, 0L));
                        if (!ValueUtils.isEmptyList(roomDevicesCount.data))
                            for (int i = 0; i < roomDevicesCount.data.size(); i++) {
                                fragments.add(FamilyNewDeviceFragment.newInstance(0,
                                        roomDevicesCount.data.get(i).homeRoomId));
                                tabTitles.add(roomDevicesCount.data.get(i).roomName);
                            }
                        //将房间数据 放入familyList
                        List<FamilyData> loadFamilyData = App.getInstance().getFamilyList();
                        for (int j = 0; j < loadFamilyData.size(); j++) {
                            if (loadFamilyData.get(j).getId().equals(familyData.getId())) {
                                loadFamilyData.get(j).setFamilyRoomBean(roomDevicesCount.data);
                            }
                        }
                        App.getInstance().setFamilyList(loadFamilyData);

                        refreshTabs();

                        // Passing true continues the chain to the background request, which ends
                        // the refresh.
                        loadSceneList(true);

                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        super.onRequestError(code, msg);
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        //报错
                        refreshLayout.finishRefresh();
                        ToastUtils.showShort(getResources().getString(R.string.request_failure));
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            //报错
                            refreshLayout.finishRefresh();
                            ToastUtils.showShort(getResources().getString(R.string.request_failure));
                        }
                        super.accept(e);
                    }
                });


    }

    @SuppressLint("CheckResult")
    private void loadSceneList(final boolean refreshLayoutB) {

        // Without a family no scene request is made, but the tabs are still pushed so the pager
        // shows the current lists.
        if (App.getInstance().getFamily() == null) {
            refreshTabs();
            return;
        }

        App.getApiService()
                .findScenesByDisplayStatus(App.getInstance().getFamilyId(), 1, 1, 10000, "1")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<SceneListBean>>() {
                    @Override
                    public void onDataReceived(List<SceneListBean> data) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // True when called from the room-count chain or from initViews;
                        // loadBackground then stops the spinner. Event 10112 passes false and
                        // loads only the scenes.
                        if (refreshLayoutB) {
                            loadBackground(true);
                        }
                        // No scenes: hide the background block and shrink the header through
                        // toggleSceneArea(true). Otherwise expand the header, show the block and
                        // swap in the new adapter data.
                        if (data == null || data.size() == 0) {
                            if (LlBigBg != null)
                                LlBigBg.setVisibility(View.GONE);
                            toggleSceneArea(true);
                        } else {
                            toggleSceneArea(false);
                            LlBigBg.setVisibility(View.VISIBLE);
                            sceneListAdapter.setNewData(data);
                        }


                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // On failure the tabs are still pushed when this call is part of the
                            // chain, so the pager reflects the lists built so far.
                            if (refreshLayoutB) {
                                refreshTabs();
                            }
                            if (refreshLayout != null)
                                refreshLayout.finishRefresh();
                        }
                        super.accept(e);
                    }
                });

    }

    //主场景背景下载
    @SuppressLint("CheckResult")
    private void loadBackground(final boolean refreshTab) {
        App.getApiService()
                .findUserImages("4")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BgImgSelectBean>() {
                    @Override
                    public void onDataReceived(BgImgSelectBean data) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // The spinner is stopped as soon as the background response arrives,
                        // before the image itself has loaded.
                        refreshLayout.finishRefresh();
                        // A non-empty URL is loaded asynchronously by Glide into a target that
                        // sets the drawable as the block's background. An empty URL falls back to
                        // the item_bg_color resource.
                        if (!TextUtils.isEmpty(data.imgUrl)) {
                            SimpleTarget target = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource,
                                              @Nullable Transition<? super Drawable> transition) {
                                    LlBigBg.setBackground(resource);

                                }
                            };

                            Glide.with(activity).load(data.imgUrl).into(target);


                        } else {
                            LlBigBg.setBackground(getResources().getDrawable(R.color.item_bg_color));
                        }
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // Only the chain call refreshes the tabs on failure; event 10111
                            // passes false and touches nothing but the spinner.
                            if (refreshTab) {
                                refreshTabs();
                            }
                            refreshLayout.finishRefresh();
                        }

                        super.accept(e);
                    }
                });
    }

    /**
     * Pushes the current lists to the adapter, then makes the tab strip redraw its titles. It is
     * called after every rebuild and on several failure paths.
     */
    private void refreshTabs() {
        pagerAdapter.setPages(tabTitles, fragments);
        if (tabTop != null)
            tabTop.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_button_camera, R.id.iv_button_add, R.id.tv_home_name, R.id.iv_draw_down, R.id.btn_add_family})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_button_camera:
                openCameraList();
                break;
            case R.id.iv_button_add:
                // Adding a device is allowed only for administrators; anyone else gets the
                // no_permission toast.
                if (App.getInstance().isAdministrator()) {

                    ActivityNavigator.start(activity,AddDeviceActivity.class);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                }
                break;
            case R.id.tv_home_name:
                showFamilyListDialog();
                break;
            case R.id.iv_draw_down:
                // The room dialog needs room counts, which only loadRoomDeviceCounts provides.
                if (roomList != null)
                    showRoomDialog();
                break;
            case R.id.btn_add_family:
                // Here the fragment itself, not the activity, is passed as the starting context.
                ActivityNavigator.start(this,FamilyManagerActivity.class);
                break;
            default:
                break;
        }
    }

    //显示当前家庭房间列表
    private void showRoomDialog() {
        // Scans for an entry already named all_device so that opening the dialog again does not
        // insert a second one.
        boolean isAllDevice = false;
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).roomName.equals(getResources().getString(R.string.all_device)))
                isAllDevice = true;
        }
        // If no such entry exists, one carrying allDeviceCount is inserted at index 0 so the rows
        // line up with the tabs. For example, rooms [A, B] become [all, A, B], and tapping B
        // (position 2) selects tab 2.
        if (!isAllDevice) {
            FamilyRoomBean allDeviceItem = new FamilyRoomBean();
            allDeviceItem.roomName = getResources().getString(R.string.all_device);
            allDeviceItem.deviceCount = allDeviceCount;
            roomList.add(0, allDeviceItem);
        }
        roomDeviceCountDialog = new RoomeDeviceCountDialog(activity, roomList, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as the tab index, which relies on the alignment
                // set up above.
                tabTop.setCurrentTab(position, true);
                roomDeviceCountDialog.dismiss();
            }
        });
        roomDeviceCountDialog.show();

    }

    @SuppressLint("CheckResult")
    private void openCameraList() {
        // The loading dialog is shown before the token request and is dismissed in the success
        // handler.
        LoadingDialogHelper.show(activity);
        App.getApiService()
                .queryCamreToken()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<CamreTokenBean>() {
                    @Override
                    public void onDataReceived(CamreTokenBean data) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        LoadingDialogHelper.dismiss();
                        if (data == null) {
                            return;
                        }
                        // The received token is stored in TokenManager before the camera list
                        // activity is launched.
                        TokenManager.getInstance()
                                .setAccessToken(data.accessToken);

                        Intent intent = new Intent(activity, EZCameraListActivity.class);
                        // NEW_TASK makes the camera list start in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        ToastUtils.showShort(R.string.request_failure);
                        super.accept(e);
                    }
                });
    }


    private void selectFamily(FamilyData family) {
        App.getInstance()
                .setFamily(family);
        // A null family leaves the name text empty.
        tvHomeName.setText(family == null ? "" : family.getHomeName());
    }


    private void updateFamilies(List<FamilyData> families, boolean reloadDevices) {
        // Non-empty list: show the content and pick a family. Empty or null list: clear the
        // selection and show the empty layout. Device totals are requested in both cases.
        familyList = families;
        if (!ValueUtils.isEmptyList(familyList)) {
            layoutEmpty.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            btnCamera.setEnabled(true);
            btnAdd.setEnabled(true);
            // The family already selected in App is kept if it is still in the list, otherwise the
            // first one is taken. For example, ids [5, 9] with selected id 9 keep 9, and with
            // selected id 7 switch to 5.
            long selectId = App.getInstance()
                    .getFamilyId();
            FamilyData selectFamily = null;
            for (FamilyData familyData : familyList) {
                if (selectId == familyData.getId()) {
                    selectFamily = familyData;
                    break;
                }
            }
            if (selectFamily == null) {
                selectFamily = familyList.get(0);
            }
            selectFamily(selectFamily);
        } else {
            // The App selection is cleared and the camera and add buttons are disabled, since both
            // need a family.
            App.getInstance()
                    .setFamily((FamilyData) null);
            tvHomeName.setText(R.string.no_family);
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
            btnCamera.setEnabled(false);
            btnAdd.setEnabled(false);
        }
        // reloadDevices decides whether the room tabs are rebuilt after the totals arrive.
        loadDeviceCounts(reloadDevices);

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBusUtils.register(this);
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder event) {
        // Codes 10001 to 10003 rerun the full chain, and this fragment itself posts 10002 after a
        // family pick. 10005 and 10006 reload only the room tabs. 10111 reloads only the
        // background and 10112 only the scenes, neither continuing the chain. Any other code is
        // ignored.
        switch (event.getCode()) {
            case 10001:
            case 10002: // 家庭选择变更
            case 10003:
                loadFamilyList(false);
                break;
            case 10005:
                loadRoomDeviceCounts();
                break;
            case 10006:
                loadRoomDeviceCounts();
                break;
            case 10111:
                loadBackground(false);
                break;
            case 10112:
                loadSceneList(false);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void loadDeviceCounts(final boolean reloadDevices) {
        // Asks for the totals of whichever family App currently holds as selected.
        App.getApiService()
                .findHomeDeviceCounts(String.valueOf(App.getInstance().
                        getFamilyId()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DeviceCountsBean>() {
                    @Override
                    public void onDataReceived(DeviceCountsBean data) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // The room-count request is started before the title is stored just below.
                        // Its handler reads the field only when the response arrives.
                        if (reloadDevices) {
                            loadRoomDeviceCounts();
                        }
                        // Each '+' in the resource string is replaced with the online count and
                        // each '-' with the total. For example, 3 online and 8 total turn every
                        // '+' into 3 and every '-' into 8.
                        String text = getResources().getString(R.string.all_device_count);
                        text = text.replace("+", String.valueOf(data.onlineCounts)).replace("-", String.valueOf(data.totalCounts));

                        allDeviceCountText = text;
                    }
                }, new RequestErrorHandler());

    }

    //刷新场景条大小
    private void toggleSceneArea(boolean hide) {
        // The header image grows or shrinks with the scene strip: 50 dp when there are no scenes,
        // 170 dp when there are.
        ViewGroup.LayoutParams layoutParams = imgMainBg.getLayoutParams();
        String DeviceSerial = SPUtils.getInstance().getString("DeviceSerial", "");
        if (hide) {
            layoutParams.height = DensityUtil.dp2px(50.0F);
            imgMainBg.setLayoutParams(layoutParams);
            sceneRecycle.setVisibility(View.GONE);


        } else {
            layoutParams.height = DensityUtil.dp2px(170.0F);
            imgMainBg.setLayoutParams(layoutParams);
            sceneRecycle.setVisibility(View.VISIBLE);
        }
        // A non-empty DeviceSerial in SharedPreferences hides the scene strip even when scenes
        // exist, though the header keeps the height chosen above.
        if (!TextUtils.isEmpty(DeviceSerial))
            sceneRecycle.setVisibility(View.GONE);
    }
}
