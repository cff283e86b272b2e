/*
 * Shows the current family's scenes in a pull-to-refresh list that can be reordered by dragging.
 * From the list the user can run a scene, switch one, open one for editing, and, when mode is 1,
 * turn everything on or off at once. bindViews builds the adapter, drag helper and rounded button
 * backgrounds, then initData hands the shared sceneItems list to the adapter and calls loadScenes,
 * which refills that list from the server. onStart, pull-to-refresh and event code 10108 each
 * reload it later. Dragging reorders sceneItems in place, so saveSceneOrder reads the new order
 * straight from it.
 */
package com.welvino.smarthome.fragment.main.newpage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.AppLogger;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.scene.CreateSceneActivity;
import com.welvino.smarthome.activity.scene.SelectSceneTypeActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.SceneListBean;
import com.welvino.smarthome.model.DeviceStatus;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.UiUtils;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.LoadingView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneNewFragment extends BaseFragment {

    /**
     * Holds the fragment most recently built by newInstance; each call replaces it.
     */
    private static SceneNewFragment instance;
    private final String TAG = SceneNewFragment.class.getSimpleName();

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    /**
     * Single list shared with SceneAdapter through its constructor and setNewData; loadScenes
     * clears and refills it in place and dragging reorders it, so its current order is what
     * saveSceneOrder sends.
     */
    List<MultiItemEntity> sceneItems;
    private SceneAdapter adapter;
    @BindView(R.id.ll_on_off)
    LinearLayout onOffRl;
    /**
     * Sent to findScenes as a filter; when it is 1 the all on/off row is shown, a successful
     * reorder posts event 10112, and an empty result hides loadingView instead of showing the
     * empty prompt.
     */
    private int mode;
    /**
     * Set at the end of initData so that onStart reloads only after the first load has been
     * started there.
     */
    private boolean initialized;
    @BindView(R.id.rl_all_open)
    RelativeLayout rlAllOpen;
    @BindView(R.id.rl_all_close)
    RelativeLayout rlAllClose;
    private Long lastSceneId;  //最后绑定的场景的id
    private int dragStartPosition;  //开始拖拽的位置

    /**
     * Stores mode both in the arguments Bundle, which bindViews rereads, and directly on the
     * field.
     */
    public static SceneNewFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        instance = new SceneNewFragment();
        instance.setArguments(bundle);
        instance.mode = mode;
        return instance;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_new;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // A value in the arguments wins; the field is the fallback when the key is absent.
        if (getArguments() != null) mode = getArguments().getInt("mode", mode);
        refreshLayout.setEnableLoadMore(false);
        sceneItems = new ArrayList<>();
        adapter = new SceneAdapter();

        // One 20dp rounded-corner transform serves both bulk buttons; Glide loads each drawable
        // resource into a SimpleTarget that sets it as the layout's background rather than into an
        // ImageView.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.dpToPx(20)));
        final SimpleTarget<Drawable> allOpenBg = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                rlAllOpen.setBackground(resource);
            }
        };
        Integer res = R.drawable.all_open_bg;
        Glide.with(activity).load(res).apply(requestOptions).into(allOpenBg);

        final SimpleTarget<Drawable> allCloseBg = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                rlAllClose.setBackground(resource);
            }
        };
        Integer res2 = R.drawable.all_close_bg;
        Glide.with(activity).load(res2).apply(requestOptions).into(allCloseBg);

        if (mode == 1) {
            onOffRl.setVisibility(View.VISIBLE);
        } else {
            onOffRl.setVisibility(View.GONE);
        }

        // The callback moves items through the adapter, enableDragItem ties dragging to this same
        // ItemTouchHelper, and dragListener pauses refresh during a drag and saves the order on
        // drop.
        ItemDragAndSwipeCallback dragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(dragListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        setListeners();

    }

    /**
     * Needs adapter to exist already, so it is called at the end of bindViews.
     */
    private void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadScenes();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because sceneItems only receives SceneListBean entries, from
                // loadScenes.
                final SceneListBean bean = (SceneListBean) adapter.getItem(position);
                // Non-administrators get a toast and never reach the edit screen.
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole bean travels serialized, with its sceneType also passed as a separate
                // extra.
                bundle.putSerializable("scene_list_bean", bean);
                bundle.putString("extra_scene_type", bean.sceneType);
                ActivityNavigator.start(SceneNewFragment.this, SelectSceneTypeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Binds the adapter to the still-empty shared list before the first load fills it.
        adapter.setNewData(sceneItems);
        adapter.expandAll();
        loadScenes();
        initialized = true;
        // Creates a detached LoadingView when binding left the field null, so setOnclick below has
        // a target.
        if(loadingView ==null){
            loadingView = new LoadingView(activity);
        }
        // Tapping the empty prompt opens CreateSceneActivity, again only for administrators.
        loadingView.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                    return;
                }
                ActivityNavigator.start(SceneNewFragment.this, CreateSceneActivity.class);
            }
        });
    }

    /*********************
     * Drag start
     **************************************************************************************************************************************************/
    OnItemDragListener dragListener = new OnItemDragListener() {
        // Refresh is disabled so a vertical drag cannot also start a pull-to-refresh, and the
        // start index is kept to compare on drop.
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i(TAG, "onItemDragStart: " + pos);
            refreshLayout.setEnableRefresh(false);
            dragStartPosition = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i(TAG, "onItemDragEnd: " + pos);
            Log.i(TAG, "onItemDragEnd: " + sceneItems);
            // unbind nulls refreshLayout, so a drop callback arriving after the view is torn down
            // must not touch it.
            if (refreshLayout != null) refreshLayout.setEnableRefresh(true);
            // A drop at -1 or back on the start index, e.g. start 2 and end 2, sends nothing;
            // start 2 and end 0 calls saveSceneOrder.
            if (pos != -1 && dragStartPosition != pos)
                saveSceneOrder();
        }
    };

    /**
     * Each start after initData reloads the list; before that, initData's own call does the first
     * load.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (initialized) {
            loadScenes();
        }
    }

    /**
     * Sends every scene id in current list order as strings, e.g. rows with ids 7, 3, 9 after a
     * drag become ["7","3","9"]; the draggable adapter has already moved the items in sceneItems
     * by the time this runs.
     */
    private void saveSceneOrder() {
        List<String> sceneIds = new ArrayList<>();
        for (int i = 0; i < sceneItems.size(); i++) {
            sceneIds.add(String.valueOf(((SceneListBean) sceneItems.get(i)).sceneId));
        }
        App.getApiService().updateSceneListSort(sceneIds).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object obj) {
                ToastUtils.showShort(getResources().getString(R.string.modify_success));
                // Only mode 1 broadcasts code 10112 after a successful reorder.
                if (mode == 1) {
                    EventBusUtils.postEvent(10112);
                }
            }
        }, new RequestErrorHandler(R.string.modify_failure));
    }


    /*********************
     * Drag end
     **************************************************************************************************************************************************/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here and unregistration in onDestroyView limit events to the time a view
        // exists and loadingView is bound.
        EventBusUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.unregister(this);
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread; only code 10108 is handled, by showing loadingView and
     * reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder message) {
        if (message.getCode() == 10108) {
            loadingView.setVisibility(View.VISIBLE);
            loadScenes();
        }

    }

    /**
     * Both buttons reach this through the view binding, sending "01" for all on and "00" for all
     * off.
     */
    @OnClick({R.id.tv_all_on, R.id.tv_all_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_on:
                operateAllScenes("01");
                break;
            case R.id.tv_all_off:
                operateAllScenes("00");
                break;
        }
    }

    /**
     * One request covers the whole family: family id as a string, the behavior code and the
     * ALLONOFF status value; only a toast reports the result and the list is not reloaded.
     */
    private void operateAllScenes(String behavior) {
        App.getApiService().controlOneButtonSwitch(String.valueOf(App.getInstance().getFamilyId()), behavior, DeviceStatus.ALLONOFF.getValue()).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object obj) {
                ToastUtils.showShort(R.string.operate_successfully);
            }
        }, new RequestErrorHandler(R.string.operate_failure));
    }


    /**
     * With no family it hides loadingView and sends no request; otherwise it asks for page 1 with
     * page size 10000 for the family and mode, so all scenes arrive in one page.
     */
    private void loadScenes() {
        if (App.getInstance().getFamily() == null) {
            loadingView.setVisibility(View.GONE);
            return;
        }
        App.getApiService().findScenes(App.getInstance().getFamilyId(), mode, 1, 10000).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<List<SceneListBean>>() {
            @Override
            public void onDataReceived(List<SceneListBean> sceneListBeans) {
                // A result for a finishing activity is dropped before any view is touched.
                if (activity.isFinishing()) {
                    return;
                }
                // Clearing first means an empty or null response leaves an empty list rather than
                // the previous scenes.
                sceneItems.clear();
                if (!ValueUtils.isEmptyList(sceneListBeans)) {
                    sceneItems.addAll(sceneListBeans);
                    if (sceneItems.size() > 0) {
                        loadingView.setVisibility(View.GONE);
                    } else {
                        loadingView.setVisibility(View.VISIBLE);
                        showEmptyView();
                    }
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    showEmptyView();
                }
                // Passing the same list object again refreshes the adapter; finishRefresh ends a
                // pull-to-refresh if one is running.
                adapter.setNewData(sceneItems);
                refreshLayout.finishRefresh();
            }

            // A server-reported error keeps scenes already shown and shows the empty view only
            // when nothing was loaded before.
            @Override
            public void onRequestError(int errno, String errmsg) {
                super.onRequestError(errno, errmsg);
                refreshLayout.finishRefresh();
                if (sceneItems.size() == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                    showEmptyView();
                }
            }
        }, new RequestErrorHandler() {
            // A transport failure follows the same rule after the finishing-activity check, then
            // defers to the base handler.
            @Override
            public void accept(Throwable error) {
                if (activity.isFinishing()) {
                    return;
                }
                refreshLayout.finishRefresh();
                if (sceneItems.size() == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                    showEmptyView();
                }
                super.accept(error);
            }
        });
    }

    /*执行场景*/
    private void executeScene(long id) {
        // The click time here and the success time below are logged with the id, so the request's
        // round trip can be read from the log.
        AppLogger.debug(TAG, "点击时间：" + System.currentTimeMillis() + "ID:" + id);
        App.getApiService().startScene(id).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object obj) {
                AppLogger.debug(TAG, "接口调用成功时间：" + System.currentTimeMillis() + "ID:" + id);
                ToastUtils.showShort(R.string.operate_successfully);
            }
        }, new RequestErrorHandler() {
            // The failure toast is shown before the base handler runs.
            @Override
            public void accept(Throwable error) {
                ToastUtils.showShort(R.string.operate_failure);
                super.accept(error);
            }
        });
    }

    /**
     * In mode 1 the empty state is just a hidden loadingView, overriding the VISIBLE its callers
     * set; other modes show the icon, message and create-scene action wired in initData.
     */
    private void showEmptyView() {
        if (mode == 1) {
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView.showEmptyFull(R.drawable.icon_no_liandong_scene, getResources().getString(R.string.has_no_scene), getResources().getString(R.string.create_scene));
        }

    }

    /*切换场景的开关状态，失败时还原开关*/
    private void toggleScene(long id, final SwitchButton sb) {
        // The switch has already flipped when the click arrives, so its new state is sent: checked
        // sends "01", unchecked "00", as the fourth updateScene argument with the rest null.
        String isShowInHome = sb.isChecked() ? "01" : "00";
        App.getApiService().updateScene(id, null, null, isShowInHome, null).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<Object>() {
            @Override
            public void onDataReceived(Object o) {
                ToastUtils.showShort(getResources().getString(R.string.modify_success));
            }
        }, new RequestErrorHandler(R.string.modify_failure) {
            @Override
            public void accept(Throwable error) {
                // Flipping the switch back restores the state it had before the tap.
                sb.setChecked(!sb.isChecked());
                super.accept(error);
            }
        });
    }

    /**
     * Uses one row layout for every item and starts on the shared sceneItems list, so dragging
     * rearranges that same list.
     */
    private class SceneAdapter extends BaseItemDraggableAdapter {
        public SceneAdapter() {
            super(R.layout.item_smart_scene_content, sceneItems);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            bindItem(holder, (MultiItemEntity) item);
        }

        protected void bindItem(BaseViewHolder holder, MultiItemEntity item) {
            SceneListBean bean = (SceneListBean) item;
            // Each bind overwrites this, so it holds the id of the most recently bound row, which
            // need not be the last one in the list.
            lastSceneId = bean.sceneId;
            holder.setText(R.id.tv_item_name, bean.sceneName);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.dpToPx(30)));
            LinearLayout clickView = holder.getView(R.id.ll_click);
            // Rows are recycled, so the previous bind's target is kept as a tag on ll_click and
            // cleared first; otherwise an earlier, slower load could put another scene's icon on
            // the reused row.
            Object previousTarget = clickView.getTag(R.id.ll_click);
            if (previousTarget instanceof SimpleTarget) {
                Glide.with(activity).clear((SimpleTarget<?>) previousTarget);
            }
            final SimpleTarget<Drawable> homeBg = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull final Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    LinearLayout button = holder.getView(R.id.ll_click);
                    button.setBackground(resource);
                }

                // Runs when Glide clears this target, as on the next rebind above, and falls back
                // to the placeholder background.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    clickView.setBackground(placeholder);
                }
            };
            clickView.setTag(R.id.ll_click, homeBg);
            Glide.with(activity).load(bean.iconPath).apply(requestOptions).into(homeBg);
            // Type "2" scenes show a switch that is checked when sceneStatus is "01"; every other
            // type shows a run button instead.
            if ("2".equals(bean.sceneType)) {
                holder.getView(R.id.item_button).setVisibility(View.GONE);
                holder.getView(R.id.sb_md).setVisibility(View.VISIBLE);
                ((SwitchButton) holder.getView(R.id.sb_md)).setChecked("01".equals(bean.sceneStatus));
            } else {
                holder.getView(R.id.item_button).setVisibility(View.VISIBLE);
                holder.getView(R.id.sb_md).setVisibility(View.GONE);
            }
            // Listeners are set again on each bind so they capture this row's bean and not one
            // from an earlier binding.
            holder.getView(R.id.item_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executeScene(bean.sceneId);
                }
            });

            holder.getView(R.id.sb_md).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleScene(bean.sceneId, (SwitchButton) v);
                }
            });
        }

    }
}
