/*
 * Carries one product's data with every scalar value kept as a String, including price, flags and
 * counts, so readers convert and compare as they need. The product row holder reads the name,
 * long_id, price, price_commission and image_cover for display. It also reads and rewrites status
 * and is_recommend in place when popup actions are picked, so any other holder of the same object
 * sees those changes.
 */
package com.meldavik.kusdom.ui.activity.kshopmanger.child.product.model;

import java.util.List;

/**
 * - 商品数据模型
 */
public class ProductModel {

    private String product_id;
    /**
     * Passed to Glide by the holder as the cover image source.
     */
    private String image_cover;
    private String name;
    private String long_id;
    private String collections;
    private String keywords;
    private String price_commission;
    /**
     * Price as text. The holder parses it as a double only when it is non-empty, so a non-numeric
     * value fails there, not when it is set.
     */
    private String price;
    private String colors_palette;
    /**
     * Status code as text. The holder treats "1" as the on state of its offline entry, flips it
     * between "1" and "0", and writes "3" on removal. The holder calls equals on it when building
     * the popup, so it must not be null by then.
     */
    private String status;
    /**
     * Recommend flag as text. The holder toggles it: "1" becomes "0", and any other value becomes
     * "1". Like status, it must be non-null before the popup is built.
     */
    private String is_recommend;
    private String is_allow_customer_design;
    private String sort;
    private String likes;
    /**
     * Wildcard element types mean readers get Object elements and must cast them.
     */
    private List<?> collection_array;
    private List<?> gift;
    private List<?> keyword_array;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public void setImage_cover(String image_cover) {
        this.image_cover = image_cover;
    }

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

    public String getCollections() {
        return collections;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPrice_commission() {
        return price_commission;
    }

    public void setPrice_commission(String price_commission) {
        this.price_commission = price_commission;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColors_palette() {
        return colors_palette;
    }

    public void setColors_palette(String colors_palette) {
        this.colors_palette = colors_palette;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getIs_allow_customer_design() {
        return is_allow_customer_design;
    }

    public void setIs_allow_customer_design(String is_allow_customer_design) {
        this.is_allow_customer_design = is_allow_customer_design;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public List<?> getCollection_array() {
        return collection_array;
    }

    public void setCollection_array(List<?> collection_array) {
        this.collection_array = collection_array;
    }

    public List<?> getGift() {
        return gift;
    }

    public void setGift(List<?> gift) {
        this.gift = gift;
    }

    public List<?> getKeyword_array() {
        return keyword_array;
    }

    public void setKeyword_array(List<?> keyword_array) {
        this.keyword_array = keyword_array;
    }
}
