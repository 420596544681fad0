package server;

/** Stand-in backend: shop_info, goods_list, goods_detail, goods_sku, goods_repertory, goods_comment, goods_search, carts. */
class ShopRoutes {

    static void register(BackendServer s) {
    }
}
