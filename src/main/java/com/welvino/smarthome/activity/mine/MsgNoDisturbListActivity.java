/*
 * Lists the user's do-not-disturb periods under a master switch. Each onResume fetches the user
 * settings, stores them in messagePush, sets the switch from dndStatus and hands
 * dndTimeSettingsList to the adapter. Tapping a row opens MsgNoDisturbActivity with that record
 * for editing, and the add button opens it empty. A long press asks for confirmation before
 * deleting the record and reloading. Toggling the switch sends the new state to the server, but
 * only once the settings have loaded.
 */
package com.welvino.smarthome.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.adapter.MsgNoDisturbListAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.MessagePushBean;
import com.welvino.smarthome.dialog.HintDialog;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

/**
 * Description:按时段免打扰
 */

public class MsgNoDisturbListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.sb_check)
    SwitchButton sbCheck;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Row adapter, created with no data and refilled from each loaded settings response.
     */
    private MsgNoDisturbListAdapter dndListAdapter;
    /**
     * Latest settings response; null until the first load succeeds, which setDndEnabled checks and
     * the row click depends on.
     */
    private MessagePushBean messagePush;
    /**
     * Held in a field so the dialog's own click listener can dismiss it; it is set back to null
     * after each use.
     */
    private HintDialog hintDialog;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle("按时段免打扰");

        // The adapter starts empty and first gets rows when loadDndList succeeds, which onResume
        // triggers.
        dndListAdapter = new MsgNoDisturbListAdapter(null);
        recycle.setLayoutManager(new LinearLayoutManager(context));
        recycle.setAdapter(dndListAdapter);

        tvAdd.setOnClickListener(this);
        // A click listener rather than a check-change listener, so the setChecked calls in
        // showDndState and the revert in setDndEnabled do not send a request.
        sbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDndEnabled(sbCheck.isChecked());
            }
        });
        dndListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Relies on the row order matching messagePush.dndTimeSettingsList, the list
                // passed to the adapter in showDndState.
                bundle.putParcelable("dndBean", messagePush.dndTimeSettingsList.get(position));
                ActivityNavigator.startWithBundle(MsgNoDisturbListActivity.this, MsgNoDisturbActivity.class, bundle);
            }
        });
        dndListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the record from the adapter's own data and returns true, so the press is
                // consumed and no row click follows.
                final MessagePushBean.DndTimeSettingsListBean dndList =
                        (MessagePushBean.DndTimeSettingsListBean) adapter.getData().get(position);
                hintDialog = new HintDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the confirm button deletes; any click in the dialog closes it.
                        if (view.getId() == R.id.tv_confirm) {
                            deleteDnd(dndList.dndTimeId);
                        }
                        hintDialog.dismiss();
                        hintDialog = null;
                    }
                }, "", App.getInstance().getResources().getString(R.string.delete_confirm));
                hintDialog.show();
                return true;
            }
        });
    }

    @SuppressLint("CheckResult")
    private void deleteDnd(String userDndId) {
        // Deletes by record id and, on success, reloads the whole list from the server rather than
        // removing the row locally.
        LoadingDialogHelper.show(this);
        App.getApiService().deleteDndTime(userDndId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object honorBean) {
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(context.getString(R.string.delete_success));
                        loadDndList();
                    }

                    @Override
                    public void onRequestError(int i, String errorContent) {
                        super.onRequestError(i, errorContent);
                    }

                }, new RequestErrorHandler());
    }

    @SuppressLint("CheckResult")
    private void setDndEnabled(boolean isChecked) {
        // Before settings load there is no userSettingsId to send, so the switch is flipped back
        // to undo the user's tap.
        if (messagePush == null) {
            sbCheck.setChecked(!isChecked);
            return;
        }
        LoadingDialogHelper.show(this);
        // Sends the new state as "1" for on or "0" for off, the same codes that showDndState reads
        // back.
        App.getApiService().updateUserSettings(messagePush.userSettingsId, "1", null, null, isChecked ? "1" : "0")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object honorBean) {
                        ToastUtils.showShort(context.getString(R.string.detail_modify_success));
                        LoadingDialogHelper.dismiss();
                    }

                }, new RequestErrorHandler());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from the add or edit screen,
        // which finishes itself after a successful save.
        loadDndList();
    }

    @SuppressLint("CheckResult")
    private void loadDndList() {
        App.getApiService().findUserSettings()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<MessagePushBean>() {
                    @Override
                    public void onDataReceived(MessagePushBean messagePushBean) {
                        storeBean(messagePushBean);
                    }

                    // A null body leaves the previous messagePush and the screen untouched.
                    public void storeBean(MessagePushBean messagePushBean) {
                        if (messagePushBean != null) {
                            MsgNoDisturbListActivity.this.messagePush = messagePushBean;
                            showDndState(messagePushBean);
                        }
                    }
                }, new RequestErrorHandler());
    }

    private void showDndState(MessagePushBean messagePushBean) {
        // An empty or "0" status turns the switch off and "1" turns it on; any other value leaves
        // the switch as it was, while the rows are replaced in every case.
        if (TextUtils.isEmpty(messagePushBean.dndStatus)) {
            sbCheck.setChecked(false);
        } else if ("0".equals(messagePushBean.dndStatus)) {
            sbCheck.setChecked(false);
        } else if ("1".equals(messagePushBean.dndStatus)) {
            sbCheck.setChecked(true);
        }
        dndListAdapter.setNewData(messagePushBean.dndTimeSettingsList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Opened without a bundle, so that screen runs in add mode.
                ActivityNavigator.start(this, MsgNoDisturbActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_no_disturb_list;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }
}
