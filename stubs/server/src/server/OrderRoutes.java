package server;

/** Stand-in backend: orders, runner location, order comments, suggest, upload token (qi_niu_token), pay. */
class OrderRoutes {

    static void register(BackendServer s) {
    }
}
