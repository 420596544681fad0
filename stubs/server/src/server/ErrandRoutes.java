package server;

/** Stand-in backend: errand price (runleg_price) and errand orders. */
class ErrandRoutes {

    static void register(BackendServer s) {
    }
}
