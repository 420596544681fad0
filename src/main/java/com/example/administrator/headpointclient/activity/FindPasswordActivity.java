/*
 * Reuses the verification-code login screen for password recovery. It relabels the title and
 * button, hides the password-login link, and sends the mobile and code on to
 * PasswordSettingActivity instead of logging in.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.view.View;

/*找回密码*/
public class FindPasswordActivity extends LoginActivity {

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("找回密码");
        passwordLoginTv.setVisibility(View.GONE);
        loginBtn.setText("下一步");
    }

    @Override
    void submit(String mobile, String verify) {
        startActivity(new Intent(this, PasswordSettingActivity.class).putExtra("verify", verify).putExtra("mobile", mobile));
    }
}
