package server;

/** Stand-in backend: login, SMS codes (verify, verify_login), password, phone binding, WeChat's sns endpoints (rawRoute). */
class AccountRoutes {

    static void register(BackendServer s) {
    }
}
