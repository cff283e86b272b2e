/*
 * Shows a two-column grid of background images and lets the user set, change or clear their
 * background. initToolbar seeds the list with one blank entry. loadImageList then shows a loading
 * dialog, appends the server images after that entry and chains into loadSelectedBg, which stores
 * the current setting and dismisses the dialog. Taps are ignored until that setting has arrived.
 * After that, a tap creates a new setting when none exists or updates the existing one, and on
 * success the activity posts an event and closes.
 */
package com.welvino.smarthome.activity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.BgAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.BgImgSelectBean;
import com.welvino.smarthome.bean.ImageBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择背景图
 */

public class MainBgImageActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BgAdapter adapter;

    /**
     * Backing list shared with the adapter; index 0 is the blank placeholder added in initToolbar,
     * so server images start at position 1.
     */
    private List<ImageBean> imageList;
    /**
     * Current setting from loadSelectedBg; it stays null until that request succeeds, and the
     * click listener returns early while it is null.
     */
    private BgImgSelectBean selectedBgSetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_bg_image;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.bg_setting);
        //初始化适配器
        RecyclerView.LayoutManager lm = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(lm);
        imageList = new ArrayList<>();
        // Placeholder at position 0; when a background already exists, tapping it clears the
        // background by sending an empty value.
        imageList.add(new ImageBean());
        adapter = new BgAdapter(imageList);
        recyclerView.setAdapter(adapter);
        //加载图片列表
        loadImageList();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,View view,int position) {
                if(selectedBgSetting == null) return;

                ImageBean bean = (ImageBean)adapter.getData().get(position);

                // An empty imgId means no background has been set yet, so the tapped image's URL
                // is used to create one; otherwise the existing record named by imgId is updated.
                if(TextUtils.isEmpty(selectedBgSetting.imgId)) {
                    //修改背景图
                    modifyBgByUrl(bean);
                } else {
                    if(position == 0) {
                        //选择无背景图
                        modifyBgById("");
                    } else {
                        //修改背景图
                        modifyBgById(bean.imgUrl);
                    }
                }
            }
        });
    }

    /**
     * Updates the record named by selectedBgSetting.imgId with the given value as the new image;
     * the caller passes an empty string to clear it or the tapped bean's imgUrl to replace it.
     */
    private void modifyBgById(String imgId){
        //当前已经设置了背景图，需要通过【imgId】去修改背景图
        App.getApiService().updateImageInfo(selectedBgSetting.imgId, imgId, "4").compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        ToastUtils.showShort(MainBgImageActivity.this.getResources().getString(R.string.modify_success));
                        //修改背景图成功,发送事件通知修改了背景图
                        EventBusUtils.postEvent(10111);
                        MainBgImageActivity.this.finish();
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
    }

    /**
     * Creates a new background record from the tapped image's URL; it is reached only while
     * selectedBgSetting.imgId is empty.
     */
    private void modifyBgByUrl(ImageBean bean){
        //未设置背景图
        App.getApiService().createImageInfo(bean.imgUrl, "4").compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object o) {
                ToastUtils.showShort(MainBgImageActivity.this.getResources().getString(R.string.modify_success));
                //修改背景图成功,发送事件通知修改了背景图
                EventBusUtils.postEvent(10111);
                MainBgImageActivity.this.finish();
            }
        }, new RequestErrorHandler(R.string.modify_failure));
    }

    /**
     * 获取已设置背景图
     */
    private void loadSelectedBg() {
        // Second step of the load chain, called only after the image list has arrived; the loading
        // dialog opened in loadImageList is dismissed here on both success and failure.
        App.getApiService().findUserImages("4").compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @Override
            public void onDataReceived(Object o) {
                applySelectedBg((BgImgSelectBean) o);
            }

            public void applySelectedBg(BgImgSelectBean bean) {
                selectedBgSetting = bean;
                LoadingDialogHelper.dismiss();
            }
        }, new RequestErrorHandler(){
            @Override
            public void accept(Throwable e) {
                LoadingDialogHelper.dismiss();
                super.accept(e);
            }
        });
    }

    /**
     * 加载图片列表
     */
    private void loadImageList() {
        LoadingDialogHelper.show(this);
        // Requests the first page of up to 100 images, passing the app's version name; the dialog
        // stays open on success because loadSelectedBg closes it.
        App.getApiService().findImagesByInfo(4, 1, 100, AppUtils.getAppVersionName()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<ImageBean>>() {
                    @Override
                    public void onDataReceived(List<ImageBean> list) {
                        // Appends after the placeholder rather than replacing the list, so
                        // position 0 keeps its clear-background role.
                        imageList.addAll(list);
                        adapter.setNewData(imageList);
                        loadSelectedBg();
                    }
                }, new RequestErrorHandler(){
                    @Override
                    public void accept(Throwable e) {
                        LoadingDialogHelper.dismiss();
                        super.accept(e);
                    }
                });
    }
}
