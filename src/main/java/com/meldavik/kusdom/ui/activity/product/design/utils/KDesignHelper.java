/*
 * Turns an on-screen design item, either an image or a text, into a PostDesign record and into an
 * SVG string. Geometry comes from the item's mapped point array: width, height and center are
 * measured in phone pixels, then divided by the phone-to-PC scale to fit a 500-pixel-wide PC
 * canvas. getPostDesignByKDesign fills a PostDesign from the item and embeds the SVG built by
 * getSvgByKDesign; getSvgByPostDesign rebuilds an equivalent SVG from the stored fields alone.
 * Every SVG is an svg root holding one group, which holds either one image or one text with one
 * tspan.
 */
package com.meldavik.kusdom.ui.activity.product.design.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.meldavik.kusdom.ui.activity.product.design.bean.post.PostDesign;
import com.meldavik.kusdom.ui.activity.product.design.svg.KG;
import com.meldavik.kusdom.ui.activity.product.design.svg.KImage;
import com.meldavik.kusdom.ui.activity.product.design.svg.KSVG;
import com.meldavik.kusdom.ui.activity.product.design.svg.KText;
import com.meldavik.kusdom.ui.activity.product.design.svg.KTspan;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.BlankProductDetail;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Front;
import com.meldavik.kusdom.util.DesignUtil;
import com.igp.easydesign.bean.easydesign.BaseEasyDesign;
import com.igp.easydesign.bean.easydesign.image.ImageEasyDesign;
import com.igp.easydesign.bean.easydesign.text.TextEasyDesign;
import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;

public class KDesignHelper {
    /**
     * Unit suffix appended to lengths written into PostDesign and SVG attributes; parsing code
     * strips the literal "px" again before converting to numbers.
     */
    public static String getPcUnit() {
        return "px";
    }

    public static String getDefFontSize() {
        return "24" + getPcUnit();
    }

    /**
     * Fallback fill used wherever a text colour is null or empty.
     */
    public static String getDefColor() {
        return "#000000";
    }

    public static String getDefFontFamily() {
        return "arial";
    }

    /**
     * Type tags stored in PostDesign; getSvgByPostDesign compares against them to pick the image
     * or text branch.
     */
    public static String getKDesignTypeForImage() {
        return "image";
    }

    public static String getKDesignTypeForText() {
        return "text";
    }


    //移动端手机屏幕的宽度（像素）
    public static float getPhoneScreenWidth(Context context) {
        // Full width of the current display in pixels, used as the phone side of the scale.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Fixed PC canvas width that phone coordinates are scaled to.
     */
    public static float getPcFrontWidth() {
        return 500;
    }

    public static float getPhoneToPcScale(Context context) {
        float phoneWidth = getPhoneScreenWidth(context);
        float frontWidth = getPcFrontWidth();
        // Phone pixels per PC pixel; e.g. a 1080-pixel-wide screen gives 1080 / 500 = 2.16, so
        // dividing a phone length by it converts it to PC units.
        float scale = phoneWidth / frontWidth;
        return scale;
    }

    /**
     * Mapped point array of the item, read as x,y pairs: indices 0 to 5 are taken as three corners
     * and the pair at 16 and 17 as the center.
     */
    public static float[] getCorners(BaseEasyDesign baseEasyDesign) {
        return baseEasyDesign.getDstPs();

    }

    public static float getMbDesignCenterDx(BaseEasyDesign baseEasyDesign) {
        return getCorners(baseEasyDesign)[16];
    }

    public static float getMbDesignCenterDy(BaseEasyDesign baseEasyDesign) {
        return getCorners(baseEasyDesign)[17];
    }

    public static float getMbDesignWidth(BaseEasyDesign baseEasyDesign) {
        float[] corners = getCorners(baseEasyDesign);
        // Length of the edge from point (0,1) to point (2,3), which follows the item's rotation;
        // e.g. points (10,10) and (13,14) give sqrt(9 + 16) = 5, then rounded to a whole pixel.
        double dWidth = Math.sqrt(Math.pow((corners[0] - corners[2]), 2) + Math.pow((corners[1] - corners[3]), 2));

        return Math.round(dWidth);
    }

    public static float getMbDesignHeight(BaseEasyDesign baseEasyDesign) {
        float[] corners = getCorners(baseEasyDesign);
        // Length of the next edge, from point (2,3) to point (4,5), rounded the same way.
        double dHeight = Math.sqrt(Math.pow((corners[2] - corners[4]), 2) + Math.pow((corners[3] - corners[5]), 2));
        return Math.round(dHeight);

    }

    public static float getMbDesignLeft(BaseEasyDesign baseEasyDesign) {
        // Left edge of an unrotated box centered on the item center; e.g. center x 200 and width
        // 101 give round(149.5) = 150.
        return Math.round(getMbDesignCenterDx(baseEasyDesign) - getMbDesignWidth(baseEasyDesign) / 2);
    }

    public static float getMbDesignTop(BaseEasyDesign baseEasyDesign) {
        float[] corners = getCorners(baseEasyDesign);
        return Math.round(getMbDesignCenterDy(baseEasyDesign) - getMbDesignHeight(baseEasyDesign) / 2);

    }

    /**
     * Divides the phone measurement by the scale; e.g. a width of 216 on a 2.16 screen gives
     * 100.0.
     */
    public static float getPcDesignWidth(BaseEasyDesign baseEasyDesign, Context context) {
        return getMbDesignWidth(baseEasyDesign) / getPhoneToPcScale(context);
    }

    public static float getPcDesignHeight(BaseEasyDesign baseEasyDesign, Context context) {
        return getMbDesignHeight(baseEasyDesign) / getPhoneToPcScale(context);
    }

    public static float getPcDesignLeft(BaseEasyDesign baseEasyDesign, Context context) {
        return getMbDesignLeft(baseEasyDesign) / getPhoneToPcScale(context);
    }

    public static float getPcDesignTop(BaseEasyDesign baseEasyDesign, Context context) {
        return getMbDesignTop(baseEasyDesign) / getPhoneToPcScale(context);
    }

    /**
     * Linear search through every row of the product's front layout for the first Front whose id
     * equals idName, returning null when none matches; idName must be non-null because equals is
     * called on it.
     */
    public static Front getFontBean(String idName, BlankProductDetail dataDean) {
        List<List<Front>> listList = dataDean.getDesign().getFront();
        for (List<Front> list :
                listList) {
            for (Front font :
                    list) {
                if (idName.equals(font.getId())) {
                    return font;
                }
            }
        }
        return null;

    }


    /**
     * Same formula as getMbDesignLeft, used by getPostDesignByKDesign for the area offset.
     */
    public static float getMbDesignAreaLeft(BaseEasyDesign baseEasyDesign) {
        return Math.round(getMbDesignCenterDx(baseEasyDesign) - getMbDesignWidth(baseEasyDesign) / 2);

    }

    public static float getMbDesignAreaTop(BaseEasyDesign baseEasyDesign) {
        return Math.round(getMbDesignCenterDy(baseEasyDesign) - getMbDesignHeight(baseEasyDesign) / 2);
    }


    /**
     * Builds the PostDesign for one item: position and rotation are filled for both kinds, the SVG
     * is attached, and then type-specific sizes, sources and text attributes follow; zIndex is the
     * stacking position the caller passes in.
     */
    public static PostDesign getPostDesignByKDesign(BaseEasyDesign baseEasyDesign, BlankProductDetail mProduct, Context context, int zIndex) {


        PostDesign postDesign = new PostDesign();


        // The product must hold a Front with id area-design whose width and height parse as
        // numbers once "px" is removed; otherwise this throws.
        Front front = getFontBean("area-design", mProduct);

        float areaWidth = Float.parseFloat(front.getWidth().replace("px", ""));
        float areaHeight = Float.parseFloat(front.getHeight().replace("px", ""));

        // Item's top-left corner in PC units, measured on the full canvas.
        float areaLeft = getMbDesignAreaLeft(baseEasyDesign) / getPhoneToPcScale(context);
        float areaTop = getMbDesignAreaTop(baseEasyDesign) / getPhoneToPcScale(context);

        // Makes the position relative to the design area, taken to be centered in the front; e.g.
        // with a front 500 wide, an area 300 wide and areaLeft 150, jsonLeft is 150 - 100 = 50.
        float jsonLeft = areaLeft - (DesignUtil.getPcFrontWidth() - areaWidth) / 2;
        float jsonTop = areaTop - (DesignUtil.getPcFrontHeight() - areaHeight) / 2;

        // Rotation rounded to whole degrees; e.g. 44.6 becomes "45".
        int rotate = Math.round(baseEasyDesign.getDegree());
        postDesign.setJsonRotate(String.valueOf(rotate));


        postDesign.setJsonLeft(jsonLeft + getPcUnit());
        postDesign.setJsonTop(jsonTop + getPcUnit());


        Log.i("print", getSvgByKDesign(baseEasyDesign, context));
        // The embedded SVG is built from the live item, not from the PostDesign fields set here.
        postDesign.setJsonSvg(getSvgByKDesign(baseEasyDesign, context));


        if (baseEasyDesign instanceof ImageEasyDesign) {
            ImageEasyDesign imageEasyDesign = (ImageEasyDesign) baseEasyDesign;


            // Image sizes are the original dp size times a fixed factor, the same one
            // getSvgByKDesign uses, so the posted box matches the SVG; the json sizes carry px
            // while the svg and image sizes below do not.
            postDesign.setJsonWidth(String.valueOf(imageEasyDesign.getOriginalWidthDp() * 0.6944444f) + getPcUnit());
            postDesign.setJsonHeight(String.valueOf(imageEasyDesign.getOriginalHeightDp() * 0.6944444f) + getPcUnit());


        }

        if (baseEasyDesign instanceof ImageEasyDesign) {
            ImageEasyDesign imageEasyDesign = (ImageEasyDesign) baseEasyDesign;

            postDesign.setJsonType(getKDesignTypeForImage());

            postDesign.setSvgWidth(String.valueOf(imageEasyDesign.getOriginalWidthDp() * 0.6944444f));
            postDesign.setSvgHeight(String.valueOf(imageEasyDesign.getOriginalHeightDp() * 0.6944444f));

            postDesign.setImageWidth(String.valueOf(imageEasyDesign.getOriginalWidthDp() * 0.6944444f));
            postDesign.setImageHeight(String.valueOf(imageEasyDesign.getOriginalHeightDp() * 0.6944444f));
            // The image sits at the SVG origin, and its placement on the canvas is carried by
            // jsonLeft and jsonTop.
            postDesign.setImageX("0");
            postDesign.setImageY("0");

            // Thumbnail and remote URL hold the same link, and the local path is stored alongside
            // them.
            postDesign.setJsonThumb(imageEasyDesign.getRemotePhotoLink());
            postDesign.setImageLocalUrl(imageEasyDesign.getLocalPhontoPath());
            postDesign.setImageRemoteUrl(imageEasyDesign.getRemotePhotoLink());

            postDesign.setJsonZindex(String.valueOf(zIndex));

        } else if (baseEasyDesign instanceof TextEasyDesign) {
            TextEasyDesign textEasyDesign = (TextEasyDesign) baseEasyDesign;

            postDesign.setJsonType(getKDesignTypeForText());


            // The viewBox width is the text's own design width with a height of 24, while the
            // outer width and height are the measured box in PC units, so the viewer scales the
            // text's coordinate space into that box.
            postDesign.setSvgViewBox(String.format("%s %s %s %s", "0", "0", String.valueOf(textEasyDesign.getKTextDesignWidth()), "24"));
            postDesign.setSvgWidth(String.valueOf(getPcDesignWidth(baseEasyDesign, context)));
            postDesign.setSvgHeight(String.valueOf(getPcDesignHeight(baseEasyDesign, context)));

            postDesign.setTextFill(TextUtils.isEmpty(textEasyDesign.rbg) ? getDefColor() : textEasyDesign.rbg);
            postDesign.setTextFontFamily(textEasyDesign.getFontFamily());
            postDesign.setTextFontSize(textEasyDesign.getTextSize() + getPcUnit());
            postDesign.setTspanContent(textEasyDesign.getContent());


            postDesign.setTextHeight(textEasyDesign.getTextSize() + getPcUnit());
            postDesign.setTextWidth(String.valueOf(textEasyDesign.getKTextDesignWidth()));
            postDesign.setTextX("0");
            // Baseline set at 0.84 of the font size below the top; e.g. a size of 20 gives about
            // 16.8px.
            postDesign.setTextY(textEasyDesign.getTextSize() * 0.84 + getPcUnit());
            postDesign.setTspanDy("0");
            postDesign.setTspanX("0");

            postDesign.setTextTextAnchor("start");


            // The digit 2 is prefixed to zIndex as a string, so zIndex 3 gives "23" for text,
            // whereas an image with zIndex 3 gets "3".
            postDesign.setJsonZindex("2" + String.valueOf(zIndex));

        }


        return postDesign;
    }


    /**
     * Rebuilds the SVG from stored PostDesign fields, mirroring getSvgByKDesign; jsonType must be
     * non-null, and when it matches neither tag the group is left without children.
     */
    public static String getSvgByPostDesign(PostDesign postDesign) {

        // Annotations are registered on each call so the five model classes serialize under their
        // SVG element and attribute names instead of Java class names.
        XStream xStream = new XStream();
        xStream.processAnnotations(KSVG.class);
        xStream.processAnnotations(KText.class);
        xStream.processAnnotations(KImage.class);
        xStream.processAnnotations(KTspan.class);
        xStream.processAnnotations(KG.class);

        KSVG ksvg = new KSVG();
        KG kg = new KG();


        // Image branch: only width and height go on the root, and the image is placed at 0,0 with
        // the stored size and remote URL.
        if (postDesign.getJsonType().equals(getKDesignTypeForImage())) {
            ksvg.setWidth(postDesign.getSvgWidth());
            ksvg.setHeight(postDesign.getSvgHeight());

            KImage kImage = new KImage("0", "0", postDesign.getImageWidth(), postDesign.getImageHeight(), postDesign.getImageRemoteUrl());

            List<Object> kTextElementList = new ArrayList<>();
            kTextElementList.add(kImage);
            kg.setkObjectList(kTextElementList);

        } else if (postDesign.getJsonType().equals(getKDesignTypeForText())) {
            // Uses the stored text width, so the viewBox matches the one written by
            // getPostDesignByKDesign.
            ksvg.setViewBox(String.format("%s %s %s %s", "0", "0", postDesign.getTextWidth(), "24"));

            ksvg.setWidth(postDesign.getSvgWidth());
            ksvg.setHeight(postDesign.getSvgHeight());


            String color = TextUtils.isEmpty(postDesign.getTextFill()) ? getDefColor() : postDesign.getTextFill();

            KText kText = new KText("0", "0", color, postDesign.getTextFontFamily());

            kText.setX("0");
            // Recomputes the baseline from the stored font size by stripping px and multiplying by
            // 0.84, which gives the same value as the stored textY.
            kText.setY(Float.parseFloat(postDesign.getTextFontSize().replace("px", "")) * 0.84 + getPcUnit());

            kText.setHeight(postDesign.getTextFontSize());
            kText.setWidth(postDesign.getTextWidth());
            kText.setFontSize(postDesign.getTextFontSize());

            kText.setTextAnchor("start");


            // The tspan content becomes the element text; x and dy stay at 0, so the single line
            // starts at the text origin.
            KTspan kTspan = new KTspan("0", "0", postDesign.getTspanContent());

            List<Object> kTspanList = new ArrayList<>();
            kTspanList.add(kTspan);
            kText.setkObjectList(kTspanList);


            List<Object> kTextList = new ArrayList<>();
            kTextList.add(kText);
            kg.setkObjectList(kTextList);
        }

        // For either branch the nesting is svg, then one g, then the image or text node.
        List<Object> kgList = new ArrayList<>();
        kgList.add(kg);
        ksvg.setkObjectList(kgList);


        return xStream.toXML(ksvg);
    }


    /**
     * Builds the SVG directly from a live design item with the same layout as getSvgByPostDesign,
     * but text size and width are read from the item and the root size comes from the current
     * screen scale.
     */
    public static String getSvgByKDesign(BaseEasyDesign baseEasyDesign, Context context) {
        XStream xStream = new XStream();
        xStream.processAnnotations(KSVG.class);
        xStream.processAnnotations(KText.class);
        xStream.processAnnotations(KImage.class);
        xStream.processAnnotations(KTspan.class);
        xStream.processAnnotations(KG.class);

        KSVG ksvg = new KSVG();
        KG kg = new KG();


        if (baseEasyDesign instanceof ImageEasyDesign) {
            ImageEasyDesign imageEasyDesign = (ImageEasyDesign) baseEasyDesign;

            // Debug logging of the original width and its scaled value.
            Log.i("print", "1 >>>" + imageEasyDesign.getOriginalWidthDp());
            Log.i("print", "2 >>>" + (float) imageEasyDesign.getOriginalWidthDp());
            Log.i("print", "3 >>>" + "0.6944444");
            Log.i("print", "4 >>>" + imageEasyDesign.getOriginalWidthDp() * 0.6944444f);

            // Root and image take the original dp size times the fixed factor; rotation and
            // position are not written into the SVG.
            ksvg.setWidth(String.valueOf(imageEasyDesign.getOriginalWidthDp() * 0.6944444f));
            ksvg.setHeight(String.valueOf(imageEasyDesign.getOriginalHeightDp() * 0.6944444f));

            KImage kImage = new KImage("0", "0", String.valueOf(imageEasyDesign.getOriginalWidthDp() * 0.6944444f), String.valueOf(imageEasyDesign.getOriginalHeightDp() * 0.6944444f), imageEasyDesign.getRemotePhotoLink());

            List<Object> kTextElementList = new ArrayList<>();
            kTextElementList.add(kImage);
            kg.setkObjectList(kTextElementList);

        } else if (baseEasyDesign instanceof TextEasyDesign) {
            TextEasyDesign textEasyDesign = (TextEasyDesign) baseEasyDesign;

            // The viewBox uses the item's own text width, while the root width and height are the
            // measured box in PC units.
            ksvg.setViewBox(String.format("%s %s %s %s", "0", "0", String.valueOf(textEasyDesign.getKTextDesignWidth()), "24"));
            ksvg.setWidth(String.valueOf(getPcDesignWidth(baseEasyDesign, context)));
            ksvg.setHeight(String.valueOf(getPcDesignHeight(baseEasyDesign, context)));


            String color = TextUtils.isEmpty(textEasyDesign.rbg) ? getDefColor() : textEasyDesign.rbg;

            KText kText = new KText("0", "0", color, textEasyDesign.getFontFamily());
            kText.setX("0");
            kText.setY(textEasyDesign.getTextSize() * 0.84 + getPcUnit());
            kText.setHeight(textEasyDesign.getTextSize() + getPcUnit());
            kText.setWidth(String.valueOf(textEasyDesign.getKTextDesignWidth()));
            kText.setFontSize(textEasyDesign.getTextSize() + getPcUnit());

            kText.setTextAnchor("start");


            // Reads the content field directly, whereas the PostDesign path goes through
            // getContent.
            KTspan kTspan = new KTspan("0", "0", textEasyDesign.content);

            List<Object> kTspanList = new ArrayList<>();
            kTspanList.add(kTspan);
            kText.setkObjectList(kTspanList);


            List<Object> kTextList = new ArrayList<>();
            kTextList.add(kText);
            kg.setkObjectList(kTextList);
        }

        List<Object> kgList = new ArrayList<>();
        kgList.add(kg);
        ksvg.setkObjectList(kgList);


        return xStream.toXML(ksvg);
    }

}
