package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in backend: shop_info, goods_list, goods_detail, goods_sku, goods_repertory, goods_comment, goods_search. */
class ShopRoutes {

    static void register(BackendServer s) {
        s.route("shop_info", r -> {
            JsonObject shop = r.store.db.getAsJsonObject("shop").deepCopy();
            shop.add("classify", r.store.table("classifies"));
            return shop;
        });
        s.route("goods_list", r -> page(r, r.store.where("goods", "cid", r.intParam("cid"))));
        s.route("goods_search", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement g : r.store.table("goods")) {
                if (g.getAsJsonObject().get("goods_name").getAsString().contains(r.param("keyword"))) found.add(g.getAsJsonObject());
            }
            return page(r, found);
        });
        s.route("goods_sku", r -> {
            JsonObject g = goods(r), o = new JsonObject();
            o.add("id", g.get("id"));
            o.add("specification", g.get("specification"));
            return o;
        });
        s.route("goods_repertory", r -> {
            JsonObject sku = r.store.find("skus", "sku", r.param("sku"));
            if (sku == null) throw new BackendServer.ApiError(0, "商品规格不存在");
            JsonObject o = sku.deepCopy();
            o.remove("goods_id");
            return o;
        });
        s.route("goods_detail", r -> {
            JsonObject g = goods(r).deepCopy();
            g.remove("specification");
            int[] n = new int[5];
            double stars = 0;
            for (JsonObject c : r.store.where("comments", "gid", g.get("id"))) {
                int ev = c.get("evaluate").getAsInt();
                stars += ev;
                n[0]++;
                for (int t = 1; t <= 3; t++) if (kind(t, ev)) n[t]++;
                if (c.getAsJsonArray("pics").size() > 0) n[4]++;
            }
            g.addProperty("rating", n[0] == 0 ? 5 : stars / n[0]);
            String[] keys = {"all_num", "good_num", "centre_num", "bad_num", "pic_num"};
            for (int i = 0; i < 5; i++) g.addProperty(keys[i], n[i]);
            return g;
        });
        // type 0 all, 1 good (4-5 stars), 2 centre (3), 3 bad (1-2); is_pic 1: only those with pictures
        s.route("goods_comment", r -> {
            int type = Integer.parseInt(r.paramOr("type", "0"));
            boolean pic = "1".equals(r.paramOr("is_pic", "0"));
            JsonArray out = new JsonArray();
            List<JsonObject> all = r.store.where("comments", "gid", r.intParam("id"));
            int from = Integer.parseInt(r.paramOr("page", "0")) * 10;
            for (JsonObject c : all) {
                if ((type == 0 || kind(type, c.get("evaluate").getAsInt())) && (!pic || c.getAsJsonArray("pics").size() > 0)) {
                    if (from-- <= 0 && out.size() < 10) out.add(c);
                }
            }
            return out;
        });
    }

    private static boolean kind(int type, int evaluate) {
        return type == 1 ? evaluate >= 4 : type == 2 ? evaluate == 3 : evaluate <= 2;
    }

    private static JsonObject goods(BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject g = r.store.byId("goods", r.intParam("id"));
        if (g == null) throw new BackendServer.ApiError(0, "商品不存在");
        return g;
    }

    /** One 0-based page of the goods, as list entries. */
    private static JsonArray page(BackendServer.Req r, List<JsonObject> goods) {
        int size = Integer.parseInt(r.paramOr("size", "10"));
        int from = Integer.parseInt(r.paramOr("page", "0")) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + size, goods.size()); i++) out.add(r.store.brief(goods.get(i)));
        return out;
    }
}
