/*
 * One row of a shop order list that holds a single goods line inline: shop, goods name, picture,
 * unit price, amount and total.
 */
package com.example.administrator.headpointclient.bean;

public class ItemShopOrderBean {

    private int id;
    private String shop_name;
    private int add_time;
    private String goods_name;
    private String goods_pic;
    private String price;
    private int amount;
    private String tot_price;
    /**
     * Named status, not state as in the other order types, so code handling several of them must
     * call the matching getter.
     */
    private int status;
    private int is_evaluate;

    public int getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getAdd_time() {
        return add_time;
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

    public int getAmount() {
        return amount;
    }

    public String getTot_price() {
        return tot_price;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }
}
