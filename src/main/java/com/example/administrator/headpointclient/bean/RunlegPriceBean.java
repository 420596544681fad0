/*
 * Holds a freight amount as a String, with a getter and setter only.
 */
package com.example.administrator.headpointclient.bean;

public class RunlegPriceBean {

    private String freight;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
