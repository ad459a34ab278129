/*
 * Declares Retrofit endpoints for the design editor: font categories and paged fonts, art
 * categories and paged arts with a keyword, the user's album, background images and their
 * categories, and saving a design. Paging is passed as page and pageSize strings.
 * designDataBackground is the only form call here that sends no language_id. designSave is
 * multipart: the caller fills the PartMap with one RequestBody per key, including the file, and
 * each key becomes a part name. catefonts, fonts and arts parse straight into their own beans,
 * while the other calls unwrap through ResponseKusdom.
 */
package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.KDesignArtData;
import com.meldavik.kusdom.model.bean.KusdomCategory;
import com.meldavik.kusdom.model.bean.ResponseKusdom;
import com.meldavik.kusdom.model.bean.art.Art;
import com.meldavik.kusdom.model.bean.design.DesignCateFontsData;
import com.meldavik.kusdom.model.bean.design.DesignFontsData;
import com.meldavik.kusdom.model.bean.design.DesignSave;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.BackgroundCate;
import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.BackgroundData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Several methods take adjacent String parameters of the same kind, in an order that is easy to
 * swap without a compile error. fonts expects cate_id, pageSize, page. arts expects id, pageSize,
 * page, keyword. designDataBackground expects page, pageSize, is_frame, category_id. For example,
 * fonts(lang, "3", "20", "1") asks category 3 for page 1 of 20 items. Passing "1" and "20" the
 * other way round still compiles but requests page 20 with one item each. A null keyword in arts
 * is left out of the form instead of being sent empty.
 */
public interface DesignService {

    //TODO V1
    /**
     * 18. 获取所有字体分类信息
     *  地址 api.php?route=design/data/catefonts
     */
    @FormUrlEncoded
    @POST("api.php?route=design/data/catefonts")
    Observable<DesignCateFontsData> catefonts(@Field("language_id") String language_id);

    /**
     * 20.获取字体列表
     *   api.php?route=design/data/fonts
     *   参数：language_id
     *        page:[当前页]
     *        pageSize:显示个数
     *        cate_id:分类ID
     */
    @FormUrlEncoded
    @POST("api.php?route=design/data/fonts")
    Observable<DesignFontsData> fonts(@Field("language_id") String language_id,
                            @Field("cate_id") String cate_id,
                            @Field("pageSize") String pageSize,
                            @Field("page") String page
    );


    //TODO 图标中心 设计
    /**
     * ArtCateData DataBinding
     *   地址  api.php?route=design/data/cateArts
     *   参数  language_id
     */
    @FormUrlEncoded
    @POST("api.php?route=design/data/cateArts")
    Observable<ResponseKusdom<List<Art>>> cateArts(@Field("language_id") String language_id);

    /**
     * 23.获取Arts信息
     *   api.php?route=design/data/arts
     *   参数：language_id
     *        id:分类ID
     *        pageSize
     *        page
     *        keyword
     */
    @FormUrlEncoded
    @POST("api.php?route=design/data/arts")
    Observable<KDesignArtData> arts(@Field("language_id") String language_id,
                             @Field("id") String id,
                             @Field("pageSize") String pageSize,
                             @Field("page") String page,
                             @Field("keyword") String keyword);


    //TODO 我的相册
    /**
     * 获取我的相册信息
     *   api.php?route=design/data/myalumbs
     *   参数：language_id
     *        pageSize
     *        page
     */
    @FormUrlEncoded
    @POST("api.php?route=design/data/myalumbs")
    Observable<ResponseKusdom<List<KusdomCategory>>> myalumbs(@Field("language_id") String language_id,
                             @Field("pageSize") String pageSize,
                             @Field("page") String page);

    //TODO 背景图
    /**
     * 31.获取背景[Background]内容
     *  地址  api.php?route=design/data/background
     *  参数  [page],[pageSize],[is_frame],[category_id]
     */
    @FormUrlEncoded
    @POST("api.php?route=design/data/background")
    Observable<ResponseKusdom<BackgroundData>> designDataBackground(@Field("page") String page,@Field("pageSize") String pageSize,
                                                             @Field("is_frame") String is_frame,@Field("category_id") String category_id);

    //TODO 背景图Cate
    /**
     * 获取背景[Background]分类
     *  地址  api.php?route=design/data/backgroundCate
     *  参数  language_id
     */
    @FormUrlEncoded
    @POST("api.php?route=design/data/backgroundCate")
    Observable<ResponseKusdom<List<BackgroundCate>>> designDataBackgroundCate(@Field("language_id") String language_id);

    //#############################  设计图保存 Start #################################

    //TODO ①设计图设置保存
    /**
     * 提交设计图信息
     * 地址：  api.php?route=design/save
     * （
     * 参数  language_id,[token],
     *      is_save:0|1,[1保存、0不保存]
     *      file_type:[文件类型：jpeg,pdf,gif,ziparts[pdf]]
     *      canvasSide:wrap|back|clip [包装图片]
     *      canvasSide_type [添加这个值主要是判断包装还是剪贴画再包装，（Clip Frmae）]
     *      model:[背景图片类型]
     *      design_id[保存设计图ID]
     *      product_id[产品KEY]
     *      file[上传文件对象]
     */
    @Multipart
    @POST("api.php?route=design/save")
    Observable<ResponseKusdom<DesignSave>> designSave(@PartMap Map<String, RequestBody> params4Kusdom);}
