package server;

/** Stand-in backend: the user's addresses (address_list/add/edit/del/default) and regions (area). */
class AddressRoutes {

    static void register(BackendServer s) {
    }
}
