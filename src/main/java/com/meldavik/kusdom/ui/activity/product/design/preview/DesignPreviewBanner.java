/*
 * Renders each banner page as a composite preview. A page's layers are painted, in reverse of
 * their stored order, onto one 500x500 bitmap, which is then scaled to a screen-width square and
 * shown in the page's ImageView. Layers load one at a time through Glide, and each load's callback
 * draws its layer before it starts the next, so drawing order follows the list and the image is
 * set only after the last layer. A layer with id area-design whose im function is cylinderize or
 * bilinearwarp is bent or perspective-warped; any other layer is stretched into its design-area
 * rectangle. The paint, the matrix and the src and dst fields are shared by all pages and steps,
 * and the public helpers build fixed-size bitmaps from given ones.
 */
package com.meldavik.kusdom.ui.activity.product.design.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.model.bean.design.FrontPreview;
import com.meldavik.kusdom.util.ViewFindUtils;
import com.flyco.banner.widget.Banner.BaseIndicaorBanner;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages are FrontPreviews items read from the inherited list field, and the inherited context and
 * vp are also used.
 */
public class DesignPreviewBanner extends BaseIndicaorBanner<FrontPreviews, DesignPreviewBanner> {

  public DesignPreviewBanner(Context context) {
    super(context);
    init();
  }

  public DesignPreviewBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DesignPreviewBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * y is a divisor in createDistortionBitmap, so it must stay non-zero; x shifts the bend
   * sideways.
   */
  private void init() {
    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    x = 0;
    y = 14;
    mMatrix = new Matrix();
  }

  public Paint mPaint;
  public int x;
  public int y;
  /**
   * Shared by createDistortionBitmap, which leaves a translation in it, and by the plain-draw
   * branch, which resets it first.
   */
  public Matrix mMatrix;
  /**
   * src and dst are overwritten by every cylinderize and plain layer draw, on every page.
   */
  public RectF dst;
  public Rect src;
  public float mScaleBg2Screen;

  /**
   * Returns the page view at once; its image is set later, when the last layer draw has finished.
   */
  @Override public View onCreateItemView(final int postion4Preview) {
    final FrontPreviews frontPreviews = list.get(postion4Preview);
    List<FrontPreview> frontPreviewList = new ArrayList<>(frontPreviews.getLayerList());
    View view = View.inflate(context, R.layout.adapter_simple_image, null);
    final ImageView iv = (ImageView) ViewFindUtils.find(view, R.id.iv);
    AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewFindUtils.find(view, R.id.loading);
    loading.setVisibility(View.GONE);
    // All layers of a page draw onto this 500x500 canvas, so layer coordinates are in its pixel
    // space.
    Bitmap resultBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(resultBitmap);
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    // Reverses a copy of the list this FrontPreviews holds, so layers paint from the last
    // stored to the first.
    Collections.reverse(frontPreviewList);
    drawFrontPreview(postion4Preview, frontPreviews, frontPreviewList, canvas, resultBitmap, iv, 0);
    return view;
  }

  private void drawFrontPreview(final int postion4Preview, final FrontPreviews frontPreviews,
      final List<FrontPreview> frontPreviewList, final Canvas canvas, final Bitmap resultBitmap,
      final ImageView iv,
      final int position) {
    final FrontPreview frontPreview = frontPreviewList.get(position);
    // Sizes come as strings such as "120.5px": the suffix is removed before parsing, width and
    // height are truncated to int (120), and left and top keep their fractions; a value with no
    // number throws NumberFormatException.
    final int designAreaWidth = (int) Float.parseFloat(frontPreview.getWidth().replace("px", ""));
    final int designAreaHeight = (int) Float.parseFloat(frontPreview.getHeight().replace("px", ""));
    final float designAreaLeft = Float.parseFloat(frontPreview.getLeft().replace("px", ""));
    final float designAreaTop = Float.parseFloat(frontPreview.getTop().replace("px", ""));
    // A layer with no image is skipped, and the chain goes on with the next layer.
    if (!TextUtils.isEmpty(frontPreview.getImg())) {
      // Loads at original size, and only the callback draws and moves on to the next layer, which
      // keeps layers strictly in order.
      Glide.with(context) //配置上下文
          .load(frontPreview.getImg()) //设置图片路径
          .asBitmap() //强制转成BitMap
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
              // Only page 0, layer 0 sets the scale; for example, a 1080 px screen and a 500 px
              // wide layer give 2.16.
              if (postion4Preview == 0 && frontPreviewList.size() > 0 && position == 0) { //只需要将第 0
                // 图像的宽度与需要进行变换成的宽度圆片画布进行相除即可
                mScaleBg2Screen = getScreenWidth() / (float) designAreaWidth;
              }
              // Cylinderize crops and stretches the design area, bends it into an arc, and then
              // fits the result into the layer's rectangle.
              if (frontPreview.getIm() != null && frontPreview.getIm().getFunction().equals("cylinderize")
                  && "area-design".equals(frontPreview.getId())) {
                //TODO 需要将图片 转化成 弧度非常大，且高度需要拉伸的

                //TODO 1 求出一张大图，然后求出需要截取的部分；2 再设置到预览图中
                Bitmap curBitmap = getCurBitmap(resource, frontPreview);
                Bitmap distortionBitmap = createDistortionBitmap(curBitmap);
                //画背景
                src = new Rect(0, 0, distortionBitmap.getWidth(), distortionBitmap.getHeight());
                dst = new RectF(designAreaLeft, designAreaTop, designAreaLeft + designAreaWidth, designAreaTop +
                    designAreaHeight);
                canvas.drawBitmap(distortionBitmap, src, dst, mPaint);
              } else if (frontPreview.getIm() != null && frontPreview.getIm().getFunction().equals("bilinearwarp")
                  && "area-design".equals(frontPreview.getId())) {
                // Corners run top-left, top-right, bottom-right, bottom-left, so args point 3
                // fills the bottom-left slot (6, 7) and point 4 the bottom-right slot (4, 5).
                float[] src = new float[] { 0, 0, resource.getWidth(), 0, resource.getWidth(),
                    resource.getHeight(), 0, resource.getHeight() };
                float[] dst1 = src.clone();
                float[] dst2 = dst1.clone();
                dst2[0] = Float.parseFloat(frontPreview.getIm().getArgs().getX1());
                dst2[1] = Float.parseFloat(frontPreview.getIm().getArgs().getY1());
                dst2[2] = Float.parseFloat(frontPreview.getIm().getArgs().getX2());
                dst2[3] = Float.parseFloat(frontPreview.getIm().getArgs().getY2());
                dst2[6] = Float.parseFloat(frontPreview.getIm().getArgs().getX3());
                dst2[7] = Float.parseFloat(frontPreview.getIm().getArgs().getY3());
                dst2[4] = Float.parseFloat(frontPreview.getIm().getArgs().getX4());
                dst2[5] = Float.parseFloat(frontPreview.getIm().getArgs().getY4());
                Matrix matrix = new Matrix();
                // Maps the image's four corners onto the args points; the matrix is measured from
                // the canvas origin, not from the design area, so the args are canvas coordinates.
                matrix.setPolyToPoly(dst1, 0, dst2, 0, 4);
                matrix.mapPoints(dst2, dst1);
                canvas.drawBitmap(resource, matrix, mPaint);
              } else {
                //画背景
                src = new Rect(0, 0, resource.getWidth(), resource.getHeight());
                dst = new RectF(designAreaLeft, designAreaTop, designAreaLeft + designAreaWidth, designAreaTop +
                    designAreaHeight);
                // mMatrix may still hold the translation left by createDistortionBitmap, so it is
                // reset to identity before it becomes this canvas's matrix.
                mMatrix.reset();
                canvas.setMatrix(mMatrix);
                canvas.drawBitmap(resource, src, dst, mPaint);
              }
              // getLayerList() has the same size as frontPreviewList, so this stops after its last
              // index.
              if (position < frontPreviews.getLayerList().size() - 1) {
                drawFrontPreview(postion4Preview, frontPreviews, frontPreviewList, canvas, resultBitmap, iv,
                    position + 1);
              } else {
                iv.setImageBitmap(createScreenBitmap(resultBitmap));
              }
            }
          });
    } else if (position < frontPreviewList.size() - 1) {
      drawFrontPreview(postion4Preview, frontPreviews, frontPreviewList, canvas, resultBitmap, iv, position + 1);
    } else {
      iv.setImageBitmap(createScreenBitmap(resultBitmap));
    }
  }

  /*
    将 curBitmap 按 1 像素宽的竖条逐条绘制，纵向按正弦偏移，形成弯曲效果
   */
  private Bitmap createDistortionBitmap(Bitmap curBitmap) {
    Bitmap bitmap = Bitmap.createBitmap(curBitmap.getWidth(), curBitmap.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    //出喔弯曲的是整个 curBitmap
    int width = curBitmap.getWidth();
    int height = curBitmap.getHeight();
    mMatrix.reset();
    //首先将 curBitmap 移动到负的 Bitmap
    mMatrix.postTranslate(0, -height);
    canvas.setMatrix(mMatrix);
    float velocityY = 1;
    // Steps of 0.001 sweep half a turn in about 3142 passes, and each pass draws one column strip.
    for (float i = 0; i < Math.PI; i = (float) (i + 0.001)) {
      // left runs from x to x + width as cos goes from 1 to -1; with x 0 and width 300 it is 0,
      // then 150 at π/2, then 300, so columns bunch near the edges and spread in the middle.
      float left = (float) (x + width / 2 - (width / 2 * Math.cos(i)));
      // height / y is integer division: with height 280 and y 14 it is 20, so top rises from 274
      // at the edges to 294 in the middle, and the -height translation moves these to -6 and 14.
      float top = (float) (y + height - height / y + (height / y * Math.sin(i)));
      float right = left + velocityY;
      float bottom = top + height;

      // Source rows y to height are drawn into a strip of full height, so each strip is stretched
      // taller.
      canvas.drawBitmap(curBitmap,
          new Rect((int) left, y, (int) right, height),
          new RectF(left, top, right, bottom), mPaint);
    }
    return bitmap;
  }

  private Bitmap createScreenBitmap(Bitmap bitmap) {
    Bitmap circleBg = Bitmap.createBitmap(getScreenWidth(), getScreenWidth(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(circleBg);
    // For example, a 1080 px screen and the 500 px page bitmap give 2.16, so the result fills the
    // 1080x1080 square.
    float scale = (float) getScreenWidth() / bitmap.getWidth();
    Matrix m = new Matrix();
    m.postScale(scale, scale);
    canvas.drawBitmap(bitmap, m, mPaint);
    return circleBg;
  }

  /**
   * 从源图中截取 bitmapBg 中的 design area 的部分，用于后面 curBitmap 的弯曲，同时对其高度进行拉伸
   */
  private Bitmap getCurBitmap(Bitmap bitmapBg, FrontPreview frontPreview) {
    float left = Float.parseFloat(frontPreview.getIm().getArgs().getLe());
    float r = Float.parseFloat(frontPreview.getIm().getArgs().getR());
    // Half the circumference of radius r, the width that wraps the front of the cylinder.
    double w = r * Math.PI;
    float h = Float.parseFloat(frontPreview.getIm().getArgs().getHe());

    // Example: a background 600 high with he 300 gives scale 2; r 100 gives w ≈ 314.16 and a
    // 628x600 bitmap, and le 50 crops columns 100 to 728.
    float scale = bitmapBg.getHeight() / h;
    double scaleWidth = w * scale;
    float scaleHeight = h * scale; //TODO 需要将截取到的部分放大，才能显示
    //TODO 在 bitmapBg 中进行截取，只是截取部分区域，还需要进行源图的缩放
    Bitmap curBitmap = Bitmap.createBitmap((int) scaleWidth, (int) scaleHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(curBitmap);
    Rect src = new Rect((int) (left * scale), 0, (int) ((left + w) * scale), (int) (h * scale));
    RectF dst = new RectF(0, 0, (float) scaleWidth, scaleHeight);
    canvas.drawBitmap(bitmapBg, src, dst, mPaint);
    return curBitmap;
  }

  /**
   * 获取屏幕的宽度
   *
   * @return 屏幕的宽度
   */
  public int getScreenWidth() {
    DisplayMetrics dm = getResources().getDisplayMetrics(); // 屏幕宽（像素，如：480px）
    int screenWidth = dm.widthPixels;
    return screenWidth;
  }

  /**
   * 将设计图绘制到 500x500 的画布上，再将蒙版缩放至画布宽度后叠加
   *
   * @return 从展示图片中叠加出 预览图片
   */
  public Bitmap getPreviewBitmap(Bitmap sourceGoodsBitmap, Bitmap purpleBitmap) {
    Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
    bitmap.setHasAlpha(true); // alpha 通道
    Canvas canvas = new Canvas(bitmap);
    canvas.drawBitmap(sourceGoodsBitmap, 0, 6.99609f, mPaint);
    // Both factors come from widths, so the mask keeps its aspect ratio; a mask 250 px wide is
    // doubled to 500.
    float pv_h = (float) bitmap.getWidth() / purpleBitmap.getWidth();
    float pv_w = (float) bitmap.getWidth() / purpleBitmap.getWidth();
    Matrix matrix = new Matrix();
    matrix.setScale(pv_w, pv_h);
    canvas.drawBitmap(purpleBitmap, matrix, mPaint);
    return bitmap;
  }

  /**
   * 将用户设计图按四个角点透视变换后绘制到 430x414 的画布中
   *
   * @return 从用户设计中获得 bitmap
   */
  public Bitmap getDesigntBitmap(Bitmap padBitmap) {
    Bitmap bitmap = Bitmap.createBitmap(430, 414, Bitmap.Config.ARGB_8888);
    //instantiate round bitmap
    bitmap.setHasAlpha(true); // alpha 通道
    Canvas canvas = new Canvas(bitmap);
    //源图四个角点的坐标，依次为左上、右上、右下、左下
    float[] src = new float[] { 0, 0, padBitmap.getWidth(), 0, padBitmap.getWidth(), padBitmap.getHeight(), 0,
        padBitmap.getHeight() };
    float[] dst1 = src.clone();
    float[] dst2 = dst1.clone();
    // The corners go to fixed points inside the 430x414 bitmap, with indices 4, 5 as bottom-right
    // and 6, 7 as bottom-left.
    dst2[0] = 158;
    dst2[1] = 81;
    dst2[2] = 335;
    dst2[3] = 145;
    dst2[6] = 33;
    dst2[7] = 276;
    dst2[4] = 224;
    dst2[5] = 356;

    //get matrix
    Matrix matrix = new Matrix();
    matrix.setPolyToPoly(dst1, 0, dst2, 0, 4);
    matrix.mapPoints(dst2, dst1);
    canvas.drawBitmap(padBitmap, matrix, mPaint);
    return bitmap;
  }

  /**
   * 获得背景图，将其缩放至屏幕宽度的正方形画布中
   */
  public Bitmap getBgBitmap(Bitmap bmpSrc) {
    getScreenWidth();
    int w = getScreenWidth();
    Bitmap circleBg = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
    circleBg.setHasAlpha(true); // alpha 通道
    Canvas canvas = new Canvas(circleBg);
    // Scales by width only and keeps the aspect ratio, so a taller source is cut off: a 500x700
    // source on a 1080 px screen becomes 1512 high and loses its lower part.
    float scale = (float) circleBg.getWidth() / bmpSrc.getWidth();
    Matrix m = new Matrix();
    m.postScale(scale, scale);
    canvas.drawBitmap(bmpSrc, m, mPaint);
    return circleBg;
  }

  public Bitmap getFirstBitmap() {
    // Reads the cached rendering of the pager's first child; if reading it throws, the trace is
    // printed and null is returned.
    vp.getChildAt(0).setDrawingCacheEnabled(true);
    Bitmap result = null;
    try {
      result = vp.getChildAt(0).getDrawingCache();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
