/*
 * A region entry from the server: its numeric id and display name.
 */
package com.example.administrator.headpointclient.bean;

public class AreaBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
