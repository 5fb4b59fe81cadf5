// Stand-in server routes: membership, payment (answers unpaid), orders, wallet, gifts and sharing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.str;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static JsonObject shop(StubServer s) {
        return s.seed.getAsJsonObject("shop");
    }

    /** A product the shop sells (member or public-class), or null. */
    static JsonObject product(StubServer s, String code) {
        for (String list : new String[]{"memberProducts", "publicClassProducts", "kgMemberProducts"}) {
            for (JsonElement e : shop(s).getAsJsonArray(list)) {
                if (str(e.getAsJsonObject(), "productCode").equals(code)) {
                    return e.getAsJsonObject();
                }
            }
        }
        // a VIP combo of one period, course type and weekly frequency: "<combo>-<durationId>"
        for (JsonElement e : s.seed.getAsJsonArray("vipPrices")) {
            JsonObject v = e.getAsJsonObject();
            if ((str(v, "combo_code") + "-" + str(v, "durationId")).equals(code)) {
                return s.obj("productCode", code, "productName", str(v, "productName"), "desc", str(v, "saveFeeDesc"), "comboCode", str(v, "combo_code"),
                        "originAmount", v.get("originalFee"), "promotAmount", v.get("payFee"), "promotState", "ON");
            }
        }
        return null;
    }

    /** What a number of VIP classes is forecast to give the student: the parts of the answer that the request names. */
    static JsonObject forecast(StubServer s, JsonObject u, long amount, List<String> parts) {
        JsonObject f = s.seed.getAsJsonObject("vipForecast");
        JsonObject out = new JsonObject();
        float now = Integer.parseInt(("0" + str(u, "courseLevel")).replaceAll("\\D", "")) + Math.min(0.9f, s.finishedOf(u).size() / 10f);
        float future = Math.min(16, now + amount / 48f);
        JsonArray targets = f.getAsJsonArray("targets");
        String target = targets.get(Math.min(targets.size() - 1, (int) future)).getAsString();
        out.add("semesterForecast", s.obj("level", "LEVEL_" + (int) now, "progressNow", now, "progressFuture", future, "targetF", target,
                "contentF", amount + "节外教课", "targetAmount", amount, "realAmount", s.finishedOf(u).size()));
        // the classes: the seed's courses of each type, as many as the amount reaches
        JsonObject lists = new JsonObject();
        JsonArray types = new JsonArray();
        long left = amount;
        for (JsonElement e : f.getAsJsonArray("course")) {
            JsonArray courses = new JsonArray();
            e.getAsJsonObject().getAsJsonArray("courses").forEach(c -> courses.add(c));
            while (courses.size() > left) {
                courses.remove(courses.size() - 1);
            }
            left -= courses.size();
            if (courses.size() > 0) {
                types.add(str(e.getAsJsonObject(), "type"));
                lists.add(str(e.getAsJsonObject(), "type"), courses);
            }
        }
        JsonObject course = s.obj("count", amount, "type", types);
        course.add("list", lists);
        out.add("course", course);
        // words, phrases, abilities: so many a class
        for (String part : new String[]{"data", "accomplishment"}) {
            JsonArray items = new JsonArray();
            for (JsonElement e : f.getAsJsonArray(part)) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("count", i.remove("perCourse").getAsLong() * amount);
                i.add("list", new JsonArray());
                items.add(i);
            }
            out.add(part, items);
        }
        out.entrySet().removeIf(e -> !parts.contains(e.getKey()));
        return out;
    }

    /** The student's wallet balance in fen. */
    static long balance(StubServer s, JsonObject u) {
        JsonElement b = shop(s).getAsJsonObject("balances").get(u.get("id").getAsString());
        return b == null ? 0 : b.getAsLong();
    }

    static void register(StubServer s) {
        Map<String, Long> claimed = new HashMap<>();
        for (JsonElement e : shop(s).getAsJsonArray("orders")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject o = ((JsonObject) s.newOrder(s.users.get(seed.get("userId").getAsLong()), str(seed, "productCode"))).getAsJsonObject("data");
            seed.entrySet().forEach(f -> o.add(f.getKey(), f.getValue().deepCopy()));
            o.addProperty("orderStatus", seed.get("paid").getAsBoolean() ? "已付款" : "待付款");
            o.add("payAmount", seed.get("paid").getAsBoolean() ? o.get("payFee") : o.get("payAmount"));
        }

        // products and the platforms an order can be paid on
        s.on("GET", "member/lightProductList.do", true, r -> s.envelope(shop(s).get("memberProducts")));
        s.on("GET", "member/productList.do", true, r -> s.envelope(shop(s).get("publicClassProducts")));
        s.on("GET", "member/kindergarten/productList.do", true, r -> s.envelope(shop(s).get("kgMemberProducts")));
        // whether the student may claim a membership trial: as the member info tells it (no membership, canTry "YES")
        s.on("GET", "clazz/member/canTry", true, r -> s.envelope(new JsonPrimitive(str(r.user.getAsJsonObject("member"), "type").equals("NONE")
                && str(r.user.getAsJsonObject("member"), "canTry").equals("YES"))));
        s.on("GET", "payment/gateway/getPaymentConfig.do", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : shop(s).getAsJsonArray("payPlatforms")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("payRequestUrl", s.url() + str(p, "path"));
                out.add(p);
            }
            return s.envelope(out);
        });
        // a signed pay request for the Alipay/WeChat SDKs; paying from the balance never completes
        s.on("POST", "payment/gateway/{platform}", true, r -> {
            JsonObject pay = JsonParser.parseString(r.body).getAsJsonObject();
            JsonObject o = order(s, r.user, str(pay, "orderCode"));
            String sign = md5(str(pay, "orderCode") + str(pay, "price") + str(pay, "source") + str(pay, "payChannel") + "YOUR_SIGN_SALT");
            if (o == null || !sign.equals(str(pay, "sign"))) {
                return s.obj("returnCode", 400, "returnMsg", o == null ? "订单不存在" : "签名错误");
            }
            if (str(pay, "payChannel").equals("90")) {
                return s.obj("returnCode", 402, "returnMsg", balance(s, r.user) < o.get("payFee").getAsLong() ? "余额不足" : "余额支付未完成");
            }
            o.addProperty("payChannel", r.vars[0].equals("wechat") ? "微信支付" : "支付宝");
            String trade = str(o, "orderCode");
            return r.vars[0].equals("wechat")
                    ? s.envelope(s.obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "stub", "prepayId", trade, "nonceStr", md5(trade).substring(0, 16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", md5(trade + sign)))
                    : s.obj("returnCode", 200, "returnMsg", "success", "data", "out_trade_no=" + trade + "&total_amount=" + o.get("payFee").getAsLong() / 100.0
                    + "&subject=" + str(o, "productName") + "&sign=" + sign);
        });
        // the QR share page and the one-net web pay page: they show the order, which stays unpaid
        s.on("GET", "payment/gateway/{platform}", false, r -> {
            JsonObject o = r.p("orderCode") == null ? null : s.orders.get(r.p("orderCode"));
            if (o == null) {
                return new StubServer.Res(404, s.obj("returnCode", 404, "returnMsg", "订单不存在"));
            }
            return "<html><body><h3>" + str(o, "productName") + "</h3><p>订单 " + str(o, "orderCode") + "</p><p>￥"
                    + o.get("payFee").getAsLong() / 100.0 + "</p><p>" + str(o, "orderStatus") + "</p></body></html>";
        });

        // the VIP member page: prices of each period, course type and weekly frequency; a chosen combo ordered
        s.on("GET", "s-mall/app/orderPage", true, r -> r.p("version") == null ? new StubServer.Res(404, s.obj("returnCode", 404, "returnMsg", "no such page"))
                : s.envelope(s.obj("memberPeriod", s.seed.get("vipPrices"))));
        s.on("POST", "order/app/create", true, r -> {
            JsonObject c = JsonParser.parseString(r.body).getAsJsonObject();
            return s.newOrder(r.user, str(c, "comboCode") + "-" + str(c, "durationId"));
        });
        s.on("GET", "international/custom/forecast", true, r -> forecast(s, r.user, Long.parseLong(r.p("amount")),
                List.of(r.p("type").equals("forecast") ? "semesterForecast" : r.p("type"))));
        s.on("GET", "international/semester/forecast", true, r -> forecast(s, r.user, 8L * Integer.parseInt(r.p("month").replaceAll("\\D", "")),
                List.of("semesterForecast", "course", "data", "accomplishment")));
        // a claimed member award coupon: its category of combos, and the combo chosen with it exchanged for an order
        Map<String, String> exchanged = new HashMap<>();
        s.on("GET", "s-mall/app/member/award/{couponCode}/{level}", true, r -> {
            JsonObject award = claimedAward(s, claimed, r.user, r.vars[0]);
            if (award == null || !r.vars[1].startsWith("LEVEL")) {
                return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", "无效的兑换券"));
            }
            String type = str(r.user.getAsJsonObject("member"), "type");
            JsonObject data = s.obj("appVersion", str(award, "appVersion"), "memberCode", type.equals("NONE") ? "" : type);
            data.add("memberCategory", award.get("memberCategory"));
            return s.envelope(data);
        });
        // gold exchanged for classes: the combos of a kind (product_code 1001 classes) priced in gold, with the classes this
        // student may still exchange; the gold a student keeps and the score the exchange needs; an exchange that takes the gold
        // and adds an order of the classes to book on the schedule, refused when the gold is short
        Map<String, Integer> goldExchanged = new HashMap<>();
        s.on("GET", "order/app/exchangeable", true, r -> s.envelope(goldCombos(s, goldExchanged, r.user, r.p("product_code"), r.p("tutorType"))));
        s.on("GET", "order/app/exchangeable/check", true, r -> s.envelope(s.obj("gold", s.seed.getAsJsonObject("goldExchange").get("keepGold"),
                "score", s.seed.getAsJsonObject("goldExchange").get("credit"))));
        s.on("POST", "order/app/exchange", true, r -> {
            JsonObject c = JsonParser.parseString(r.body).getAsJsonObject();
            if (c.has("exchangeCombos")) {
                return exchangeGold(s, goldExchanged, r.user, r.p("product_code"), c.getAsJsonArray("exchangeCombos"));
            }
            JsonObject award = claimedAward(s, claimed, r.user, str(c, "couponSN"));
            if (award == null || exchanged.containsKey(str(c, "couponSN"))) {
                return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", award == null ? "无效的兑换券" : "该兑换券已使用"));
            }
            JsonObject category = award.getAsJsonObject("memberCategory");
            for (JsonElement m : category.getAsJsonArray("memberCombos")) {
                for (JsonElement p : m.getAsJsonObject().getAsJsonArray("productCombos")) {
                    for (JsonElement d : p.getAsJsonObject().getAsJsonArray("comboDurations")) {
                        if (str(d.getAsJsonObject(), "id").equals(str(c, "durationId"))) {
                            Object made = s.newOrder(r.user, str(p.getAsJsonObject(), "comboCode") + "-" + str(c, "durationId"));
                            if (made instanceof StubServer.Res) {
                                return made;
                            }
                            // the award's price, paid with the coupon
                            JsonObject o = s.orders.get(str(((JsonObject) made).getAsJsonObject("data"), "orderCode"));
                            o.add("payFee", category.get("defaultCost"));
                            o.addProperty("maxUsableBalance", Math.min(balance(s, r.user), category.get("defaultCost").getAsLong()));
                            o.addProperty("couponCode", str(c, "couponSN"));
                            exchanged.put(str(c, "couponSN"), str(o, "orderCode"));
                            JsonObject state = s.obj("gold", r.user.get("gold"));
                            state.add("order", o);
                            return s.envelope(state);
                        }
                    }
                }
            }
            return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", "套餐不存在"));
        });

        // orders: newest first, ten a page
        s.on("GET", "order/app/list/{page}", true, r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : s.orders.values()) {
                if (o.get("userId").getAsLong() == r.user.get("id").getAsLong()) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray out = new JsonArray();
            int page = Integer.parseInt(r.vars[0]);
            mine.stream().skip(page * 10L).limit(10).forEach(o -> out.add(shown(o)));
            return s.envelope(out);
        });
        s.on("GET", "order/app/detail/{id}", true, r -> {
            JsonObject o = order(s, r.user, r.vars[0]);
            return o == null ? new StubServer.Res(404, s.obj("returnCode", 404, "returnMsg", "订单不存在")) : s.envelope(shown(o));
        });

        // coupon codes: parsed from the seed, saved once into the student's wallet
        s.on("GET", "member/parseMemberCouponCode/{code}", true, r -> {
            JsonElement c = shop(s).getAsJsonObject("coupons").get(r.vars[0]);
            if (c == null || claimed.containsKey(r.vars[0])) {
                return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", c == null ? "无效的兑换码" : "该兑换码已被领取"));
            }
            JsonObject result = c.getAsJsonObject().deepCopy();
            result.addProperty("couponCode", r.vars[0]);
            return s.envelope(result);
        });
        s.on("PUT", "s-mall/app/coupon/save/{couponSN}", true, r -> {
            if (!shop(s).getAsJsonObject("coupons").has(r.vars[0]) || claimed.containsKey(r.vars[0])) {
                return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", "无效的兑换码"));
            }
            claimed.put(r.vars[0], r.user.get("id").getAsLong());
            return s.envelope(new JsonPrimitive(true));
        });
        s.on("GET", "earthshaker/user/v2/awardList.do", true, r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (Map.Entry<String, Long> e : claimed.entrySet()) {
                JsonObject c = shop(s).getAsJsonObject("coupons").getAsJsonObject(e.getKey());
                if (e.getValue() == r.user.get("id").getAsLong()) {
                    groups.computeIfAbsent(str(c, "groupTitle"), k -> new JsonArray()).add(s.obj("awardCode", str(c, "awardCode"),
                            "awardType", c.get("awardType").getAsInt(), "couponCode", e.getKey(), "productCode", str(c, "productCode"),
                            "expireDate", LocalDate.now().plusDays(c.get("days").getAsLong()).toString()));
                }
            }
            JsonArray out = new JsonArray();
            groups.forEach((title, awards) -> {
                JsonObject g = s.obj("groupTitle", title);
                g.add("groupAwardList", awards);
                out.add(g);
            });
            return s.envelope(out);
        });

        // sharing: the page a share links to, and the shares a student reported
        List<JsonObject> pages = new ArrayList<>();
        Map<Long, JsonArray> shares = new HashMap<>();
        s.on("POST", "share/for", true, r -> {
            JsonObject info = JsonParser.parseString(r.body).getAsJsonObject();
            info.addProperty("share_type", r.p("share_type"));
            info.addProperty("userId", r.user.get("id").getAsLong());
            pages.add(info);
            return s.obj("msg", "success", "url", s.url() + "share/page/" + pages.size());
        });
        // the kindergarten result's shares (today's achievement, the finished task) make their page as share/for does, from the
        // form the app sends; share_type names the share as the app reports it
        for (String path : new String[]{"share/kindergarten/today/achievement", "share/kindergarten/finish/study"}) {
            s.on("POST", path, true, r -> {
                String type = path.substring("share/".length()).replace('/', '_').toUpperCase(java.util.Locale.ROOT);
                pages.add(s.obj("title", r.p("title"), "description", r.p("description"), "course_name", r.p("course_name"),
                        "resource", r.p("resource"), "share_type", type, "userId", r.user.get("id").getAsLong()));
                return s.obj("msg", "success", "url", s.url() + "share/page/" + pages.size(), "share_type", type);
            });
        }
        s.on("GET", "share/page/{id}", false, r -> {
            int i = Integer.parseInt(r.vars[0]) - 1;
            if (i < 0 || i >= pages.size()) {
                return new StubServer.Res(404, s.obj("message", "no such page"));
            }
            JsonObject info = pages.get(i);
            return "<html><body><h3>" + str(info, "title") + "</h3><p>" + str(info, "description") + "</p></body></html>";
        });
        s.on("POST", "successful/share", true, r -> {
            JsonObject shared = JsonParser.parseString(r.body).getAsJsonObject();
            shared.addProperty("share_type", r.p("share_type"));
            listOf(shares, r.user, null).add(shared);
            return s.envelope(new JsonPrimitive(listOf(shares, r.user, null).size()));
        });

        // the points mall page of a wallet award, and the student's delivery addresses
        s.on("GET", "earthshaker/user/redirectExchange", true, r -> "<html><body><h3>积分商城</h3><p>积分 " + str(r.user, "score")
                + "</p><p>金币 " + str(r.user, "gold") + "</p><p>兑换券 " + r.p("tradeNo") + "</p></body></html>");
        Map<Long, JsonArray> addresses = new HashMap<>();
        s.on("GET", "clazz/address/list", true, r -> s.envelope(listOf(addresses, r.user, shop(s).getAsJsonObject("addresses").get(r.user.get("id").getAsString()))));
        s.on("POST", "clazz/save/address", true, r -> {
            JsonObject a = JsonParser.parseString(r.body).getAsJsonObject();
            JsonArray list = listOf(addresses, r.user, shop(s).getAsJsonObject("addresses").get(r.user.get("id").getAsString()));
            for (int i = list.size() - 1; i >= 0; i--) {
                if (a.has("id") && str(list.get(i).getAsJsonObject(), "id").equals(str(a, "id"))) {
                    list.remove(i);
                }
            }
            if (!a.has("id") || str(a, "id").isEmpty()) {
                a.addProperty("id", "A" + r.user.get("id").getAsLong() + "-" + (list.size() + 1));
            }
            a.addProperty("type", 1);
            list.add(a);
            return s.envelope(a);
        });
    }

    /** The gold combos of a kind (and of the tutor's region, CN or FRN, if asked), each with the classes this student may still exchange. */
    static JsonArray goldCombos(StubServer s, Map<String, Integer> exchanged, JsonObject u, String kind, String region) {
        JsonArray out = new JsonArray();
        JsonElement combos = s.seed.getAsJsonObject("goldExchange").getAsJsonObject("combos").get(String.valueOf(kind));
        for (JsonElement e : combos == null ? new JsonArray() : combos.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (region == null || region.equals("CN") == str(c, "tutorType").equals("CN")) {
                c.addProperty("totalAmount", c.remove("limit").getAsInt() - exchanged.getOrDefault(u.get("id") + "/" + str(c, "id"), 0));
                out.add(c);
            }
        }
        return out;
    }

    /** Gold exchanged for classes of the combos asked: the gold taken, each combo's classes an order to book, the first answered. */
    static Object exchangeGold(StubServer s, Map<String, Integer> exchanged, JsonObject u, String kind, JsonArray asked) {
        Map<JsonObject, Integer> picked = new LinkedHashMap<>();
        for (JsonElement e : asked) {
            for (JsonElement c : goldCombos(s, exchanged, u, kind, null)) {
                if (str(c.getAsJsonObject(), "id").equals(str(e.getAsJsonObject(), "comboId")) && e.getAsJsonObject().get("exchangeAmount").getAsInt() > 0) {
                    picked.merge(c.getAsJsonObject(), e.getAsJsonObject().get("exchangeAmount").getAsInt(), Integer::sum);
                }
            }
        }
        if (picked.isEmpty()) {
            return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", "套餐不存在"));
        }
        long cost = 0;
        for (Map.Entry<JsonObject, Integer> p : picked.entrySet()) {
            if (p.getValue() > p.getKey().get("totalAmount").getAsInt()) {
                return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", "可兑换的课时不足"));
            }
            cost += p.getKey().get("payFee").getAsLong() * p.getValue();
        }
        long gold = u.get("gold").getAsLong();
        if (gold - cost < s.seed.getAsJsonObject("goldExchange").get("keepGold").getAsLong()) {
            return new StubServer.Res(400, s.obj("returnCode", 400, "returnMsg", "金币不足"));
        }
        u.addProperty("gold", gold - cost);
        JsonObject first = null;
        for (Map.Entry<JsonObject, Integer> p : picked.entrySet()) {
            JsonObject c = p.getKey();
            exchanged.merge(u.get("id") + "/" + str(c, "id"), p.getValue(), Integer::sum);
            // below the schedule's own ids (7001 on), as many as its orders
            long id = s.classOrders.size() + 1;
            s.classOrders.put(id, s.obj("userId", u.get("id").getAsLong(), "total", p.getValue(), "booked", 0, "comboType", str(c, "comboType")));
            JsonObject order = s.obj("id", id, "orderCode", "GX" + id, "totalAmount", p.getValue(), "orderChannel", "GOLD", "orderStatus", "PAID",
                    "productName", str(c, "comboDesc").split(";")[0], "payFee", c.get("payFee").getAsLong() * p.getValue());
            order.add("productSnapshot", s.obj("productCode", str(c, "comboCode"), "comboCode", str(c, "comboCode"), "comboType", str(c, "comboType"),
                    "tutorType", str(c, "tutorType"), "perWeekCourseCount", c.get("perWeekCourseCount").getAsInt(), "totalAmount", p.getValue(), "isExperience", false));
            first = first == null ? order : first;
        }
        JsonObject state = s.obj("gold", u.get("gold"));
        state.add("order", first);
        return s.envelope(state);
    }

    /** The member award of a coupon code this student claimed, or null. */
    static JsonObject claimedAward(StubServer s, Map<String, Long> claimed, JsonObject u, String code) {
        JsonElement c = shop(s).getAsJsonObject("coupons").get(code);
        return c == null || !Long.valueOf(u.get("id").getAsLong()).equals(claimed.get(code)) ? null
                : s.seed.getAsJsonObject("vipAwards").getAsJsonObject(str(c.getAsJsonObject(), "awardCode"));
    }

    /** Per-user lists kept on the server: shared pages, saved addresses. */
    static JsonArray listOf(Map<Long, JsonArray> lists, JsonObject u, JsonElement seed) {
        return lists.computeIfAbsent(u.get("id").getAsLong(), k -> seed == null ? new JsonArray() : seed.getAsJsonArray().deepCopy());
    }

    /** An order as the app is shown it: an unpaid one has half an hour from its creation to be paid. */
    static JsonObject shown(JsonObject o) {
        JsonObject c = o.deepCopy();
        long left = o.get("createdAt").getAsLong() + 30 * 60 * 1000 - System.currentTimeMillis();
        c.addProperty("payCountdown", o.get("paid").getAsBoolean() ? 0 : Math.max(0, left));
        return c;
    }

    /** The user's order by its code or id, or null. */
    static JsonObject order(StubServer s, JsonObject u, String codeOrId) {
        for (JsonObject o : s.orders.values()) {
            if (o.get("userId").getAsLong() == u.get("id").getAsLong()
                    && (str(o, "orderCode").equals(codeOrId) || str(o, "id").equals(codeOrId))) {
                return o;
            }
        }
        return null;
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, d));
    }
}
