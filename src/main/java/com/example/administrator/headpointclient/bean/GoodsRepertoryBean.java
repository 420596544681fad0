package com.example.administrator.headpointclient.bean;

/** Stock (num) and price of one sku "goodsId#specId[#specId]". */
public class GoodsRepertoryBean {

    private String sku;
    private String price;
    private int num;

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }
}
