/*
 * Scales "px" values from a design 500 units wide to the current screen. getDesignScale divides
 * the screen width by 500, getNumbers strips the "px" suffix, and the getFrontBean methods
 * multiply a Front's values by that scale.
 */
package com.meldavik.kusdom.ui.activity.product;

import android.content.Context;

import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Front;

public class DgHelper {

    private static DgHelper instance;
    private Context mContext;

    public DgHelper(Context context) {
        mContext = context;
    }

    /**
     * Double-checked creation. Once an instance exists, later calls return it and ignore their
     * context argument.
     */
    public static DgHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DgHelper.class) {
                if (instance == null) {
                    instance = new DgHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 得到屏幕的宽度
     */
    private int getScreenWidth(Context context) {
        return context.getResources()
                .getDisplayMetrics().widthPixels;
    }

    /**
     * 根据精灵面板设计稿得到的设备缩放比例
     */
    public float getDesignScale() {
        return getScreenWidth(mContext) / 500F;
    }

    public Float getNumbers(String content) {
        // Parses the text before the first "px"; text without "px" makes substring throw
        // StringIndexOutOfBoundsException.
        return Float.parseFloat(content.substring(0, content.indexOf("px")));
    }

    public Float getFrontBeanLeft(Front frontBean) {
        return getNumbers(frontBean.getLeft()) * getDesignScale();
    }
    public Float getFrontBeanTop(Front frontBean) {
        return getNumbers(frontBean.getTop()) * getDesignScale();
    }
    public Float getFrontBeanWidth(Front frontBean) {
        // Returns the right edge: on a 1000-pixel screen (scale 2), left "10px" and width "50px"
        // give 20 + 100 = 120.
        return getFrontBeanLeft(frontBean) + getNumbers(frontBean.getWidth()) * getDesignScale();
    }
    public Float getFrontBeanHeight(Front frontBean) {
        return getFrontBeanTop(frontBean) + getNumbers(frontBean.getHeight()) * getDesignScale();
    }
}
