// Stand-in server routes: oral tests, OCR homework correction, teacher homework and comments.
package stubserver;

final class ClassworkRoutes {
    private ClassworkRoutes() {
    }

    static void register(StubServer s) {
    }
}
