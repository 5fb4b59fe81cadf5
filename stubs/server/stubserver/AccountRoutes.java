// Stand-in server routes: launch and account: update check, static files, reset password, phone and school-account binding, guest home,
// the home start's gift-box settings and word sync, writing the account off.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        // the home start: the gift box's settings, which the app keeps as they come
        s.on("GET", "earthshaker/user/getConfig.do", true, r -> s.envelope(s.seed.get("boxConfig")));
        // the word sync: the words the app sends are kept for the student (one per text); all of them come back, in the
        // field order the app reads, with the time of the last change (the profile's synchronize_word)
        s.on("POST", "event/statistic/synchronize/word", true, r -> {
            if (!r.user.has("words")) {
                r.user.add("words", new JsonObject());
            }
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("data")) {
                r.user.getAsJsonObject("words").add(StubServer.str(e.getAsJsonObject(), "text"), e);
                r.user.addProperty("wordsSynced", System.currentTimeMillis());
            }
            JsonArray words = new JsonArray();
            r.user.getAsJsonObject("words").entrySet().forEach(w -> words.add(s.obj("text", w.getKey(),
                    "time", w.getValue().getAsJsonObject().get("time").getAsInt(), "template", StubServer.str(w.getValue().getAsJsonObject(), "template"))));
            JsonObject o = s.obj("updateTime", r.user.has("wordsSynced") ? r.user.get("wordsSynced").getAsLong() : 0);
            o.add("wordList", words);
            o.add("phraseList", new JsonArray());
            return o;
        });
        // writing the account off (PersonInfo): the account and its sessions are removed, so it can no longer sign in
        s.on("POST", "user/account/unbind", true, r -> {
            long id = r.user.get("id").getAsLong();
            s.users.remove(id);
            s.tokens.values().removeIf(t -> t == id);
            return s.obj("status", "success");
        });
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
