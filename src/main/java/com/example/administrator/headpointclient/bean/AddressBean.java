/*
 * Holds one saved address as read from the server; values arrive only by reflection, since the
 * class has no setters or constructor. The *_name fields carry display text beside their ids. The
 * coordinates stay strings, so lat and lng must be parsed before any use as numbers.
 */
package com.example.administrator.headpointclient.bean;

/** One saved address. province and city are region ids; default_state 1 marks the default. */
public class AddressBean {

    private int id;
    private String receiver;
    private String gender;
    private String mobile;
    private String address;
    private String door_number;
    private String lat;
    private String lng;
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    /**
     * Compare with 1 to find the default; any other value, including the 0 a missing field leaves,
     * means not default.
     */
    private int default_state;

    public int getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDoor_number() {
        return door_number;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getDefault_state() {
        return default_state;
    }
}
