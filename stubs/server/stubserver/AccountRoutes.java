// Stand-in server routes: launch and account: update check, static files, reset password, phone and school-account binding, guest home.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // changing the phone: the student first proves the number bound now
        s.on("GET", "user/mobile/verify", true, r -> StubServer.str(r.user, "mobile").equals(r.p("mobile"))
                ? s.obj("status", "valid") : s.obj("status", "invalid", "message", "原手机号不正确"));
        // the level-setting screen: the starting level the student picked, one of the server's levels
        s.on("POST", "user/systematic/preference", true, r -> {
            for (JsonElement e : s.seed.getAsJsonArray("gradings")) {
                JsonObject g = e.getAsJsonObject();
                if (StubServer.str(g, "value").equals(r.p("words"))) {
                    if (StubServer.str(r.user, "starting").isEmpty()) {
                        r.user.addProperty("starting", StubServer.str(g, "text"));
                    }
                    r.user.addProperty("grading", StubServer.str(g, "text"));
                    return s.obj("initGrading", StubServer.str(r.user, "starting"), "grading", StubServer.str(g, "text"),
                            "grading_name", StubServer.str(g, "text"));
                }
            }
            return new StubServer.Res(400, s.obj("message", "请选择等级"));
        });
    }
}
