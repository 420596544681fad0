/*
 * Full detail of one shop order: state and times, order number, shop contact, the price parts, the
 * receiver, the runner fields and the goods lines. Every price and coordinate is a string, so each
 * must be parsed before it takes part in a sum or is used as a position.
 */
package com.example.administrator.headpointclient.bean;

import java.util.List;

/** order_detail: shop order with its goods lines, the runner (delivery_uid, head, real_name, phone) and coordinates as strings. */
public class OutOrderDetailBean {

    private int id;
    private int state;
    private String order_num;
    /**
     * Both times are ints, unlike predict_time below, which is a string.
     */
    private int add_time;
    private int pay_time;
    private String shop_name;
    private String mobile;
    /**
     * Price parts beside the total: packing, freight, coupon and preferential amounts. The class
     * does not derive tot_price from them, so each is read and parsed on its own.
     */
    private String packing_price;
    private String freight;
    private String coupon_price;
    private String preferential_price;
    private String tot_price;
    /**
     * A string, while reach_time further down is an int; the two need separate formatting.
     */
    private String predict_time;
    private String receiver;
    private String gender;
    private String receiver_mobile;
    private String address;
    /**
     * An int id; if the response leaves it out, it stays 0.
     */
    private int delivery_uid;
    private String head;
    private String real_name;
    private String phone;
    /**
     * Kept as a string, not a number.
     */
    private String satisfaction;
    private int reach_time;
    /**
     * Three string pairs follow: delivery_*, start_* and end_*; each latitude and longitude must
     * be parsed before use as numbers.
     */
    private String delivery_lat;
    private String delivery_lng;
    private String start_lat;
    private String start_lng;
    private String end_lat;
    private String end_lng;
    /**
     * Goods lines typed as the nested ChildBean, which adds nothing to the order list row's line.
     */
    private List<ChildBean> _child;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getOrder_num() {
        return order_num;
    }

    public int getAdd_time() {
        return add_time;
    }

    public int getPay_time() {
        return pay_time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPacking_price() {
        return packing_price;
    }

    public String getFreight() {
        return freight;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getPreferential_price() {
        return preferential_price;
    }

    public String getTot_price() {
        return tot_price;
    }

    public String getPredict_time() {
        return predict_time;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getGender() {
        return gender;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getAddress() {
        return address;
    }

    public int getDelivery_uid() {
        return delivery_uid;
    }

    public String getHead() {
        return head;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public int getReach_time() {
        return reach_time;
    }

    public String getDelivery_lat() {
        return delivery_lat;
    }

    public String getDelivery_lng() {
        return delivery_lng;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
    }

    public List<ChildBean> get_child() {
        return _child;
    }

    /** The same goods line as an order list row's. */
    public static class ChildBean extends ItemOutGoingOrderBean.ChildBean {
    }
}
