/*
 * Carries one upload token string, uptoken, from the server.
 */
package com.example.administrator.headpointclient.bean;

public class QntokenBean {

    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }
}
