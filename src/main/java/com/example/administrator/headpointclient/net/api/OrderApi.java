/*
 * Declares the Retrofit calls for orders: the details of normal and errand orders, a courier's
 * live location, a coupon review, errand pricing, placing both kinds of order, and payment. Every
 * call is a form-encoded POST wrapped in an Observable, so the request goes out only on
 * subscription. The two order-placing calls and pay answer with a plain string map instead of a
 * bean, so callers read their values by key.
 */
package com.example.administrator.headpointclient.net.api;

import com.example.administrator.headpointclient.bean.DeliveryLocationBean;
import com.example.administrator.headpointclient.bean.OutOrderDetailBean;
import com.example.administrator.headpointclient.bean.RunlegOrderDetailBean;
import com.example.administrator.headpointclient.bean.RunlegPriceBean;
import com.example.administrator.headpointclient.net.ResponseEntity;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface OrderApi {

    @FormUrlEncoded
    @POST("order_detail")
    Observable<ResponseEntity<OutOrderDetailBean>> order_detail(@Field("id") int id);

    @FormUrlEncoded
    @POST("runleg_order_detail")
    Observable<ResponseEntity<RunlegOrderDetailBean>> runleg_order_detail(@Field("id") int id);

    /**
     * Looks the location up by the courier's user id, not by an order id.
     */
    @FormUrlEncoded
    @POST("delivery_user_location")
    Observable<ResponseEntity<DeliveryLocationBean>> delivery_user_location(@Field("delivery_uid") int delivery_uid);

    /** id, evaluate, anonymous, content, pic */
    @FormUrlEncoded
    @POST("order_coupon_comment_add")
    Observable<ResponseEntity<Object>> order_coupon_comment_add(@FieldMap Map<String, String> map);

    /** Data holds the new order's "id". */
    @FormUrlEncoded
    @POST("order_add")
    Observable<ResponseEntity<Map<String, String>>> order_add(@FieldMap Map<String, String> map);

    /**
     * Each map entry becomes one form field, named by its key. An empty map sends an empty form.
     */
    @FormUrlEncoded
    @POST("runleg_price")
    Observable<ResponseEntity<RunlegPriceBean>> runleg_price(@FieldMap Map<String, String> map);

    /** Data holds the new errand order's "id". */
    @FormUrlEncoded
    @POST("runleg_order_add")
    Observable<ResponseEntity<Map<String, String>>> runleg_order_add(@FieldMap Map<String, String> map);

    /** Data holds WeChat's pay parameters (appid, partnerid, prepayid, package, noncestr, timestamp, sign). */
    @FormUrlEncoded
    @POST("pay")
    Observable<ResponseEntity<Map<String, String>>> pay(@Field("id") int id, @Field("type") int type);
}
