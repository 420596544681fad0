/*
 * The cart of one shop: shop id and name, freight, preferential price and its goods lines. Both
 * classes implement Serializable so the whole cart, list included, can be written through Java
 * serialization.
 */
package com.example.administrator.headpointclient.bean;

import java.io.Serializable;
import java.util.List;

/** The user's cart; prices are strings. */
public class ShopCartBean implements Serializable {

    private int shop_id;
    private String shop_name;
    private String freight;
    private String preferential_price;
    private List<CartBean> cart;

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getFreight() {
        return freight;
    }

    public String getPreferential_price() {
        return preferential_price;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    /**
     * Must stay Serializable too; a non-serializable element in cart makes serializing the outer
     * bean throw NotSerializableException.
     */
    public static class CartBean implements Serializable {
        private int id;
        private int goods_id;
        private String goods_name;
        private String goods_pic;
        private String sku;
        private String sku_name;
        private String price;
        private String packing_price;
        /**
         * The count is an int, unlike the string prices above it.
         */
        private int num;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public String getSku() {
            return sku;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getPrice() {
            return price;
        }

        public String getPacking_price() {
            return packing_price;
        }

        public int getNum() {
            return num;
        }
    }
}
