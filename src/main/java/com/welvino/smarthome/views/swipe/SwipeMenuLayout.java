/*
 * Opens and closes the menu by scrolling the whole group horizontally. onLayout places the menu
 * children past the right edge, so a scrollX from 0 up to their total width reveals them.
 * onInterceptTouchEvent decides whether a gesture belongs to the row; onTouchEvent then drags
 * scrollX and, on release, animates it to 0 or to the full menu width. Both touch methods share
 * the down and last positions, the dragging flag and the animator.
 */
package com.welvino.smarthome.views.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons lying to
 * its right. Swiping left past half the menu's width opens the menu; swiping right or tapping the
 * content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Closing here ensures a row is never left open once swiping can no longer close it.
        if (!swipeEnable) closeMenu();
    }

    /** Closes the menu at once (the row may be rebound right after). */
    public void closeMenu() {
        // Without this cancel, a running animation would scroll the row again after the jump.
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
    }

    private int menuWidth() {
        int width = 0;
        // Only the children after the first are summed. With no menu children the width is 0, and
        // every drag clamps back to 0.
        for (int i = 1; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth();
        return width;
    }

    private void smoothScrollTo(int x) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = content.getMeasuredWidth();
        }
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeight);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content spans the full row width. With a 1080 px row and two 200 px buttons, the
            // buttons sit at 1080-1280 and 1280-1480, and menuWidth is 400.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + width, b - t);
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (animator != null) animator.cancel();
                // While open, a touch on the content belongs to this row: it closes the menu.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag starts only when a move goes beyond the slop and is more horizontal than
                // vertical, which leaves vertical scrolls to the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    // This stops the parent list from intercepting the rest of the gesture.
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Consuming ACTION_DOWN is what makes the later moves and the release arrive in
                // this method.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    // A finger moving left raises scrollX. Starting from 100, a move from x 500 to
                    // x 450 gives 150, which is then clamped to 0..menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    smoothScrollTo(0);
                } else {
                    // The half uses integer division. With a menuWidth of 400, a release at 250
                    // opens the menu to 400 and a release at 150 closes it to 0.
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                }
                dragging = false;
                return true;
        }
        return true;
    }
}
