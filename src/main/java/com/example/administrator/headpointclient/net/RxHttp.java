/*
 * Fluent runner for one API call. with takes a context, setObservable the call, and the setters
 * the dialog, toast and binding options. subscriber then pushes those options into the
 * ApiSubscriber, shows the dialog, subscribes on io with delivery on the main thread, and
 * registers the subscription with a BaseActivity when bound.
 */
package com.example.administrator.headpointclient.net;

import android.content.Context;

import com.example.administrator.headpointclient.base.BaseActivity;
import com.example.administrator.headpointclient.utils.Utils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on io and delivers on the main thread, with an optional waiting dialog; bound
 * requests end when their BaseActivity is destroyed.
 */
public class RxHttp {
    private Context context;
    private Observable<?> observable;
    /**
     * Defaults: dialog shown with its default text, error toasts shown, and the call bound to the
     * activity.
     */
    private boolean showWaitingDialog = true;
    private String waitingText = "请稍后...";
    private boolean showErrorStr = true;
    private boolean bindActivityLife = true;

    private RxHttp(Context context) {
        this.context = context;
    }

    public static RxHttp with(Context context) {
        return new RxHttp(context);
    }

    public <T> RxHttp setObservable(Observable<ResponseEntity<T>> observable) {
        this.observable = observable;
        return this;
    }

    public RxHttp setShowWaitingDialog(boolean show) {
        this.showWaitingDialog = show;
        return this;
    }

    public RxHttp setShowWaitingDialog(boolean show, String text) {
        this.showWaitingDialog = show;
        this.waitingText = text;
        return this;
    }

    public RxHttp setShowErrorStr(boolean showErrorStr) {
        this.showErrorStr = showErrorStr;
        return this;
    }

    public RxHttp setBindActivityLife(boolean bindActivityLife) {
        this.bindActivityLife = bindActivityLife;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> void subscriber(ApiSubscriber<T> subscriber) {
        subscriber.setShowWaitingDialog(showWaitingDialog);
        subscriber.setShowErrorStr(showErrorStr);
        // Shown before subscribing; ApiSubscriber dismisses it on the first reply or error because
        // it got the same flag just above.
        if (showWaitingDialog) Utils.showWaitDialog(context, waitingText);
        Subscription subscription = ((Observable<ResponseEntity<T>>) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Only a BaseActivity context gets the subscription; calls from any other context run
        // until they finish.
        if (bindActivityLife && context instanceof BaseActivity) {
            ((BaseActivity) context).addSubscription(subscription);
        }
    }
}
