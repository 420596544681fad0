package server;

import com.google.gson.JsonObject;

import java.util.List;

/** Stand-in backend: the user's addresses (address_list/add/edit/del/default) and regions (area). */
class AddressRoutes {
    private static final String[] FIELDS = {"receiver", "mobile", "address", "door_number", "lat", "lng", "gender",
            "province", "province_name", "city", "city_name"};

    static void register(BackendServer s) {
        s.route("area", r -> r.store.where("areas", "pid", r.intParam("pid")));
        s.route("address_list", r -> r.store.where("addresses", "uid", r.requireUser().get("id")));
        s.route("address_add", r -> {
            JsonObject a = new JsonObject();
            a.add("uid", r.requireUser().get("id"));
            return save(r, r.store.insert("addresses", a));
        });
        s.route("address_edit", r -> save(r, mine(r)));
        s.route("address_del", r -> {
            JsonObject a = mine(r);
            r.store.remove("addresses", a);
            return oneDefault(r.store, a, null);
        });
        s.route("address_default", r -> {
            JsonObject a = mine(r);
            return oneDefault(r.store, a, a);
        });
    }

    private static JsonObject save(BackendServer.Req r, JsonObject a) {
        for (String k : FIELDS) a.addProperty(k, r.paramOr(k, ""));
        boolean isDefault = "1".equals(r.params.get("default_state"));
        a.addProperty("default_state", isDefault ? 1 : 0);
        return oneDefault(r.store, a, isDefault ? a : null);
    }

    private static JsonObject mine(BackendServer.Req r) throws BackendServer.ApiError {
        JsonObject a = r.store.byId("addresses", r.intParam("id"));
        if (a == null || !a.get("uid").equals(r.requireUser().get("id"))) throw new BackendServer.ApiError(0, "地址不存在");
        return a;
    }

    /** Leaves exactly one default among the owner's addresses: pick, else the one that was, else the first. */
    private static JsonObject oneDefault(Store st, JsonObject a, JsonObject pick) {
        List<JsonObject> rows = st.where("addresses", "uid", a.get("uid"));
        for (JsonObject o : rows) if (pick == null && o.get("default_state").getAsInt() == 1) pick = o;
        if (pick == null && !rows.isEmpty()) pick = rows.get(0);
        for (JsonObject o : rows) o.addProperty("default_state", o == pick ? 1 : 0);
        return a;
    }
}
