/*
 * Receives WeChat pay results through App.mWxApi in onCreate and forwards each errCode unchanged
 * in a WechatPayEvent on the default EventBus, then closes.
 */
package com.example.administrator.headpointclient.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.event.EventClass;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/** WeChat's pay callback: posts the result code (0 paid, -1 failed, -2 cancelled) as WechatPayEvent. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new EventClass.WechatPayEvent(resp.errCode));
        // Closes right after forwarding, so the callback screen does not stay on the back stack.
        finish();
    }
}
