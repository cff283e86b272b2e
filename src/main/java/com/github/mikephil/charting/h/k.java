package com.github.mikephil.charting.h;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * 类功能说明：图表ViewPort处理类
 */

public class k {
  protected final Matrix a = new Matrix();
  protected RectF b = new RectF();
  protected float c = 0.0F;
  protected float d = 0.0F;
  private float h = 1.0F;
  private float i = Float.MAX_VALUE;
  private float j_3 = 1.0F;
  private float k = Float.MAX_VALUE;
  private float l = 1.0F;
  private float m = 1.0F;
  private float n = 0.0F;
  private float o = 0.0F;
  private float p = 0.0F;
  private float q = 0.0F;
  protected float[] e = new float[9];
  protected Matrix f_3 = new Matrix();
  protected final float[] g = new float[9];

  /**
   * 设置图表实际大小
   *
   * @param width  控件的宽（左+右）
   * @param height 控件的高（上+下）
   */
  public void a(float width, float height) {
    // Margins are derived from c, d and the content rect, so they are read before c and d change.
    // The rect is then rebuilt to keep the same margins in the new size.
    float offsetLeft = this.a();
    float offsetTop = this.c();
    float offsetRight = this.b();
    float offsetBottom = this.d();
    this.d = height;
    this.c = width;
    this.a(offsetLeft, offsetTop, offsetRight, offsetBottom);
  }

  /**
   * 设置图表内边距
   *
   * @param offsetLeft   左边距
   * @param offsetTop    上边距
   * @param offsetRight  右边距
   * @param offsetBottom 下边距
   */
  public void a(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
    // Right and bottom are stored as edges. With width 400 and offsetRight 20, the content right
    // edge is 380.
    this.b.set(offsetLeft, offsetTop, this.c - offsetRight, this.d - offsetBottom);
  }

  // 左边距
  public float a() {
    return this.b.left;
  }

  // 右边距
  public float b() {
    return this.c - this.b.right;
  }

  // 上边距
  public float c() {
    return this.b.top;
  }

  // 下边距
  public float d() {
    return this.d - this.b.bottom;
  }

  // 内容区顶部
  public float e() {
    return this.b.top;
  }

  // 内容区左侧
  public float f() {
    return this.b.left;
  }

  // 内容区右侧
  public float g() {
    return this.b.right;
  }

  // 内容区底部
  public float h() {
    return this.b.bottom;
  }

  // 内容区宽度
  public float i() {
    return this.b.width();
  }

  // 内容区高度
  public float j() {
    return this.b.height();
  }

  public RectF k() {
    return this.b;
  }

  // 内容区中心点
  public com.github.mikephil.charting.utils.MPPointF l() {
    return com.github.mikephil.charting.utils.MPPointF.getInstance(this.b.centerX(), this.b.centerY());
  }

  // 图表高度
  public float m() {
    return this.d;
  }

  // 图表宽度
  public float n() {
    return this.c;
  }

  // 内容区较短的一边
  public float o() {
    return Math.min(this.b.width(), this.b.height());
  }

  // 以当前矩阵为基础，按 (x, y) 为中心缩放，结果写入 outputMatrix
  public void a(float scaleX, float scaleY, float x, float y, Matrix outputMatrix) {
    outputMatrix.reset();
    outputMatrix.set(this.a);
    outputMatrix.postScale(scaleX, scaleY, x, y);
  }

  // 将指定点平移到内容区左上角
  public void a(float[] point, View target) {
    // f_3 is reused as scratch on every call rather than allocating a new matrix.
    Matrix offsetMatrix = this.f_3;
    offsetMatrix.reset();
    offsetMatrix.set(this.a);
    float eventX = point[0];
    float eventY = point[1];
    float distanceX = eventX - this.a();
    float distanceY = eventY - this.c();
    // Shifting by the point's distance from the content's left/top edge moves the point there.
    // Point (150, 80) with left 20 and top 10 translates by (-130, -70).
    offsetMatrix.postTranslate(-distanceX, -distanceY);
    this.a(offsetMatrix, target, true);
  }

  // 应用新矩阵并限制平移与缩放，invalidate 为 true 时重绘视图
  public Matrix a(Matrix newMatrix, View v, boolean invalidate) {
    // a receives the clamped result and newMatrix is then overwritten with it, so the caller's
    // matrix reflects the limits too.
    this.a.set(newMatrix);
    this.a(this.a, this.b);
    if(invalidate) {
      v.invalidate();
    }

    newMatrix.set(this.a);
    return newMatrix;
  }

  // 将矩阵的缩放与平移限制在允许范围内
  public void a(Matrix matrix, RectF content) {
    matrix.getValues(this.g);
    float curTransX = this.g[2];
    float curScaleX = this.g[0];
    float curTransY = this.g[5];
    float curScaleY = this.g[4];
    // Scale is clamped to [min, max]. With min 1 and max 4, a requested 6 becomes 4.
    this.l = Math.min(Math.max(this.j_3, curScaleX), this.k);
    this.m = Math.min(Math.max(this.h, curScaleY), this.i);
    float width = 0.0F;
    float height = 0.0F;
    // Without a content rect the size is 0, so translation is limited to the drag offsets alone.
    if(content != null) {
      width = content.width();
      height = content.height();
    }

    // Zoomed X content may scroll left only by its overflow. Width 100 at scale 2 gives -100, so
    // translation stays within [-100 - p, p].
    float maxTransX = -width * (this.l - 1.0F);
    this.n = Math.min(Math.max(curTransX, maxTransX - this.p), this.p);
    // The Y bound is positive. Height 200 at scale 1.5 gives 100, clamping translation to [-q, 100
    // + q].
    float maxTransY = height * (this.m - 1.0F);
    this.o = Math.max(Math.min(curTransY, maxTransY + this.q), -this.q);
    this.g[2] = this.n;
    this.g[0] = this.l;
    this.g[5] = this.o;
    this.g[4] = this.m;
    matrix.setValues(this.g);
  }

  // 设置X轴最小缩放，小于1时取1
  public void a(float xScale) {
    if(xScale < 1.0F) {
      xScale = 1.0F;
    }

    // Re-clamps the current matrix at once so the new limit applies without waiting for the next
    // gesture.
    this.j_3 = xScale;
    this.a(this.a, this.b);
  }

  // 设置X轴最大缩放，为0时不限制
  public void b(float xScale) {
    if(xScale == 0.0F) {
      xScale = Float.MAX_VALUE;
    }

    this.k = xScale;
    this.a(this.a, this.b);
  }

  // 设置Y轴最小缩放，小于1时取1
  public void c(float yScale) {
    if(yScale < 1.0F) {
      yScale = 1.0F;
    }

    this.h = yScale;
    this.a(this.a, this.b);
  }

  // 设置Y轴最大缩放，为0时不限制
  public void d(float yScale) {
    if(yScale == 0.0F) {
      yScale = Float.MAX_VALUE;
    }

    this.i = yScale;
    this.a(this.a, this.b);
  }

  public Matrix p() {
    return this.a;
  }

  // 是否在X方向界限内
  public boolean e(float x) {
    return this.g(x) && this.h(x);
  }

  // 是否在Y方向界限内
  public boolean f(float y) {
    return this.i(y) && this.j(y);
  }

  public boolean b(float x, float y) {
    return this.e(x) && this.f(y);
  }

  // 是否在左侧界限内
  public boolean g(float x) {
    return this.b.left <= x + 1.0F;
  }

  // 是否在右侧界限内
  public boolean h(float x) {
    // x is truncated to two decimals before the 1-pixel tolerance, so 300.567 is compared as
    // 299.56.
    return this.b.right >= (float)((int)(x * 100.0F)) / 100.0F - 1.0F;
  }
  /**
   * 是否在顶部界限内
   */
  public boolean i(float y) {
    return this.b.top <= y;
  }
  /**
   * 是否在底部界限内
   */
  public boolean j(float y) {
    return this.b.bottom >= (float)((int)(y * 100.0F)) / 100.0F;
  }

  // 当前X轴缩放
  public float q() {
    return this.l;
  }

  // 当前Y轴缩放
  public float r() {
    return this.m;
  }

  public boolean s() {
    return this.u() && this.t();
  }

  public boolean t() {
    // True only when the Y scale is at its minimum and that minimum is at most 1, i.e. fully
    // zoomed out.
    return !(this.m > this.h) && !(this.h > 1.0F);
  }

  public boolean u() {
    return !(this.l > this.j_3) && !(this.j_3 > 1.0F);
  }

  // 设置左右拖动偏移
  public void k(float offsetLeftRight) {
    this.p = com.github.mikephil.charting.utils.Utils.convertDpToPixel(offsetLeftRight);
  }

  // 设置上下拖动偏移
  public void l(float offsetBottomTop) {
    this.q = com.github.mikephil.charting.utils.Utils.convertDpToPixel(offsetBottomTop);
  }

  public boolean v() {
    return this.p <= 0.0F && this.q <= 0.0F;
  }

  public boolean w() {
    return this.l > this.j_3;
  }

  public boolean x() {
    return this.l < this.k;
  }

  public boolean y() {
    return this.m > this.h;
  }

  public boolean z() {
    return this.m < this.i;
  }
}
