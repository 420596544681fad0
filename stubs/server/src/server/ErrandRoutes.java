package server;

import com.google.gson.JsonObject;

import java.util.Map;

/** Stand-in backend: errand price (runleg_price) and errand orders (runleg_order_add into table "errands"). */
class ErrandRoutes {
    private static final String[] FIELDS = {"description", "weight", "value", "time", "voice", "start_address",
            "start_receiver", "start_gender", "start_mobile", "start_lat", "start_lng", "end_address",
            "end_receiver", "end_gender", "end_mobile", "end_lat", "end_lng"};

    static void register(BackendServer s) {
        s.route("runleg_price", r -> {
            r.requireUser();
            return Map.of("freight", Store.money(freight(r)));
        });
        s.route("runleg_order_add", r -> {
            JsonObject u = r.requireUser();
            JsonObject row = new JsonObject();
            row.addProperty("type", r.intParam("type"));
            row.addProperty("freight", Store.money(freight(r)));
            row.addProperty("tip_price", Store.money(Double.parseDouble(r.paramOr("tip_price", "0"))));
            for (String k : FIELDS) row.addProperty(k, r.paramOr(k, ""));
            // no runner yet (runleg_order_detail adds the runner's fields), unpaid
            for (String k : new String[]{"delivery_uid", "reach_time", "state", "is_evaluate"}) row.addProperty(k, 0);
            row.addProperty("add_time", Store.now());
            row.add("uid", u.get("id"));
            r.store.insert("errands", row);
            row.addProperty("order_num", String.format("%d%04d", Store.now(), row.get("id").getAsInt()));
            return Map.of("id", row.get("id").getAsString());
        });
    }

    /** 8 yuan for the first 3 km, 2 yuan per further (started) km, 2 yuan per kg over 5 kg;
     *  without a start point (buy nearby) the distance counts as 0. */
    static double freight(BackendServer.Req r) throws BackendServer.ApiError {
        double lat1 = Math.toRadians(Double.parseDouble(r.param("end_lat")));
        double lng1 = Math.toRadians(Double.parseDouble(r.param("end_lng")));
        double km = 0;
        if (!r.paramOr("start_lat", "").isEmpty()) {
            double lat2 = Math.toRadians(Double.parseDouble(r.param("start_lat")));
            double lng2 = Math.toRadians(Double.parseDouble(r.param("start_lng")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            km = 2 * 6371 * Math.asin(Math.sqrt(h));
        }
        double kg = Double.parseDouble(r.paramOr("weight", "0"));
        return 8 + 2 * Math.ceil(Math.max(0, km - 3)) + 2 * Math.ceil(Math.max(0, kg - 5));
    }
}
