/*
 * Spins a view about its vertical axis through two full turns, pivoting on the view's centre.
 * initialize stores half the view size, and each frame applyTransformation uses it to move the
 * rotation axis to the middle.
 */
package com.syvadex.yzsbaseactivitylib.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 动画
 */
public class FlipAnimation extends Animation {
    private float centerX = 0, centerY = 0;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Integer division runs before the float store, so a width of 101 gives 50, not 50.5.
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();
        Camera mCamera = new Camera();
        mCamera.save();
        // 720 degrees scaled by progress: at 0.5 the view has turned 360 degrees, and at 1.0 it
        // has turned 720.
        mCamera.rotateY(360 * 2 * interpolatedTime);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Shifting the centre to the origin, rotating, then shifting back makes the turn pivot on
        // the view's centre, not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }


}
