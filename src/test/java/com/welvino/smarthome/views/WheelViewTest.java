package com.welvino.smarthome.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welvino.smarthome.views.widget.WheelView;
import com.welvino.smarthome.views.widget.adapter.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The wheel behind the time and threshold pickers: touch moves it, the item at rest is read back and reported. */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private final List<Integer> reported = new ArrayList<>();

    private WheelView wheel(boolean cyclic) {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setCyclic(cyclic);
        wheel.setAdapter(new NumericWheelAdapter(0, 23));
        wheel.setOnItemSelectedListener(reported::add);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 200);
        return wheel;
    }

    /** Sends a vertical drag from y0 to y1 in steps, dt ms apart. */
    private void drag(View view, float y0, float y1, int steps, long dt) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * dt, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * dt, MotionEvent.ACTION_UP, 100, y1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void slowDragUpByThreeRowsSelectsTheThirdItemOnAndReportsIt() {
        WheelView wheel = wheel(false);
        wheel.setCurrentItem(5);
        assertEquals(0, reported.size());
        // Rows are 40dp high; a slow drag (no fling) of 3 rows and a bit snaps to 3 rows.
        drag(wheel, 150, 150 - 3 * 40 - 10, 10, 1000);
        assertEquals(8, wheel.getCurrentItem());
        assertEquals(List.of(8), reported);
        // Dragging down past the first item stops at it on a wheel that is not cyclic.
        drag(wheel, 20, 190, 10, 1000);
        drag(wheel, 20, 190, 10, 1000);
        assertEquals(0, wheel.getCurrentItem());
    }

    @Test
    public void flingDownOnACyclicWheelGlidesOnAndWrapsPastTheFirstItem() {
        WheelView wheel = wheel(true);
        wheel.setCurrentItem(2);
        drag(wheel, 40, 120, 4, 10);
        int item = wheel.getCurrentItem();
        // A quick 80px flick glides on past the 2 rows it covered, past item 0, to the far end.
        assertEquals("item " + item, true, item > 2);
        assertEquals(List.of(item), reported);
    }
}
