/*
 * Retrofit interface for two home endpoints, each returning the reply envelope as an Observable.
 */
package com.example.administrator.headpointclient.net.api;

import com.example.administrator.headpointclient.bean.GoodsBean;
import com.example.administrator.headpointclient.bean.HomeBean;
import com.example.administrator.headpointclient.net.ResponseEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface HomeApi {

    /**
     * The POST has no fields of its own; Novate's interceptor treats its empty body as a form and
     * adds the token.
     */
    @POST("home")
    Observable<ResponseEntity<HomeBean>> home();

    /** type 1 外送推荐, 2 到店推荐; page from 0. */
    @FormUrlEncoded
    @POST("home_goods")
    Observable<ResponseEntity<List<GoodsBean>>> home_goods(@Field("type") int type, @Field("page") int page, @Field("size") int size);
}
