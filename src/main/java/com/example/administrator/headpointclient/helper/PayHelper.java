/*
 * Starts WeChat payment for one order. It checks that WeChat is installed, asks the backend for
 * the signed pay parameters of the given id and type, copies them into a PayReq and sends it
 * through App.mWxApi. The request shows no waiting dialog.
 */
package com.example.administrator.headpointclient.helper;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.api.OrderApi;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/** WeChat pay of an order (type 1 外送, 2 跑腿); WXPayEntryActivity posts the result. */
public class PayHelper {

    public static void pay(Context context, int id, int type) {
        // Stops before any network call when WeChat is missing, showing a toast instead.
        if (!App.mWxApi.isWXAppInstalled()) {
            ToastUtils.showLong("未安装微信");
            return;
        }
        OrderApi api = new Novate.NetworkApiBuilder(context).build().getRetrofit().create(OrderApi.class);
        // not bound: the order form closes meanwhile
        RxHttp.with(context).setObservable(api.pay(id, type)).setShowWaitingDialog(false).setBindActivityLife(false)
                .subscriber(new ApiSubscriber<Map<String, String>>(o -> {
                    // Each PayReq field is taken unchanged from the reply map by its lowercase
                    // key; a missing key leaves that field null.
                    PayReq req = new PayReq();
                    req.appId = o.get("appid");
                    req.partnerId = o.get("partnerid");
                    req.prepayId = o.get("prepayid");
                    req.packageValue = o.get("package");
                    req.nonceStr = o.get("noncestr");
                    req.timeStamp = o.get("timestamp");
                    req.sign = o.get("sign");
                    App.mWxApi.sendReq(req);
                }));
    }
}
