/*
 * Presents one scene by name, with its list of task devices and a confirm button that runs the
 * scene. The list is first filled from the scene object passed in. A findScene request then
 * fetches the scene again and, when it answers, replaces both the held scene and the adapter's
 * data. Confirm sends startScene for the scene id and dismisses at once, and the outcome arrives
 * later as a toast. Both requests pass through RxSchedulers.applySchedulers before subscribing.
 */
package com.welvino.smarthome.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.MainSceneHintAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;

public class MainSceneHintDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_confirm)
    TextView confirm;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    private Activity activity;
    private MainSceneHintAdapter adapter;
    private SceneListBean sceneBean;

    /**
     * sceneBean must be non-null with its name and id set, since createContentView reads them
     * immediately. No window attributes are changed here, so size and position come from the
     * style.
     */
    public MainSceneHintDialog(Activity activity, SceneListBean sceneBean) {
        super(activity, R.style.AlertDialogStyle);

        this.activity = activity;
        this.sceneBean = sceneBean;

        setContentView(createContentView());
    }

    /**
     * The findScene request is sent before the adapter exists. Its result is applied later through
     * updateScene, which writes into that adapter.
     */
    private View createContentView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_main_show_scene, null);
        ButterKnife.bind(this, contentView);
        title.setText(sceneBean.sceneName);
        loadSceneData();
        initRecyclerView();
        bindConfirmClick();
        return contentView;
    }

    private void bindConfirmClick() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sceneBean is read at click time, so if findScene has already answered, the id
                // comes from the refreshed scene. The dialog closes without waiting for
                // startScene's result.
                executeScene(sceneBean.sceneId);
                dismiss();
            }
        });
    }

    private void loadSceneData() {
        App
                .getApiService()
                .findScene(sceneBean.sceneId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {

                    @Override
                    public void onDataReceived(Object data) {

                        // The response data is cast to SceneListBean before updating the list.
                        updateScene((SceneListBean) data);
                    }

                    /**
                     * 刷新场景设备列表
                     */
                    public void updateScene(SceneListBean bean){

                        // A null result keeps the scene passed to the constructor and the list
                        // built from it.
                        if (bean != null) {
                            sceneBean = bean;
                            adapter.setNewData(sceneBean.sceneTaskDeavices);
                        }
                    }
                }, new RequestErrorHandler(R.string.get_data_failure));
    }

    /**
     * 初始化场景列表
     */
    private void initRecyclerView() {

        // A vertical linear layout gives one row per task device.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list starts from the constructor's sceneTaskDeavices, and setNewData in updateScene
        // later swaps in the fetched list.
        adapter = new MainSceneHintAdapter(sceneBean.sceneTaskDeavices);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 执行场景
     */
    private void executeScene(Long id) {

        App
                .getApiService()
                .startScene(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // The toast text is looked up through the activity passed to the
                        // constructor.
                        ToastUtils.showShort(activity.getResources().getString(R.string.operate_successfully));
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {

                        // Shows the failure toast first, then hands the throwable to the base
                        // handler for its own processing.
                        ToastUtils.showShort(activity.getResources().getString(R.string.operate_failure));
                        super.accept(throwable);
                    }
                });
    }

}
