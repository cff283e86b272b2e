/*
 * Glide transformation that center-crops a bitmap to the aspect ratio of the requested output size
 * and draws it with rounded corners, using a radius given in output pixels. Each corner can be
 * left square through setRoundedCorners. All four flags start false, so by default every corner is
 * squared back over. The result bitmap is taken from Glide's bitmap pool when one fits and
 * returned to Glide as a pooled resource.
 */
package com.welvino.smarthome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    private float radius;

    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    public RoundedCornersTransformation(Context mContext, float radius) {
        bitmapPool = Glide.get(mContext).getBitmapPool();
        this.radius = radius;
    }


    public void setRoundedCorners(boolean roundTopLeft, boolean roundTopRight, boolean roundBottomLeft, boolean roundBottomRight) {
        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomLeft = roundBottomLeft;
        this.roundBottomRight = roundBottomRight;
    }


    @Override
    public Resource<Bitmap> transform(Context mContext, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmapResource = resource.get(); // 拿到图片资源
        Bitmap bitmap;// 变换后的图片

        // 我们期望的图片宽高
        int bitmapWidth, bitmapHeight;

        // Keeps the full source width and trims the height to the output ratio; if that height is
        // too tall for the source, it keeps the full height and trims the width instead. For
        // example, a 300x100 source for a 200x100 output first asks for 150 high, which exceeds
        // 100, so the crop becomes 200x100.
        if (outWidth > outHeight) {
            //横向矩形
            float w = outWidth;
            float h = outHeight;
            bitmapWidth = bitmapResource.getWidth();
            bitmapHeight = (int) (bitmapResource.getWidth() * (h / w));
            if (bitmapHeight > bitmapResource.getHeight()) {
                bitmapHeight = bitmapResource.getHeight();
                bitmapWidth = (int) (bitmapResource.getHeight() * (w / h));
            }
        } else if (outWidth < outHeight) {
            //纵向矩形
            float w = outWidth;
            float h = outHeight;
            bitmapHeight = bitmapResource.getHeight();
            bitmapWidth = (int) (bitmapResource.getHeight() * (w / h));
            if (bitmapWidth > bitmapResource.getWidth()) {
                bitmapWidth = bitmapResource.getWidth();
                bitmapHeight = (int) (bitmapResource.getWidth() * (h / w));
            }
        } else {
            //正方形
            bitmapWidth = bitmapHeight = Math.min(bitmapResource.getWidth(), bitmapResource.getHeight());
        }

        // The radius is scaled from output pixels to cropped-source pixels by the height ratio, so
        // a 500-pixel-high crop shown 100 high turns a radius of 8 into 40.
        float radius = this.radius * ((float) bitmapHeight / (float) outHeight);

        bitmap = bitmapPool.get(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmapResource, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // Half the trimmed size on each axis; shifting the shader by it centers the crop, e.g. 300
        // wide cropped to 200 gives dx 50.
        int dx = (bitmapResource.getWidth() - bitmapWidth) / 2;
        int dy = (bitmapResource.getHeight() - bitmapHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Squares drawn with the same shader cover the rounded corner area again, so a false flag
        // restores a square corner whose side equals the radius.
        if (!roundTopLeft)
            canvas.drawRect(0, 0, radius, radius, paint);
        if (!roundTopRight)
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        if (!roundBottomLeft)
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        if (!roundBottomRight)
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);


        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
