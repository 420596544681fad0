/*
 * Declares the Retrofit calls for the shop: paged goods lists, search and comments, a goods item's
 * specifications, its stock and price per sku, its detail, the shop's info, and the cart. Calls
 * that take arguments are form-encoded POSTs. The ones without arguments are plain POSTs, because
 * Retrofit refuses a form-encoded method that has no field. Each returns an Observable, so a
 * request is made once per subscription.
 */
package com.example.administrator.headpointclient.net.api;

import com.example.administrator.headpointclient.bean.GoodsBean;
import com.example.administrator.headpointclient.bean.GoodsCommentBean;
import com.example.administrator.headpointclient.bean.GoodsDetailBean;
import com.example.administrator.headpointclient.bean.GoodsRepertoryBean;
import com.example.administrator.headpointclient.bean.GoodsSkuBean;
import com.example.administrator.headpointclient.bean.ItemOutShopRecycleBean;
import com.example.administrator.headpointclient.bean.ShopBean;
import com.example.administrator.headpointclient.bean.ShopCartBean;
import com.example.administrator.headpointclient.net.ResponseEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ShopApi {

    /**
     * cid picks the category and page with size selects one slice of the results. sort is passed
     * through as an int code.
     */
    @FormUrlEncoded
    @POST("goods_list")
    Observable<ResponseEntity<List<ItemOutShopRecycleBean>>> goods_list(@Field("cid") int cid, @Field("page") int page,
                                                                        @Field("size") int size, @Field("sort") int sort);

    @FormUrlEncoded
    @POST("goods_sku")
    Observable<ResponseEntity<GoodsSkuBean>> goods_sku(@Field("id") int id);

    /**
     * sku is the '#'-joined string of the goods id and the chosen specification ids, as built by
     * the sku dialog. For example, goods 12 with choices 3 and 7 sends "12#3#7".
     */
    @FormUrlEncoded
    @POST("goods_repertory")
    Observable<ResponseEntity<GoodsRepertoryBean>> goods_repertory(@Field("id") int id, @Field("sku") String sku);

    @POST("shop_info")
    Observable<ResponseEntity<ShopBean>> shop_info();

    @FormUrlEncoded
    @POST("goods_detail")
    Observable<ResponseEntity<GoodsDetailBean>> goods_detail(@Field("id") int id);

    /** type 0 all, 1 good, 2 centre, 3 bad; is_pic 1 only comments with pictures; page from 0. */
    @FormUrlEncoded
    @POST("goods_comment")
    Observable<ResponseEntity<List<GoodsCommentBean>>> goods_comment(@Field("id") int id, @Field("type") int type,
                                                                     @Field("is_pic") int is_pic, @Field("page") int page);

    @FormUrlEncoded
    @POST("goods_search")
    Observable<ResponseEntity<List<GoodsBean>>> goods_search(@Field("keyword") String keyword, @Field("page") int page, @Field("size") int size);

    /**
     * All three values travel as strings, so callers turn the numeric goods id and quantity into
     * text first.
     */
    @FormUrlEncoded
    @POST("cart_add")
    Observable<ResponseEntity<Object>> cart_add(@Field("goods_id") String goods_id, @Field("sku") String sku, @Field("num") String num);

    /**
     * Takes no fields, so the request carries no argument for any particular goods item.
     */
    @POST("cart_list")
    Observable<ResponseEntity<ShopCartBean>> cart_list();

    @POST("cart_clear")
    Observable<ResponseEntity<Object>> cart_clear();
}
