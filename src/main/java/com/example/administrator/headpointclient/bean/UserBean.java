/*
 * Profile of the signed-in user: numeric id, mobile, nickname and head, besides the token.
 */
package com.example.administrator.headpointclient.bean;

/** The logged-in user; token authenticates later requests. */
public class UserBean {

    /**
     * An int; it stays 0 if the response leaves it out.
     */
    private int id;
    private String token;
    private String mobile;
    private String nickname;
    private String head;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }
}
