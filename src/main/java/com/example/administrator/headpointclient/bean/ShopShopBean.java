/*
 * A goods summary for a shop listing: name, picture, price and reference price as strings, plus
 * favourable comment and sales counts. Unlike GoodsBean it carries no id.
 */
package com.example.administrator.headpointclient.bean;

public class ShopShopBean {

    private String goods_name;
    private String goods_pic;
    private String price;
    private String reference_price;
    private int favourable_comment_num;
    private int num_sell;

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

    public int getFavourable_comment_num() {
        return favourable_comment_num;
    }

    public int getNum_sell() {
        return num_sell;
    }
}
