// Stand-in server routes: practice, tests, review, results, reports, achievements and study history.
package stubserver;

final class PracticeRoutes {
    private PracticeRoutes() {
    }

    static void register(StubServer s) {
    }
}
