/*
 * Callback interface with one method receiving an int code.
 */
package com.example.administrator.headpointclient.net;

public interface SubscriberOnCodeListener {
    void code(int code);
}
