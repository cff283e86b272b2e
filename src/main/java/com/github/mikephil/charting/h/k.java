/*
 * Tracks the chart's full size, the content rectangle inside its margins, and a touch matrix whose
 * scale and translation are held within configured limits. Size changes go through setChartDimens,
 * which keeps the current margins. Gestures build a candidate matrix with zoom or centerViewPort
 * and pass it to refresh, which clamps it through limitTransAndScale and stores it. The clamp also
 * caches scale and translation in fields that the getters and the zoom checks read, so those
 * values reflect the last clamp rather than later direct edits to the matrix. The bounds tests
 * compare pixel coordinates with the content rectangle, using small tolerances.
 */
package com.github.mikephil.charting.h;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * 类功能说明：图表ViewPort处理类
 */

public class k {
  /**
   * getTouchMatrix returns this same instance, so edits made through it skip clamping until the
   * next refresh or limit-setter call.
   */
  protected final Matrix touchMatrix = new Matrix();
  protected RectF contentRect = new RectF();
  protected float chartWidth = 0.0F;
  protected float chartHeight = 0.0F;
  /**
   * The setters floor the minimums at 1, and a maximum of Float.MAX_VALUE means no upper limit.
   */
  private float minScaleY = 1.0F;
  private float maxScaleY = Float.MAX_VALUE;
  private float minScaleX = 1.0F;
  private float maxScaleX = Float.MAX_VALUE;
  /**
   * Cached results of the last limitTransAndScale call; they start at identity, meaning scale 1
   * and no translation.
   */
  private float scaleX = 1.0F;
  private float scaleY = 1.0F;
  private float transX = 0.0F;
  private float transY = 0.0F;
  /**
   * Held in pixels; they let the content be dragged this far past its edges.
   */
  private float dragOffsetX = 0.0F;
  private float dragOffsetY = 0.0F;
  protected float[] e = new float[9];
  protected Matrix offsetMatrixBuffer = new Matrix();
  /**
   * Scratch array for Matrix getValues and setValues. Indices 0, 2, 4 and 5 are MSCALE_X,
   * MTRANS_X, MSCALE_Y and MTRANS_Y.
   */
  protected final float[] matrixValues = new float[9];

  /**
   * 设置图表实际大小
   *
   * @param width  控件的宽（左+右）
   * @param height 控件的高（上+下）
   */
  public void setChartDimens(float width, float height) {
    // Margins are derived from chartWidth, chartHeight and the content rect, so they are read
    // before chartWidth and chartHeight change.
    // The rect is then rebuilt to keep the same margins in the new size.
    float offsetLeft = this.offsetLeft();
    float offsetTop = this.offsetTop();
    float offsetRight = this.offsetRight();
    float offsetBottom = this.offsetBottom();
    this.chartHeight = height;
    this.chartWidth = width;
    this.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
  }

  /**
   * 设置图表内边距
   *
   * @param offsetLeft   左边距
   * @param offsetTop    上边距
   * @param offsetRight  右边距
   * @param offsetBottom 下边距
   */
  public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
    // Example: a chart 500 wide with left margin 20 and right margin 30 gives a content rect from
    // x 20 to 470, which is 450 wide.
    this.contentRect.set(offsetLeft, offsetTop, this.chartWidth - offsetRight, this.chartHeight - offsetBottom);
  }

  // 左边距
  public float offsetLeft() {
    return this.contentRect.left;
  }

  // 右边距
  public float offsetRight() {
    // The right and bottom margins are not stored; each is the distance from the chart edge to the
    // content edge.
    return this.chartWidth - this.contentRect.right;
  }

  // 上边距
  public float offsetTop() {
    return this.contentRect.top;
  }

  // 下边距
  public float offsetBottom() {
    return this.chartHeight - this.contentRect.bottom;
  }

  // 内容区顶部
  public float contentTop() {
    return this.contentRect.top;
  }

  // 内容区左侧
  public float contentLeft() {
    return this.contentRect.left;
  }

  // 内容区右侧
  public float contentRight() {
    return this.contentRect.right;
  }

  // 内容区底部
  public float contentBottom() {
    return this.contentRect.bottom;
  }

  // 内容区宽度
  public float contentWidth() {
    return this.contentRect.width();
  }

  // 内容区高度
  public float contentHeight() {
    return this.contentRect.height();
  }

  public RectF getContentRect() {
    return this.contentRect;
  }

  // 内容区中心点
  public com.github.mikephil.charting.utils.MPPointF getContentCenter() {
    return com.github.mikephil.charting.utils.MPPointF.getInstance(this.contentRect.centerX(), this.contentRect.centerY());
  }

  // 图表高度
  public float getChartHeight() {
    return this.chartHeight;
  }

  // 图表宽度
  public float getChartWidth() {
    return this.chartWidth;
  }

  // 内容区较短的一边
  public float getSmallestContentExtension() {
    return Math.min(this.contentRect.width(), this.contentRect.height());
  }

  // 以当前矩阵为基础，按 (x, y) 为中心缩放，结果写入 outputMatrix
  public void zoom(float scaleX, float scaleY, float x, float y, Matrix outputMatrix) {
    // postScale applies after the current touch matrix, so the pivot (x, y) is in screen pixels.
    // The result is not clamped until it is passed to refresh.
    outputMatrix.reset();
    outputMatrix.set(this.touchMatrix);
    outputMatrix.postScale(scaleX, scaleY, x, y);
  }

  // 将指定点平移到内容区左上角
  public void centerViewPort(float[] point, View target) {
    // offsetMatrixBuffer is reused as scratch on every call rather than allocating a new matrix.
    Matrix offsetMatrix = this.offsetMatrixBuffer;
    offsetMatrix.reset();
    offsetMatrix.set(this.touchMatrix);
    float eventX = point[0];
    float eventY = point[1];
    // Example: with left margin 20, a point at x 120 gives distanceX 100, so the matrix shifts 100
    // pixels left and the point lands at x 20. refresh then clamps the shift, so near an edge the
    // point can stop short.
    float distanceX = eventX - this.offsetLeft();
    float distanceY = eventY - this.offsetTop();
    offsetMatrix.postTranslate(-distanceX, -distanceY);
    this.refresh(offsetMatrix, target, true);
  }

  // 应用新矩阵并限制平移与缩放，invalidate 为 true 时重绘视图
  public Matrix refresh(Matrix newMatrix, View v, boolean invalidate) {
    // touchMatrix receives the clamped result and newMatrix is then overwritten with it, so the
    // caller's matrix reflects the limits too.
    this.touchMatrix.set(newMatrix);
    this.limitTransAndScale(this.touchMatrix, this.contentRect);
    // The view is used only when invalidate is true, so v may be null when it is false.
    if(invalidate) {
      v.invalidate();
    }

    newMatrix.set(this.touchMatrix);
    return newMatrix;
  }

  // 将矩阵的缩放与平移限制在允许范围内
  public void limitTransAndScale(Matrix matrix, RectF content) {
    matrix.getValues(this.matrixValues);
    float curTransX = this.matrixValues[2];
    float curScaleX = this.matrixValues[0];
    float curTransY = this.matrixValues[5];
    float curScaleY = this.matrixValues[4];
    // Scale is clamped first because the translation limits below depend on it. Example: with min
    // 1 and max 4, a matrix scale of 6 becomes 4 and a scale of 0.5 becomes 1.
    this.scaleX = Math.min(Math.max(this.minScaleX, curScaleX), this.maxScaleX);
    this.scaleY = Math.min(Math.max(this.minScaleY, curScaleY), this.maxScaleY);
    float width = 0.0F;
    float height = 0.0F;
    // A null rect gives zero width and height, so translation can range only within the drag
    // offsets.
    if(content != null) {
      width = content.width();
      height = content.height();
    }

    // Zoomed X content may scroll left only by its overflow. Width 100 at scale 2 gives -100, so
    // translation stays within [-100 - dragOffsetX, dragOffsetX].
    float maxTransX = -width * (this.scaleX - 1.0F);
    this.transX = Math.min(Math.max(curTransX, maxTransX - this.dragOffsetX), this.dragOffsetX);
    // The Y bound is positive. Height 200 at scale 1.5 gives 100, clamping translation to
    // [-dragOffsetY, 100 + dragOffsetY].
    float maxTransY = height * (this.scaleY - 1.0F);
    this.transY = Math.max(Math.min(curTransY, maxTransY + this.dragOffsetY), -this.dragOffsetY);
    this.matrixValues[2] = this.transX;
    this.matrixValues[0] = this.scaleX;
    this.matrixValues[5] = this.transY;
    this.matrixValues[4] = this.scaleY;
    // Only the scale and translation entries are rewritten; skew and perspective keep the values
    // read from the matrix.
    matrix.setValues(this.matrixValues);
  }

  // 设置X轴最小缩放，小于1时取1
  public void setMinimumScaleX(float xScale) {
    // Each limit setter clamps the current touch matrix again right away and updates the cached
    // values, but it does not invalidate any view.
    if(xScale < 1.0F) {
      xScale = 1.0F;
    }

    this.minScaleX = xScale;
    this.limitTransAndScale(this.touchMatrix, this.contentRect);
  }

  // 设置X轴最大缩放，为0时不限制
  public void setMaximumScaleX(float xScale) {
    if(xScale == 0.0F) {
      xScale = Float.MAX_VALUE;
    }

    this.maxScaleX = xScale;
    this.limitTransAndScale(this.touchMatrix, this.contentRect);
  }

  // 设置Y轴最小缩放，小于1时取1
  public void setMinimumScaleY(float yScale) {
    if(yScale < 1.0F) {
      yScale = 1.0F;
    }

    this.minScaleY = yScale;
    this.limitTransAndScale(this.touchMatrix, this.contentRect);
  }

  // 设置Y轴最大缩放，为0时不限制
  public void setMaximumScaleY(float yScale) {
    if(yScale == 0.0F) {
      yScale = Float.MAX_VALUE;
    }

    this.maxScaleY = yScale;
    this.limitTransAndScale(this.touchMatrix, this.contentRect);
  }

  public Matrix getTouchMatrix() {
    return this.touchMatrix;
  }

  // 是否在X方向界限内
  public boolean isInBoundsX(float x) {
    return this.isInBoundsLeft(x) && this.isInBoundsRight(x);
  }

  // 是否在Y方向界限内
  public boolean isInBoundsY(float y) {
    return this.isInBoundsTop(y) && this.isInBoundsBottom(y);
  }

  public boolean isInBounds(float x, float y) {
    return this.isInBoundsX(x) && this.isInBoundsY(y);
  }

  // 是否在左侧界限内
  public boolean isInBoundsLeft(float x) {
    // Allows one pixel of tolerance. Example: with left 20, x 19 passes and x 18.9 fails.
    return this.contentRect.left <= x + 1.0F;
  }

  // 是否在右侧界限内
  public boolean isInBoundsRight(float x) {
    // x is truncated toward zero to two decimals, and then one pixel is subtracted. Example: with
    // right 470, x 471.009 becomes 471.00 − 1 = 470.00 and passes, while x 471.5 gives 470.5 and
    // fails.
    return this.contentRect.right >= (float)((int)(x * 100.0F)) / 100.0F - 1.0F;
  }
  /**
   * 是否在顶部界限内
   */
  public boolean isInBoundsTop(float y) {
    // The top edge has no tolerance.
    return this.contentRect.top <= y;
  }
  /**
   * 是否在底部界限内
   */
  public boolean isInBoundsBottom(float y) {
    // Truncates to two decimals but has no one-pixel tolerance. Example: with bottom 300, y
    // 300.004 passes and y 300.01 fails.
    return this.contentRect.bottom >= (float)((int)(y * 100.0F)) / 100.0F;
  }

  // 当前X轴缩放
  public float getScaleX() {
    return this.scaleX;
  }

  // 当前Y轴缩放
  public float getScaleY() {
    return this.scaleY;
  }

  public boolean isFullyZoomedOut() {
    return this.isFullyZoomedOutX() && this.isFullyZoomedOutY();
  }

  public boolean isFullyZoomedOutY() {
    // Needs the scale at or below the minimum and also the minimum equal to 1. A raised minimum
    // means this never reports fully zoomed out, even when the scale sits at that minimum.
    return !(this.scaleY > this.minScaleY) && !(this.minScaleY > 1.0F);
  }

  public boolean isFullyZoomedOutX() {
    return !(this.scaleX > this.minScaleX) && !(this.minScaleX > 1.0F);
  }

  // 设置左右拖动偏移
  public void setDragOffsetX(float offsetLeftRight) {
    // Converted from dp to pixels so it can be compared with matrix translation. It takes effect
    // only at the next clamp, because this setter does not clamp again.
    this.dragOffsetX = com.github.mikephil.charting.utils.Utils.convertDpToPixel(offsetLeftRight);
  }

  // 设置上下拖动偏移
  public void setDragOffsetY(float offsetBottomTop) {
    this.dragOffsetY = com.github.mikephil.charting.utils.Utils.convertDpToPixel(offsetBottomTop);
  }

  public boolean hasNoDragOffset() {
    // Offsets of zero or below count as none.
    return this.dragOffsetX <= 0.0F && this.dragOffsetY <= 0.0F;
  }

  /**
   * The clamped scale never drops below the minimum, so this is false exactly when the scale sits
   * at the minimum.
   */
  public boolean canZoomOutMoreX() {
    return this.scaleX > this.minScaleX;
  }

  public boolean canZoomInMoreX() {
    return this.scaleX < this.maxScaleX;
  }

  public boolean canZoomOutMoreY() {
    return this.scaleY > this.minScaleY;
  }

  public boolean canZoomInMoreY() {
    return this.scaleY < this.maxScaleY;
  }
}
