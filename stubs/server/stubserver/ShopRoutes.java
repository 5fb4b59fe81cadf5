// Stand-in server routes: membership, payment (answers unpaid), orders, wallet, gifts and sharing.
package stubserver;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer s) {
    }
}
