// Stand-in server routes: textbooks, catalogs, lessons, their downloads and players.
package stubserver;

final class LearningRoutes {
    private LearningRoutes() {
    }

    static void register(StubServer s) {
    }
}
