/*
 * A goods summary for list cells: id, name, picture and two prices. HomeBean.GoodsSeckillBean
 * extends it unchanged.
 */
package com.example.administrator.headpointclient.bean;

public class GoodsBean {

    private int id;
    private String goods_name;
    private String goods_pic;
    /**
     * Both prices stay strings; parse them before any arithmetic or comparison.
     */
    private String price;
    private String reference_price;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getPrice() {
        return price;
    }

    public String getReference_price() {
        return reference_price;
    }
}
