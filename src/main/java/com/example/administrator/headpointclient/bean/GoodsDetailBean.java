/*
 * Full record of one goods item for its detail screen: name, main picture and a picture list,
 * prices, sales, rating, the description and the comment counts. Money amounts are strings while
 * discount and rating are doubles, so combining them needs parsing first.
 */
package com.example.administrator.headpointclient.bean;

import java.util.List;

/** goods_detail: content is html; *_num are comment counts (good 4-5 stars, centre 3, bad 1-2). */
public class GoodsDetailBean {

    private int id;
    private String goods_name;
    private String goods_pic;
    /**
     * Gallery pictures, kept apart from the single goods_pic above.
     */
    private List<String> pics;
    private String price;
    private String reference_price;
    private String packing_price;
    /**
     * An int flag, not a boolean; discount sits beside it as a double.
     */
    private int is_preferential;
    private double discount;
    private int num_sell;
    private double rating;
    private String content;
    /**
     * all_num heads the comment counts; pic_num at the end follows them as another int count.
     */
    private int all_num;
    private int good_num;
    private int centre_num;
    private int bad_num;
    private int pic_num;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getReference_price() {
        return reference_price;
    }

    public String getPacking_price() {
        return packing_price;
    }

    public int getIs_preferential() {
        return is_preferential;
    }

    public double getDiscount() {
        return discount;
    }

    public int getNum_sell() {
        return num_sell;
    }

    public double getRating() {
        return rating;
    }

    public String getContent() {
        return content;
    }

    public int getAll_num() {
        return all_num;
    }

    public int getGood_num() {
        return good_num;
    }

    public int getCentre_num() {
        return centre_num;
    }

    public int getBad_num() {
        return bad_num;
    }

    public int getPic_num() {
        return pic_num;
    }
}
