/*
 * Header of one shop page: name and branch, logo, address, mobile, notice, rating and sales, start
 * price, the manjian text and the classify list.
 */
package com.example.administrator.headpointclient.bean;

import java.util.List;

/** shop_info: the shop header and its goods classifies (one tab each). */
public class ShopBean {

    private int id;
    private String shop_name;
    private String branch_name;
    private String logo;
    private String address;
    private String mobile;
    private String notice;
    /**
     * rating is a double and sales an int, while start_price below stays a string.
     */
    private double rating;
    private int sales;
    private String start_price;
    /**
     * Kept as one string.
     */
    private String manjian;
    /**
     * Reuses HomeBean.ClassifyBean, so a shop tab has the same id, name and icon as a home
     * classify.
     */
    private List<HomeBean.ClassifyBean> classify;

    public int getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNotice() {
        return notice;
    }

    public double getRating() {
        return rating;
    }

    public int getSales() {
        return sales;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getManjian() {
        return manjian;
    }

    public List<HomeBean.ClassifyBean> getClassify() {
        return classify;
    }
}
