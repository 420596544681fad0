/*
 * One row of a shop order list: shop name, add time, total price and freight as strings, an int
 * state, an evaluation flag and the order's goods lines.
 */
package com.example.administrator.headpointclient.bean;

import java.util.List;

public class ItemOutGoingOrderBean {

    private int id;
    private String shop_name;
    private int add_time;
    private String tot_price;
    private String freight;
    private int state;
    /**
     * An int flag, not a boolean, read beside state.
     */
    private int is_evaluate;
    private List<ChildBean> _child;

    public int getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public int getAdd_time() {
        return add_time;
    }

    public String getTot_price() {
        return tot_price;
    }

    public String getFreight() {
        return freight;
    }

    public int getState() {
        return state;
    }

    public int getIs_evaluate() {
        return is_evaluate;
    }

    public List<ChildBean> get_child() {
        return _child;
    }

    /**
     * One goods line: name, picture, unit price string and amount. OutOrderDetailBean.ChildBean
     * extends it, so list rows and the detail share this shape.
     */
    public static class ChildBean {
        private String goods_name;
        private String goods_pic;
        private String price;
        private int amount;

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
    }
}
