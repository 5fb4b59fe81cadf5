// Stand-in server routes: profile and settings, teachers, friends and chat, web pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileRoutes {
    private static final int PAGE = 20;

    private ProfileRoutes() {
    }

    static void register(StubServer s) {
        // requests between users: {id, kind: friend|teacher, source, target, status: waiting|accept|reject, message}
        List<JsonObject> relations = new ArrayList<>();
        Map<String, String> aliases = new HashMap<>();
        for (JsonElement e : s.seed.getAsJsonArray("profileRelations")) {
            relations.add(e.getAsJsonObject().deepCopy());
        }

        // friends: search by name, request, answer, alias, delete
        s.on("GET", "search/friend", true, r -> {
            List<JsonObject> found = search(s, r.user, r.p("key_word"), false);
            int page = r.p("current_page") == null ? 0 : Integer.parseInt(r.p("current_page"));
            JsonArray users = new JsonArray();
            for (int i = page * PAGE; i < Math.min(found.size(), (page + 1) * PAGE); i++) {
                users.add(found.get(i));
            }
            JsonObject o = s.obj("totalCount", found.size());
            o.add("users", users);
            return o;
        });
        s.on("POST", "friends_recommend/add", true, r -> request(s, relations, r, "friend", r.p("user_id")));
        s.on("POST", "friends_recommend/alias", true, r -> {
            if (find(relations, null, id(r.user), r.p("user_id"), "accept") == null) {
                return new StubServer.Res(403, s.obj("message", "不是好友"));
            }
            aliases.put(id(r.user) + ":" + r.p("user_id"), r.p("alias"));
            return s.obj("status", "success", "alias", r.p("alias"));
        });
        s.on("DELETE", "friends_recommend/delete", true, r -> {
            JsonObject rel = find(relations, "friend", id(r.user), r.p("user_id"), "accept");
            if (rel == null) {
                return new StubServer.Res(403, s.obj("message", "不是好友"));
            }
            relations.remove(rel);
            return s.obj("status", "success");
        });
        s.on("POST", "friends_recommend/{user}/{status}", true, r -> {
            for (JsonObject rel : relations) {
                if (StubServer.str(rel, "source").equals(r.vars[0]) && StubServer.str(rel, "target").equals(id(r.user))
                        && StubServer.str(rel, "status").equals("waiting")) {
                    rel.addProperty("status", r.vars[1].equals("accept") ? "accept" : "reject");
                    return s.obj("status", "success", "message", "");
                }
            }
            return new StubServer.Res(404, s.obj("message", "没有这个申请"));
        });
        s.on("GET", "user/relationship/invite_friends", true, r -> beans(s, relations, "friend", null, id(r.user)));

        // teachers: search by account, apply, the applications sent, the teachers who accepted
        s.on("GET", "search/users", true, r -> {
            JsonArray items = new JsonArray();
            search(s, r.user, r.p("q"), true).forEach(items::add);
            JsonObject o = s.obj("total", items.size());
            o.add("items", items);
            return o;
        });
        s.on("GET", "user/relationship/invite", true, r -> beans(s, relations, "teacher", id(r.user), null));
        s.on("GET", "user/relationship", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject rel : relations) {
                if (StubServer.str(rel, "kind").equals(r.p("type")) && StubServer.str(rel, "source").equals(id(r.user))
                        && StubServer.str(rel, "status").equals("accept")) {
                    out.add(person(s, StubServer.str(rel, "target")));
                }
            }
            return out;
        });
        s.on("POST", "user/relationship/{teacherid}", true, r -> request(s, relations, r, "teacher", r.vars[0]));

        // web pages the app opens (html_url on the server's own host)
        s.on("GET", "h5/**", false, r -> {
            JsonElement page = s.seed.getAsJsonObject("h5Pages").get(r.vars[0]);
            if (page == null) {
                return new StubServer.Res(404, "no such page: " + r.vars[0]);
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + StubServer.str(page.getAsJsonObject(), "title")
                    + "</title></head><body>" + StubServer.str(page.getAsJsonObject(), "body") + "</body></html>";
        });
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    /** A student (seed users) or teacher (seed profileTeachers) as the app's user beans read one. */
    static JsonObject person(StubServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("profileTeachers")) {
            if (StubServer.str(e.getAsJsonObject(), "id").equals(id)) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("easemob_username", StubServer.str(t, "username"));
                return t;
            }
        }
        JsonObject u = id.matches("\\d{1,18}") ? s.users.get(Long.parseLong(id)) : null;
        return u == null ? null : s.obj("id", u.get("id").getAsLong(), "username", StubServer.str(u, "username"),
                "nickname", StubServer.str(u, "english_name").isEmpty() ? StubServer.str(u, "nickname") : StubServer.str(u, "english_name"),
                "real_name", StubServer.str(u, "realname"), "figure_url", StubServer.str(u, "figure_url"),
                "user_type", "STUDENT", "easemob_username", StubServer.str(u, "username"));
    }

    /** Other students and teachers whose account or names contain the key (teachers only: account or nickname). */
    private static List<JsonObject> search(StubServer s, JsonObject me, String key, boolean teachersOnly) {
        List<JsonObject> out = new ArrayList<>();
        String k = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) {
            return out;
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("profileTeachers")) {
            ids.add(StubServer.str(e.getAsJsonObject(), "id"));
        }
        if (!teachersOnly) {
            s.users.keySet().forEach(i -> ids.add(String.valueOf(i)));
        }
        for (String i : ids) {
            JsonObject p = person(s, i);
            if (i.equals(id(me))) {
                continue;
            }
            for (String f : new String[]{"username", "nickname", "real_name"}) {
                if (StubServer.str(p, f).toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(p);
                    break;
                }
            }
        }
        return out;
    }

    private static Object request(StubServer s, List<JsonObject> relations, StubServer.Req r, String kind, String target) {
        if (target == null || person(s, target) == null || target.equals(id(r.user))
                || kind.equals("teacher") != "TEACHER".equals(StubServer.str(person(s, target), "user_type"))) {
            return new StubServer.Res(404, s.obj("message", "用户不存在"));
        }
        JsonObject old = find(relations, kind, id(r.user), target, null);
        if (old != null && StubServer.str(old, "status").equals("accept")) {
            return new StubServer.Res(403, s.obj("message", "已是好友"));
        }
        relations.remove(old);
        long next = relations.stream().mapToLong(o -> o.get("id").getAsLong()).max().orElse(0) + 1;
        relations.add(s.obj("id", next, "kind", kind, "source", Long.parseLong(id(r.user)), "target", Long.parseLong(target),
                "status", "waiting", "message", r.p("message") == null ? "" : r.p("message")));
        return s.obj("status", "success", "message", "申请已发送");
    }

    /** The relation of a kind (null: any) between two users, either way round; with a status, only one in it. */
    private static JsonObject find(List<JsonObject> relations, String kind, String a, String b, String status) {
        for (JsonObject rel : relations) {
            String src = StubServer.str(rel, "source"), dst = StubServer.str(rel, "target");
            if ((kind == null || StubServer.str(rel, "kind").equals(kind)) && (src.equals(a) && dst.equals(b) || src.equals(b) && dst.equals(a))
                    && (status == null || StubServer.str(rel, "status").equals(status))) {
                return rel;
            }
        }
        return null;
    }

    /** Requests of a kind sent by source or received by target, newest first, as RelationshipBean. */
    private static JsonArray beans(StubServer s, List<JsonObject> relations, String kind, String source, String target) {
        JsonArray out = new JsonArray();
        for (int i = relations.size() - 1; i >= 0; i--) {
            JsonObject rel = relations.get(i);
            if (StubServer.str(rel, "kind").equals(kind) && (source == null || StubServer.str(rel, "source").equals(source))
                    && (target == null || StubServer.str(rel, "target").equals(target))) {
                JsonObject b = s.obj("id", rel.get("id").getAsLong(), "status", StubServer.str(rel, "status"),
                        "message", StubServer.str(rel, "message"));
                b.add("source", person(s, StubServer.str(rel, "source")));
                b.add("target", person(s, StubServer.str(rel, "target")));
                out.add(b);
            }
        }
        return out;
    }
}
