package com.example.administrator.headpointclient.net;

/**
 * The reply envelope: code 1 is success, any other code is a failure described by msg.
 */
public class ResponseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
