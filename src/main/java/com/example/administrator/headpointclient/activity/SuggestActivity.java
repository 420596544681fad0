/*
 * Feedback screen with a text box, a cancel label that closes the screen and a confirm label that
 * sends the text. initViews inflates the layout, binds the views and sets up the toolbar. A
 * confirm click rejects blank input, then suggest() posts the text through a Retrofit MyApi built
 * by Novate while a waiting dialog shows. The screen closes only after the server reports success.
 */
package com.example.administrator.headpointclient.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.example.administrator.headpointclient.net.api.MyApi;

import rx.Observable;

/*意见反馈*/
public class SuggestActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.suggest_ed)
    EditText suggestEd;
    private CustomToolbarHelper helper;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_suggest);
        // Binding must follow setContentView, because the @BindView fields stay null until the
        // layout exists; the toolbar helper on the next line needs the bound toolbar.
        ButterKnife.bind(this);
        helper = new CustomToolbarHelper(this, toolbar);
        helper.showToolBarLeftBack();
        helper.showToolBarTitle("意见反馈");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.confirm_tv:
                // Trimming makes whitespace-only input count as empty, so it gets the toast
                // instead of a request.
                if (!TextUtils.isEmpty(suggestEd.getText().toString().trim())) {
                    suggest();
                } else {
                    ToastUtils.showLong("请输入内容!");
                }
                break;
        }
    }

    private void suggest() {
        MyApi myApi = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit().create(MyApi.class);
        // The text is sent as typed, untrimmed, even though the check above tested the trimmed
        // form.
        Observable<ResponseEntity<Object>> observable = myApi.suggest(suggestEd.getText().toString());
        // Only a success listener is given, so any failure is left to ApiSubscriber's own handling
        // and the screen stays open with the text intact.
        RxHttp.with(this).setObservable(observable).setShowWaitingDialog(true, "请稍后...")
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showLong("反馈成功！");
                        // Closing happens only on success, after the toast is queued.
                        finish();
                    }
                }));
    }
}
