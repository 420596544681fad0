package server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import server.BackendServer.ApiError;
import server.BackendServer.Req;

/** Stand-in backend: login, SMS codes (verify, verify_login), password, phone binding, WeChat's sns endpoints (rawRoute). */
class AccountRoutes {
    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.route("login", r -> {
            JsonObject user = r.store.find("users", "mobile", r.param("mobile"));
            if (user == null) throw new ApiError(0, "该手机号未注册");
            if (!user.get("password").getAsString().equals(r.param("password"))) throw new ApiError(0, "密码错误");
            return signIn(user);
        });
        s.route("auto_login", r -> {
            JsonObject user = r.store.userByToken(r.param("token"));
            if (user == null) throw new ApiError(0, "登录已失效，请重新登录");
            return bean(user);
        });
        s.route("wechat_login", r -> {
            JsonObject user = r.store.find("users", "union_id", r.param("union_id"));
            if (user == null) throw new ApiError(-31, "请绑定手机号");
            return signIn(user);
        });
        s.route("mobile_bind_verify", r -> {
            JsonObject user = r.store.find("users", "mobile", r.param("mobile"));
            String bound = user == null ? "" : user.get("union_id").getAsString();
            if (!bound.isEmpty() && !bound.equals(r.param("union_id"))) throw new ApiError(0, "该手机号已绑定其他微信");
            return sms(r);
        });
        s.route("mobile_bind", r -> {
            JsonObject user = userByCode(r);
            user.addProperty("union_id", r.param("union_id"));
            return signIn(user);
        });
        s.route("verify", AccountRoutes::sms);
        s.route("verify_login", r -> signIn(userByCode(r)));
        s.route("password_edit", r -> {
            String password = r.param("password");
            if (!password.equals(r.param("password_again"))) throw new ApiError(0, "两次输入的密码不一致");
            JsonObject user = r.store.find("users", "mobile", r.param("mobile"));
            if (user == null) throw new ApiError(0, "该手机号未注册");
            checkCode(r);
            user.addProperty("password", password);
            return null;
        });
        s.route("suggest", r -> {
            JsonObject row = new JsonObject();
            row.add("uid", r.requireUser().get("id"));
            row.addProperty("content", r.param("content"));
            return r.store.insert("feedback", row);
        });
        // WeChat sign-in stand-in: the code c stands for the WeChat user "wx_union_c"
        s.rawRoute("sns/oauth2/access_token", r -> {
            // WeChat's endpoint checks appid and secret and accepts a code only once. Here their
            // values are never compared, and any code is taken and becomes the token itself.
            r.param("appid");
            r.param("secret");
            // WeChat also returns expires_in, refresh_token, scope and, where the app is linked,
            // unionid. This answer holds only the token and the openid.
            JsonObject o = new JsonObject();
            o.addProperty("access_token", r.param("code"));
            o.addProperty("openid", "wx_open_" + r.param("code"));
            return o;
        });
        s.rawRoute("sns/userinfo", r -> {
            String code = r.param("access_token");
            // WeChat's userinfo also takes openid and returns openid, sex, headimgurl and more.
            // Here only a unionid and a nickname come back, both built from the token.
            JsonObject o = new JsonObject();
            o.addProperty("unionid", "wx_union_" + code);
            o.addProperty("nickname", "微信用户" + code);
            return o;
        });
    }

    /** Sends a new 6-digit code to the mobile (printed, as the SMS gateway). */
    private static Object sms(Req r) throws ApiError {
        String mobile = r.param("mobile");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.sms.put(mobile, code);
        System.out.println("[sms] " + mobile + " " + code);
        return null;
    }

    private static void checkCode(Req r) throws ApiError {
        String mobile = r.param("mobile");
        if (!r.param("verify").equals(r.store.sms.get(mobile))) throw new ApiError(0, "验证码错误");
        r.store.sms.remove(mobile);
    }

    /** Checks the SMS code and returns the user of the mobile, registering a new one. */
    private static JsonObject userByCode(Req r) throws ApiError {
        checkCode(r);
        String mobile = r.param("mobile");
        JsonObject user = r.store.find("users", "mobile", mobile);
        if (user != null) return user;
        user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("nickname", r.paramOr("nickname", "用户" + mobile.substring(7)));
        user.addProperty("union_id", "");
        return r.store.insert("users", user);
    }

    /** Gives the user a new token and returns the user as UserBean reads it. */
    static JsonObject signIn(JsonObject user) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return bean(user);
    }

    private static JsonObject bean(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "token", "mobile", "nickname", "head"}) out.add(k, user.get(k));
        return out;
    }
}
