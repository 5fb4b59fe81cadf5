// Stand-in server routes: live classes, schedule, booking, exchange and refund, learning plan.
package stubserver;

final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    static void register(StubServer s) {
    }
}
