/*
 * Generic callback interface with one method receiving a value of T.
 */
package com.example.administrator.headpointclient.net;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
