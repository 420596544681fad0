/*
 * Shows a splash image and checks after two seconds where to go. If auto-login is allowed and the
 * location and storage permissions are granted, it starts locating and waits for a LocationEvent
 * on EventBus. A successful fix leads to an auto-login request with the saved token and
 * coordinates, and either result of that request opens MainActivity and finishes the splash; a
 * failed fix opens MainActivity at once. Otherwise MainActivity opens directly. The delayed check
 * is cancelled in onDestroy and run again at once in onRestart.
 */
package com.example.administrator.headpointclient.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.example.administrator.headpointclient.R;
import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.bean.UserBean;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.helper.LoginHelper;
import com.example.administrator.headpointclient.net.ApiSubscriber;
import com.example.administrator.headpointclient.net.Novate;
import com.example.administrator.headpointclient.net.ResponseEntity;
import com.example.administrator.headpointclient.net.RxHttp;
import com.example.administrator.headpointclient.net.SubscriberOnErrorListener;
import com.example.administrator.headpointclient.net.SubscriberOnNextListener;
import com.example.administrator.headpointclient.net.api.LoginApi;
import com.example.administrator.headpointclient.service.LocationService;
import com.example.administrator.headpointclient.utils.LocationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

/**
 * 闪屏页
 */

public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before the check runs.
     */
    private static final int TIME = 2000;
    @BindView(R.id.splash_iv)
    ImageView splashIv;
    private Handler handler;
    private Runnable runnable;
    private LocationService locationService;
    private String longitude;
    private String latitude;

    @Override
    protected void initVariables() {
        // Paired with the unregister in onDestroy; without it onMainThreadEvent would not receive
        // the location result.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

    }

    @Override
    protected void loadData() {
        // Kept in fields so onDestroy can cancel the pending check and onRestart can run it again.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // If either condition fails, no location is requested and no login is tried.
                if (LoginHelper.isCanAutoLogin() && PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE")) {  // 可以自动登录
                    // This branch does not leave the splash; leaving happens in onMainThreadEvent
                    // or in auto_login's callbacks.
                    LocationUtils.initLocationPermision();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        };
        handler.postDelayed(runnable, TIME);

    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onMainThreadEvent(EventClass.LocationEvent event) {
        if (event.isSucceed) {
            // Kept as strings because auto_login passes them to the API in that form.
            longitude = String.valueOf(event.bdLocation.getLongitude());
            latitude = String.valueOf(event.bdLocation.getLatitude());
            auto_login();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    /**
     * 自动登录
     */
    private void auto_login() {
        // With an empty token no request is made, and nothing in this method opens MainActivity.
        if (!TextUtils.isEmpty(LoginHelper.getToken())) {  //  token不为空
            LoginApi loginApi = new Novate.NetworkApiBuilder(SplashActivity.this)
                    .addParameter(false)
                    .build()
                    .getRetrofit()
                    .create(LoginApi.class);
            // Sends the saved token together with the coordinates from the location event.
            Observable<ResponseEntity<UserBean>> observable = loginApi.auto_login(LoginHelper.getToken(), longitude, latitude);
            RxHttp.with(SplashActivity.this)
                    .setObservable(observable)
                    .setShowWaitingDialog(false)
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<UserBean>() {
                        @Override
                        public void onNext(UserBean userBean) {
                            // A null user still opens the main screen, only without saving
                            // anything.
                            if (userBean != null) {
                                LoginHelper.savaUser(userBean);
                            }
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    }, new SubscriberOnErrorListener() {
                        @Override
                        public void onError(Object data) {
                            // Clears the saved token, so a later auto_login finds it empty and
                            // skips the request.
                            LoginHelper.saveToken("");
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    }));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the delayed check so it cannot start an activity after this one is destroyed.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the stopped state runs the check now, through the same auto-login and
        // permission test; a still pending one is cancelled first, so it does not run twice.
        handler.removeCallbacks(runnable);
        runnable.run();
    }
}
