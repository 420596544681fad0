/*
 * Holds one goods entry with its id, a cid, name, picture, and its price, reference price and
 * packing price. It also carries a preferential flag and a discount. It has only getters and
 * setters, and the snake_case field names carry over into the accessor names, such as
 * getGoods_name.
 */
package com.example.administrator.headpointclient.bean;

public class ItemOutShopRecycleBean {

    private int id;
    private int cid;
    private String goods_name;
    /**
     * All three prices, packing_price, reference_price and price, are kept as Strings, so any
     * arithmetic on them needs parsing first.
     */
    private String packing_price;
    private String goods_pic;
    private String reference_price;
    private String price;
    /**
     * is_preferential is stored as an int, not a boolean, so callers compare it against a number.
     */
    private int is_preferential;
    /**
     * discount is the only floating-point field here, unlike the String prices.
     */
    private double discount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPacking_price() {
        return packing_price;
    }

    public void setPacking_price(String packing_price) {
        this.packing_price = packing_price;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getReference_price() {
        return reference_price;
    }

    public void setReference_price(String reference_price) {
        this.reference_price = reference_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_preferential() {
        return is_preferential;
    }

    public void setIs_preferential(int is_preferential) {
        this.is_preferential = is_preferential;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
