package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory data of the stand-in backend, loaded from seed.json (system property "server.seed",
 * else stubs/server/seed.json). Every top-level array of the seed is a table of JsonObject rows
 * keyed by the app's JSON field names; rows that belong to a user carry "uid". Tables absent from
 * the seed (orders, errands, carts, feedback …) are created empty on first use.
 */
public class Store {
    /** The seed: tables plus the objects "shop" and the string "ads". */
    public final JsonObject db;
    /** Last SMS code sent to each mobile. */
    public final Map<String, String> sms = new HashMap<>();

    Store(JsonObject db) {
        this.db = db;
        buildSkus();
    }

    static Store load() throws IOException {
        String path = System.getProperty("server.seed", "stubs/server/seed.json");
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The rows whose field equals value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> l = where(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject byId(String table, Object id) {
        return find(table, "id", id);
    }

    /** Adds the row with the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    /** Unix seconds (Instant: Robolectric fakes System.currentTimeMillis in the tests' JVM). */
    public static int now() {
        return (int) Instant.now().getEpochSecond();
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** A goods row as list entries show it: without detail, specification and stock fields. */
    public JsonObject brief(JsonObject goods) {
        JsonObject o = goods.deepCopy();
        for (String k : new String[]{"pics", "content", "spec", "specification", "stock"}) o.remove(k);
        return o;
    }

    /**
     * Gives each goods its "specification" (the spec groups its "spec" ids name, as GoodsSkuBean
     * reads them) and fills table "skus": one row {goods_id, sku, price, num} per combination of
     * options, sku = goodsId#optionId[#optionId]; price = goods price plus the options' "add";
     * num = the goods' "stock" unless the seed's "sold" lists that sku (then 0).
     */
    private void buildSkus() {
        JsonArray sold = db.has("sold") ? db.getAsJsonArray("sold") : new JsonArray();
        for (JsonElement e : table("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray groups = new JsonArray();
            List<String> skus = new ArrayList<>();
            List<Double> prices = new ArrayList<>();
            skus.add(g.get("id").getAsString());
            prices.add(g.get("price").getAsDouble());
            for (JsonElement id : g.getAsJsonArray("spec")) {
                JsonObject group = byId("specs", id.getAsInt()).deepCopy();
                groups.add(group);
                List<String> s2 = new ArrayList<>();
                List<Double> p2 = new ArrayList<>();
                for (int i = 0; i < skus.size(); i++) {
                    for (JsonElement c : group.getAsJsonArray("_child")) {
                        JsonObject opt = c.getAsJsonObject();
                        s2.add(skus.get(i) + "#" + opt.get("id").getAsInt());
                        p2.add(prices.get(i) + (opt.has("add") ? opt.get("add").getAsDouble() : 0));
                    }
                }
                skus = s2;
                prices = p2;
            }
            g.add("specification", groups);
            for (int i = 0; i < skus.size(); i++) {
                JsonObject row = new JsonObject();
                row.add("goods_id", g.get("id"));
                row.addProperty("sku", skus.get(i));
                row.addProperty("price", money(prices.get(i)));
                boolean out = false;
                for (JsonElement s : sold) out |= s.getAsString().equals(skus.get(i));
                row.addProperty("num", out ? 0 : g.get("stock").getAsInt());
                table("skus").add(row);
            }
        }
    }
}
