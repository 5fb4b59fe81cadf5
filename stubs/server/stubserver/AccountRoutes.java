// Stand-in server routes: launch and account: update check, static files, reset password, phone and school-account binding, guest home.
package stubserver;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
