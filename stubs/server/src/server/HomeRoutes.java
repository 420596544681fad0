package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Stand-in backend: the home screen (HomeBean) and its two goods tabs (GoodsBean). */
class HomeRoutes {

    static void register(BackendServer s) {
        s.route("home", r -> {
            Store st = r.store;
            JsonObject home = new JsonObject();
            home.add("pic_play", st.table("banners"));
            JsonArray classify = new JsonArray();
            for (JsonObject c : st.where("classifies", "home", 1)) classify.add(c);
            home.add("classify", classify);
            home.add("ads", st.db.get("ads"));
            JsonArray seckill = new JsonArray();
            for (JsonObject g : st.where("goods", "is_seckill", 1)) {
                JsonObject o = st.brief(g);
                o.add("price", g.get("seckill_price"));
                o.add("reference_price", g.get("price"));
                seckill.add(o);
            }
            home.add("goods_seckill", seckill);
            return home;
        });
        // type 1 外送, 2 到店; page is 0-based, as the app counts
        s.route("home_goods", r -> {
            List<JsonObject> goods = r.store.where("goods", "type", r.intParam("type"));
            int size = Integer.parseInt(r.paramOr("size", "10"));
            int from = Integer.parseInt(r.paramOr("page", "0")) * size;
            JsonArray out = new JsonArray();
            for (int i = from; i < Math.min(from + size, goods.size()); i++) out.add(r.store.brief(goods.get(i)));
            return out;
        });
    }
}
