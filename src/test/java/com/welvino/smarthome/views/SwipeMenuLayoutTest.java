/*
 * Inflates the scene-item row into a 480px-wide root, lays it out by hand and drives it with
 * synthetic touches from gesture, checking the row's horizontal scroll and how often the delete
 * view's click listener runs. The steps share one row and run in order, so each starts from the
 * state the last left: closed, opened, tapped, closed again, then swiping turned off.
 */
package com.welvino.smarthome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvino.smarthome.R;
import com.welvino.smarthome.views.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The scene and switch rows: a swipe left shows the delete button, a tap on the row hides it. */
@RunWith(RobolectricTestRunner.class)
public class SwipeMenuLayoutTest {

    /**
     * Sends a horizontal touch at y=20 from x0 to x1. It is a down, then five moves 50ms apart at
     * even fifths of the distance, then an up at 300ms. Equal x0 and x1 make a tap. Idling the
     * main looper for a second lets any settling scroll finish before the caller reads getScrollX.
     */
    private void gesture(View view, float x0, float x1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 20, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x1, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipeLeftOpensTheMenuSoDeleteIsClickableAndATapClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View row = LayoutInflater.from(activity).inflate(R.layout.item_add_scene_item, root, false);
        root.addView(row, new FrameLayout.LayoutParams(480, ViewGroup.LayoutParams.WRAP_CONTENT));
        SwipeMenuLayout swipe = row.findViewById(R.id.swipe_layout);
        View delete = row.findViewById(R.id.tv_delete);
        int[] deletes = {0};
        delete.setOnClickListener(v -> deletes[0]++);
        // The root is measured and laid out by hand so that the delete view has a real width
        // before any gesture is sent.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        int menu = delete.getWidth();
        assertTrue(menu > 0);

        // Closed: a tap where the button would show reaches the content, not the button.
        gesture(swipe, 470, 470);
        assertEquals(0, deletes[0]);

        // A 300px leftward drag, more than the button is wide, must still stop the row at exactly
        // the menu width.
        gesture(swipe, 400, 100);
        assertEquals(menu, swipe.getScrollX());
        // With the row scrolled by menu, the button fills x from 480-menu to 480. A tap at its
        // middle, e.g. x=420 for a 120px button, must reach its listener.
        gesture(swipe, 480 - menu / 2f, 480 - menu / 2f);
        assertEquals(1, deletes[0]);

        // A tap on the content side, far from the button, must scroll the row back to 0.
        gesture(swipe, 100, 100);
        assertEquals(0, swipe.getScrollX());

        // A row with swiping off stays closed.
        swipe.setSwipeEnable(false);
        gesture(swipe, 400, 100);
        assertEquals(0, swipe.getScrollX());
    }
}
