package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** Stand-in backend: orders, runner location, order comments, upload token (qi_niu_token), pay. */
class OrderRoutes {

    static void register(BackendServer s) {
        // From the user's cart: its items, the shop's freight and 满减, minus the red packet (coupon_price).
        s.route("order_add", r -> {
            JsonObject user = r.requireUser(), cart = CartRoutes.cart(r.store, user), o = new JsonObject();
            JsonObject address = r.store.byId("addresses", r.paramOr("address_id", ""));
            if (address == null || !address.get("uid").equals(user.get("id"))) throw new BackendServer.ApiError(0, "请选择收货地址");
            if (cart.getAsJsonArray("cart").size() == 0) throw new BackendServer.ApiError(0, "购物车是空的");
            JsonObject shop = r.store.db.getAsJsonObject("shop");
            JsonArray child = new JsonArray();
            double coupon = Double.parseDouble(r.paramOr("coupon_price", "0")), packing = 0;
            double tot = cart.get("freight").getAsDouble() - cart.get("preferential_price").getAsDouble() - coupon;
            for (JsonElement e : cart.getAsJsonArray("cart")) {
                JsonObject item = e.getAsJsonObject(), line = new JsonObject();
                int num = item.get("num").getAsInt();
                packing += num * item.get("packing_price").getAsDouble();
                tot += num * (item.get("price").getAsDouble() + item.get("packing_price").getAsDouble());
                for (String k : new String[]{"goods_name", "goods_pic", "price"}) line.add(k, item.get(k));
                line.addProperty("amount", num);
                child.add(line);
            }
            for (String k : new String[]{"state", "is_evaluate", "pay_time", "delivery_uid", "reach_time"}) o.addProperty(k, 0);
            for (String k : new String[]{"shop_name", "mobile"}) o.add(k, shop.get(k));
            for (String k : new String[]{"freight", "preferential_price"}) o.add(k, cart.get(k));
            for (String k : new String[]{"receiver", "gender"}) o.add(k, address.get(k));
            for (String k : new String[]{"lat", "lng"}) {
                o.add("start_" + k, shop.get(k));
                o.add("end_" + k, address.get(k));
            }
            for (String k : new String[]{"remark", "invoice"}) o.addProperty(k, r.paramOr(k, ""));
            o.add("receiver_mobile", address.get("mobile"));
            o.addProperty("address", address.get("address").getAsString() + address.get("door_number").getAsString());
            o.addProperty("packing_price", Store.money(packing));
            o.addProperty("coupon_price", Store.money(coupon));
            o.addProperty("tot_price", Store.money(tot));
            o.addProperty("predict_time", "立即送出");
            o.addProperty("add_time", Store.now());
            o.add("uid", user.get("id"));
            o.add("_child", child);
            r.store.insert("orders", o);
            o.addProperty("order_num", String.format("%d%04d", Store.now(), o.get("id").getAsInt()));
            for (JsonObject c : r.store.where("carts", "uid", user.get("id"))) r.store.remove("carts", c);
            return Map.of("id", o.get("id").getAsString());
        });
        s.route("order_detail", r -> withRunner(r.store, own(r, "orders")));
        s.route("runleg_order_detail", r -> withRunner(r.store, own(r, "errands")));
        // Each call moves the runner a fifth of the way to its order's end.
        s.route("delivery_user_location", r -> {
            JsonObject runner = r.store.byId("runners", r.param("delivery_uid")), out = new JsonObject();
            if (runner == null) throw new BackendServer.ApiError(0, "无骑手");
            JsonObject order = r.store.find("orders", "delivery_uid", runner.get("id"));
            if (order == null) order = r.store.find("errands", "delivery_uid", runner.get("id"));
            for (String k : new String[]{"lat", "lng"}) {
                double v = runner.get(k).getAsDouble();
                if (order != null) v += (order.get("end_" + k).getAsDouble() - v) / 5;
                runner.addProperty(k, String.format("%.6f", v));
                out.add("delivery_" + k, runner.get(k));
            }
            return out;
        });
        s.route("order_coupon_comment_add", r -> {
            JsonObject order = own(r, "orders"), c = new JsonObject();
            c.add("order_id", order.get("id"));
            for (String k : new String[]{"evaluate", "anonymous", "content", "pic"}) c.addProperty(k, r.paramOr(k, ""));
            r.store.insert("order_comments", c);
            order.addProperty("is_evaluate", 1);
            return null;
        });
        // The upload token here is just the user's id and a random UUID. A real Qiniu upload token
        // is an access key, a signature and an encoded put policy, so the Qiniu service would not
        // accept this one.
        s.route("qi_niu_token", r -> Map.of("uptoken", r.requireUser().get("id") + ":" + UUID.randomUUID()));
        // WeChat's pay parameters (type 1 外送, 2 跑腿); nothing here marks the order paid.
        s.route("pay", r -> {
            JsonObject order = own(r, r.intParam("type") == 2 ? "errands" : "orders");
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("partnerid", "1900000109");
            pay.put("prepayid", "wx" + Store.now() + order.get("id"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", UUID.randomUUID().toString());
            pay.put("timestamp", "" + Store.now());
            // The sign here is a name-based UUID of the sorted parameters, made without any
            // merchant key, and the prepayid is built locally. In WeChat Pay, the prepayid comes
            // from WeChat's own order call and the sign is a keyed digest that its servers check.
            pay.put("sign", UUID.nameUUIDFromBytes(pay.toString().getBytes()).toString());
            return pay;
        });
    }

    /** The user's row of the table with the request's id. */
    private static JsonObject own(BackendServer.Req r, String table) throws BackendServer.ApiError {
        JsonObject row = r.store.byId(table, r.param("id"));
        if (row == null || !row.get("uid").equals(r.requireUser().get("id"))) throw new BackendServer.ApiError(0, "订单不存在");
        return row;
    }

    /** The order with its runner's fields ("" while none). */
    private static JsonObject withRunner(Store st, JsonObject row) {
        JsonObject o = row.deepCopy(), runner = st.byId("runners", o.get("delivery_uid"));
        for (String k : new String[]{"real_name", "phone", "head", "satisfaction", "lat", "lng"}) {
            o.addProperty(k.length() == 3 ? "delivery_" + k : k, runner == null ? "" : runner.get(k).getAsString());
        }
        return o;
    }
}
