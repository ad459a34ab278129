/*
 * Draws a list of KDesign items in list order on every onDraw. Replacing the list or adding an
 * item calls invalidate, so the new content appears on the next frame.
 */
package com.meldavik.kusdom.ui.activity.product.design.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.meldavik.kusdom.ui.activity.product.design.bean.KDesign;

import java.util.ArrayList;
import java.util.List;

public class KDesignPreview extends View {

    /**
     * Public and replaceable through setkDesignList, so it can become null. onDraw and addKDesign
     * both handle that case.
     */
    public List<KDesign> kDesignList = new ArrayList<>();


    public KDesignPreview(Context context) {
        super(context);
        init(context);
    }

    public KDesignPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KDesignPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Empty hook; each constructor calls it once after the super constructor.
     */
    public void init(Context context) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null == kDesignList) {
            return;
        }

        for (KDesign kDesign : kDesignList) {
            kDesign.draw(canvas);
        }
    }

    public List<KDesign> getkDesignList() {
        return kDesignList;
    }

    /**
     * The list is kept by reference, so later changes made through another reference are not drawn
     * until something invalidates the view.
     */
    public void setkDesignList(List<KDesign> kDesignList) {
        this.kDesignList = kDesignList;
        invalidate();
    }

    /**
     * Null items are ignored. A null list is replaced with a new one before the item is appended.
     */
    public void addKDesign(KDesign kDesign) {
        if (null == kDesign) {
            return;
        } else {
            if (null == kDesignList) kDesignList = new ArrayList<>();
            kDesignList.add(kDesign);
            invalidate();
        }
    }
}
