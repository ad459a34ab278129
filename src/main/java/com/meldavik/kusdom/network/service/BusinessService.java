package com.meldavik.kusdom.network.service;

import com.meldavik.kusdom.model.bean.Business;
import com.meldavik.kusdom.model.bean.Favorite;
import com.meldavik.kusdom.model.bean.ProductCategory;
import com.meldavik.kusdom.model.bean.ResultsPage;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <blockquote><pre>
 * 商家服务
 * </pre></blockquote>
 */
public interface BusinessService {
    /**
     * * 分类列表
     * @return 分类列表
     */
    @GET("api.php?route=market/category")
    Observable<Favorite> category();
    /**
     * 获取所有商家
     * @param page 第几页
     * @param size 每页大小
     * @return 商家列表
     */
    @GET("businesses")
    Observable<ResultsPage<Business>> businesses(@Query("page") int page,
                                                 @Query("size") int size
    );

    /**
     * 获取指定商家的菜单
     * @param bid 商家id
     * @return 商品列表
     */
    @GET("businesses/{bid}/products")
    Observable<List<ProductCategory>> products(@Path("bid") String bid);



    /**
     * 收藏指定的商家
     * @param bid business id
     * @return
     */
    @POST("businesses/{bid}/favorite")
    Observable<Favorite> favorite(@Path("bid") String bid);
}
