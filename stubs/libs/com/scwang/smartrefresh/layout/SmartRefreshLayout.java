// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), class SmartRefreshLayout: hosts its content child;
// pulling the content down from its top starts a refresh, pulling it up at its end loads more, until the screen
// calls finishRefresh / finishLoadMore. No header or footer art is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /** Set once the screen chose load-more itself; a listener then no longer switches it on. */
    private boolean manualLoadMore = false;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private final float threshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /** Ends the refresh after the given milliseconds. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                resetContent();
            }
        }, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        // The success argument is ignored in this stub and the refresh simply ends;
        // SmartRefreshLayout passes it on to its header, which can then show a failed refresh.
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        resetContent();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        // success is ignored here as well, unlike SmartRefreshLayout, which passes it on to the
        // footer to mark a failed load.
        return finishLoadMore();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void resetContent() {
        if (content() != null) content().setTranslationY(0);
    }

    private boolean canPullDown() {
        return enableRefresh && !refreshing && !loading && content() != null && !content().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !refreshing && !loading && content() != null && !content().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > 0 && canPullDown() || dy < 0 && canPullUp()) return Math.abs(dy) > 8 * getResources().getDisplayMetrics().density;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && canPullDown() || dy < 0 && canPullUp()) content().setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
                if (dy / 2 >= threshold && canPullDown()) {
                    refreshing = true;
                    content().setTranslationY(threshold);
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else if (-dy / 2 >= threshold && canPullUp()) {
                    loading = true;
                    content().setTranslationY(-threshold);
                    if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                } else {
                    resetContent();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetContent();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
