/*
 * Draws rings or discs that grow outward from the centre and fade, repeating in staggered waves.
 * initAttributes reads colour, stroke, radius, duration, count, scale and fill type from XML. It
 * then adds that many invisible circle children of equal size, centred in this layout, and builds
 * one AnimatorSet holding scale X, scale Y and alpha animators for each. start makes the circles
 * visible and runs the set, stop ends it, and the running flag keeps both from acting twice. Each
 * circle draws itself with the outer view's paint and strokeWidth.
 */
package com.welvino.smarthome.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.welvino.smarthome.R;
import com.welvino.smarthome.util.UiUtils;

import java.util.ArrayList;

public class RippleBackgroundView extends RelativeLayout {

    /**
     * Holds the animators of every ripple, so one start or end drives them all.
     */
    private AnimatorSet animatorSet;
    private Paint paint;
    /**
     * True between start and stop.
     */
    private boolean running = false;
    private ArrayList<RippleCircleView> ripples = new ArrayList<>();
    /**
     * Zero in fill mode; each circle shrinks its radius by this amount to keep a ring inside its
     * box.
     */
    private float strokeWidth;
    int duration = 3000;

    public RippleBackgroundView(Context context) {
        super(context);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Nothing is built in edit mode, so the layout editor shows an empty view.
        if (isInEditMode()) return;
        if (attrs == null) {
            // Outside edit mode, creating this view without attributes throws.
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackgroundView);
        // Defaults for absent attributes: a colour resource, a 2dp stroke, a 64dp radius, 3000ms,
        // 10 ripples, scale 10 and type 0.
        int rippleColor = typedArray.getColor(R.styleable.RippleBackgroundView_rb_color, getResources().getColor(R.color.mine_right_text_color));
        strokeWidth = typedArray.getDimension(R.styleable.RippleBackgroundView_rb_strokeWidth, UiUtils.dpToPx(2.0f));
        float radius = typedArray.getDimension(R.styleable.RippleBackgroundView_rb_radius, UiUtils.dpToPx(64.0f));
        int duration = typedArray.getInt(R.styleable.RippleBackgroundView_rb_duration, 3000);
        int rippleAmount = typedArray.getInt(R.styleable.RippleBackgroundView_rb_rippleAmount, 10);
        float scale = typedArray.getFloat(R.styleable.RippleBackgroundView_rb_scale, 10.0f);
        int type = typedArray.getInt(R.styleable.RippleBackgroundView_rb_type, 0);
        typedArray.recycle();
        // Spreads start times evenly over one cycle: 3000ms and 10 ripples give 300ms, so ripple i
        // starts at i*300ms; integer division makes 3000 over 7 give 428.
        final int rippleDelay = duration / rippleAmount;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Type 0 draws filled discs and drops the stroke width; any other value draws rings.
        if (type == 0) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        // Every circle gets the same square box of twice radius plus stroke: 64dp and 2dp give
        // 132dp per side, or 128dp when filled.
        LayoutParams layoutParams =
                new LayoutParams((int) ((radius + strokeWidth) * 2),
                        (int) ((radius + strokeWidth) * 2));
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        // An interpolator set on an AnimatorSet applies to each of its child animators.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        ArrayList<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < rippleAmount; i++) {
            RippleCircleView rippleView = new RippleCircleView(getContext());
            addView(rippleView, layoutParams);
            ripples.add(rippleView);
            // Each circle grows from 1x to scale times its box around its centre, which is the
            // default pivot.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // The start delay applies only to the first run; later repeats restart immediately, so
            // the stagger set here carries over.
            scaleXAnimator.setStartDelay(i * rippleDelay);
            scaleXAnimator.setDuration(duration);
            animatorList.add(scaleXAnimator);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            scaleYAnimator.setDuration(duration);
            animatorList.add(scaleYAnimator);
            // Alpha falls from 1 to 0 over the same duration, so a ring is fully faded when it
            // reaches full size.
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * rippleDelay);
            alphaAnimator.setDuration(duration);
            animatorList.add(alphaAnimator);
        }
        animatorSet.playTogether(animatorList);
    }

    public void start() {
        if (!isRunning()) {
            for (RippleCircleView rippleView : ripples) {
                // Circles are created INVISIBLE, so nothing shows before the first start.
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stop() {
        if (isRunning()) {
            animatorSet.end();
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Draws one circle with the outer view's paint; its box size comes from the shared layout
     * parameters.
     */
    private class RippleCircleView extends View {

        public RippleCircleView(final Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            // The radius is half the shorter side, centred in the box; subtracting strokeWidth
            // keeps a ring's stroke inside the box.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }

    }
}
