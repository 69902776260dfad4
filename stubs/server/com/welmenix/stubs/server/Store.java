/*
 * Stand-in for the app's backend: its in-memory state, seeded from seed.json (catalogue, auctions,
 * articles, banners, districts, version info, tags...) plus the members, orders and bids made at run time.
 */
package com.welmenix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.welmenix.stubs.server.StandInServer.Fail;
import static com.welmenix.stubs.server.StandInServer.list;
import static com.welmenix.stubs.server.StandInServer.num;
import static com.welmenix.stubs.server.StandInServer.str;

final class Store {

    /** A member: the UserInfoModel fields in info, the rest kept here. */
    static final class Member {
        String phone, password, payPassword = "", token, signedOn = "";
        JsonObject info = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cart = new ArrayList<>();
        final List<JsonObject> bills = new ArrayList<>();
        final Set<String> collects = new LinkedHashSet<>();      // "ModuleKey:SourceId"
        final Set<String> auctionCollects = new LinkedHashSet<>();
        final Set<String> reminds = new LinkedHashSet<>();
        final Set<String> applied = new LinkedHashSet<>();       // auctions signed up for (deposit paid)
        final Set<String> bidOn = new LinkedHashSet<>();
        final Set<String> bought = new LinkedHashSet<>();        // goods ids

        String id() {
            return str(info, "Id");
        }

        double get(String k) {
            return num(info, k);
        }

        void add(String k, double delta) {
            info.addProperty(k, StandInServer.money(get(k) + delta));
        }
    }

    final JsonObject seed;
    final JsonObject settings;
    final List<JsonObject> goods, categories, auctions, specials, articles, articleCategories, limitSales, districts;
    final Map<String, Member> byPhone = new HashMap<>();
    final Map<String, Member> byToken = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> bids = new HashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
        settings = seed.getAsJsonObject("Settings");
        goods = list(seed.get("Goods"));
        categories = list(seed.get("GoodsCategorys"));
        auctions = list(seed.get("Auctions"));
        specials = list(seed.get("Specials"));
        articles = list(seed.get("Articles"));
        articleCategories = list(seed.get("ArticleCategories"));
        limitSales = list(seed.get("LimitSales"));
        districts = list(seed.get("Districts"));
        long now = System.currentTimeMillis();
        // times in the seed are hours from the start of the stand-in
        for (List<JsonObject> l : java.util.Arrays.asList(auctions, specials, limitSales)) {
            for (JsonObject o : l) {
                o.addProperty("StartTime", StandInServer.time(now + (long) (num(o, "StartHours") * 3600_000)));
                o.addProperty("EndTime", StandInServer.time(now + (long) (num(o, "EndHours") * 3600_000)));
                o.remove("StartHours");
                o.remove("EndHours");
            }
        }
        for (JsonObject x : list(seed.get("Members"))) {
            Member m = AccountRoutes.newMember(this, str(x, "Phone"), str(x, "Password"), 1);
            m.payPassword = str(x, "PayPassword");
            for (String k : x.keySet()) if (!k.endsWith("Password")) m.info.add(k, x.get(k)); // a company's MemberType, AuditStatus too
        }
        for (JsonObject x : limitSales) x.add("BeginTime", x.get("StartTime"));
        for (JsonObject a : auctions) if (!a.has("CurrentPrice")) a.addProperty("CurrentPrice", num(a, "StartingPrice"));
    }

    static Store seeded() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/server/com/welmenix/stubs/server/seed.json"));
        JsonElement e = new JsonParser().parse(StandInServer.read(in));
        return new Store(e.getAsJsonObject());
    }

    /** 0 = not started, 1 = on, 2 = over: from the times. */
    static int status(JsonObject o) {
        String now = StandInServer.now();
        if (now.compareTo(str(o, "StartTime")) < 0) return 0;
        return now.compareTo(str(o, "EndTime")) < 0 ? 1 : 2;
    }

    static JsonObject find(List<JsonObject> l, String id, String what) {
        for (JsonObject o : l) if (str(o, "Id").equals(id)) return o;
        throw new Fail(what + "不存在");
    }

    JsonObject goods(String id) {
        return find(goods, id, "商品");
    }

    JsonObject auction(String id) {
        JsonObject a = find(auctions, id, "拍品");
        a.addProperty("Status", status(a));
        return a;
    }

    JsonObject order(Member me, String id) {
        JsonObject o = orders.get(id);
        if (o == null || !str(o, "MemberId").equals(me.id())) throw new Fail("订单不存在");
        return o;
    }

    /** The highest bid on an auction, or null. */
    JsonObject topBid(String auctionId) {
        List<JsonObject> l = bids.get(auctionId);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    JsonObject newOrder(Member me, String kind, double payFee, String subject) {
        JsonObject o = new JsonObject();
        String id = StandInServer.newId("order-");
        o.addProperty("Id", id);
        o.addProperty("OrderId", id);
        o.addProperty("OrderNo", "NO" + System.currentTimeMillis() % 100000000 + StandInServer.SEQ.get());
        o.addProperty("MemberId", me.id());
        o.addProperty("Kind", kind);
        o.addProperty("PayFee", StandInServer.money(payFee));
        o.addProperty("Paid", false);
        o.addProperty("CreateTime", StandInServer.now());
        o.addProperty("Subject", subject);
        orders.put(id, o);
        return o;
    }

    void bill(Member me, int type, double money, String remark) {
        me.bills.add(0, StandInServer.obj("BillType", type, "Money", StandInServer.money(money),
                "Remark", remark, "CreateTime", StandInServer.now()));
    }
}
