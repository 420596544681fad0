/*
 * Handles WeChat SDK callbacks passed in through App.mWxApi, both at launch and on a new intent. A
 * successful SendAuth response starts a background thread that trades the code for an access token
 * and openid, fetches the user profile, and posts a WechatBindPhone event with unionid and
 * nickname on the main thread. Both requests go through get(), which appends a path to the base
 * URL in R.string.wechat_sns_url and parses the JSON reply. The activity finishes on every path,
 * including errors and plain requests.
 */
package com.example.administrator.headpointclient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.event.EventClass;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/*微信登录回调*/
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the callback just handled.
        setIntent(intent);
        App.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A non-OK code, such as a cancelled login, or any response type other than an auth result
        // closes the screen with no event.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        // Network I/O runs off the main thread, where Android refuses it.
        new Thread(() -> {
            try {
                JsonObject token = get("oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&grant_type=authorization_code&code=" + code);
                // The userinfo call needs both the access_token and openid from the first reply.
                JsonObject user = get("userinfo?access_token=" + token.get("access_token").getAsString() + "&openid=" + token.get("openid").getAsString());
                runOnUiThread(() -> EventBus.getDefault().post(new EventClass.WechatBindPhone(user.get("unionid").getAsString(), user.get("nickname").getAsString())));
            } catch (Exception e) {
                // Also catches a missing JSON field: get returns null and the getAsString call
                // then throws.
                ToastUtils.showLong("微信登录失败");
            }
            // Runs after both success and failure, so the screen never stays open.
            finish();
        }).start();
    }

    private JsonObject get(String path) throws IOException {
        // The reply must be one JSON object; any other shape throws from getAsJsonObject and ends
        // in the failure toast.
        return new JsonParser().parse(new InputStreamReader(new URL(getString(R.string.wechat_sns_url) + path).openStream(), "UTF-8")).getAsJsonObject();
    }
}
