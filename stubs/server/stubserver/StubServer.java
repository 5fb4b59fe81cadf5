// Stand-in for the app's server (every ServerInfo host on one base URL): in-memory data seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Req {
        String method, path, body = "";
        final Map<String, String> p = new HashMap<>();
        final List<String> multi = new ArrayList<>();
        String[] vars;
        JsonObject user;

        String p(String k) {
            return p.get(k);
        }
    }

    static final class Res {
        final int code;
        final Object body;

        Res(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final List<Route> routes = new ArrayList<>();
    final JsonObject seed;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Long, List<JsonObject>> finished = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    /** Every student's live classes (work orders), kept by ScheduleRoutes; the medal routes read their appraisals. */
    final List<JsonObject> liveClasses = new ArrayList<>();
    /** Orders of live classes to book (a code or gold exchanged for them), by id: owner, class count, classes booked; kept by ScheduleRoutes. */
    final Map<Long, JsonObject> classOrders = new HashMap<>();
    /** Exchange codes used so far, by code: EXCHANGED, or REFUNDING with the refund request stored; kept by ScheduleRoutes. */
    final Map<String, JsonObject> usedCodes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    long nextId = 1;
    private HttpServer http;

    public StubServer() {
        this(loadSeed());
    }

    public StubServer(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = seed.getAsJsonObject("newUser").deepCopy();
            e.getAsJsonObject().entrySet().forEach(f -> u.add(f.getKey(), f.getValue().deepCopy()));
            long id = u.get("id").getAsLong();
            users.put(id, u);
            nextId = Math.max(nextId, id + 1);
        }
        routes();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Seed accounts as mobile -> password. */
    public Map<String, String> accounts() {
        Map<String, String> m = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            m.put(str(e.getAsJsonObject(), "mobile"), str(e.getAsJsonObject(), "password"));
        }
        return m;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** A session for a seed account, as a sign-in would open it: its token. */
    public synchronized String session(String account) {
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, byAccount(account).get("id").getAsLong());
        return token;
    }

    /** What the server keeps for a student under this key (a copy), or null; only test code calls this. */
    public synchronized JsonElement kept(long studentId, String key) {
        JsonElement e = users.get(studentId).get(key);
        return e == null ? null : e.deepCopy();
    }

    /** What the server stored for a used exchange code (a copy: its state, and a refund request's fields), or null; only test code calls this. */
    public synchronized JsonElement usedCode(String qrCode) {
        JsonObject e = usedCodes.get(qrCode);
        return e == null ? null : e.deepCopy();
    }

    /** Requests served so far, as "METHOD path -> code". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private static String loadSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String path = System.getProperty("stubserver.seed", "stubs/server/stubserver/seed.json");
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    void on(String method, String pattern, boolean auth, Handler handler) {
        String regex = pattern.replace(".", "\\.").replaceAll("\\{\\w+\\}", "([^/]+)").replace("**", "(.+)");
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    void routes() {
        // start path and static files
        on("GET", "ping", false, r -> "pong");
        on("GET", "info", false, r -> seed.get("info"));
        on("GET", "ip", false, r -> obj("ip", r.p("_remote")));
        on("GET", "config/version.json", false, r -> seed.get("version"));
        on("GET", "res/res.json", false, r -> resJson());
        on("GET", "res/res.version", false, r -> str(seed, "assetsVersion"));
        on("GET", "res/**", false, r -> asset(r.vars[0]));

        // sign-in, sign-up
        on("POST", "login", false, this::login);
        on("POST", "mobile/send", false, r -> {
            String mobile = r.p("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return obj("success", false, "message", "手机号格式不正确");
            }
            codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return obj("success", true, "message", "");
        });
        // a wrong code: the sign-in page's check (POST, LoginCallback4) reads a refusal as a non-200 answer with its message,
        // the other checks (GET) read a 200 answer's status
        on("*", "mobile/check", false, r -> codeValid(r.p("mobile"), r.p("code")) ? obj("status", "valid")
                : r.method.equals("POST") ? new Res(400, obj("message", "验证码错误")) : obj("status", "invalid", "message", "验证码错误"));
        on("POST", "signup", false, this::signup);
        on("POST", "accounts/password/reset", false, r -> {
            JsonObject u = r.p("mobile") != null ? byAccount(r.p("mobile")) : byField("email", r.p("q"));
            if (u == null) {
                return obj("success", false, "message", "该账号未注册");
            }
            if (r.p("mobile") != null) {
                codes.put(r.p("mobile"), String.format("%06d", random.nextInt(1000000)));
            }
            return obj("success", true, "message", "");
        });
        on("POST", "user/mobile/change_password", false, r -> {
            JsonObject u = byAccount(r.p("mobile"));
            if (u == null || !codeValid(r.p("mobile"), r.p("code"))) {
                return new Res(400, obj("message", u == null ? "该账号未注册" : "验证码错误"));
            }
            codes.remove(r.p("mobile"));
            u.addProperty("password", r.p("password"));
            return obj("status", "success");
        });
        on("POST", "user/changePasswordV2", true, r -> {
            // a refusal is a 200 answer with an "error" field, as ModifyCallback reads it
            if (!str(r.user, "password").equals(r.p("password"))) {
                return obj("error", "原密码错误");
            }
            r.user.addProperty("password", r.p("newPassword"));
            return obj("status", "success");
        });
        on("POST", "user/mobile", true, r -> {
            if (!codeValid(r.p("mobile"), r.p("code"))) {
                return new Res(400, obj("message", "验证码错误"));
            }
            codes.remove(r.p("mobile"));
            r.user.addProperty("mobile", r.p("mobile"));
            return obj("status", "success");
        });
        on("GET", "user/me", true, r -> profile(r.user));
        on("POST", "user/first_login", true, r -> {
            if (!r.user.get("first_login").getAsBoolean()) {
                return obj("gift", "");
            }
            long gift = seed.get("firstLoginGold").getAsLong();
            r.user.addProperty("first_login", false);
            r.user.addProperty("gold", r.user.get("gold").getAsLong() + gift);
            return obj("gift", String.valueOf(gift), "gold", r.user.get("gold").getAsString());
        });
        on("POST", "user/profile", true, r -> {
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                if (!e.getKey().startsWith("_") && !e.getKey().equals("access_token") && !e.getKey().equals("increment")) {
                    r.user.addProperty(e.getKey().equals("figure") ? "figure_url" : e.getKey(), e.getValue());
                }
            }
            return profile(r.user);
        });
        on("POST", "user/englishname", true, r -> set(r.user, "english_name", r.p("name")));
        on("POST", "user/changeNickname", true, r -> set(r.user, "nickname", r.p("name")));
        on("POST", "user/extend", true, r -> {
            r.user.addProperty("gender", r.p("gender"));
            return set(r.user, "english_name", r.p("name"));
        });
        on("GET", "user/school/account", true, r -> str(r.user, "school_account").isEmpty()
                ? new Res(404, obj("message", "未绑定学校账号")) : schoolAccount(r.user));
        on("POST", "user/school/account", true, r -> {
            r.user.addProperty("school_account", r.p("username"));
            if (r.p("real_name") != null) {
                r.user.addProperty("realname", r.p("real_name"));
            }
            return schoolAccount(r.user);
        });

        // home and Me tabs
        on("GET", "member/info", true, r -> envelope(r.user.get("member")));
        on("GET", "member/kindergarten/info", true, r -> envelope(r.user.get("kgMember")));
        on("GET", "alvodex-online-card/member/info/getMemberInfo", true, r -> r.user.get("identity"));
        on("POST", "alvodex-online-card/member/welfare/getWelfareType", true, r -> seed.get("welfare"));
        on("GET", "alvodex-wudaokou-recommend/task", true, r -> todayTask(r.user));
        on("GET", "alvodex-wudaokou-recommend/task_summary", true, r -> todayTask(r.user));
        on("GET", "semester/textbook/catalog", true, r -> textbook(str(r.user, "grade"), str(r.user, "publication"), str(r.user, "term")));
        on("GET", "anonymous/user/textbook/catalog", false, r -> textbook(r.p("grade"), r.p("publication"), r.p("term")));
        on("POST", "preference/setting", true, r -> {
            for (String k : new String[]{"grade", "publication", "publication_value", "term"}) {
                if (r.p(k) != null) {
                    r.user.addProperty(k, r.p(k));
                }
            }
            return obj("status", "SUCCESS");
        });
        on("GET", "catalog/textbook", true, r -> seed.get("textbooks"));
        // the home tab's catalog: the student's textbook as its "教材形象强化" channel, then that textbook's units
        on("GET", "v7/catalog", true, r -> {
            JsonObject b = textbook(str(r.user, "grade"), str(r.user, "publication"), str(r.user, "term"));
            JsonArray out = new JsonArray();
            if (b.has("id")) {
                out.add(obj("id", b.get("id").getAsLong(), "name", str(b, "name"), "type", "教材形象强化",
                        "version", str(b, "version"), "count", units(str(b, "id")).size(), "width", 0));
            }
            return out;
        });
        on("GET", "unit", true, r -> units(r.p("catalog_id")));
        on("GET", "anonymous/unit", false, r -> units(r.p("catalog_id")));
        // the home tab's school homework card: the student's class, 404 when in none
        on("GET", "alvodex-wudaokou-homework/homework/student/getHomePageV2", true, r -> r.user.has("school_class")
                ? r.user.get("school_class") : new Res(404, obj("message", "未加入班级")));
        on("GET", "buy", true, r -> r.user.get("bought"));
        on("GET", "notification/list", true, r -> {
            JsonArray out = new JsonArray();
            boolean read = "true".equals(r.p("readed"));
            for (JsonElement e : seed.getAsJsonArray("notifications")) {
                String id = str(e.getAsJsonObject(), "id");
                if (readIds(r.user).contains(new JsonPrimitive(id)) == read) {
                    out.add(e);
                }
            }
            return out;
        });
        on("POST", "notification/consume", true, r -> {
            for (String id : r.multi) {
                readIds(r.user).add(id);
            }
            return obj("status", "SUCCESS");
        });

        // progress
        on("POST", "user/lesson/finished", true, r -> finish(r, r.p("id")));
        on("POST", "user/preview/lesson/finished", true, r -> finish(r, r.p("id")));
        on("POST", "user/grading/lesson/finished", true, r -> finish(r, r.p("lesson")));
        on("POST", "kindergarten/user/lesson/finished", true, r -> finish(r, r.p("id")));
        on("GET", "user/lesson/finished", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : finishedOf(r.user)) {
                out.add(obj("lesson", str(f, "lesson"), "finished", f.get("finished").getAsBoolean(),
                        "channel", str(f, "channel"), "finished_at", str(f, "finished_at")));
            }
            return out;
        });

        // pay gateway: orders are created, nothing is ever paid (only a test may mark an order paid)
        on("*", "member/buy/{productCode}", true, r -> newOrder(r.user, r.vars[0]));
        on("*", "clazz/buy/{productCode}", true, r -> newOrder(r.user, r.vars[0]));
        on("GET", "payment/result/{orderCode}", true, r -> payResult(r.user, r.vars[0], false));
        on("GET", "member/paymentResult/{orderCode}", true, r -> payResult(r.user, r.vars[0], true));
        on("GET", "payment/totalBalance", true, r -> envelope(new JsonPrimitive(ShopRoutes.balance(this, r.user))));
        on("GET", "payment/balance", true, r -> {
            JsonObject o = orders.get(r.p("orderCode"));
            return o == null || o.get("userId").getAsLong() != r.user.get("id").getAsLong()
                    ? new Res(404, obj("returnCode", 404, "returnMsg", "订单不存在"))
                    : envelope(new JsonPrimitive(Math.min(ShopRoutes.balance(this, r.user), o.get("payFee").getAsLong())));
        });

        // each part's routes
        AccountRoutes.register(this);
        PracticeRoutes.register(this);
        LearningRoutes.register(this);
        ClassworkRoutes.register(this);
        ScheduleRoutes.register(this);
        ShopRoutes.register(this);
        ProfileRoutes.register(this);
        CatalogRoutes.register(this);
    }

    private Object login(Req r) {
        JsonObject u;
        if (r.p("code") != null) {
            if (!codeValid(r.p("mobile"), r.p("code"))) {
                return loginFail("验证码错误", false);
            }
            u = byAccount(r.p("mobile"));
            if (u == null) {
                return loginFail("账号不存在", true);
            }
            codes.remove(r.p("mobile"));
        } else {
            u = byAccount(r.p("username"));
            if (u == null) {
                return loginFail("账号不存在", true);
            }
            if (!str(u, "password").equals(r.p("password"))) {
                return loginFail("用户名或密码错误", false);
            }
        }
        String token = new java.math.BigInteger(128, random).toString(16);
        tokens.put(token, u.get("id").getAsLong());
        boolean isNew = u.has("new") && u.remove("new") != null;
        u.addProperty("current_login_type", r.p("code") != null ? "mobile_code" : "password");
        return obj("login", true, "notExist", false, "id", u.get("id").getAsLong(), "token", token,
                "type", isNew ? "signup" : "login", "msg", "");
    }

    private JsonObject loginFail(String msg, boolean notExist) {
        return obj("login", false, "notExist", notExist, "msg", msg);
    }

    private Object signup(Req r) {
        String mobile = r.p("mobile"), password = r.p("password");
        if (!codeValid(mobile, r.p("code"))) {
            return obj("status", "error", "msg", "验证码错误");
        }
        if (byAccount(mobile) != null) {
            return obj("status", "error", "msg", "该手机号已注册");
        }
        if (password == null || password.length() < 6 || password.length() > 32) {
            return obj("status", "error", "msg", "密码长度应为6-32位");
        }
        codes.remove(mobile);
        JsonObject u = seed.getAsJsonObject("newUser").deepCopy();
        long id = nextId++;
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("username", mobile);
        u.addProperty("password", password);
        u.addProperty("nickname", r.p("english_name"));
        u.addProperty("english_name", r.p("english_name"));
        u.addProperty("signup_time", System.currentTimeMillis());
        u.addProperty("new", true);
        users.put(id, u);
        return obj("status", "success", "id", id);
    }

    JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        for (String k : new String[]{"password", "identity", "member", "kgMember", "bought", "readNotifications", "school_account", "school_class", "new", "progressVersion", "words", "wordsSynced"}) {
            p.remove(k);
        }
        List<JsonObject> done = finishedOf(u);
        p.addProperty("completed", done.size());
        p.addProperty("is_school_student", !str(u, "school_account").isEmpty());
        p.add("interface_version", obj("finished", String.valueOf(u.has("progressVersion") ? u.get("progressVersion").getAsLong() : 0), "buy", String.valueOf(u.getAsJsonArray("bought").size()),
                "score", u.get("score").getAsString(), "synchronize_word", u.has("wordsSynced") ? u.get("wordsSynced").getAsLong() : 0));
        return p;
    }

    JsonObject schoolAccount(JsonObject u) {
        return obj("school_account", str(u, "school_account"), "user_id", u.get("id").getAsLong(),
                "createAt", str(u, "signup_time"), "updateAt", str(u, "signup_time"));
    }

    JsonObject todayTask(JsonObject u) {
        JsonArray single = new JsonArray();
        JsonArray keysAll = new JsonArray();
        JsonArray keysFinished = new JsonArray();
        List<String> done = new ArrayList<>();
        for (JsonObject f : finishedOf(u)) {
            if (f.get("finished").getAsBoolean()) {
                done.add(str(f, "lesson"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("todayCourses")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean isDone = done.contains(str(c, "courseId"));
            c.addProperty("finished", isDone);
            c.addProperty("studentId", u.get("id").getAsLong());
            single.add(c);
            keysAll.add(str(c, "courseId"));
            if (isDone) {
                keysFinished.add(str(c, "courseId"));
            }
        }
        long now = System.currentTimeMillis();
        JsonObject t = obj("userId", u.get("id").getAsLong(), "currentTime", now, "serverTime", now,
                "coursesTaskTitle", str(seed, "todayTitle"), "amountContinuousFinished", streak(u),
                "flagTaskBlank", single.size() == 0,
                "flagTaskStatusAll", keysFinished.size() == keysAll.size() ? "FINISHED" : "UNFINISHED");
        t.add("coursesTask", obj("single", single));
        t.add("keysAll", keysAll);
        t.add("keysFinished", keysFinished);
        return t;
    }

    long streak(JsonObject u) {
        List<Long> days = new ArrayList<>();
        for (JsonObject f : finishedOf(u)) {
            days.add(f.get("day").getAsLong());
        }
        long day = LocalDate.now().toEpochDay();
        if (!days.contains(day)) {
            day--;
        }
        long n = 0;
        while (days.contains(day - n)) {
            n++;
        }
        return n;
    }

    JsonObject textbook(String grade, String publication, String term) {
        for (JsonElement e : seed.getAsJsonArray("textbooks")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "grade").equals(grade) && str(b, "publication").equals(publication)
                    && (term == null || term.isEmpty() || str(b, "term").equals(term))) {
                return b;
            }
        }
        return obj("type", "", "name", "", "grade", grade == null ? "" : grade);
    }

    JsonArray units(String catalogId) {
        JsonElement u = catalogId == null ? null : seed.getAsJsonObject("units").get(catalogId);
        return u == null ? new JsonArray() : u.getAsJsonArray();
    }

    Object finish(Req r, String lesson) {
        if (lesson == null || lesson.isEmpty()) {
            return new Res(400, obj("status", "ERROR", "message", "缺少课程"));
        }
        List<JsonObject> list = finishedOf(r.user);
        // "0" or "false" marks a lesson opened, not finished; a lesson once finished stays so
        boolean done = !"false".equals(r.p("finished")) && !"0".equals(r.p("finished"))
                || list.stream().anyMatch(f -> str(f, "lesson").equals(lesson) && f.get("finished").getAsBoolean());
        list.removeIf(f -> str(f, "lesson").equals(lesson));
        String channel = r.p("channel") != null ? r.p("channel") : r.p("channel_type") != null ? r.p("channel_type") : "";
        list.add(obj("lesson", lesson, "finished", done, "channel", channel,
                "finished_at", java.time.Instant.now().toString(), "day", LocalDate.now().toEpochDay()));
        r.user.addProperty("progressVersion", r.user.has("progressVersion") ? r.user.get("progressVersion").getAsLong() + 1 : 1);
        return obj("status", "SUCCESS", "lesson", lesson, "completed", list.size());
    }

    /** An unpaid order of the user for a product the shop sells, in the shape OrderData reads. */
    Object newOrder(JsonObject u, String productCode) {
        JsonObject p = ShopRoutes.product(this, productCode);
        if (p == null) {
            return new Res(404, obj("returnCode", 404, "returnMsg", "商品不存在"));
        }
        String code = "SO" + System.currentTimeMillis() + random.nextInt(1000);
        long fee = p.get(str(p, "promotState").equals("ON") ? "promotAmount" : "originAmount").getAsLong();
        JsonObject o = obj("id", orders.size() + 1, "orderCode", code, "memberOrderCode", code, "productCode", productCode,
                "userId", u.get("id").getAsLong(), "status", "UNPAID", "paid", false, "orderStatus", "待付款",
                "productName", str(p, "productName"), "description", str(p, "desc"), "payFee", fee, "payAmount", 0,
                "totalAmount", 1, "orderChannel", "STANDARD", "payChannel", "",
                "maxUsableBalance", Math.min(ShopRoutes.balance(this, u), fee),
                "createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '), "createdAt", System.currentTimeMillis(),
                "productSnapshot", obj("productCode", productCode, "comboCode", str(p, "comboCode"), "comboType", str(p, "comboCode")));
        orders.put(code, o);
        return envelope(o);
    }

    /** Marks an order paid and gives its product's membership to the buyer; only test code calls this. */
    public synchronized void markPaid(String orderCode, String payChannel) {
        JsonObject o = orders.get(orderCode);
        o.addProperty("status", "PAID");
        o.addProperty("paid", true);
        o.addProperty("orderStatus", "已付款");
        o.addProperty("payChannel", payChannel);
        o.add("payAmount", o.get("payFee"));
        JsonObject p = ShopRoutes.product(this, str(o, "productCode"));
        if (p.has("member")) {
            JsonObject m = users.get(o.get("userId").getAsLong()).getAsJsonObject(p.has("memberKey") ? str(p, "memberKey") : "member");
            p.getAsJsonObject("member").entrySet().forEach(e -> m.add(e.getKey(), e.getValue().deepCopy()));
            m.addProperty("startEffectDate", LocalDate.now().toString());
            m.addProperty("expireDate", LocalDate.now().plusMonths(p.get("months").getAsLong()).toString());
        }
    }

    /** payment/result answers whether the order is paid; member/paymentResult answers 200 only for a paid order. */
    Object payResult(JsonObject u, String code, boolean member) {
        JsonObject o = orders.get(code);
        if (o == null || o.get("userId").getAsLong() != u.get("id").getAsLong()) {
            return new Res(404, obj("returnCode", 404, "returnMsg", "订单不存在"));
        }
        boolean paid = o.get("paid").getAsBoolean();
        if (!member) {
            return envelope(new JsonPrimitive(paid));
        }
        JsonObject result = paid ? envelope(obj("orderCode", code, "payAmount", o.get("payAmount").getAsLong(),
                "payChannel", str(o, "payChannel"), "productDesc", str(o, "productName"), "desc", str(o, "description")))
                : obj("returnCode", 402, "returnMsg", "订单未支付");
        if (!paid) {
            result.add("data", o);
        }
        return result;
    }

    private JsonObject resJson() throws Exception {
        JsonArray files = new JsonArray();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("assets").entrySet()) {
            byte[] d = MessageDigest.getInstance("MD5").digest(assetText(e.getValue()).getBytes(StandardCharsets.UTF_8));
            files.add(obj("path", e.getKey(), "md5", String.format("%032x", new java.math.BigInteger(1, d))));
        }
        JsonObject o = obj("version", str(seed, "assetsVersion"));
        o.add("files", files);
        return o;
    }

    Object asset(String name) {
        if (name.equals("config/version.json")) {
            return seed.get("version");
        }
        JsonElement a = seed.getAsJsonObject("assets").get(name);
        return a == null ? new Res(404, obj("message", "no such file: " + name)) : assetText(a);
    }

    static String assetText(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonObject envelope(JsonElement data) {
        JsonObject o = obj("returnCode", 200, "returnMsg", "success");
        o.add("data", data);
        return o;
    }

    boolean codeValid(String mobile, String code) {
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    JsonObject byAccount(String account) {
        if (account == null) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (account.equals(str(u, "mobile")) || account.equals(str(u, "username"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject byField(String field, String value) {
        for (JsonObject u : users.values()) {
            if (value != null && value.equals(str(u, field))) {
                return u;
            }
        }
        return null;
    }

    JsonObject set(JsonObject u, String key, String value) {
        u.addProperty(key, value);
        return obj("status", "success", key, value);
    }

    List<JsonObject> finishedOf(JsonObject u) {
        return finished.computeIfAbsent(u.get("id").getAsLong(), k -> new ArrayList<>());
    }

    JsonArray readIds(JsonObject u) {
        if (!u.has("readNotifications")) {
            u.add("readNotifications", new JsonArray());
        }
        return u.getAsJsonArray("readNotifications");
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        r.p.put("_remote", ex.getRemoteAddress().getAddress().getHostAddress());
        parse(ex.getRequestURI().getRawQuery(), r);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            r.body = buf.toString(StandardCharsets.UTF_8);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(r.body, r);
        }
        Object out;
        try {
            out = dispatch(r);
        } catch (Exception e) {
            out = new Res(500, obj("message", String.valueOf(e)));
        }
        Res res = out instanceof Res ? (Res) out : new Res(200, out);
        byte[] bytes = res.body instanceof byte[] ? (byte[]) res.body
                : (res.body instanceof JsonElement ? res.body.toString() : String.valueOf(res.body)).getBytes(StandardCharsets.UTF_8);
        boolean json = res.body instanceof JsonElement;
        ex.getResponseHeaders().set("Content-Type", res.body instanceof byte[] ? "application/octet-stream"
                : (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(res.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        log.add(r.method + " " + r.path + " -> " + res.code);
    }

    private synchronized Object dispatch(Req r) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if ((route.method.equals("*") || route.method.equals(r.method)) && m.matches()) {
                r.vars = new String[m.groupCount()];
                for (int i = 0; i < r.vars.length; i++) {
                    r.vars[i] = m.group(i + 1);
                }
                if (route.auth) {
                    Long id = tokens.get(r.p("access_token") != null ? r.p("access_token") : String.valueOf(r.p("token")));
                    if (id == null || !users.containsKey(id)) {
                        return new Res(401, obj("message", "token invalid", "code", 401));
                    }
                    r.user = users.get(id);
                }
                // a handler answers null for what another part's route on the same path serves
                Object out = route.handler.handle(r);
                if (out != null) {
                    return out;
                }
            }
        }
        return new Res(404, obj("returnCode", 404, "returnMsg", "not served by the stand-in server: " + r.method + " " + r.path));
    }

    private static void parse(String raw, Req r) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            r.p.put(k, v);
            if (k.equals("id")) {
                r.multi.add(v);
            }
        }
    }
}
