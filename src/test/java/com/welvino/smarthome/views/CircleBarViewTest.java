/*
 * Draws the progress ring into a real bitmap after an animation to 60 and checks, pixel by pixel,
 * how far the arc reaches.
 */
package com.welvino.smarthome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.welvino.smarthome.views.circleProgress.CircleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The radar lamp's brightness ring: the arc runs clockwise from the top to the value out of 100. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleBarViewTest {

    @Test
    public void animatedProgressFillsTheRingUpToTheValue() {
        CircleBarView bar = new CircleBarView(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 120, 120);
        // Animates to 60 over 3 seconds, and idling the looper for 4 seconds lets the animation
        // finish first.
        bar.animateProgress(60f, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        // Points 5 pixels in from the edge of the 120-pixel square lie on the ring. Right is a
        // quarter of the way round from the top and bottom is half, both inside the arc. Left is
        // three quarters, past 60, so only the grey track shows there.
        int right = bitmap.getPixel(115, 60);   // 25 %: inside the arc
        int bottom = bitmap.getPixel(60, 115);  // 50 %: inside the arc
        int left = bitmap.getPixel(5, 60);      // 75 %: only the track
        assertEquals(right, bottom);
        assertEquals(Color.LTGRAY, left);
        assertNotEquals(Color.LTGRAY, right);
    }
}
