/*
 * A subscriber that takes a next listener plus at most one of an error, message or code listener.
 * It closes the waiting dialog on any reply or failure before calling listeners. Server failures
 * and network failures take separate paths: only the server path reaches the message and code
 * listeners.
 */
package com.example.administrator.headpointclient.net;

import com.blankj.utilcode.util.ToastUtils;
import com.example.administrator.headpointclient.utils.Utils;

import rx.Subscriber;

/**
 * Unwraps the reply envelope: code 1 goes to the next listener, any other code to the error or
 * message listener. RxHttp sets the dialog and toast flags before subscribing.
 */
public class ApiSubscriber<T> extends Subscriber<ResponseEntity<T>> {
    private SubscriberOnNextListener<T> next;
    private SubscriberOnErrorListener<String> error;
    private SubscriberOnMessageListener message;
    private SubscriberOnCodeListener code;
    private boolean showWaitingDialog;
    /**
     * Toasts are on by default; RxHttp overwrites both flags before subscribing.
     */
    private boolean showErrorStr = true;

    public ApiSubscriber(SubscriberOnNextListener<T> next) {
        this.next = next;
    }

    public ApiSubscriber(SubscriberOnNextListener<T> next, SubscriberOnErrorListener<String> error) {
        this.next = next;
        this.error = error;
    }

    public ApiSubscriber(SubscriberOnCodeListener code, SubscriberOnNextListener<T> next) {
        this.code = code;
        this.next = next;
    }

    public ApiSubscriber(SubscriberOnNextListener<T> next, SubscriberOnMessageListener message) {
        this.next = next;
        this.message = message;
    }

    void setShowWaitingDialog(boolean showWaitingDialog) {
        this.showWaitingDialog = showWaitingDialog;
    }

    void setShowErrorStr(boolean showErrorStr) {
        this.showErrorStr = showErrorStr;
    }

    @Override
    public void onNext(ResponseEntity<T> entity) {
        // Dismisses first, so a listener that starts a new request with its own dialog is not
        // closed by this one.
        dismiss();
        // The code listener sees every code, success included, before the dispatch below.
        if (code != null) code.code(entity.getCode());
        if (entity.getCode() == 1) {
            if (next != null) next.onNext(entity.getData());
            return;
        }
        String msg = entity.getMsg();
        // A failure with a null or empty msg shows no toast, but the error and message listeners
        // are still called.
        if (showErrorStr && msg != null && !msg.isEmpty()) ToastUtils.showLong(msg);
        if (error != null) error.onError(msg);
        if (message != null) message.onMessage(msg);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        if (showErrorStr) ToastUtils.showLong("网络异常，请稍后重试");
        // The error listener gets the exception message, or the exception's toString when that
        // message is null.
        if (error != null) error.onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onCompleted() {
    }

    private void dismiss() {
        if (showWaitingDialog) Utils.dissDiaLog();
    }
}
