package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in backend: each user's cart (table "carts": {id, uid, goods_id, sku, num}), answered as ShopCartBean. */
class CartRoutes {

    static void register(BackendServer s) {
        s.route("cart_add", r -> {
            JsonObject user = r.requireUser();
            JsonObject sku = r.store.find("skus", "sku", r.param("sku"));
            if (sku == null || !sku.get("goods_id").getAsString().equals(r.param("goods_id"))) {
                throw new BackendServer.ApiError(0, "商品规格不存在");
            }
            JsonObject row = null;
            for (JsonObject c : r.store.where("carts", "uid", user.get("id"))) {
                if (c.get("sku").getAsString().equals(r.param("sku"))) row = c;
            }
            int num = r.intParam("num") + (row == null ? 0 : row.get("num").getAsInt());
            if (num > sku.get("num").getAsInt()) throw new BackendServer.ApiError(0, "库存不足");
            if (row == null) {
                row = new JsonObject();
                row.add("uid", user.get("id"));
                row.addProperty("goods_id", r.intParam("goods_id"));
                row.addProperty("sku", r.param("sku"));
                r.store.insert("carts", row);
            }
            row.addProperty("num", num);
            if (num <= 0) r.store.remove("carts", row);
            return null;
        });
        s.route("cart_list", r -> cart(r.store, r.requireUser()));
        s.route("cart_clear", r -> {
            for (JsonObject c : r.store.where("carts", "uid", r.requireUser().get("id"))) r.store.remove("carts", c);
            return null;
        });
    }

    /** The user's cart as ShopCartBean: items with their sku's price and names; the shop's freight and 满减. */
    static JsonObject cart(Store st, JsonObject user) {
        JsonObject shop = st.db.getAsJsonObject("shop");
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject c : st.where("carts", "uid", user.get("id"))) {
            JsonObject g = st.byId("goods", c.get("goods_id"));
            JsonObject item = c.deepCopy();
            item.remove("uid");
            for (String k : new String[]{"goods_name", "goods_pic", "packing_price"}) item.add(k, g.get(k));
            item.add("price", st.find("skus", "sku", c.get("sku").getAsString()).get("price"));
            StringBuilder names = new StringBuilder();
            String[] ids = c.get("sku").getAsString().split("#");
            for (JsonElement group : g.getAsJsonArray("specification")) {
                for (JsonElement opt : group.getAsJsonObject().getAsJsonArray("_child")) {
                    for (int i = 1; i < ids.length; i++) {
                        if (opt.getAsJsonObject().get("id").getAsString().equals(ids[i])) {
                            names.append(names.length() > 0 ? "/" : "").append(opt.getAsJsonObject().get("name").getAsString());
                        }
                    }
                }
            }
            item.addProperty("sku_name", names.toString());
            total += item.get("price").getAsDouble() * c.get("num").getAsInt();
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("shop_id", shop.get("id"));
        out.add("shop_name", shop.get("shop_name"));
        out.add("freight", shop.get("freight"));
        Matcher m = Pattern.compile("满(\\d+)减(\\d+)").matcher(shop.get("manjian").getAsString());
        out.addProperty("preferential_price", Store.money(m.find() && total >= Double.parseDouble(m.group(1)) ? Double.parseDouble(m.group(2)) : 0));
        out.add("cart", items);
        return out;
    }
}
