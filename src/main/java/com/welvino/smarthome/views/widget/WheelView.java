/*
 * Shows adapter items in a vertical wheel five rows tall and tracks how far it has been dragged as
 * a pixel offset from currentItem. onTouchEvent adds finger movement to scrollOffset. On release
 * or a fling, settle animates the offset to a whole row, then commits that row as currentItem,
 * resets the offset to zero and calls the listener only if the item changed. onDraw turns
 * currentItem plus the offset into a fractional position and lays the rows out around the centre
 * line from it. A new touch, fling or setCurrentItem cancels any running settle, so only one
 * animation moves scrollOffset at a time.
 */
package com.welvino.smarthome.views.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.welvino.smarthome.util.UiUtils;
import com.welvino.smarthome.views.widget.adapter.WheelAdapter;
import com.welvino.smarthome.views.widget.listener.OnValueChangedListener;
import com.welvino.smarthome.views.widget.listener.WheelGestureListener;

/**
 * A vertical wheel of the adapter's items. Dragging moves it, a fling (WheelGestureListener) lets
 * it glide on, and when it comes to rest the item nearest the centre line is selected and the
 * listener told. setCurrentItem moves it without telling the listener.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    /** A fling glides for the distance the finger would cover in this many seconds. */
    private static final float FLING_SECONDS = 0.25f;

    private WheelAdapter adapter;
    private OnValueChangedListener listener;
    private boolean cyclic;
    private String label;
    private int currentItem;
    /** Distance in px the items have moved up from currentItem at the centre line. */
    private float scrollOffset;
    /**
     * Y of the previous touch event; each MOVE adds the difference from it and then replaces it.
     */
    private float lastY;
    /**
     * The latest settle animation, kept so it can be cancelled before its end handler commits a
     * row.
     */
    private ValueAnimator animator;
    private final GestureDetector gestureDetector;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = UiUtils.dpToPx(40f);
        textPaint.setTextSize(UiUtils.dpToPx(18f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(UiUtils.dpToPx(1f));
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Re-clamps the kept index against the new adapter's count and drops any drag offset.
        setCurrentItem(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Cancelling first makes a running settle skip its end handler, so it cannot overwrite the
        // item set here.
        if (animator != null) animator.cancel();
        scrollOffset = 0;
        currentItem = normalize(item);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Text drawn after the selected item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** Called on a fling with its vertical speed (px/s): the wheel glides on, then settles. */
    public void scrollBy(float velocityY) {
        // A positive velocityY (finger moving down) lowers the offset. With 80 px rows, offset 0
        // and velocityY −1600 give a target of 400 px, five rows on.
        settle(scrollOffset - velocityY * FLING_SECONDS);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * With no items the index is kept but not below 0. A cyclic wheel wraps, so −1 with 5 items
     * gives 4. Otherwise the index is clamped to 0..count−1.
     */
    private int normalize(int index) {
        int count = count();
        if (count == 0) return Math.max(index, 0);
        if (cyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Animates to the item nearest the offset, then selects it. */
    private void settle(float targetOffset) {
        if (animator != null) animator.cancel();
        // Example with 100 px rows, currentItem 8 of 10 and a target offset of 260: steps is 3 and
        // target becomes 9, so end is 100 px and the wheel stops at its last row. A cyclic wheel
        // gets target 1 and end 300 px, turning the full three rows.
        int steps = Math.round(targetOffset / itemHeight);
        final int target = normalize(currentItem + steps);
        // Non-cyclic wheels stop at their ends.
        float end = cyclic ? steps * itemHeight : (target - currentItem) * itemHeight;
        animator = ValueAnimator.ofFloat(scrollOffset, end);
        // The duration is 100 ms plus one millisecond per pixel to travel, capped at 600; from 260
        // px to 100 px that is 260 ms.
        animator.setDuration((long) Math.min(600, 100 + Math.abs(end - scrollOffset)));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            scrollOffset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator still calls onAnimationEnd after a cancel; this flag keeps a cancelled
            // settle from committing its row or calling the listener.
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                boolean changed = target != currentItem;
                // Committing the row and zeroing the offset together leaves the drawn position
                // unchanged: currentItem plus steps rows and target are the same item once onDraw
                // normalizes the indexes.
                currentItem = target;
                scrollOffset = 0;
                invalidate();
                if (changed && listener != null) listener.onValueChanged(target);
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector reports the event consumed, the drag handling below is skipped for it.
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a gliding or settling wheel where it is. Returning true for DOWN
                // makes the view receive the MOVE and UP events that follow.
                if (animator != null) animator.cancel();
                lastY = event.getY();
                // Stops a scrolling parent from taking over vertical drags.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up (Y falling) increases the offset and moves the items up.
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the nearest row from wherever the drag left off.
                settle(scrollOffset);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height and 80 dp of width, within the parent's limits.
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize(UiUtils.dpToPx(80f), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        if (count == 0) return;
        // For example, currentItem 3 with an offset of −30 px on 100 px rows gives position 2.7,
        // so nearest is 3.
        float position = currentItem + scrollOffset / itemHeight;
        int nearest = Math.round(position);
        // half is 3, so seven rows are drawn: the five visible ones plus one beyond each edge that
        // can be partly in view while scrolling.
        int half = VISIBLE_ITEMS / 2 + 1;
        // Shifts the baseline so the glyphs are centred vertically on y.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = nearest - half; i <= nearest + half; i++) {
            // On a non-cyclic wheel, rows past either end stay blank; a cyclic wheel wraps through
            // normalize.
            if (!cyclic && (i < 0 || i >= count)) continue;
            float y = centerY + (i - position) * itemHeight;
            textPaint.setColor(i == nearest ? Color.BLACK : Color.GRAY);
            String text = String.valueOf(adapter.getItem(normalize(i)));
            canvas.drawText(text, centerX, y + baseline, textPaint);
            if (i == nearest && label != null) {
                // The text is centre-aligned, so this x puts the label's centre one label width
                // past centerX plus half the item text. The label therefore starts half a label
                // width after the item text's right edge.
                canvas.drawText(label, centerX + textPaint.measureText(text) / 2 + textPaint.measureText(label), y + baseline, textPaint);
            }
        }
    }
}
