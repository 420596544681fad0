/*
 * Logs in with a mobile number and an SMS code. Sending a code disables the send link and starts a
 * countdown that re-posts itself every second. The countdown ends, and everything is reset, when
 * it reaches zero or the send request fails. login_btn checks the number format and that the code
 * is non-empty, then calls submit, which FindPasswordActivity overrides. A successful login saves
 * the user and, when isExit was passed, starts MainActivity before finishing.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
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
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnErrorListener;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.LoginApi;

/*验证码登录 (FindPasswordActivity reuses it)*/
public class LoginActivity extends BaseActivity {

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
    @BindView(R.id.password_login_tv)
    TextView passwordLoginTv;
    private LoginApi api;
    /**
     * Seconds left before a resend is allowed; removeCallBack resets it to 60.
     */
    private int timeCode = 60;
    private Runnable mRunnable;
    /**
     * When true, a successful login opens MainActivity; the flag is also forwarded to the password
     * login screen.
     */
    private boolean isExit;

    @Override
    protected void initVariables() {
        isExit = getIntent().getBooleanExtra("isExit", false);
        api = new Novate.NetworkApiBuilder(this).addParameter(false).build().getRetrofit().create(LoginApi.class);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        CustomToolbarHelper helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarTitle("验证码登录");
        helper.showToolBarLeftBack();
    }

    @Override
    protected void loadData() {
        // Each tick decrements before checking. The first tick after one second shows "59秒后重发",
        // and on the 60th tick the count hits 0 and removeCallBack resets the link.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (--timeCode > 0) {
                    loginSendVerifyTv.setText(timeCode + "秒后重发");
                    loginSendVerifyTv.postDelayed(mRunnable, 1000);
                } else removeCallBack();
            }
        };
    }

    @OnClick({R.id.login_btn, R.id.login_send_verify_tv, R.id.password_login_tv})
    public void onViewClicked(View view) {
        String mobile = loginPhoneEd.getText().toString().trim();
        String verify = loginVerifyEd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.login_btn:
                // The number must match the mobile format exactly; the code is only checked for
                // being non-empty.
                if (RegexUtils.isMobileExact(mobile) && !verify.isEmpty()) {
                    submit(mobile, verify);
                } else ToastUtils.showLong("请输入正确的手机号码和验证码!");
                break;
            case R.id.login_send_verify_tv:
                if (!RegexUtils.isMobileExact(mobile)) {
                    ToastUtils.showLong("请输入正确的手机号码!");
                    break;
                }
                // The link stays disabled to block repeat sends until removeCallBack enables it
                // again.
                loginSendVerifyTv.setEnabled(false);
                // The countdown starts before the request. A successful send has no callback here,
                // so the countdown simply runs out.
                loginSendVerifyTv.postDelayed(mRunnable, 1000);
                RxHttp.with(this).setObservable(api.verify(mobile)).setShowWaitingDialog(true, "请稍后...")
                        .subscriber(new ApiSubscriber<>(null, new SubscriberOnErrorListener<String>() {
                            @Override
                            public void onError(String data) {
                                // A failed send stops the countdown at once so the user can retry.
                                removeCallBack();
                            }
                        }));
                break;
            case R.id.password_login_tv:
                startActivity(new Intent(this, PasswordLoginActivity.class).putExtra("isExit", isExit));
                // Finishing keeps the back button from returning to this screen.
                finish();
                break;
        }
    }

    /**
     * Package-private so FindPasswordActivity can replace the login step.
     */
    void submit(String mobile, String verify) {
        RxHttp.with(this).setObservable(api.verify_login(mobile, verify, null, null, LoginHelper.getChannelId(), 1))
                .setShowWaitingDialog(true, "登录中...")
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        LoginHelper.savaUser(userBean);
                        if (isExit)
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                }));
    }

    private void removeCallBack() {
        // Removing the pending tick stops the countdown. Resetting to 60 makes the next send count
        // the full time.
        loginSendVerifyTv.removeCallbacks(mRunnable);
        timeCode = 60;
        loginSendVerifyTv.setText("重新发送");
        loginSendVerifyTv.setEnabled(true);
    }
}
