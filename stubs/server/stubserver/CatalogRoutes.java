// Stand-in server routes: the course catalog: the book shelf (a textbook's books, a book's lessons), the ALEX pronunciation list, the knowledge list's free unit, the starting level.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A textbook that is not a unit catalog (its version is not "v6") holds books (seed "books", by textbook id), each
 * on the shelves its "!!!"-marked catalogs name, each a list of the seed's lessons.
 */
final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(StubServer s) {
        // the shelf: the textbook's books, without their lessons
        s.on("GET", "book", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : books(s, r.p("catalog_id"))) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.remove("lessons");
                out.add(b);
            }
            return out;
        });
        // a book's catalog: its lessons as the student has them (finished or not)
        s.on("GET", "book/{bookId}", true, r -> {
            JsonObject book = book(s, r.vars[0]);
            if (book == null) {
                return new StubServer.Res(404, s.obj("message", "no such book"));
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : book.getAsJsonArray("lessons")) {
                list.add(LearningRoutes.course(s, r.user, id.getAsString()));
            }
            JsonObject out = book.deepCopy();
            out.remove("lessons");
            out.add("list", list);
            return out;
        });
        // the ALEX pronunciation list (the guest Me tab's card too): the seed's pronunciation lessons, finished as a
        // signed-in student has them
        s.on("GET", "book/section/pronunciation", false, r -> {
            JsonObject user = s.users.get(s.tokens.get(String.valueOf(r.p("access_token"))));
            JsonArray out = new JsonArray();
            for (JsonElement id : s.seed.getAsJsonArray("pronunciation")) {
                JsonObject lesson = LearningRoutes.lesson(s, id.getAsString());
                JsonObject c = user != null ? LearningRoutes.course(s, user, id.getAsString())
                        : s.obj("id", id.getAsString(), "name", StubServer.str(lesson, "name"), "cover", "", "finished", false);
                JsonArray knowledge = new JsonArray();
                knowledge.add(StubServer.str(lesson, "knowledge"));
                c.add("national_knowledge", knowledge);
                out.add(c);
            }
            return out;
        });
        // the knowledge list's free unit: a student who has not paid may try the first unit of the textbook
        s.on("GET", "alvodex-online-card/member/textbook/getTextbookTag", true, r -> {
            JsonObject book = s.textbook(StubServer.str(r.user, "grade"), StubServer.str(r.user, "publication"), StubServer.str(r.user, "term"));
            JsonArray units = s.units(StubServer.str(book, "id"));
            boolean paid = r.user.getAsJsonObject("identity").get("flagUserIsPaid").getAsBoolean();
            return s.obj("status", "SUCCESS", "flagShowTag", !paid && units.size() > 0,
                    "unit1Name", units.size() > 0 ? StubServer.str(units.get(0).getAsJsonObject(), "name") : "");
        });
        // the level (national stage) the student starts the textbook courses at, kept in the profile
        s.on("POST", "preference/stage", true, r -> {
            if (r.p("national_stage") == null || r.p("national_stage").isEmpty()) {
                return new StubServer.Res(400, s.obj("message", "请选择等级"));
            }
            r.user.addProperty("national_stage", r.p("national_stage"));
            return s.obj("status", "SUCCESS");
        });
    }

    static JsonArray books(StubServer s, String catalogId) {
        JsonElement b = catalogId == null ? null : s.seed.getAsJsonObject("books").get(catalogId);
        return b == null ? new JsonArray() : b.getAsJsonArray();
    }

    static JsonObject book(StubServer s, String bookId) {
        for (String catalog : s.seed.getAsJsonObject("books").keySet()) {
            for (JsonElement e : books(s, catalog)) {
                if (StubServer.str(e.getAsJsonObject(), "id").equals(bookId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
