/*
 * Full detail of one errand order: codes, order number, add time, description, freight and tip,
 * the start and end parties with their coordinates, and runner and delivery-position fields named
 * like OutOrderDetailBean's. Apart from the int codes, ids and times, every value is a string.
 */
package com.example.administrator.headpointclient.bean;

/** runleg_order_detail: type 1 帮我买, 2/3 取送件; state 0 unpaid. */
public class RunlegOrderDetailBean {

    private int id;
    private int type;
    private int state;
    private String order_num;
    private int add_time;
    private String description;
    private String freight;
    /**
     * Tip and freight are separate strings; a total has to parse and add them.
     */
    private String tip_price;
    /**
     * Start party: address, person, gender, mobile and a string lat/lng pair.
     */
    private String start_address;
    private String start_receiver;
    private String start_gender;
    private String start_mobile;
    private String start_lat;
    private String start_lng;
    /**
     * End party, mirroring the start fields one for one.
     */
    private String end_address;
    private String end_receiver;
    private String end_gender;
    private String end_mobile;
    private String end_lat;
    private String end_lng;
    /**
     * Runner fields named as in OutOrderDetailBean, though the two classes share no supertype, so
     * code serving both must read each separately.
     */
    private int delivery_uid;
    private String head;
    private String real_name;
    private String phone;
    private String satisfaction;
    private int reach_time;
    /**
     * Delivery position as strings; parse before use as numbers.
     */
    private String delivery_lat;
    private String delivery_lng;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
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

    public String getDescription() {
        return description;
    }

    public String getFreight() {
        return freight;
    }

    public String getTip_price() {
        return tip_price;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getStart_receiver() {
        return start_receiver;
    }

    public String getStart_gender() {
        return start_gender;
    }

    public String getStart_mobile() {
        return start_mobile;
    }

    public String getStart_lat() {
        return start_lat;
    }

    public String getStart_lng() {
        return start_lng;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_receiver() {
        return end_receiver;
    }

    public String getEnd_gender() {
        return end_gender;
    }

    public String getEnd_mobile() {
        return end_mobile;
    }

    public String getEnd_lat() {
        return end_lat;
    }

    public String getEnd_lng() {
        return end_lng;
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
}
