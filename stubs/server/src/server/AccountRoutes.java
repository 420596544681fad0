package server;

import com.google.gson.JsonObject;

import java.util.UUID;

/** Stand-in backend: login, SMS codes (verify, verify_login), password, phone binding, WeChat's sns endpoints (rawRoute). */
class AccountRoutes {

    static void register(BackendServer s) {
        s.route("login", r -> {
            JsonObject user = r.store.find("users", "mobile", r.param("mobile"));
            if (user == null) throw new BackendServer.ApiError(0, "该手机号未注册");
            if (!user.get("password").getAsString().equals(r.param("password"))) throw new BackendServer.ApiError(0, "密码错误");
            return signIn(user);
        });
    }

    /** Gives the user a new token and returns the user as UserBean reads it. */
    static JsonObject signIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "token", "mobile", "nickname", "head"}) out.add(k, user.get(k));
        return out;
    }
}
