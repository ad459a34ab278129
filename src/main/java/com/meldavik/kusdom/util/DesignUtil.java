/*
 * Converts a design element placed on the phone screen into the coordinates of a fixed 500 by 500
 * PC canvas, and serialises an element into SVG XML. The phone-to-PC scale is the screen width in
 * pixels divided by 500. Positions come from the translation entries of each element's Matrix, and
 * sizes come from its RectF multiplied by the matrix's first value. The PC position methods then
 * subtract half the gap between the 500 canvas and a design-area size, which is parsed from
 * Front's "px" strings, so results are relative to a centred area. getKDesignSvg builds a KSVG >
 * KG > KImage or KText > KTspan tree from the element's destination points and hands it to
 * XStream; every method is static and keeps no state.
 */
package com.meldavik.kusdom.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meldavik.kusdom.ui.activity.product.design.bean.KDesign;
import com.meldavik.kusdom.ui.activity.product.design.svg.KG;
import com.meldavik.kusdom.ui.activity.product.design.svg.KImage;
import com.meldavik.kusdom.ui.activity.product.design.svg.KSVG;
import com.meldavik.kusdom.ui.activity.product.design.svg.KText;
import com.meldavik.kusdom.ui.activity.product.design.svg.KTspan;
import com.meldavik.kusdom.ui.activity.product.design.view.DesignHelper;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Front;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.image.ImageEasyDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;

public class DesignUtil {

    /**
     * 图片类型
     */
    public static String getKDesignTypeForImage(){
        return "image";
    }

    /**
     * 文字类型
     */
    public static String getKDesignTypeForText(){
        return  "text";
    }

    /**
     * pc单位
     */
    public static String getPcUnit(){
        return "px";
    }

    /**
     * 默认的字体
     */
    public static String getDefFontFamily(){
        return "arial";
    }

    /**
     * 默认的字体大小
     */
    public static String getDefFontSize(){
        return "24"+getPcUnit();
    }

    /**
     * 默认的字体颜色
     */
    public static String getDefColor(){
        return "#000000";
    }

    /**
     * 矩阵中的X平移量
     */
    public static float getKDesignLeft(KDesign kDesign){
        // Matrix.getValues writes the nine values in row-major order, so index 2 is the X
        // translation; scale and rotation are not used for this result.
        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);
        float kDesignTransX =  kDesignValues[2] ;
        return  kDesignTransX ;
    }

    /**
     * 矩阵中的Y平移量
     */
    public static float getKDesignTop(KDesign kDesign){
        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);
        // Index 5 of the row-major values is the Y translation.
        float kDesignTransY = kDesignValues[5] ;
        return kDesignTransY ;
    }

    /**
     * Left edge plus the rect width times values[0]; for example, translate X 20, width 100 and
     * values[0] 1.5 give 20 + 150 = 170, which matches the visual right edge only when the matrix
     * has no rotation.
     */
    public static float getKDesignRight(KDesign kDesign){
        RectF kRectF = kDesign.rectF ;
        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);
        return getKDesignLeft(kDesign) + kRectF.width()*kDesignValues[0]  ;
    }

    public static float getKDesignBottom(KDesign kDesign){
        RectF kRectF = kDesign.rectF ;
        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);
        // The height is multiplied by the same values[0] factor used for the width, so one factor
        // scales both axes.
        return getKDesignTop(kDesign) + kRectF.height()*kDesignValues[0]  ;
    }


    /**
     * pc的图层宽度
     */
    public static float getPcFrontWidth(){
        // The PC canvas is fixed at 500 by 500, and every phone-to-PC conversion divides by the
        // scale built on this width.
        return 500f ;
    }

    /**
     * pc的图层高度
     */
    public static float getPcFrontHeight(){
        return 500f ;
    }
    /**
     * 获取手机屏幕宽度
     */
    public static float getPhoneScreenWidth(Context mActivity){
        // widthPixels is the current display width, so the scale changes with screen orientation.
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        return  dm.widthPixels  ;
    }

    /**
     * 手机屏幕与Pc的缩放比例
     */
    public static float getPhoneToPcScale(Context mActivity){
        // Example: a 1080 px wide screen gives 1080 / 500 = 2.16, and dividing phone pixels by
        // this gives PC pixels.
        return   getPhoneScreenWidth(mActivity)/getPcFrontWidth() ;
    }


    /**
     * 相对与PC的Left
     */
    public static float getKDesignPcLeft(Context mActivity,KDesign kDesign,float pcAreaDesignWidth){
        float KDesignLeft = getKDesignLeft(kDesign) ;
        // Example: phone left 216 at scale 2.16 is 100 PC px; with an area width of 400 the offset
        // is (500 - 400) / 2 = 50, so the result is 50, measured from the left of the centred
        // area.
        float PcResultX = (KDesignLeft/getPhoneToPcScale(mActivity)) - (getPcFrontWidth()-pcAreaDesignWidth)/2  ;
        return  PcResultX  ;
    }

    /**
     * 相对与PC的TOP
     */
    public static float getKDesignPcTop(Context mActivity,KDesign kDesign,float pcAreaDesignHeight){
        float KDesignTop = getKDesignTop(kDesign) ;
        // Same centring as the left edge, but using the Y translation and the area height; with
        // scale 2.16, top 432 and area height 300, the result is 200 - 100 = 100.
        float PcResultY = (KDesignTop/getPhoneToPcScale(mActivity)) - (getPcFrontHeight()-pcAreaDesignHeight)/2 ;
        return  PcResultY ;
    }

    /**
     * 相对与PC的left
     */
    public static float getKDesignPcHorizontalLeft(Context context,KDesign kDesign,Front front){

        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);
        float kDesignTransY = kDesignValues[5] ;
        float kDesignTransX =  kDesignValues[2] ;
        // Math.abs keeps the size positive when values[0] is negative, as for a mirrored matrix.
        float phoneHorizontalWidth = Math.abs(kDesign.rectF.width()*kDesignValues[0]) ;
        float phoneHorizontalHeight =Math.abs( kDesign.rectF.height()*kDesignValues[0]) ;
        float pcPhoneItemWidth = phoneHorizontalWidth/getPhoneToPcScale(context) ;
        float pcPhoneItemHeight = phoneHorizontalHeight/getPhoneToPcScale(context) ;

        // Front sizes are strings such as "400px"; after "px" is removed the rest must parse as a
        // float, or parseFloat throws NumberFormatException.
        float front_width = Float.parseFloat(front.getWidth().replace("px","")) ;
        float front_height = Float.parseFloat(front.getHeight().replace("px",""))  ;
        float pcPhoneItemLeft = getKDesignPcLeft(context,kDesign,front_width) ;
        float pcPhoneItemTop = kDesignTransY/getPhoneToPcScale(context) - (getPcFrontHeight() - front_height)/2 ;
        // Width, height and top are computed only for this log line under the tag "designresult".
        Log.i("designresult",String.format("原来的WIDTH = %s , HEIGHT = %s LEFT= %s , TOP = %s ",pcPhoneItemWidth,pcPhoneItemHeight,pcPhoneItemLeft,pcPhoneItemTop));

        // The returned value equals getKDesignPcLeft called with the front width.
        return pcPhoneItemLeft ;
    }

    /**
     * 相对与PC的Top
     */
    public static float getKDesignPcHorizontalTop(Context context,KDesign kDesign, Front front){
        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);
        float kDesignTransY = kDesignValues[5] ;
        float kDesignTransX =  kDesignValues[2] ;

        float phoneHorizontalWidth = Math.abs(kDesign.rectF.width()*kDesignValues[0]) ;
        float phoneHorizontalHeight = Math.abs(kDesign.rectF.height()*kDesignValues[0]) ;

        float pcPhoneItemWidth = phoneHorizontalWidth/getPhoneToPcScale(context) ;
        float pcPhoneItemHeight = phoneHorizontalHeight/getPhoneToPcScale(context) ;

        float front_width = Float.parseFloat(front.getWidth().replace("px","")) ;
        float front_height = Float.parseFloat(front.getHeight().replace("px",""))  ;
        float pcPhoneItemLeft = getKDesignPcLeft(context,kDesign,front_width) ;
        // Same formula as getKDesignPcTop, using the front height as the area height.
        float pcPhoneItemTop = kDesignTransY/getPhoneToPcScale(context) - (getPcFrontHeight() - front_height)/2 ;

        Log.i("designresult",String.format("原来的 WIDTH = %s , HEIGHT = %s LEFT= %s , TOP = %s ",pcPhoneItemWidth,pcPhoneItemHeight,pcPhoneItemLeft,pcPhoneItemTop));
        return pcPhoneItemTop ;
    }

    /**
     * 相对与PC的Width
     */
    public static float getKDesignPcHorizontalWidth(Context context, KDesign kDesign, Front front){

        float front_width = Float.parseFloat(front.getWidth().replace("px","")) ;
        float front_height = Float.parseFloat(front.getHeight().replace("px",""))  ;

        float pcPhoneItemLeft = getKDesignPcLeft(context,kDesign,front_width) ;
        float pcPhoneItemTop = getKDesignTop(kDesign)/getPhoneToPcScale(context) - (getPcFrontHeight() - front_height)/2 ;

        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);
        float kDesignTransY = kDesignValues[5] ;
        float kDesignTransX =  kDesignValues[2] ;

        float phoneHorizontalWidth = Math.abs(kDesign.rectF.width()*kDesignValues[0]) ;
        float phoneHorizontalHeight = Math.abs(kDesign.rectF.height()*kDesignValues[0]) ;

        // Example: rect width 200, values[0] 1.08 and phone scale 2.16 give 216 / 2.16 = 100 PC
        // px.
        float pcPhoneItemWidth = phoneHorizontalWidth/getPhoneToPcScale(context) ;
        float pcPhoneItemHeight = phoneHorizontalHeight/getPhoneToPcScale(context) ;


        // The corner array from DesignHelper is read only for logging, at indexes 8 and 9.
        float[] detail = DesignHelper.getInstance().getCorners(kDesign.rectF,kDesign.matrix) ;
        Log.i("designresult",String.format("scale = %s ,corners[8] = %s , corners[9] = %s",getPhoneToPcScale(context),detail[8],detail[9]/getPhoneToPcScale(context)));
        Log.i("designresult",String.format("Left = %s , Top = %s",kDesign.rectF.left,kDesign.rectF.top));
        Log.i("designresult",String.format("原来的 WIDTH = %s , HEIGHT = %s LEFT= %s , TOP = %s ",pcPhoneItemWidth,pcPhoneItemHeight,pcPhoneItemLeft,pcPhoneItemTop));

        return pcPhoneItemWidth ;
    }

    /**
     * 相对与PC的Height
     */
    public static float getKDesignPcHorizontalHeight(Context context,KDesign kDesign, Front front){
        RectF kRectF = kDesign.rectF ;
        float[] kDesignValues = new float[9] ;
        Matrix kDesignMatrix = kDesign.matrix ;
        kDesignMatrix.getValues(kDesignValues);

        float front_width = Float.parseFloat(front.getWidth().replace("px","")) ;
        float front_height = Float.parseFloat(front.getHeight().replace("px",""))  ;

        float pcPhoneItemLeft = getKDesignPcLeft(context,kDesign,front_width) ;
        float pcPhoneItemTop = getKDesignTop(kDesign) /getPhoneToPcScale(context)- (getPcFrontHeight() - front_height)/2 ;


        float kDesignTransY = kDesignValues[5] ;
        float kDesignTransX =  kDesignValues[2] ;

        float phoneHorizontalWidth = Math.abs(kRectF.width()*kDesignValues[0]) ;
        // The height is also multiplied by values[0], the same factor applied to the width.
        float phoneHorizontalHeight = Math.abs(kRectF.height()*kDesignValues[0]) ;

        float pcPhoneItemWidth = phoneHorizontalWidth/getPhoneToPcScale(context) ;
        float pcPhoneItemHeight = phoneHorizontalHeight/getPhoneToPcScale(context) ;


        Log.i("designresult",String.format("原来的 WIDTH = %s , HEIGHT = %s LEFT= %s , TOP = %s ",pcPhoneItemWidth,pcPhoneItemHeight,pcPhoneItemLeft,pcPhoneItemTop));
        // Only the height is returned; left, top and width feed the log line.
        return  pcPhoneItemHeight ;
    }

    /**
     * 得到 SVg
     */
    public static String getKDesignSvg(Context mActivity, BaseEasyDesign easyDesign){
        KSVG ksvg = new KSVG();
        XStream xStream = new XStream();
        // Each node class in the tree is registered so XStream applies its annotations when
        // serialising.
        xStream.processAnnotations(KSVG.class);
        xStream.processAnnotations(KText.class);
        xStream.processAnnotations(KImage.class);
        xStream.processAnnotations(KTspan.class);
        xStream.processAnnotations(KG.class);
        List<Object> svgList = new ArrayList<>() ;

        // The rest of the method reads indexes 0, 1, 4, 5, 8, 9, 16 and 17 of this array, so it
        // must hold at least 18 values.
        float[] dst4 = easyDesign.getDstPs();

        //这里的 dst4[16]   dst4[17] 存的是图片的中心点x坐标 与y坐标
        float centreXX = dst4[16];//图片中心点的x坐标
        float centreYY = dst4[17];//图片中心点的y坐标
        // The size is the straight-line distance between point (0,1) and point (4,5), so it stays
        // correct for a rotated element; for example, (0,0) and (300,400) give 500.
        float width = (float) Math.sqrt(Math.pow(dst4[0] - dst4[4], 2) + Math.pow(dst4[1] - dst4[5], 2));
        width = Math.round(width);
        // Height is the distance from point (4,5) to point (8,9), rounded to a whole pixel like
        // the width.
        float height = (float) Math.sqrt(Math.pow(dst4[4] - dst4[8], 2) + Math.pow(dst4[5] - dst4[9], 2));
        height = Math.round(height);

        int svgx = Math.round(centreXX - width / 2);
        int svgy = Math.round(centreYY - height / 2);

        //计算下转换为PC的 图片长宽
        float svgWidth = width/getPhoneToPcScale(mActivity);
        float svgHeight = height/getPhoneToPcScale(mActivity);

        //计算下转化为Pc Area的图片中点
        float svgCenterX = centreXX/getPhoneToPcScale(mActivity);
        float svgCenterY = centreYY/getPhoneToPcScale(mActivity);
        KG kg = new KG();
        if (easyDesign instanceof ImageEasyDesign) {
            // For images, the SVG viewport is the element's size in PC pixels, and the KImage
            // below fills it from 0,0 using the remote photo link.
            ksvg.setWidth(String.valueOf(svgWidth));//设置为 图片的size
            ksvg.setHeight(String.valueOf(svgHeight));
            KImage kImage = new KImage("0", "0", svgWidth+"", svgHeight+"", ((ImageEasyDesign) easyDesign).getRemotePhotoLink());
            List<Object> list = new ArrayList<>() ;
            list.add(kImage) ;
            kg.setkObjectList(list);
        } else if (easyDesign instanceof TextEasyDesign) {
            TextEasyDesign designTextForSaleNew = (TextEasyDesign)easyDesign;
            // The viewBox keeps the text in its own units, its measured width by a fixed 24, and
            // the renderer maps that box onto the svgWidth by svgHeight viewport set below.
            ksvg.setViewBox(String.format("%s %s %s %s", "0","0", designTextForSaleNew.getKTextDesignWidth(), "24"));
            ksvg.setWidth(String.valueOf(svgWidth));
            ksvg.setHeight(String.valueOf(svgHeight));

            // The fill falls back to "#000000" when rbg is null or empty, since TextUtils.isEmpty
            // covers both.
            KText kText = new KText("0", "0", TextUtils.isEmpty(((TextEasyDesign) easyDesign).rbg)?getDefColor():((TextEasyDesign) easyDesign).rbg, designTextForSaleNew.getFontFamily());
            kText.setX("0");
            // SVG text y is the baseline, so 0.84 of the font size keeps the glyphs inside the
            // box; for size 24 this gives "20.16px".
            kText.setY((designTextForSaleNew.getTextSize()*0.84)+getPcUnit());
            kText.setHeight(designTextForSaleNew.getTextSize()+getPcUnit());
            kText.setWidth(designTextForSaleNew.getKTextDesignWidth()+"");
            kText.setFontSize(designTextForSaleNew.getTextSize() + getPcUnit());
            // With anchor "start", x = 0 is the left edge of the text rather than its centre.
            kText.setTextAnchor("start");


            KTspan kTspan = new KTspan("0", "0", ((TextEasyDesign) easyDesign).content);
            List<Object> list = new ArrayList<>() ;
            list.add(kTspan) ;
            kText.setkObjectList(list);

            List<Object> list0 = new ArrayList<>() ;
            list0.add(kText) ;
            kg.setkObjectList(list0);

        }
        // When easyDesign is neither an image nor a text design, the group has no child list and
        // the SVG gets no width, height or viewBox.
        svgList.add(kg) ;
        ksvg.setkObjectList(svgList) ;
        // Returns the whole KSVG tree serialised as an XML string.
        return xStream.toXML(ksvg);
    }

}
