/*
 * Callback interface with one method receiving a String message.
 */
package com.example.administrator.headpointclient.net;

public interface SubscriberOnMessageListener {
    void onMessage(String message);
}
