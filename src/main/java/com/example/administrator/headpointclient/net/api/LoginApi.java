/*
 * Retrofit interface for the login endpoints. Each is a form POST returning the reply envelope,
 * the user data coming as a UserBean where one is returned.
 */
package com.example.administrator.headpointclient.net.api;

import com.example.administrator.headpointclient.bean.UserBean;
import com.example.administrator.headpointclient.net.ResponseEntity;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface LoginApi {

    /**
     * The token is sent as an explicit field; built with the default NetworkApiBuilder, Novate's
     * interceptor also appends the saved token to this form.
     */
    @FormUrlEncoded
    @POST("auto_login")
    Observable<ResponseEntity<UserBean>> auto_login(@Field("token") String token, @Field("lng") String lng, @Field("lat") String lat);

    /**
     * Sends mobile and password with location, channel_id and an int type as form fields.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseEntity<UserBean>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("lng") String lng,
                                               @Field("lat") String lat, @Field("channel_id") String channel_id, @Field("type") int type);

    /** code -31: this WeChat account has no phone bound yet. */
    @FormUrlEncoded
    @POST("wechat_login")
    Observable<ResponseEntity<UserBean>> wechat_login(@Field("union_id") String union_id, @Field("nickname") String nickname, @Field("lng") String lng,
                                                      @Field("lat") String lat, @Field("channel_id") String channel_id, @Field("type") int type);

    /** Sends an SMS code for binding a phone to a WeChat account. */
    @FormUrlEncoded
    @POST("mobile_bind_verify")
    Observable<ResponseEntity<Object>> mobile_bind_verify(@Field("mobile") String mobile, @Field("union_id") String union_id);

    /** union_id, mobile, verify, lat, lng, nickname, channel_id, type */
    @FormUrlEncoded
    @POST("mobile_bind")
    Observable<ResponseEntity<UserBean>> mobile_bind(@FieldMap Map<String, String> map);

    /**
     * Takes an SMS verify code together with the new password entered twice.
     */
    @FormUrlEncoded
    @POST("password_edit")
    Observable<ResponseEntity<Object>> password_edit(@Field("mobile") String mobile, @Field("verify") String verify,
                                                     @Field("password") String password, @Field("password_again") String password_again);

    /** Sends an SMS code. */
    @FormUrlEncoded
    @POST("verify")
    Observable<ResponseEntity<Object>> verify(@Field("mobile") String mobile);

    /**
     * Logs in with mobile and an SMS verify code instead of a password; the other fields match
     * login.
     */
    @FormUrlEncoded
    @POST("verify_login")
    Observable<ResponseEntity<UserBean>> verify_login(@Field("mobile") String mobile, @Field("verify") String verify, @Field("lng") String lng,
                                                      @Field("lat") String lat, @Field("channel_id") String channel_id, @Field("type") int type);
}
