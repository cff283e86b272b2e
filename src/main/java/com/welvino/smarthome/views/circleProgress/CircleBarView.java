/*
 * Draws a percentage ring. animateProgress moves the progress field with a ValueAnimator, and each
 * step calls invalidate. onDraw then turns the field into a track circle, an arc and a rounded
 * percent label, reusing the paints and the oval on every draw.
 */
package com.welvino.smarthome.views.circleProgress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welvino.smarthome.util.UiUtils;

/**
 * A ring showing a value out of 100: a grey track with a coloured arc from the top, clockwise,
 * and the value in the middle.
 */
public class CircleBarView extends View {

    /**
     * Progress maps to degrees as 360 * progress / MAX, so a progress of 25 sweeps 90 degrees.
     */
    private static final float MAX = 100f;

    private float progress;
    private ValueAnimator animator;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = UiUtils.dpToPx(10f);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UiUtils.dpToPx(20f));
        textPaint.setColor(Color.DKGRAY);
    }

    /** Moves the arc from where it stands to progress (0-100) over duration ms. */
    public void animateProgress(float progress, int duration) {
        // Cancelling first stops an earlier animation from also writing progress. The new
        // animation starts from the value drawn now, so changing the target midway carries on from
        // there.
        if (animator != null) animator.cancel();
        // The target is clamped to 0..100, so 150 animates to 100 and -5 animates to 0.
        animator = ValueAnimator.ofFloat(this.progress, Math.max(0, Math.min(MAX, progress)));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke straddles its path, so the inset of half its width keeps the ring inside the
        // square of the shorter side, anchored at the top-left.
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angle 0 is at three o'clock, so -90 starts the arc at the top and a positive sweep runs
        // clockwise.
        canvas.drawArc(oval, -90, 360 * progress / MAX, false, barPaint);
        // ascent is negative. With an ascent of -40 and a descent of 10, the baseline sits 15 px
        // below the centre, which centres the glyphs vertically.
        float baseline = size / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(Math.round(progress) + "%", size / 2, baseline, textPaint);
    }
}
