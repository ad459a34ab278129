/*
 * Holds the detail data for one product as plain fields with getters and setters, covering prices,
 * images, colors, options, related product lists, store, video and design data. The only logic is
 * in getDiscount, which copies the discounts map into a TreeMap ordered by an inner comparator
 * that parses each key as an int. Other getters hand back the stored lists and objects themselves,
 * so callers share them with this instance.
 */
package com.meldavik.kusdom.ui.activity.product.detail.v1.bean;

import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomClothesOption;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.meldavik.kusdom.model.bean.Youtube;
import com.meldavik.kusdom.ui.activity.product.detail.v1.KusdomProduct;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandStore;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BlankProductDetail {

    private String name;
    private String long_id;
    private int minimum;
    private String link;
    private float price;
    private float ori_price;
    private String shape;
    private String product_id;
    private String promo;

    private List<String> image_cover;
    private String model;

    private int is_like;
    /**
     * Every key must parse as an int, because getDiscount orders the keys with MapKeyComparator.
     */
    private Map<String, String> discounts;
    private RecommandStore dataKshopStore;
    private List<KusdomColor> colors;
    private int is_allow_design;
    private List<KusdomClothesOption> options;
    private int options_type;
    private List<KusdomProduct> kshop_products;
    private List<KusdomProduct> blank_products;
    private String path;
    private String description;
    private String free_shipping;
    private String rebate;
    private String pcs_off;
    private Youtube youtube;
    private Design design;
    private String background_change;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOri_price() {
        return ori_price;
    }

    public void setOri_price(float ori_price) {
        this.ori_price = ori_price;
    }


    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public String getPcsOff() {
        return pcs_off;
    }

    public void setPcsOff(String pcs_off) {
        this.pcs_off = pcs_off;
    }

    public List<String> getImage_cover() {
        return image_cover;
    }

    public void setImage_cover(List<String> image_cover) {
        this.image_cover = image_cover;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * Returns a new map on every call, sorted by the numeric value of its keys, so edits to the
     * result never reach the stored map. For keys "10", "2" and "5" the order is 2, 5, 10, not the
     * string order 10, 2, 5. Null when the product has no discounts, so callers fall back to
     * the shop's common tiers.
     */
    public Map<String, String> getDiscount() {
        if (discounts == null) {
            return null;
        }
        // Keys that parse to the same number, such as "07" and "7", count as one key here, so only
        // one of them survives in the copy.
        Map<String, String> discount = new TreeMap<String, String>(new MapKeyComparator());
        // putAll runs the comparator on each key, so a non-numeric key throws
        // NumberFormatException from this call rather than from the setter.
        discount.putAll(discounts);
        return discount;
    }

    /**
     * Stores the given map as is; later changes to it by the caller show up in the next
     * getDiscount copy.
     */
    public void setDiscount(Map<String, String> discount) {
        this.discounts = discount;
    }

    public RecommandStore getDataKshopStore() {
        return dataKshopStore;
    }

    public void setDataKshopStore(RecommandStore dataKshopStore) {
        this.dataKshopStore = dataKshopStore;
    }

    public List<KusdomColor> getColors() {
        return colors;
    }

    public void setColors(List<KusdomColor> colors) {
        this.colors = colors;
    }

    public List<KusdomClothesOption> getOptions() {
        return options;
    }

    public void setOptions(List<KusdomClothesOption> options) {
        this.options = options;
    }

    public int getOptions_type() {
        return options_type;
    }

    public void setOptions_type(int options_type) {
        this.options_type = options_type;
    }

    public List<KusdomProduct> getKshop_products() {
        return kshop_products;
    }

    public void setKshop_products(List<KusdomProduct> kshop_products) {
        this.kshop_products = kshop_products;
    }

    public List<KusdomProduct> getBlank_products() {
        return blank_products;
    }

    public void setBlank_products(List<KusdomProduct> blank_products) {
        this.blank_products = blank_products;
    }

    public int getIs_allow_design() {
        return is_allow_design;
    }

    public void setIs_allow_design(int is_allow_design) {
        this.is_allow_design = is_allow_design;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFree_shipping() {
        return free_shipping;
    }

    public void setFree_shipping(String free_shipping) {
        this.free_shipping = free_shipping;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public Youtube getYoutube() {
        return youtube;
    }

    public void setYoutube(Youtube youtube) {
        this.youtube = youtube;
    }

    public Design getDesign() {
        return design;
    }

    public void setDesign(Design design) {
        this.design = design;
    }

    public String getBackground_change() {
        return background_change;
    }

    public void setBackground_change(String background_change) {
        this.background_change = background_change;
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the BlankProductDetail that
     * created it.
     */
    class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            // Integer.parseInt accepts an optional sign and digits only; "5 " or "5.0" throws
            // NumberFormatException.
            int one = Integer.parseInt(str1);
            int two = Integer.parseInt(str2);
            // Comparing instead of subtracting keeps the sign right for far-apart keys, where one
            // - two would overflow, as with Integer.MIN_VALUE and 1.
            if (one > two) {
                return 1;
            }
            if (one < two) {
                return -1;
            }
            // Equal values return 0, which TreeMap treats as the same key.
            return 0;
        }
    }

}
