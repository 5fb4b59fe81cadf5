// Stand-in server routes: profile and settings, teachers, friends and chat, web pages.
package stubserver;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StubServer s) {
    }
}
