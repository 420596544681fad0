/*
 * Delivery coordinates as two strings, latitude then longitude, to be parsed before numeric use.
 */
package com.example.administrator.headpointclient.bean;

public class DeliveryLocationBean {

    private String delivery_lat;
    private String delivery_lng;

    public String getDelivery_lat() {
        return delivery_lat;
    }

    public String getDelivery_lng() {
        return delivery_lng;
    }
}
