/*
 * Shows a two-column grid of images fetched from the server for the type in the extras and returns
 * the URL of the chosen one. A tap flags that image as the single checked one and records its URL.
 * The toolbar's right text confirms, returning the URL as "image_url" with RESULT_OK, and refuses
 * to finish while nothing has been chosen.
 */
package com.welvino.smarthome.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.AddAreaImgAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ImageBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.selection.ListSelector;

import java.util.ArrayList;
import java.util.List;

public class SceneImageSettingActivity extends BaseActivity
{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced by the loaded list; the click handler indexes into this field, so it must be the
     * list the adapter shows.
     */
    List<ImageBean> imageList;
    /**
     * Stays null until a tap, which is what the confirm check tests.
     */
    String selectedImageUrl;
    private AddAreaImgAdapter adapter;
    /**
     * Overwritten in readArguments; getInt returns 0 when the extra is absent, which takes the
     * area branch.
     */
    private int imgActType = 3;// 1 selects scene images, other values area images

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        imgActType = extras.getInt("img_act_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_image_setting;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (imgActType == 1) {
            topBar.setTitle(R.string.scene_image_setting);
        } else {
            topBar.setTitle(R.string.area_image_setting);
        }
        topBar.setRightText(R.string.confirm);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        imageList = new ArrayList<>();
        adapter = new AddAreaImgAdapter(imageList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is flagged first, ListSelector.setSingleChecked is then applied
                // to the whole list, and setNewData redraws the grid with the new flags.
                imageList.get(position).setCheck(true);
                selectedImageUrl = imageList.get(position).imgUrl;
                ListSelector.setSingleChecked(imageList, position);
                adapter.setNewData(imageList);
            }
        });
        loadImages();
    }

    private void loadImages() {
        // Asks for page 1 with a page size of 10000 for the current type, passing the app version
        // name.
        App.getApiService().findImagesByInfo(imgActType, 1, 10000, AppUtils.getAppVersionName()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<ImageBean>>()
                {
                    @Override
                    public void onDataReceived(List<ImageBean> data) {
                        // A null or empty result keeps the current list and shows the
                        // get_data_failure toast.
                        if (data != null && data.size() > 0) {
                            imageList = data;
                            adapter.setNewData(imageList);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.get_data_failure));
                        }
                    }
                }, new RequestErrorHandler(R.string.get_data_failure));
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        // With nothing chosen, a toast asks for an image and the activity stays open.
        if (TextUtils.isEmpty(selectedImageUrl)) {
            ToastUtils.showShort(getResources().getString(R.string.choose_img));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("image_url", selectedImageUrl);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
