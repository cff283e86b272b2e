/*
 * Shows the home page for the selected family: a header with the family name and a background
 * image, a horizontal strip of scenes, and a tabbed pager with one device fragment per room.
 * initData fills the page from the family list cached on App when that list and its first family's
 * rooms are present, and otherwise fetches it from the server. Network results chain:
 * loadFamilyList leads to showFamilies, then loadRoomList, then refreshTabs and loadScenes, and
 * finally loadBackground. The shared pageTitles and pageFragments lists are rebuilt by each room
 * load and handed to the pager adapter by refreshTabs. EventBus codes trigger the same reloads,
 * and onDestroyView unregisters from the bus and cancels the delayed reload before the views are
 * unbound.
 */
package com.welvino.smarthome.fragment.main;

import android.content.Intent;
import android.content.res.Resources;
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
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.FamilyListDialog;
import com.welvino.smarthome.dialog.MainSceneHintDialog;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.fragment.main.newpage.FamilyDeviceFragment;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields are filled by NewMainPageFragment_ViewBinding when ButterKnife.bind runs, and are
 * nulled again by unbinder.unbind(), so no view may be touched after onDestroyView.
 */
public class NewMainPageFragment extends BaseFragment {

    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.iv_button_camera)
    ImageView btnCamera;
    @BindView(R.id.iv_button_add)
    ImageView btnAdd;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tab_top)
    SlidingTabLayout tabTop;
    @BindView(R.id.scene_recycle)
    RecyclerView sceneRecycle;
    @BindView(R.id.rl_bg_transparent)
    RelativeLayout rlBgTransparent;
    @BindView(R.id.big_bg_ll)
    LinearLayout LlBigBg;
    /**
     * Holds the binding made in onCreateView; it is released at the end of onDestroyView, after
     * super has run.
     */
    Unbinder unbinder;

    private DynamicPagerAdapter pagerAdapter;
    /**
     * pageTitles and pageFragments stay index-aligned: index 0 is the all-devices page with room
     * id 0, and each following index is one room with its homeRoomId.
     */
    private List<String> pageTitles = new ArrayList<>();
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * The last list passed to showFamilies, which may be null or empty.
     */
    private List<FamilyData> familyList;
    private FamilyListDialog familyDialog;
    private List<SceneListBean> sceneList;
    private MainSceneListAdapter sceneAdapter;
    /**
     * Runs the family reload that initData delays by 7000 ms; onDestroyView removes its callbacks
     * so the reload cannot fire once the views are gone.
     */
    private final Handler reloadHandler = new Handler();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with EventBusUtils.unregister in onDestroyView, so
        // onMessageEvent only receives events while the view exists.
        EventBusUtils.register(this);
        // 绑定Fragment
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_page_new;
    }

    @Override
    protected void configImmersion(ImmersionBar immersionBar) {
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(false).init();
    }

    @Override
    protected void initData() {
        // The adapter receives the same list objects that initData and loadRoomList fill later,
        // and refreshTabs pushes them to it again after each change.
        pagerAdapter = new DynamicPagerAdapter(getChildFragmentManager(), pageTitles, pageFragments);
        vpContent.setAdapter(pagerAdapter);
        // A limit of 50 keeps up to 50 pages on each side alive, so room fragments are not
        // recreated when the user swipes between tabs.
        vpContent.setOffscreenPageLimit(50);
        tabTop.setViewPager(vpContent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sceneRecycle.setLayoutManager(layoutManager);
        sceneList = new ArrayList<>();
        sceneAdapter = new MainSceneListAdapter(sceneList);
        sceneRecycle.setAdapter(sceneAdapter);
        // Each tap on a scene item's child view builds a new hint dialog for the scene at that
        // position and shows it.
        sceneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private MainSceneHintDialog sceneDialog;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SceneListBean sceneListBean = (SceneListBean) adapter.getData().get(position);
                sceneDialog = new MainSceneHintDialog(context, sceneListBean);
                sceneDialog.show();
            }
        });
        // Cached path: this runs only when App holds families and the first one has rooms. It
        // shows them without a network call, builds the tabs from the selected family, loads the
        // scenes and then reloads the families from the server after 7000 ms. In any other case it
        // fetches the family list at once.
        List<FamilyData> families = App.getInstance().getFamilyList();
        if (!ValueUtils.isEmptyList(families)) {
            if (!ValueUtils.isEmptyList(families.get(0).getFamilyRoomBean())) {
                // Passing false skips the room request, because the tabs are built from the cached
                // rooms just below; showFamilies also stores the selected family that getFamily
                // reads next.
                showFamilies(families, false);
                if (!ValueUtils.isEmptyList(families)) {
                    FamilyData selected = App.getInstance().getFamily();
                    if (selected != null) {
                        Resources resources = getResources();
                        pageTitles.add(resources.getString(R.string.all_device));
                        pageFragments.add(FamilyDeviceFragment.newInstance(0, 0));
                        // The emptiness check runs on every pass. For example, a family with rooms
                        // A and B gives titles [all, A, B] and fragments for room ids [0, idA,
                        // idB].
                        for (int i = 0; !ValueUtils.isEmptyList(selected.getFamilyRoomBean()) && i < selected.getFamilyRoomBean().size(); i++) {
                            pageFragments.add(FamilyDeviceFragment
                                    .newInstance(0, selected.getFamilyRoomBean().get(i).homeRoomId));
                            pageTitles.add(selected.getFamilyRoomBean().get(i).roomName);
                        }
                    }
                    // Runs even when no family is selected, pushing whatever the lists hold at
                    // that point.
                    refreshTabs();
                }
                loadScenes(true);
                //延迟刷新
                reloadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFamilyList(false);
                    }
                }, 7000);
            } else {
                loadFamilyList(false);
            }
        } else {
            loadFamilyList(false);
        }
    }

    /**
     * 获取首页背景图
     */
    private void loadBackground(final boolean getRoom) {
        // On success with a non-empty URL, a bundled drawable becomes the background of LlBigBg
        // and the remote image becomes the background of rlBgTransparent; an empty URL gives
        // rlBgTransparent a solid color instead. getRoom only changes the failure path.
        App.getApiService().findUserImages("4")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BgImgSelectBean>() {
                    @Override
                    public void onDataReceived(BgImgSelectBean bgImgSelectBean) {
                        if (!TextUtils.isEmpty(bgImgSelectBean.imgUrl)) {
                            SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                                    LlBigBg.setBackground(resource);
                                }
                            };
                            Glide.with(context)
                                    .load(R.drawable.ms2).into(simpleTarget);
                            final SimpleTarget simpleTarget2 = new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                                    rlBgTransparent.setBackground(resource);
                                }
                            };
                            Glide.with(context)
                                    .load(bgImgSelectBean.imgUrl).into(simpleTarget2);
                        } else {
                            rlBgTransparent.setBackgroundColor(getResources().getColor(R.color.item_bg_color));
                        }
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        // When this call is chained from loadScenes (getRoom true), a failure
                        // pushes the current pages to the tabs again before the default error
                        // handling runs.
                        if (getRoom) {
                            refreshTabs();
                        }
                        super.accept(throwable);
                    }
                });
    }

    /**
     * With showDialog true, the fetched families only feed the picker dialog and the page is left
     * unchanged; familyDialog must already exist, which showFamilyListDialog ensures. With false,
     * showFamilies reselects a family and reloads its rooms. Either way the fresh list is cached
     * on App.
     */
    private void loadFamilyList(final boolean showDialog) {
        App.getApiService().findHomes(1, 10000)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<FamilyData>>() {
                    @Override
                    public void onDataReceived(List<FamilyData> dataList) {
                        if (showDialog) {
                            familyDialog.setFamilyList(dataList);
                            familyDialog.show();
                        } else {
                            // In this branch !showDialog is always true, so each non-dialog fetch
                            // also reloads the rooms.
                            showFamilies(dataList, !showDialog);
                        }
                        App.getInstance().setFamilyList(dataList);
                    }

                    @Override
                    public void onRequestError(int httpCode, String errorMessage) {
                        super.onRequestError(httpCode, errorMessage);
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Returns early when no family is selected. On success it rebuilds the page lists, stores the
     * rooms on the matching family in App's cached list, refreshes the tabs and loads the scenes
     * together with the background.
     */
    private void loadRoomList() {
        final FamilyData familyData = App.getInstance().getFamily();
        if (familyData == null)
            return;

        App.getApiService().findHomeRooms(familyData.getId(), 1, 10000)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<FamilyRoomBean>>() {
                    @Override
                    public void onDataReceived(List<FamilyRoomBean> dataList) {
                        // Clearing first means repeated room events replace the tabs instead of
                        // adding duplicates.
                        pageTitles.clear();
                        pageFragments.clear();

                        Resources resources = getResources();
                        pageTitles.add(resources.getString(R.string.all_device));
                        pageFragments.add(FamilyDeviceFragment.newInstance(0, 0));

                        if (!ValueUtils.isEmptyList(dataList)) {
                            for (int i = 0; i < dataList.size(); i++) {
                                pageFragments.add(FamilyDeviceFragment
                                        .newInstance(0, dataList.get(i).homeRoomId));
                                pageTitles.add(dataList.get(i).roomName);
                            }
                        }

                        // Each cached family whose id equals the selected one receives the new
                        // rooms, so the cached path in initData can later build tabs without a
                        // request.
                        List<FamilyData> familyList = App.getInstance().getFamilyList();
                        for (int i = 0; i < familyList.size(); i++) {
                            if (familyList.get(i).getId().equals(familyData.getId())) {
                                familyList.get(i).setFamilyRoomBean(dataList);
                            }
                        }

                        App.getInstance().setFamilyList(familyList);

                        refreshTabs();
                        loadScenes(true);
                    }

                    @Override
                    public void onRequestError(int httpCode, String errorMessage) {
                        super.onRequestError(httpCode, errorMessage);
                        // A request error shows the failure toast here, and a thrown error shows
                        // it in the handler below.
                        ToastUtils.showShort(getResources().getString(R.string.request_failure));
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showShort(getResources().getString(R.string.request_failure));
                        super.accept(throwable);
                    }
                });
    }

    /**
     * With no family selected, this only refreshes the tabs. Otherwise it fetches the selected
     * family's scenes: a non-empty list gives the tall header and fills the strip, while an empty
     * one gives the short header. getBackground true chains loadBackground after success and
     * refreshTabs after failure.
     */
    private void loadScenes(final boolean getBackground) {
        FamilyData family = App.getInstance().getFamily();
        if (family == null) {
            refreshTabs();
        } else {
            App.getApiService().findScenesByDisplayStatus(App.getInstance().getFamilyId(), 1, 1, 10000, "1")
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseObserver<List<SceneListBean>>() {
                        @Override
                        public void onDataReceived(List<SceneListBean> dataList) {
                            if (getBackground) {
                                loadBackground(true);
                            }
                            // An empty result leaves the adapter's previous items in place, but
                            // adjustHeaderHeight(true) hides the strip.
                            if (dataList != null && dataList.size() != 0) {
                                adjustHeaderHeight(false);
                                sceneAdapter.setNewData(dataList);
                            } else {
                                adjustHeaderHeight(true);
                            }
                        }
                    }, new RequestErrorHandler() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (getBackground) {
                                refreshTabs();
                            }
                            super.accept(throwable);
                        }
                    });
        }
    }

    /**
     * Must run after every change to pageTitles or pageFragments; it hands the lists to the
     * adapter and makes the tab strip rebuild its titles from the pager.
     */
    private void refreshTabs() {
        pagerAdapter.setPages(pageTitles, pageFragments);
        tabTop.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistering and dropping the pending reload before unbind keeps event handlers and the
        // delayed call from reaching views whose fields unbind sets to null.
        EventBusUtils.unregister(this);
        reloadHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder messageEvent) {
        // Codes 10001 to 10003 reload the families and rooms, 10005 and 10006 reload only the
        // rooms, 10111 reloads only the background, 10112 reloads the scenes without the
        // background, and 10113 carries the scene strip's visibility.
        switch (messageEvent.getCode()) {
            case 10001:
            case 10002:
            case 10003:
                loadFamilyList(false);
                break;
            case 10005:
            case 10006:
                loadRoomList();
                break;
            case 10111:
                loadBackground(false);
                break;
            case 10112:
                loadScenes(false);
                break;
            case 10113:
                // getData must hold a Boolean here. For example, true shows the strip and sets the
                // 170 dp header, while false hides it and sets 50 dp.
                boolean status = (boolean) messageEvent.getData();
                sceneRecycle.setVisibility(status ? View.VISIBLE : View.GONE);
                adjustHeaderHeight(!status);
                break;
            default:
                break;
        }
    }

    /**
     * flag true shrinks both header layers to 50 dp and hides the scene strip, and false expands
     * them to 170 dp and shows it. After that, a non-empty "DeviceSerial" preference hides the
     * strip whatever the flag, leaving the height as set.
     */
    private void adjustHeaderHeight(boolean flag) {
        ViewGroup.LayoutParams params = rlBgTransparent.getLayoutParams();
        ViewGroup.LayoutParams params1 = LlBigBg.getLayoutParams();
        String deviceSerial = SPUtils.getInstance().getString("DeviceSerial","");
        if (flag) {
            params.height = DensityUtil.dp2px(50);
            params1.height = DensityUtil.dp2px(50);
            rlBgTransparent.setLayoutParams(params);
            LlBigBg.setLayoutParams(params1);
            sceneRecycle.setVisibility(View.GONE);
        } else {
            params.height = DensityUtil.dp2px(170);
            params1.height = DensityUtil.dp2px(170);
            rlBgTransparent.setLayoutParams(params);
            LlBigBg.setLayoutParams(params1);
            sceneRecycle.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(deviceSerial)) {
            sceneRecycle.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves the four views wired by the generated binding; btn_add_family has no
     * field and is bound only for this click.
     */
    @OnClick({R.id.tv_home_name, R.id.iv_button_camera, R.id.iv_button_add, R.id.btn_add_family})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_name:
                showFamilyListDialog();
                break;
            case R.id.btn_add_family:
                ActivityNavigator.startActivity(this, FamilyManagerActivity.class);
                break;
            case R.id.iv_button_camera:
                // If TokenManager already reports a login, the camera list opens at once;
                // otherwise openCamera fetches a token first.
                if (TokenManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, EZCameraListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    openCamera();
                }
                break;
            case R.id.iv_button_add:
                // Non-administrators get a toast and the add-device screen is not opened.
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    break;
                }
                ActivityNavigator.startActivity(context, AddDeviceActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is created once and reused. Each open refetches the families, and the dialog
     * appears only after that fetch succeeds.
     */
    private void showFamilyListDialog() {
        if (familyDialog == null) {
            familyDialog = new FamilyListDialog(context);
            familyDialog.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FamilyData familyData = (FamilyData) adapter.getItem(position);
                    selectFamily(familyData);
                    // 10002 is one of the codes that onMessageEvent answers by reloading the
                    // families and then the rooms of the family just chosen.
                    EventBusUtils.postEvent(10002);
                    familyDialog.dismiss();
                }
            });
        }
        loadFamilyList(true);
    }

    private void selectFamily(FamilyData bean) {
        App.getInstance().setFamily(bean);
        // A null bean clears the displayed name to an empty string.
        tvHomeName.setText(bean == null ? "" : bean.getHomeName());
    }

    /**
     * A null or empty list clears the selection, shows the empty layout and disables the camera
     * and add buttons. Otherwise it selects the family whose id matches App.getFamilyId, falling
     * back to the first one; for example, stored id 7 with families [3, 7] selects 7, while stored
     * id 9 selects 3.
     */
    private void showFamilies(List<FamilyData> dataList, boolean loadRoom) {
        this.familyList = dataList;
        if (ValueUtils.isEmptyList(familyList)) {
            App.getInstance().setFamily((FamilyData) null);
            tvHomeName.setText(R.string.no_family);
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
            btnCamera.setEnabled(false);
            btnAdd.setEnabled(false);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
            btnCamera.setEnabled(true);
            btnAdd.setEnabled(true);
            long defaultFamilyId = App.getInstance().getFamilyId();
            FamilyData defaultFamilyData = null;
            for (FamilyData f : familyList) {
                if (defaultFamilyId == f.getId()) {
                    defaultFamilyData = f;
                    break;
                }
            }

            selectFamily(defaultFamilyData == null ? familyList.get(0) : defaultFamilyData);
        }
        if (loadRoom) {
            // After an empty list, loadRoomList returns at once because the selection was just
            // cleared.
            loadRoomList();
        }
    }

    /**
     * 推开启摄像头的Activity
     */
    private void openCamera() {
        // Stores the fetched access token in TokenManager before opening the camera list, so the
        // next tap takes the logged-in branch of onClick; null data opens nothing.
        App.getApiService().queryCamreToken()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<CamreTokenBean>() {
                    @Override
                    public void onDataReceived(CamreTokenBean data) {
                        //存储TOKEN
                        if (data != null) {
                            TokenManager.getInstance().setAccessToken(data.accessToken);
                            Intent intent = new Intent(context, EZCameraListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }
}
