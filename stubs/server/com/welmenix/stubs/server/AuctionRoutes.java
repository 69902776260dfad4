/*
 * Stand-in for the app's backend: auctions and specials, reminders, auction collections, sign-up with
 * deposit, bids (each must beat the current price) and the winner's auction order.
 */
package com.welmenix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.welmenix.stubs.server.StandInServer.Fail;
import static com.welmenix.stubs.server.StandInServer.Req;
import static com.welmenix.stubs.server.StandInServer.bool;
import static com.welmenix.stubs.server.StandInServer.money;
import static com.welmenix.stubs.server.StandInServer.num;
import static com.welmenix.stubs.server.StandInServer.obj;
import static com.welmenix.stubs.server.StandInServer.str;

final class AuctionRoutes {

    static void register(StandInServer s) {
        final Store st = s.store;

        s.on("GET", "api/Auction/Index", false, r -> {
            List<JsonObject> specials = new ArrayList<>(), hot = new ArrayList<>();
            for (JsonObject x : st.specials) if (Store.status(x) < 2) specials.add(special(st, x));
            for (JsonObject a : all(st, r.me)) if (bool(a, "IsHot") && num(a, "Status") < 2) hot.add(a);
            return obj("Carousel", ContentRoutes.banners(st, "auction"), "Specials", specials, "Auctions", hot);
        });
        s.on("GET", "api/Auction/List/{Id}", false, r -> item(st, r.me, st.auction(r.args[0])));
        s.on("GET", "api/auction/List", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            String cat = r.s("categoryId"), kw = r.s("KeyWord");
            for (JsonObject a : all(st, r.me)) {
                if (!cat.isEmpty() && !str(a, "CategoryId").equals(cat)) continue;
                if (!kw.isEmpty() && !str(a, "Name").contains(kw)) continue;
                if (r.b("isRecommend") && !bool(a, "IsRecommend")) continue;
                if (!r.s("status").isEmpty() && num(a, "Status") != r.i("status", 0)) continue;
                l.add(a);
            }
            return StandInServer.paged(r, "List", l);
        });
        s.on("GET", "api/auction/listforhot", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all(st, r.me)) if (bool(a, "IsHot")) l.add(a);
            return StandInServer.paged(r, "List", l);
        });
        s.on("GET", "api/auction/my_list", true, r -> {
            settle(st);
            List<JsonObject> l = new ArrayList<>();
            for (String id : r.me.bidOn) {
                JsonObject a = item(st, r.me, st.auction(id));
                // status 1 = 竞拍中, 2 = 已结束
                if ((r.i("status", 1) == 2) == (num(a, "Status") == 2)) l.add(a);
            }
            return StandInServer.paged(r, "List", l);
        });
        s.on("GET", "api/Auction/Specials", false, r -> specials(st, r, r.s("status")));
        s.on("GET", "api/auction/specials_past", false, r -> specials(st, r, "2"));
        s.on("GET", "api/Auction/Specials/{Id}", false, r -> {
            JsonObject sp = special(st, Store.find(st.specials, r.args[0], "专场"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all(st, r.me)) if (str(a, "SpecialId").equals(r.args[0])) l.add(a);
            JsonObject o = StandInServer.paged(r, "List", l);
            o.add("Special", sp);
            return o;
        });

        s.on("POST", "api/auction/remind", true, r -> {
            JsonObject a = st.auction(r.s("AuctionId"));
            if (num(a, "Status") != 0) throw new Fail("拍品已开拍");
            if (!r.me.reminds.add(str(a, "Id"))) throw new Fail("已设置提醒");
            r.msg = "开拍前将提醒您";
            return null;
        });
        s.on("POST", "api/auction/collect", true, r -> {
            r.me.auctionCollects.add(str(st.auction(r.s("AuctionId")), "Id"));
            r.msg = "收藏成功";
            return null;
        });
        s.on("DELETE", "api/auction/collect", true, r -> {
            if (!r.me.auctionCollects.remove(r.s("AuctionId"))) throw new Fail("未收藏");
            r.msg = "已取消收藏";
            return null;
        });
        s.on("POST", "api/auction/signup", true, r -> {
            JsonObject a = st.auction(r.s("AuctionId"));
            if (num(a, "Status") == 2) throw new Fail("拍卖已结束");
            if (r.me.applied.contains(str(a, "Id"))) throw new Fail("已报名");
            JsonObject o = st.newOrder(r.me, "deposit", num(a, "Deposit"), "保证金-" + str(a, "Name"));
            o.addProperty("AuctionId", str(a, "Id"));
            if (num(a, "Deposit") <= 0) ShopRoutes.paid(st, r.me, o);
            return obj("OrderId", str(o, "Id"), "OrderNo", str(o, "OrderNo"), "PayFee", num(o, "PayFee"),
                    "CreateTime", str(o, "CreateTime"), "Subject", str(o, "Subject"));
        });
        s.on("POST", "web/auction/offer", true, r -> {
            JsonObject a = st.auction(r.s("AuctionId"));
            double offer = r.d("OfferPrice");
            if (num(a, "Status") == 0) throw new Fail("拍卖尚未开始");
            if (num(a, "Status") == 2) throw new Fail("拍卖已结束");
            if (num(a, "Deposit") > 0 && !r.me.applied.contains(str(a, "Id"))) throw new Fail("请先报名并缴纳保证金");
            JsonObject top = st.topBid(str(a, "Id"));
            double min = top == null ? num(a, "StartingPrice") : num(a, "CurrentPrice") + num(a, "PriceIncrease");
            if (top == null ? offer < min : offer <= num(a, "CurrentPrice")) throw new Fail("出价需高于当前价 " + num(a, "CurrentPrice"));
            if (offer < min) throw new Fail("最低出价 " + money(min));
            if (top != null && str(top, "MemberId").equals(r.me.id())) throw new Fail("您已是最高出价");
            st.bids.computeIfAbsent(str(a, "Id"), k -> new ArrayList<>())
                    .add(obj("MemberId", r.me.id(), "OfferPrice", offer, "Time", StandInServer.now()));
            a.addProperty("CurrentPrice", money(offer));
            a.addProperty("OfferCount", (int) num(a, "OfferCount") + 1);
            r.me.bidOn.add(str(a, "Id"));
            r.msg = "出价成功";
            return null;
        });
        s.on("GET", "api/auction/ordersinfo", true, r -> {
            settle(st);
            JsonObject o = st.order(r.me, r.s("orderId"));
            if (!r.s("addressId").isEmpty()) {
                JsonObject ad = Store.find(r.me.addresses, r.s("addressId"), "收货地址");
                o.addProperty("Consignee", str(ad, "Contacts"));
                o.addProperty("Tel", str(ad, "Phone"));
            }
            return o;
        });
        s.on("PATCH", "api/auction/order/confirm", true, r -> {
            JsonObject o = st.order(r.me, str(r.body, "OrderId"));
            if (!bool(o, "Unconfirmed")) throw new Fail("订单已确认");
            JsonObject ad = Store.find(r.me.addresses, str(r.body, "AdressId"), "收货地址");
            o.addProperty("Consignee", str(ad, "Contacts"));
            o.addProperty("Tel", str(ad, "Phone"));
            o.addProperty("Unconfirmed", false);
            o.addProperty("Memo", str(r.body, "Memo"));
            o.add("OrderInvoice", r.body.get("Invoice"));
            charge(o);
            r.msg = "订单已确认";
            return o;
        });
    }

    /** What an auction order charges: goods + service fee + commission + shipping. */
    private static void charge(JsonObject o) {
        double fee = num(o, "GoodsFee") + num(o, "ServiceFee") + num(o, "CommissionFee") + num(o, "ShippingFee");
        o.addProperty("PayFee", money(fee));
        o.addProperty("UnpayFee", money(fee));
    }

    /** An auction as AuctionListModel.ListBean / AuctionCommodityDetailsModel, with what this member did. */
    static JsonObject item(Store st, Store.Member me, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("Status", Store.status(a));
        o.addProperty("Price", num(a, "CurrentPrice"));
        o.addProperty("HasRemaind", me != null && me.reminds.contains(str(a, "Id")));
        o.addProperty("HasApply", me != null && me.applied.contains(str(a, "Id")));
        o.addProperty("HasCollected", me != null && me.auctionCollects.contains(str(a, "Id")));
        return o;
    }

    private static List<JsonObject> all(Store st, Store.Member me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : st.auctions) l.add(item(st, me, a));
        return l;
    }

    /** Auctions as CommodityModel.GoodsBean (the mall search with MallType 3). */
    static List<JsonObject> asGoods(Store st) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : all(st, null)) {
            JsonObject g = a.deepCopy();
            g.addProperty("MallType", 3);
            g.addProperty("ShopPrice", num(a, "CurrentPrice"));
            g.addProperty("OriginalPrice", num(a, "StartingPrice"));
            g.addProperty("AuctionStatus", num(a, "Status"));
            g.addProperty("AuctionStart", str(a, "StartTime"));
            g.addProperty("AuctionEnd", str(a, "EndTime"));
            g.addProperty("PayAmount", (int) num(a, "OfferCount")); // the search row's 出价n次
            g.addProperty("type", "auction");
            l.add(g);
        }
        return l;
    }

    private static JsonObject special(Store st, JsonObject x) {
        JsonObject o = x.deepCopy();
        o.addProperty("Status", Store.status(x));
        double profit = 0;
        int count = 0;
        for (JsonObject a : st.auctions) {
            if (str(a, "SpecialId").equals(str(x, "Id"))) {
                count++;
                if (st.topBid(str(a, "Id")) != null) profit += num(a, "CurrentPrice");
            }
        }
        o.addProperty("Profit", money(profit));
        o.addProperty("AuctionCount", count);
        return o;
    }

    private static JsonObject specials(Store st, Req r, String status) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : st.specials) {
            if (status.isEmpty() || Store.status(x) == Integer.parseInt(status)) l.add(special(st, x));
        }
        return StandInServer.paged(r, "List", l);
    }

    /** Finished auctions with bids: an order for the winner; deposits go back to the balance. */
    static void settle(Store st) {
        for (JsonObject a : st.auctions) {
            if (Store.status(a) != 2 || bool(a, "Settled")) continue;
            a.addProperty("Settled", true);
            for (Store.Member m : st.byPhone.values()) {
                if (m.applied.contains(str(a, "Id")) && num(a, "Deposit") > 0) {
                    m.add("FrozenCash", -num(a, "Deposit"));
                    m.add("AvailableCash", num(a, "Deposit"));
                    st.bill(m, 3, num(a, "Deposit"), "退还保证金-" + str(a, "Name"));
                }
            }
            JsonObject top = st.topBid(str(a, "Id"));
            if (top == null) continue;
            Store.Member winner = null;
            for (Store.Member m : st.byPhone.values()) if (m.id().equals(str(top, "MemberId"))) winner = m;
            double price = num(top, "OfferPrice");
            JsonObject o = st.newOrder(winner, "auction", price, str(a, "Name"));
            JsonArray none = new JsonArray();
            o.add("Goods", obj("IsInvoice", bool(a, "IsInvoice"), "AuctionId", str(a, "Id"), "Image", a.get("Image"),
                    "Name", str(a, "Name"), "TransactionPrice", price, "Quantity", 1));
            o.addProperty("GoodsFee", price);
            o.addProperty("ServiceFee", money(price * num(st.settings, "AuctionServiceRate")));
            o.addProperty("CommissionFee", 0);
            o.addProperty("ShippingFee", num(a, "ShippingFee"));
            o.addProperty("FreeShipping", num(a, "ShippingFee") == 0);
            o.addProperty("OrderStatus", 0);
            o.addProperty("Unconfirmed", true);
            charge(o);
            o.add("GoodsShippings", none);
        }
    }
}
