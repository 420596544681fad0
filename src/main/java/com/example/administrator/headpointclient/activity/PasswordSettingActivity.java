/*
 * Sets a new password for a mobile number, using the mobile and verification code passed in as
 * extras by the launching screen. The submit click checks that all four values are present and
 * sends them in one request. On success it opens the login screen with isExit set and calls
 * finishAll.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.helper.CustomToolbarHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.LoginApi;

import rx.Observable;

public class PasswordSettingActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.password_ed)
  EditText passwordEd;
  @BindView(R.id.password_again_ed)
  EditText passwordAgainEd;
  @BindView(R.id.password_submit)
  Button passwordSubmit;
  private CustomToolbarHelper helper;
  /**
   * Both come only from the launching intent; if either is missing, submit refuses with a toast
   * rather than sending the request.
   */
  private String verify;
  private String mobile;

  @Override
  protected void initVariables() {
    if (getIntent() != null) {
      verify = getIntent().getStringExtra("verify");
      mobile = getIntent().getStringExtra("mobile");
    }

  }

  @Override
  protected void initViews() {
    setContentView(R.layout.activity_setting_password);
    ButterKnife.bind(this);
    helper = new CustomToolbarHelper(this, toolbar);
    helper.showToolBarTitle("确认密码");
    helper.showToolBarLeftBack();

  }

  @Override
  protected void loadData() {

  }

  @OnClick(R.id.password_submit)
  public void onViewClicked() {
    // All four values must be non-empty; the password fields are tested untrimmed, so a space-only
    // entry passes this check.
    if (!TextUtils.isEmpty(passwordEd.getText().toString()) && !TextUtils.isEmpty(passwordAgainEd.getText().toString()) && !TextUtils.isEmpty(verify) && !TextUtils.isEmpty(mobile)) {
      setPassword();
    } else ToastUtils.showLong("请输入完整信息");
  }

  private void setPassword() {
    LoginApi loginApi = new Novate.NetworkApiBuilder(this).addParameter(false).build().getRetrofit().create(LoginApi.class);
    // Argument order is mobile, verification code, password, repeated password.
    Observable<ResponseEntity<Object>> observable = loginApi.password_edit(mobile, verify, passwordEd.getText().toString().trim(), passwordAgainEd.getText().toString());
    // Only a success listener is given, so nothing in this method reacts to a failure, and the
    // response body is ignored.
    RxHttp.with(this).setObservable(observable).setShowWaitingDialog(true).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
      @Override
      public void onNext(Object object) {
        startActivity(new Intent(PasswordSettingActivity.this,LoginActivity.class).putExtra("isExit",true));
        finishAll();
      }
    }));
  }
}
