// Stand-in for EasyDesign (not served here): a text layer drawn with its colour, size and typeface.
package com.igp.easydesign.bean.easydesign.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.igp.easydesign.bean.easydesign.BaseEasyDesign;

public class TextEasyDesign extends BaseEasyDesign {
    public String content = "";
    public String rbg;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String fontFamily;
    private int textSize = 24;

    public TextEasyDesign(String content) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        setContent(content);
    }

    private void measure() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        srcRect.set(0, 0, paint.measureText(content), metrics.descent - metrics.ascent);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawText(content, 0, -paint.getFontMetrics().ascent, paint);
        canvas.restore();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        measure();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        measure();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public String getRbg() {
        return rbg;
    }

    public void setRbg(String rbg) {
        this.rbg = rbg;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        measure();
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    /** Width of the text at its own size, before the layer is scaled. */
    public float getKTextDesignWidth() {
        return srcRect.width();
    }
}
