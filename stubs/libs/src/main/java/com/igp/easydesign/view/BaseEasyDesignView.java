// Stand-in for EasyDesign (not served here): keeps the layers (first = bottom) and draws print area, layers, mask and the selected layer's frame.
package com.igp.easydesign.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.icon.EasyIcon;
import com.igp.easydesign.bean.icon.EasyIconType;
import com.igp.easydesign.bean.mask.EasyMask;
import com.igp.easydesign.bean.space.EasySpace;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseEasyDesignView extends View {
    protected final List<BaseEasyDesign> designs = new ArrayList<>();
    protected List<EasyIcon> icons = new ArrayList<>();
    protected BaseEasyDesign selected;
    protected EasySpace space;
    protected EasyMask mask;
    protected OnEasyDesignViewListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawDstPsLine, drawDstRectBg, drawDstRectLine, drawDstPsPoint;
    private boolean drawIcons, drawMask, drawSpace, drawGrid, drawTips;

    public BaseEasyDesignView(Context context) {
        this(context, null);
    }

    public BaseEasyDesignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public List<BaseEasyDesign> getBaseEasyDesigns() {
        return designs;
    }

    public void addEasyDesign(BaseEasyDesign design) {
        designs.add(design);
        invalidate();
    }

    public void removeEasyDesign(BaseEasyDesign design) {
        designs.remove(design);
        if (design == selected) {
            selected = null;
        }
        invalidate();
    }

    public void removeSelectedEasyDesign() {
        designs.remove(selected);
        setSelectedEasyDesign(null);
    }

    public BaseEasyDesign getSelectedEasyDesign() {
        return selected;
    }

    public void setSelectedEasyDesign(BaseEasyDesign design) {
        if (selected != null) {
            selected.isSelected = false;
        }
        selected = design;
        if (design != null) {
            design.isSelected = true;
        }
        invalidate();
        notifyChange(EasyEventType.SELECTED);
    }

    protected void notifyChange(EasyEventType type) {
        if (listener != null) {
            listener.onEasyDesignChange(selected, type);
        }
    }

    public void setOnEasyDesignViewListener(OnEasyDesignViewListener listener) {
        this.listener = listener;
    }

    public void setEasyIconList(List<EasyIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setEasyMask(EasyMask mask) {
        this.mask = mask;
        invalidate();
    }

    public void setEasySpace(EasySpace space) {
        this.space = space;
        invalidate();
    }

    public void setEnableDrawDstPsLine(boolean enable) {
        drawDstPsLine = enable;
    }

    public void setEnableDrawDstRectBg(boolean enable) {
        drawDstRectBg = enable;
    }

    public void setEnableDrawDstRectLine(boolean enable) {
        drawDstRectLine = enable;
    }

    public void setEnableDrawDstpsPoint(boolean enable) {
        drawDstPsPoint = enable;
    }

    public void setEnableDrawEasyIcons(boolean enable) {
        drawIcons = enable;
    }

    public void setEnableDrawEasyMask(boolean enable) {
        drawMask = enable;
    }

    public void setEnableDrawEasySpace(boolean enable) {
        drawSpace = enable;
    }

    public void setEnableDrawGridLine(boolean enable) {
        drawGrid = enable;
    }

    public void setEnableDrawLeftToptips(boolean enable) {
        drawTips = enable;
    }

    /** The layers inside the print area (or the whole view without one), on a transparent background; null before layout. */
    public Bitmap createDesignBimap() {
        RectF area = space != null ? space.rect : new RectF(0, 0, getWidth(), getHeight());
        if (area.width() < 1 || area.height() < 1) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.round(area.width()), Math.round(area.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-area.left, -area.top);
        for (BaseEasyDesign design : designs) {
            design.draw(canvas);
        }
        return bitmap;
    }

    /** Centre of the icon's corner on the selected layer. */
    protected float[] iconCenter(EasyIcon icon, float[] p) {
        int i = icon.type == EasyIconType.LEFT_TOP ? 0 : icon.type == EasyIconType.RIGHT_TOP ? 4
                : icon.type == EasyIconType.RIGHT_BOTTOM ? 8 : 12;
        return new float[]{p[i], p[i + 1]};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = space != null ? space.rect : null;
        if (drawSpace && area != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(space.getBgColor());
            canvas.drawRoundRect(area, space.radius, space.radius, paint);
        }
        for (BaseEasyDesign design : designs) {
            design.draw(canvas);
        }
        if (drawMask && mask != null) {
            float w = mask.width > 0 ? mask.width : getWidth(), h = mask.height > 0 ? mask.height : getHeight();
            float scale = Math.min(w / mask.bitmap.getWidth(), h / mask.bitmap.getHeight());
            float mw = mask.bitmap.getWidth() * scale, mh = mask.bitmap.getHeight() * scale;
            canvas.drawBitmap(mask.bitmap, null, new RectF((w - mw) / 2, (h - mh) / 2, (w + mw) / 2, (h + mh) / 2), null);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        if (drawGrid && area != null) {
            paint.setColor(0x22000000);
            for (int i = 1; i < 4; i++) {
                float x = area.left + area.width() * i / 4, y = area.top + area.height() * i / 4;
                canvas.drawLine(x, area.top, x, area.bottom, paint);
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
        }
        if (drawSpace && area != null) {
            paint.setColor(Color.GRAY);
            paint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
            canvas.drawRect(area, paint);
            paint.setPathEffect(null);
        }
        if (selected != null) {
            drawSelection(canvas, selected.getDstPs());
        }
    }

    private void drawSelection(Canvas canvas, float[] p) {
        Path frame = new Path();
        frame.moveTo(p[0], p[1]);
        frame.lineTo(p[4], p[5]);
        frame.lineTo(p[8], p[9]);
        frame.lineTo(p[12], p[13]);
        frame.close();
        if (drawDstRectBg) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x2200A2E8);
            canvas.drawPath(frame, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF00A2E8);
        if (drawDstPsLine) {
            canvas.drawPath(frame, paint);
        }
        if (drawDstRectLine) {
            paint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
            canvas.drawRect(selected.getDstRect(), paint);
            paint.setPathEffect(null);
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawDstPsPoint) {
            for (int i = 0; i < p.length; i += 2) {
                canvas.drawCircle(p[i], p[i + 1], 4, paint);
            }
        }
        if (drawTips) {
            float width = (float) Math.hypot(p[0] - p[4], p[1] - p[5]), height = (float) Math.hypot(p[4] - p[8], p[5] - p[9]);
            String tip = space != null && space.widthCm > 0
                    ? String.format(Locale.US, "%.1f x %.1f cm", width / space.rect.width() * space.widthCm, height / space.rect.height() * space.heightCm)
                    : String.format(Locale.US, "%d x %d", Math.round(width), Math.round(height));
            canvas.drawText(tip + String.format(Locale.US, "  %d\u00b0", Math.round(selected.getDegree())), p[0], p[1] - 8, paint);
        }
        if (drawIcons) {
            for (EasyIcon icon : icons) {
                float[] c = iconCenter(icon, p);
                canvas.drawBitmap(icon.bitmap, null, new RectF(c[0] - icon.rect.width() / 2, c[1] - icon.rect.height() / 2, c[0] + icon.rect.width() / 2, c[1] + icon.rect.height() / 2), null);
            }
        }
    }
}
