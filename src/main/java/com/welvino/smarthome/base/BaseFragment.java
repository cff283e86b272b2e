package com.welvino.smarthome.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.syvadex.yzsbaseactivitylib.yzsbase.YzsBaseFragment;
import com.welvino.smarthome.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates {@link #getLayoutId()}, binds the views, wraps the toolbar
 * (when the layout has one) and calls the set-up hooks in order: readArguments, bindViews,
 * initViews, then initData and loadData (on first show when {@link #isLazyLoad()}).
 */
public abstract class BaseFragment extends YzsBaseFragment {

    protected FragmentActivity activity;
    protected Activity context;
    protected View rootView;
    protected CommonTopBar topBar;
    private Unbinder unbinder;
    private boolean dataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
        this.context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fragments that bind their views call this twice for one view; the second call gets the same
        // view, so a fragment the layout holds is not inflated twice.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        View toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            topBar = new CommonTopBar(activity, toolbar);
            View back = toolbar.findViewById(R.id.iv_toolbar_back);
            if (back != null) {
                back.setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.onBackPressed();
                    }
                });
            }
        }
        Bundle arguments = getArguments();
        readArguments(arguments != null ? arguments : new Bundle());
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (isImmersionEnabled()) {
            configImmersion(ImmersionBar.with(this));
        }
        if (!isLazyLoad()) {
            loadDataOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            loadDataOnce();
            onRefreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadDataOnce();
            onRefreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            loadDataOnce();
        }
    }

    private void loadDataOnce() {
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
            loadData();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Reads the fragment's arguments (never null).
     */
    protected void readArguments(@NonNull Bundle arguments) {
    }

    protected void bindViews(View view) {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /**
     * Called each time the fragment is shown again.
     */
    public void onRefreshData() {
    }

    public boolean isLazyLoad() {
        return true;
    }

    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * Styles the status bar and applies it with init().
     */
    protected void configImmersion(ImmersionBar immersionBar) {
        immersionBar.init();
    }

    public boolean showBackButton() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * @return true when the fragment consumed the back press
     */
    public boolean isBackConsumed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        if (topBar != null) {
            topBar.release();
        }
        unbinder.unbind();
        rootView = null;
        dataLoaded = false;
        super.onDestroyView();
    }
}
