/*
 * Declares the Retrofit calls behind suggestions, delivery addresses, the upload token and the
 * region list. Each call returns an Rx Observable of ResponseEntity, so nothing is sent until
 * someone subscribes. The type inside ResponseEntity is what the endpoint's data is parsed into.
 * Paths are relative, so they resolve against the base URL of whichever Retrofit instance creates
 * this interface.
 */
package com.example.administrator.headpointclient.net.api;

import com.example.administrator.headpointclient.bean.AddressBean;
import com.example.administrator.headpointclient.bean.AreaBean;
import com.example.administrator.headpointclient.bean.QntokenBean;
import com.example.administrator.headpointclient.net.ResponseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface MyApi {

    @FormUrlEncoded
    @POST("suggest")
    Observable<ResponseEntity<Object>> suggest(@Field("content") String content);

    /** receiver, mobile, address, door_number, lat, lng, gender, default_state, province, province_name, city, city_name */
    @FormUrlEncoded
    @POST("address_add")
    Observable<ResponseEntity<Object>> address_add(@FieldMap Map<String, String> map);

    /** id plus the address_add fields */
    @FormUrlEncoded
    @POST("address_edit")
    Observable<ResponseEntity<Object>> address_edit(@FieldMap Map<String, String> map);

    @POST("qi_niu_token")
    Observable<ResponseEntity<QntokenBean>> qi_niu_token();

    @POST("address_list")
    Observable<ResponseEntity<List<AddressBean>>> address_list();

    @FormUrlEncoded
    @POST("address_del")
    Observable<ResponseEntity<Object>> address_del(@Field("id") int id);

    @FormUrlEncoded
    @POST("address_default")
    Observable<ResponseEntity<Object>> address_default(@Field("id") int id);

    /** pid 0 gives the provinces. */
    @FormUrlEncoded
    @POST("area")
    Observable<ResponseEntity<List<AreaBean>>> area(@Field("pid") int pid);
}
