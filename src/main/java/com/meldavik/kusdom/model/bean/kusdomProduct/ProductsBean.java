/*
 * Holds one product: names and ids, prices, images, colors and options, related product lists,
 * shop details, design data and a discount map, all read and written through plain getters and
 * setters. It extends BaseProduct and so also carries the two string prices, but it replaces the
 * parcel format: the whole object travels as one JSON string built and parsed by Gson. getDiscount
 * is the only accessor that does any work, returning a copy of the discount map sorted by the
 * nested MapKeyComparator.
 */
package com.meldavik.kusdom.model.bean.kusdomProduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomClothesOption;
import com.meldavik.kusdom.model.bean.KusdomProductDetail.KusdomColor;
import com.meldavik.kusdom.model.bean.Youtube;
import com.meldavik.kusdom.ui.activity.product.detail.v1.KusdomProduct;
import com.meldavik.kusdom.ui.activity.product.detail.v1.bean.Design;
import com.meldavik.kusdom.ui.fragment.main.home.home_v2.bean.RecommandStore;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Inherit baseproduct
 */

public class ProductsBean extends BaseProduct implements Parcelable {
    /**
     * Parcelled as its JSON (the form the server sends it in), so every field here and the two
     * inherited prices come back, and CREATOR rebuilds a ProductsBean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Replaces BaseProduct's CREATOR for this type. Gson builds the object through the implicit
     * no-argument constructor and fills fields by name, so the JSON keys are the field names, not
     * the getter names. For example, pcs_off is keyed "pcs_off" even though its accessors are
     * getPcsOff and setPcsOff, and the discount map is keyed "discounts".
     */
    public static final Parcelable.Creator<ProductsBean> CREATOR = new Parcelable.Creator<ProductsBean>() {
        @Override
        public ProductsBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ProductsBean.class);
        }

        @Override
        public ProductsBean[] newArray(int size) {
            return new ProductsBean[size];
        }
    };

    /**
     * Every non-static, non-transient field below travels through the parcel, since Gson
     * serializes them all by default. A new field is parcelled without touching writeToParcel, but
     * its type must be one Gson can build, and nested types such as RecommandStore, KusdomColor
     * and KusdomProduct follow the same rule.
     */
    private String name;
    private String long_id;

    /**
     * Commodity purchase quantity
     */
    private int minimum;
    private String link;
    /**
     * price and ori_price are floats, unlike the string prices inherited from BaseProduct and
     * price_exchange below, so they round like any float: 19.99 is held as the nearest float, not
     * exactly.
     */
    private float price;
    private float ori_price;

    private String shape;
    private String product_id;
    private String promo;

    private String pcs_off;
    private String model;
    private String thumb;

    /**
     * Product details picture
     */
    private List<String> image_cover;

    /**
     * Whether to collect products or not
     */
    private int is_like;


    /**
     * Kshop belonging
     */
    private RecommandStore dataKshopStore;

    /**
     * Product color
     */
    private List<KusdomColor> colors;


    private int options_type;
    /**
     * Commodity option
     */
    private List<KusdomClothesOption> options;

    /**
     * Both lists hold KusdomProduct, a type from the ui package rather than ProductsBean, and are
     * returned by reference, so edits through a getter change this object.
     */
    private List<KusdomProduct> kshop_products;

    private List<KusdomProduct> blank_products;
    /**
     * special and tax are primitives, so JSON that lacks them leaves them false. The int fields
     * such as mo, rating and is_like likewise stay 0, and a 0 cannot be told apart from an absent
     * value.
     */
    private boolean special;
    private boolean tax;
    private int mo;
    private String price_exchange;
    private Design design;

    /**
     * Is design
     */

    private int is_allow_design;
    private String path;
    private String description;
    private Youtube youtube;

    /**
     * Is it free?
     */
    private String free_shipping;

    private String background_change;
    /**
     * Commodity preferential
     */
    private String rebate;

    /** Timed commodity price reduction*/
    private Map<String,String> discounts;
    /**
     * discounts is stored as setDiscount passes it, with no copy and no order; only getDiscount
     * sorts it. Its keys must be decimal integer strings for that sorting to work.
     */
    private String design_product_id;
    private String kshop_store_name;
    private String logo_url;
    private String kshop_id;
    private int rating;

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

    public Youtube getYoutube() {
        return youtube;
    }

    public void setYoutube(Youtube youtube) {
        this.youtube = youtube;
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

    /**
     * Returns a fresh TreeMap copy on each call, ordered by the keys read as integers, and edits
     * to it never reach discounts. For example, keys "10", "2", "5" come out as 2, 5, 10, where
     * string order would give 10, 2, 5. Null if no discount map was set, so callers fall back to
     * the shop's common tiers.
     */
    public Map<String,String> getDiscount() {
        if (discounts == null) {
            return null;
        }
        // Sorting happens inside putAll, which calls compare for each key. A key that is not a
        // whole number in int range, or a null key, makes Integer.parseInt throw a
        // NumberFormatException out of this getter. Keys that parse to the same number, such as
        // "5" and "05", count as one key, so they collapse into a single entry.
        Map<String,String> map=new TreeMap<String,String>(new MapKeyComparator());
        map.putAll(discounts);
        return map;
    }

    public void setDiscount(Map<String,String>discount) {
        this.discounts = discount;
    }


    /**
     * A non-static inner class, so each instance holds a reference to the enclosing ProductsBean.
     * The TreeMap returned by getDiscount keeps that reference alive through its comparator.
     */
    class MapKeyComparator implements Comparator<String>{

        @Override
        public int compare(String str1, String str2) {
            // Compares with explicit greater-than and less-than checks rather than returning a
            // minus b, which could overflow: for a = 2000000000 and b = -2000000000 the difference
            // wraps to -294967296 and would order the keys backwards.
            int a=Integer.parseInt(str1);
            int b=Integer.parseInt(str2);
            if(a>b){
                return 1;
            }else if(a<b){
                return -1;
            }
            return 0;
        }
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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public boolean isTax() {
        return tax;
    }

    public void setTax(boolean tax) {
        this.tax = tax;
    }

    public int getMo() {
        return mo;
    }

    public void setMo(int mo) {
        this.mo = mo;
    }

    public String getPrice_exchange() {
        return price_exchange;
    }

    public void setPrice_exchange(String price_exchange) {
        this.price_exchange = price_exchange;
    }

    public String getDesign_product_id() {
        return design_product_id;
    }

    public void setDesign_product_id(String design_product_id) {
        this.design_product_id = design_product_id;
    }

    public String getKshop_id() {
        return kshop_id;
    }

    public void setKshop_id(String kshop_id) {
        this.kshop_id = kshop_id;
    }

    public String getKshop_store_name() {
        return kshop_store_name;
    }

    public void setKshop_store_name(String kshop_store_name) {
        this.kshop_store_name = kshop_store_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
