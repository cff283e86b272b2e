/*
 * Shows a paged list of push messages in two tabs: alarm (mode "1") and notice (mode "2"). It
 * supports pull-to-refresh, load-more and deleting every message of the tab in view. readArguments
 * sets msgMode and currentType from the push extra, bindViews wires the list and listeners, and
 * loadData makes the first request. Every fetch goes through requestMessages, which reads the
 * shared pageIndex and currentType both when sending and when the reply arrives. onRefresh resets
 * pageIndex to 1, onLoadMore raises it, and a tab click changes currentType and then refreshes.
 */
package com.welvino.smarthome.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.mine.MessagePushSettingActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.JpushReceiveBean;
import com.welvino.smarthome.bean.MessageData;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.HintDialog;
import com.welvino.smarthome.views.LoadingView;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own refresh and load-more listener, so both gestures land in onRefresh and
 * onLoadMore below.
 */
public class MessageCenterFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.view_alarm)
    View viewAlarm;
    @BindView(R.id.view_notice)
    View viewNotice;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-H:mm", Locale.getDefault());
    /**
     * Page number to request, starting at 1. onRefresh resets it and onLoadMore raises it before
     * each request is sent.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Total page count from the latest reply. Once pageIndex reaches it, load-more is turned off.
     */
    private int totalPages;
    private MessageAdapter adapter;
    /**
     * Mode the screen was opened with, either "1" or the msg_mode from the push payload. It only
     * chooses the first tab and the first request.
     */
    private String msgMode;
    private HintDialog hintDialog;
    private final String typeAlarm = "1";
    private final String typeNotice = "2";
    /**
     * 0 selects the alarm tab and mode "1"; any other value selects the notice tab and mode "2".
     * Refresh, load-more, delete and the stale-reply check all read it.
     */
    private int currentType = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    protected void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        // Any mode other than "1" loads notices. This matches readArguments, which sets
        // currentType to 1 in that case.
        if (msgMode.equals(typeAlarm)) {
            requestMessages(typeAlarm);
        } else {
            requestMessages(typeNotice);
        }
    }



    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // With no push extra the default is "1", so the screen opens on alarms.
        String stringExtra = arguments.getString("cn.jpush.android.EXTRA", typeAlarm);
        if (stringExtra.equals(typeAlarm)){
            msgMode = stringExtra;
        } else {
            // Any other value is parsed as JpushReceiveBean JSON. A payload whose msg_mode is "2"
            // opens the notice tab.
            JpushReceiveBean jpushReceiveBean = new Gson().fromJson(stringExtra, JpushReceiveBean.class);
            msgMode = jpushReceiveBean.getMsg_mode();
        }
        // The tab shown follows the mode opened, so refresh and load-more keep to it.
        currentType = msgMode.equals(typeAlarm) ? 0 : 1;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        topBar.setTitle(getString(R.string.message_manager));
        topBar.setRightText(getString(R.string.setting));
        // The tabs are coloured before the first load, so the highlighted tab matches the
        // currentType set in readArguments.
        updateTabColors(currentType);
        adapter = new MessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The casts pick the listener setters explicitly, since the fragment implements both
        // interfaces.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is built on the first tap and reused on later taps.
                if (hintDialog == null) {
                    hintDialog = new HintDialog(activity, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_cancle:
                                    break;
                                case R.id.tv_confirm:
                                    // Deletion targets the tab in view, not the mode the screen
                                    // opened with. Cancel only falls through to the dismiss below.
                                    String msgMode = null;
                                    if (currentType==0 ){
                                        msgMode = typeAlarm;
                                    } else {
                                        msgMode = typeNotice;
                                    }
                                    deleteMessages(msgMode);
                                    break;
                            }
                            // Every button id, cancel, confirm or other, closes the dialog.
                            hintDialog.dismiss();
                        }
                    }, "", getString(R.string.delete_msg_hint));
                }
                hintDialog.show();
            }
        });
        topBar.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(MessageCenterFragment.this, MessagePushSettingActivity.class);
            }
        });
    }


    /**
     * Fetches page pageIndex, of pageSize items, for the given mode, showing a blocking loading
     * dialog until the reply or error arrives. requestPage captures the page at send time, so both
     * callbacks can tell whether pageIndex has moved on meanwhile.
     */
    private void requestMessages(final String getMessageType) {
        final int requestPage = pageIndex;
        LoadingDialogHelper.show(activity);
        App.getApiService()
                .findMessagesByMode(pageIndex, pageSize,getMessageType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<MessageData>>() {
                    @Override
                    public void onDataReceived(List<MessageData> data) {
                        // A reply for a page or tab that is no longer current is dropped.
                        if (requestPage != pageIndex || !getMessageType.equals(currentType == 0 ? typeAlarm : typeNotice)) {
                            return;
                        }
                        // Page 1 replaces the list, as on refresh or a tab switch; later pages
                        // append to it.
                        if (pageIndex == 1) {
                            adapter.getData().clear();
                        }
                        // Paging info comes from the observer's response, not from the list. With
                        // 3 total pages, page 3 disables load-more and pages 1 and 2 enable it.
                        totalPages = response.getPage().getTotalPages();
                        if (pageIndex >= totalPages){
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        // Only this reply's size is checked. An empty reply shows the no-messages
                        // state and hides delete; otherwise the placeholder is hidden and delete
                        // is offered.
                        if (data.size() == 0) {
                            loadingView.showEmptyMessage(R.drawable.icon_not_alarm,getString(R.string.has_no_msg));
                            ivDelete.setVisibility(View.GONE);
                        } else {
                            loadingView.setVisibility(View.GONE);
                            ivDelete.setVisibility(View.VISIBLE);
                        }
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                        adapter.expandAll();
                        // Both refresh and load-more are finished here, whichever of them started
                        // the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        LoadingDialogHelper.dismiss();
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        // A failed load-more steps back, so the same page is asked for again.
                        if (requestPage > 1 && requestPage == pageIndex) {
                            pageIndex--;
                        }
                        // Views are touched only while the activity is still alive; the toast
                        // below is shown either way.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            loadingView.showEmpty(R.drawable.icon_no_network);
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            LoadingDialogHelper.dismiss();
                        }
                        ToastUtils.showShort(getResources().getString(R.string.get_data_failure));
                        // The base handler then receives the same error.
                        super.accept(e);
                    }
                });
    }


    // Load-more callback: fetch the next page of the current tab.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before sending. If the request fails, the error handler steps it
        // back.
        pageIndex++;
        String msgMode = null;
        if (currentType==0 ){
            msgMode = typeAlarm;
        } else {
            msgMode = typeNotice;
        }
        requestMessages(msgMode);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply clear the list before adding the new page.
        pageIndex = 1;
        String msgMode = null;
        if (currentType==0 ){
            msgMode = typeAlarm;
        } else {
            msgMode = typeNotice;
        }
        requestMessages(msgMode);
    }

    private class MessageAdapter extends BaseMultiItemQuickAdapter {
        public MessageAdapter() {
            // The adapter starts with no data; requestMessages adds items through getData().
            super(null);
            // Type 1 rows use the title layout and type 2 rows the content layout.
            addItemType(1, R.layout.item_message_title);
            addItemType(2, R.layout.item_message_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, ((MultiItemEntity)item));
        }

        /**
         * Only content rows (type 2) get text here; title rows keep their layout as inflated.
         */
        protected void bindItem(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
            switch (holder.getItemViewType()) {
                case 2:
                    MessageData messageData = (MessageData) multiItemEntity;
                    Boolean isToday = TimeUtils.isToday(messageData.getUpdateTime());
                    String s = TimeUtils.millis2String(messageData.getUpdateTime());
                    // The text after the first space of the formatted time is taken as the clock
                    // part. Today's messages show "today" plus that part, while older ones show
                    // the whole string.
                    String[] split = s.split(" ");
                    if (isToday) {
                        holder.setText(R.id.tv_item_title, getString(R.string.today) + " " + split[1]);
                    } else {
                        holder.setText(R.id.tv_item_title, TimeUtils.millis2String(messageData.getUpdateTime()));
                    }
                    // Title and content are joined with no separator.
                    holder.setText(R.id.tv_item_content, messageData.getTitle() + messageData.getContent());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Deletes every message of the given mode on the server. On success the local list is cleared
     * without reloading. A failure goes to RequestErrorHandler with the delete-failure text.
     */
    private void deleteMessages(String messageType) {
        App.getApiService()
                .deleteMessagesByMode(messageType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ResponseData>() {
                    @Override
                    public void accept(ResponseData responseData) {
                        ToastUtils.showShort(getResources().getString(R.string.delete_success));
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        ivDelete.setVisibility(View.GONE);
                    }
                }, new RequestErrorHandler(R.string.delete_failure));
    }


    /**
     * Either tab sets currentType, recolours the tabs and refreshes from page 1. Tapping the tab
     * already shown reloads it too.
     */
    @OnClick({R.id.tv_alarm, R.id.tv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alarm:
                currentType = 0;
                updateTabColors(currentType);
                onRefresh(refreshLayout);
                break;
            case R.id.tv_notice:
                currentType = 1;
                updateTabColors(currentType);
                onRefresh(refreshLayout);
                break;
        }
    }

    /**
     * Type 0 highlights the alarm label and underline with login_btn_n and dims the notice ones;
     * any other value does the opposite.
     */
    private void updateTabColors(int type) {
        tvAlarm.setTextColor(type==0?getResources().getColor(R.color.login_btn_n):getResources().getColor(R.color.mine_right_text_color));
        tvNotice.setTextColor(type==0?getResources().getColor(R.color.mine_right_text_color):getResources().getColor(R.color.login_btn_n));
        viewAlarm.setBackgroundColor(type==0?getResources().getColor(R.color.login_btn_n):getResources().getColor(R.color.item_bg_color));
        viewNotice.setBackgroundColor(type==0?getResources().getColor(R.color.item_bg_color):getResources().getColor(R.color.login_btn_n));
    }
}
