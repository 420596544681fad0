package com.example.administrator.headpointclient.net;

/**
 * Called on a failure code or a network error; the data is the message text.
 */
public interface SubscriberOnErrorListener<T> {
    void onError(T data);
}
