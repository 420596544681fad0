/*
 * Binds a phone number to the WeChat account whose unionid arrives in the launching Intent, then
 * logs the user in. initVariables reads the extras and loadData builds the countdown runnable, so
 * the send-code click relies on loadData having run first. Sending a code checks the number,
 * requests the code and starts a 60-second countdown on the send label, ticking once a second. If
 * the code request fails, removeCallBack stops the countdown at once. The login button checks the
 * number and code, posts all bind fields, saves the returned user, opens MainActivity if asked and
 * closes.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.UserBean;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.helper.LoginHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnErrorListener;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.LoginApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/*微信登陆手机号绑定*/
public class WeChatLoginActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_phone_ed)
    EditText loginPhoneEd;
    @BindView(R.id.login_verify_ed)
    EditText loginVerifyEd;
    @BindView(R.id.login_send_verify_tv)
    TextView loginSendVerifyTv;
    @BindView(R.id.login_btn)
    Button loginBtn;

    private String unionid;  //微信登陆的UnionId
    private String nickName;
    /**
     * Seconds left in the resend countdown; reset to 60 when it runs out or when the code request
     * fails.
     */
    private int timeCode = 60;
    /**
     * One countdown tick; each tick re-posts itself until timeCode reaches zero.
     */
    private Runnable mRunnable;
    private CustomToolbarHelper helper;
    private String latitude;
    private String longitude;
    /**
     * When true, MainActivity is opened after a successful bind before this screen closes.
     */
    private boolean isExit = false;

    @Override
    protected void initVariables() {
        if (getIntent() != null) {
            unionid = getIntent().getStringExtra("unionid");
            nickName = getIntent().getStringExtra("nickname");
            latitude = getIntent().getStringExtra("lat");
            longitude = getIntent().getStringExtra("lng");
            // The current field value (false) is the default, so a missing extra keeps isExit
            // false.
            isExit = getIntent().getBooleanExtra("isExit", isExit);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_wechat_login);
        ButterKnife.bind(this);
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarTitle("微信绑定手机号码");
        helper.showToolBarLeftBack();
    }

    @Override
    protected void loadData() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Trace: the first tick, one second after the click, takes 60 to 59 and shows
                // "59秒后重发". The tick that takes 1 to 0 still re-posts, and the next tick sees 0,
                // resets to 60 and re-enables the label, so the wait is about 61 seconds.
                if (timeCode != 0) {
                    --timeCode;
                    loginSendVerifyTv.setText(timeCode + "秒后重发");
                    // Posting on the label's own queue chains the ticks; removeCallbacks on the
                    // same view cancels the pending one.
                    loginSendVerifyTv.postDelayed(mRunnable, 1000);
                    loginSendVerifyTv.setEnabled(false);
                } else {
                    timeCode = 60;
                    loginSendVerifyTv.setText("重新发送");
                    loginSendVerifyTv.setEnabled(true);
                }
            }
        };
    }

    @OnClick({R.id.login_btn, R.id.login_send_verify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Login needs an exactly matching mobile number; the code only has to be non-empty
                // here.
                if (RegexUtils.isMobileExact(loginPhoneEd.getText().toString().trim())
                        && !TextUtils.isEmpty(loginVerifyEd.getText().toString().trim())) {
                    mobile_bind();
                } else {
                    ToastUtils.showLong("请输入正确的手机号码和验证码!");
                }
                break;
            case R.id.login_send_verify_tv:
                if (RegexUtils.isMobileExact(loginPhoneEd.getText().toString().trim())) {
                    // The countdown starts without waiting for the reply. The disabled label
                    // ignores further clicks, so a second request cannot start mid-countdown.
                    login_verify();
                    loginSendVerifyTv.setEnabled(false);
                    loginSendVerifyTv.postDelayed(mRunnable, 1000);
                } else {
                    ToastUtils.showLong("请输入正确的手机号码!");
                }
                break;
        }
    }

    private void login_verify() {
        LoginApi api = new Novate.NetworkApiBuilder(this)
                .addParameter(false)
                .build()
                .getRetrofit()
                .create(LoginApi.class);
        // The request carries the trimmed phone number and the unionid from the Intent.
        Observable<ResponseEntity<Object>> observable = api.mobile_bind_verify(loginPhoneEd.getText().toString().trim(), unionid);
        RxHttp.with(this)
                .setObservable(observable)
                .setShowWaitingDialog(true, "请稍后...")
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                    // Success needs no action, since the countdown is already running.
                    @Override
                    public void onNext(Object o) {

                    }
                }, new SubscriberOnErrorListener<String>() {
                    @Override
                    public void onError(String data) {
                        // The error text is shown as is, and the countdown is cancelled so the
                        // user can retry at once.
                        ToastUtils.showLong(data);
                        removeCallBack();
                    }
                }));
    }

    private void mobile_bind() {
        LoginApi loginApi = new Novate.NetworkApiBuilder(this)
                .addParameter(false)
                .build()
                .getRetrofit()
                .create(LoginApi.class);
        Map<String, String> map = new HashMap<>();
        map.put("union_id", unionid);
        map.put("mobile", loginPhoneEd.getText().toString().trim());
        map.put("verify", loginVerifyEd.getText().toString().trim());
        // String.valueOf turns a missing coordinate extra into the text "null" rather than a null
        // map value.
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("nickname", nickName);
        map.put("channel_id", LoginHelper.getChannelId());
        map.put("type", "1");
        Observable<ResponseEntity<UserBean>> observable = loginApi.mobile_bind(map);
        RxHttp.with(this).setObservable(observable).setShowWaitingDialog(true, "登录中...")
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<UserBean>() {
                    @Override
                    public void onNext(UserBean o) {
                        // A null user body leaves the screen open and saves nothing.
                        if (o != null) {
                            LoginHelper.savaUser(o);
                            if (isExit) {
                                startActivity(new Intent(WeChatLoginActivity.this, MainActivity.class));
                            }
                            finish();
                        }
                    }
                }));
    }

    /**
     * Cancels the pending tick and restores the label to its ready state, the same state a
     * finished countdown reaches.
     */
    private void removeCallBack() {
        loginSendVerifyTv.removeCallbacks(mRunnable);
        timeCode = 60;
        loginSendVerifyTv.setText("重新发送");
        loginSendVerifyTv.setEnabled(true);
    }
}
