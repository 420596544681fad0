/*
 * Signs a user in with account and password or through WeChat, then stores the returned user and
 * closes the screen. Location and an isExit flag arrive as intent extras and are forwarded to
 * every login request and to the screens opened from here. The WeChat path is split: goWechat only
 * sends an authorization request, and wechatLogin runs later when an EventBus WechatBindPhone
 * event reaches this activity. That is why registration happens in initVariables and is undone in
 * onDestroy. A result code of -31 sends the user on to WeChatLoginActivity instead of signing in.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.UserBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.helper.LoginHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnCodeListener;
import com.example.administrator.headpointclient.net.SubscriberOnMessageListener;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.LoginApi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class PasswordLoginActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.account_ed)
  EditText accountEd;
  @BindView(R.id.password_ed)
  EditText passwordEd;
  @BindView(R.id.login_btn)
  Button loginBtn;
  /**
   * Sets the title and back arrow; created after binding because it needs the bound toolbar.
   */
  private CustomToolbarHelper helper;
  /**
   * Coordinates as strings straight from the extras; null when the launching screen did not supply
   * them, and passed to the API unchanged.
   */
  private String latitude;
  private String longitude;
  /**
   * When true, a successful login opens MainActivity before finishing; when false, finishing
   * simply returns to the screen that started this one. It is carried to LoginActivity and
   * WeChatLoginActivity so the choice survives a switch of login mode.
   */
  private boolean isExit = false;
  @BindView(R.id.forget_password_tv)
  TextView forgetPasswordTv;

  @Override
  protected void initVariables() {
    // Registered before the views exist so a WeChat event is not missed; paired with the
    // unregister in onDestroy.
    EventBus.getDefault().register(this);
    if (getIntent() != null) {
      latitude = getIntent().getStringExtra("lat");
      longitude = getIntent().getStringExtra("lng");
      // Falls back to the field's current false when the extra is absent.
      isExit = getIntent().getBooleanExtra("isExit", isExit);
    }
  }

  @Override
  protected void initViews() {
    setContentView(R.layout.activity_password_login);
    ButterKnife.bind(this);
    helper = new CustomToolbarHelper(this, toolbar);
    helper.showToolBarTitle("登录");
    helper.showToolBarLeftBack();
  }

  @Override
  protected void loadData() {

  }


  @OnClick({R.id.login_password_lin, R.id.login_btn,R.id.login_wechat_lin,R.id.forget_password_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.login_password_lin:

        // Switches to the other login screen, passing isExit along, and finishes so the two
        // screens do not stack.
        startActivity(new Intent(this, LoginActivity.class).putExtra("isExit", isExit));
        finish();
        break;
      case R.id.login_btn:
        // Both fields are checked after trimming, so whitespace-only input counts as empty; login
        // reads the trimmed values again.
        if (!TextUtils.isEmpty(accountEd.getText().toString().trim())
            && !TextUtils.isEmpty(passwordEd.getText().toString().trim())) {
          login();
        } else ToastUtils.showLong("请输入账号和密码!");
        break;
      case R.id.forget_password_tv:
        startActivity(new Intent(this,FindPasswordActivity.class));
        break;
      case R.id.login_wechat_lin:
        goWechat();
        break;
    }
  }

  @Subscribe
  public void OnWechatBindPhoneMainThread(EventClass.WechatBindPhone wechatBindPhone) {
    wechatLogin(wechatBindPhone.nickName, wechatBindPhone.unionid);
  }

  private void login() {
    LoginApi api = new Novate.NetworkApiBuilder(this).addParameter(false).build().getRetrofit()
        .create(LoginApi.class);
    Observable<ResponseEntity<UserBean>> observable = api.login(accountEd.getText().toString().trim(), passwordEd.getText().toString().trim(), longitude, latitude, LoginHelper.getChannelId(), 1);
    // A waiting dialog covers the request; server error messages are shown as a long toast.
    RxHttp.with(this).setObservable(observable).setShowWaitingDialog(true, "登录中...").subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<UserBean>() {
      @Override
      public void onNext(final UserBean userBean) {
        // A null user leaves the screen open with no feedback.
        if (userBean != null) {
          LoginHelper.savaUser(userBean);
          if (isExit)
            startActivity(new Intent(PasswordLoginActivity.this, MainActivity.class));
          finish();
        }
      }
    }, new SubscriberOnMessageListener() {
      @Override
      public void onMessage(String message) {
        ToastUtils.showLong(message);
      }
    }));
  }

  private void goWechat() {
    // Without WeChat installed only a toast is shown; otherwise the request asks for the user-info
    // scope, and the answer arrives through the event handler above.
    if (App.mWxApi.isWXAppInstalled()) {
      final SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "微信登录";
      App.mWxApi.sendReq(req);
    } else ToastUtils.showLong("用户没有安装微信客户端");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Unlike login, this subscriber supplies a code listener instead of a message listener, so in
   * this method codes other than -31 are only logged.
   */
  private void wechatLogin(final String nickname, final String unionid) {
    LoginApi loginApi = new Novate.NetworkApiBuilder(this).addParameter(false).build().getRetrofit()
        .create(LoginApi.class);
    Observable<ResponseEntity<UserBean>> observable = loginApi.wechat_login(unionid, nickname, longitude, latitude, LoginHelper.getChannelId(), 1);
    RxHttp.with(this).setObservable(observable).setShowWaitingDialog(true, "登录中...").subscriber(new ApiSubscriber<>(new SubscriberOnCodeListener() {
      @Override
      public void code(int code) {
        Log.e("tyx", String.valueOf(code));
        // -31: WeChat account not yet bound to a phone number
        if (code == -31) {
          Intent intent = new Intent(PasswordLoginActivity.this, WeChatLoginActivity.class);
          // Forwards the WeChat identity, location and isExit so the next screen can continue the
          // same flow.
          intent.putExtra("unionid", unionid)
            .putExtra("nickname", nickname)
            .putExtra("lat", latitude)
            .putExtra("lng", longitude)
            .putExtra("isExit", isExit);
          startActivity(intent);
          // Finishing keeps this screen off the back stack behind WeChatLoginActivity.
          finish();
        }
      }
    }, new SubscriberOnNextListener<UserBean>() {
      @Override
      public void onNext(final UserBean userBean) {
        // Same success handling as the password login.
        if (userBean != null) {
          LoginHelper.savaUser(userBean);
          if (isExit)
            startActivity(new Intent(PasswordLoginActivity.this, MainActivity.class));
          finish();
        }
      }
    }));
  }
}
