/*
 * Stand-in for the app's backend: the mall (categories, goods, search, details), customization goods,
 * limited sales, cart, collections, order calculation and orders, purchase history and payment.
 */
package com.welmenix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.welmenix.stubs.server.StandInServer.Fail;
import static com.welmenix.stubs.server.StandInServer.Req;
import static com.welmenix.stubs.server.StandInServer.bool;
import static com.welmenix.stubs.server.StandInServer.list;
import static com.welmenix.stubs.server.StandInServer.money;
import static com.welmenix.stubs.server.StandInServer.num;
import static com.welmenix.stubs.server.StandInServer.obj;
import static com.welmenix.stubs.server.StandInServer.str;

final class ShopRoutes {

    static final String[] SUMMARY = {"Id", "Name", "OriginalPrice", "ShopPrice", "PayAmount", "SaleCount", "Image",
            "PurchaseType", "RewardIntegral", "MallType", "Stock", "AuctionStatus", "AuctionStart", "AuctionEnd", "type"};

    static void register(StandInServer s) {
        final Store st = s.store;

        // ---- catalogue ----
        s.on("GET", "api/mall/goods_category", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.categories) {
                if (num(c, "MallType") == r.i("mallType", 1) && str(c, "ParentId").equals(r.s("parentId"))) l.add(c);
            }
            return obj("GoodsCategorys", l);
        });
        s.on("GET", "api/mall/malltype", false, r -> st.seed.get("SearchClassification"));
        s.on("POST", "api/mall/goods", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            String kw = r.s("KeyWord"), cat = r.s("CategoryId"), type = r.s("Type");
            for (JsonObject g : r.i("MallType", 1) == 3 ? AuctionRoutes.asGoods(st) : st.goods) {
                if (r.i("MallType", 1) != num(g, "MallType")) continue;
                if (!kw.isEmpty() && !str(g, "Name").contains(kw) && !str(g, "Description").contains(kw)) continue;
                if (!cat.isEmpty() && !inCategory(st, str(g, "CategoryId"), cat)) continue;
                if (!type.isEmpty() && num(g, "PurchaseType") != r.i("Type", 0)) continue; // 1 纯现金, 2 积分抵扣, 3 纯积分
                if (num(g, "ShopPrice") < r.d("MinPrice") || (r.d("MaxPrice") > 0 && num(g, "ShopPrice") > r.d("MaxPrice"))) continue;
                if (r.b("IsNew") && !bool(g, "IsNew") || r.b("IsSelection") && !bool(g, "IsSelection")) continue;
                l.add(g);
            }
            int sort = r.i("SortType", 0); // 0=综合,1=价格从低到高,2=价格从高到低,3=最新上架
            if (sort == 1) l.sort(Comparator.comparingDouble(g -> num(g, "ShopPrice")));
            if (sort == 2) l.sort(Comparator.comparingDouble(g -> -num(g, "ShopPrice")));
            if (sort == 3) l.sort(Comparator.comparing(g -> str((JsonObject) g, "CreateTime")).reversed());
            return commodities(r, l);
        });
        s.on("GET", "api/mall/goods/recommend", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st.goods) {
                if (!r.s("mallType").isEmpty() && r.i("mallType", 1) != num(g, "MallType")) continue;
                if (!r.s("Type").isEmpty() && !g.getAsJsonArray("Types").toString().contains(r.s("Type"))) continue;
                l.add(g);
            }
            return commodities(r, l);
        });
        s.on("GET", "api/mall/goods/info", false, r -> {
            JsonObject g = st.goods(r.s("goodsid")).deepCopy();
            g.addProperty("HasCollect", r.me != null && r.me.collects.contains(moduleOf(g) + ":" + str(g, "Id")));
            g.addProperty("CartCount", r.me == null ? 0 : cartCount(r.me));
            return g;
        });
        s.on("GET", "api/customization/goodsdetails", false, r -> {
            JsonObject g = st.goods(r.s("id")).deepCopy();
            g.addProperty("HasCollect", r.me != null && r.me.collects.contains(moduleOf(g) + ":" + str(g, "Id")));
            g.addProperty("GoodsTypeName", catName(st, str(g, "CategoryId")));
            return g;
        });
        s.on("GET", "api/livemanage/homeconfig", false, r -> st.seed.get("CustomHomeConfig"));
        s.on("GET", "api/limitbuy/getlimitgoods", false, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.limitSales) {
                int status = Store.status(x);
                x.addProperty("Status", status);
                x.addProperty("TimeNow", StandInServer.now());
                // Type 0 = 即将开始, 1 = 正在抢购 (as the status), others = both
                int type = r.i("Type", -1);
                if (status == 2 || type == 0 && status != 0 || type == 1 && status != 1) continue;
                l.add(x);
            }
            return StandInServer.paged(r, "Goods", l);
        });
        s.on("GET", "api/limitBuy/limitgoods/{Id}", false, r -> {
            JsonObject x = Store.find(st.limitSales, r.args[0], "抢购商品");
            x.addProperty("Status", Store.status(x));
            x.addProperty("TimeNow", StandInServer.now());
            JsonObject d = x.deepCopy();
            JsonArray imgs = new JsonArray();
            imgs.add(x.get("MainImage"));
            d.add("MainImage", imgs);
            d.addProperty("RestrictionCount", num(x, "RestrictionCount"));
            return d;
        });

        // ---- cart ----
        s.on("POST", "api/mall/cart", true, r -> {
            JsonObject g = st.goods(r.s("GoodsId"));
            int q = Math.max(1, r.i("Quantity", 1));
            JsonObject line = null;
            for (JsonObject c : r.me.cart) if (str(c, "GoodsId").equals(str(g, "Id"))) line = c;
            if (line == null) {
                line = obj("Id", StandInServer.newId("cart-"), "GoodsId", str(g, "Id"), "Quantity", 0);
                r.me.cart.add(line);
            }
            if (num(line, "Quantity") + q > num(g, "Stock")) throw new Fail("库存不足");
            line.addProperty("Quantity", (int) num(line, "Quantity") + q);
            r.msg = "已加入购物车";
            return obj("Id", str(line, "Id"), "CartsCount", cartCount(r.me), "CartCount", cartCount(r.me));
        });
        s.on("PATCH", "api/mall/cart", true, r -> {
            JsonObject line = Store.find(r.me.cart, r.s("CartId"), "购物车商品");
            int q = r.i("Quantity", 1);
            if (q < 1) throw new Fail("数量不能小于1");
            if (q > num(st.goods(str(line, "GoodsId")), "Stock")) throw new Fail("库存不足");
            line.addProperty("Quantity", q);
            return null;
        });
        s.on("GET", "api/mall/cartcount", true, r -> obj("CartsCount", cartCount(r.me)));
        s.on("GET", "api/mall/cartlist", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.me.cart) {
                JsonObject g = st.goods(str(c, "GoodsId"));
                l.add(obj("Id", str(c, "Id"), "GoodsId", str(g, "Id"), "SingleGoodsId", "", "GoodsAttribute", "",
                        "Quantity", num(c, "Quantity"), "GoodsName", str(g, "Name"), "ShopPrice", num(g, "ShopPrice"),
                        "OriginalPrice", num(g, "OriginalPrice"), "Status", num(g, "Stock") > 0 ? 1 : 0,
                        "FreeShipping", bool(g, "FreeShipping"), "Image", g.get("Image"), "MallType", num(g, "MallType"),
                        "PurchaseType", num(g, "PurchaseType"), "RewardIntegral", num(g, "RewardIntegral")));
            }
            return obj("Carts", l);
        });
        s.on("DELETE", "api/mall/cart", true, r -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : r.body.getAsJsonArray("CartIds")) ids.add(e.getAsString());
            r.me.cart.removeIf(c -> ids.contains(str(c, "Id")));
            r.msg = "删除成功";
            return null;
        });
        s.on("DELETE", "api/mall/cart/clear", true, r -> {
            r.me.cart.removeIf(c -> num(st.goods(str(c, "GoodsId")), "Stock") <= 0);
            r.msg = "已清除失效商品";
            return null;
        });

        // ---- collections ----
        s.on("POST", "api/mall/collect", true, r -> {
            find(st, r.s("ModuleKey"), r.s("SourceId"));
            r.me.collects.add(r.s("ModuleKey") + ":" + r.s("SourceId"));
            r.msg = "收藏成功";
            return null;
        });
        s.on("DELETE", "api/mall/collect", true, r -> {
            if (!r.me.collects.remove(r.s("ModuleKey") + ":" + r.s("SourceId"))) throw new Fail("未收藏");
            r.msg = "已取消收藏";
            return null;
        });
        s.on("GET", "api/mall/collect", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            if (r.i("MallType", 1) == 3) {
                for (String id : r.me.auctionCollects) l.add(AuctionRoutes.item(st, r.me, st.auction(id)));
            } else {
                for (String key : r.me.collects) {
                    JsonObject g = find(st, key.substring(0, key.indexOf(':')), key.substring(key.indexOf(':') + 1));
                    if (!g.has("MallType") || num(g, "MallType") == r.i("MallType", 1)) {
                        JsonObject o = summary(g);
                        o.addProperty("Price", num(g, "ShopPrice")); // a collection row's price
                        l.add(o);
                    }
                }
            }
            return StandInServer.paged(r, "Goods", l);
        });
        s.on("GET", "api/mall/purchasehistory", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : r.me.bought) l.add(summary(st.goods(id)));
            return StandInServer.paged(r, "Goods", l);
        });

        // ---- orders ----
        s.on("POST", "api/mall/ordercalculation", true, r -> calculate(st, r.me, lines(st, r), r, "Goods"));
        s.on("POST", "api/customization/ordercalculation", true, r -> calculate(st, r.me, list(r.body.get("SingleGoods")), r, "SingleGoods"));
        s.on("POST", "api/order", true, r -> confirm(st, r, lines(st, r), "Goods", "goods"));
        s.on("POST", "api/customization/submit", true, r -> confirm(st, r, list(r.body.get("SingleGoods")), "SingleGoods", "custom"));
        s.on("GET", "api/order/info", true, r -> st.order(r.me, r.s("id")));

        // ---- payment: balance is real, the outside providers never pay ----
        s.on("POST", "api/payment/balancepay/{OrderId}", true, r -> {
            JsonObject o = st.order(r.me, r.args[0]);
            if (bool(o, "Paid")) throw new Fail("订单已支付");
            if (str(o, "Kind").equals("recharge")) throw new Fail("充值订单不能用余额支付");
            double fee = num(o, "PayFee");
            if (fee > r.me.get("AvailableCash")) throw new Fail("余额不足");
            r.me.add("AvailableCash", -fee);
            st.bill(r.me, 1, -fee, "余额支付 " + str(o, "Subject"));
            paid(st, r.me, o);
            r.msg = "支付成功";
            return null;
        });
        // No payment provider is reached here, so the order stays unpaid. The WeChat fields, the
        // UnionPay number and the Alipay string are built only from fixed text, the order number
        // and the fee. None of them carries a signature made by WeChat Pay, UnionPay or Alipay,
        // and a real app payment needs such a signature before the provider will charge anything.
        s.on("POST", "api/payment/signInfo", true, r -> {
            JsonObject o = st.order(r.me, r.s("OrderId"));
            if (bool(o, "Paid")) throw new Fail("订单已支付");
            String code = r.s("PaymentCode");
            String no = str(o, "OrderNo"), fee = String.valueOf(num(o, "PayFee"));
            StandInServer.log("payment sign info (" + code + ") for order " + no + ": no provider here, it stays unpaid");
            if (code.equals("weixin")) {
                return StandInServer.GSON.toJson(obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", "stand-in-" + no,
                        "package", "Sign=WXPay", "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "stand-in"));
            }
            if (code.equals("unionpay")) return "stand-in-tn-" + no;
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + fee
                    + "&subject=" + str(o, "Subject") + "&sign=stand-in";
        });
        StandInServer.Handler offline = r -> {
            JsonObject o = st.order(r.me, r.args.length > 0 ? r.args[0] : r.s("OrderId"));
            if (bool(o, "Paid")) throw new Fail("订单已支付");
            o.addProperty("PaymentCode", r.args.length > 0 ? "offline" : "unionpay");
            r.msg = "请按订单号 " + str(o, "OrderNo") + " 完成支付，到账后订单生效";
            return r.args.length > 0 ? null : "stand-in-tn-" + str(o, "OrderNo");
        };
        s.on("POST", "api/payment/unionpaypay/{OrderId}", true, offline);
        s.on("POST", "payment/UnionPay", true, offline);
    }

    // ---------------------------------------------------------------------------------------------

    static JsonObject summary(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : SUMMARY) if (g.has(k)) o.add(k, g.get(k));
        if (!g.has("ShopPrice")) o.addProperty("ShopPrice", num(g, "LimitPrice"));
        return o;
    }

    private static JsonObject commodities(Req r, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : StandInServer.page(r, l)) out.add(summary(g));
        return obj("Count", l.size(), "Goods", out);
    }

    private static boolean inCategory(Store st, String catId, String wanted) {
        for (String c = catId; !c.isEmpty(); ) {
            if (c.equals(wanted)) return true;
            String parent = "";
            for (JsonObject x : st.categories) if (str(x, "Id").equals(c)) parent = str(x, "ParentId");
            c = parent;
        }
        return false;
    }

    private static String catName(Store st, String id) {
        for (JsonObject x : st.categories) if (str(x, "Id").equals(id)) return str(x, "Name");
        return "";
    }

    private static String moduleOf(JsonObject g) {
        return num(g, "MallType") == 2 ? "BntWeb-CustomizationMall" : "BntWeb-Mall";
    }

    /** What a collection's SourceId names under its ModuleKey. */
    private static JsonObject find(Store st, String module, String id) {
        if (module.equals("BntWeb-LimitBuy")) return Store.find(st.limitSales, id, "抢购商品");
        if (module.equals("BntWeb-AuctionManagement")) return st.auction(id);
        return st.goods(id);
    }

    static int cartCount(Store.Member m) {
        return m.cart.size(); // lines, as the cart screen counts them
    }

    /** Order lines from the body: its Goods, or the cart lines named by CartIds when IsFromCart. */
    private static List<JsonObject> lines(Store st, Req r) {
        List<JsonObject> l = list(r.body.get("Goods"));
        JsonElement ids = r.body.get("CartIds");
        if (l.isEmpty() && ids != null && !ids.isJsonNull()) {
            String all = ids.toString();
            // CartIds is a list in OrderCalculateModel and a comma separated string in the limit-sales one
            for (JsonObject c : r.me == null ? new ArrayList<JsonObject>() : r.me.cart) {
                if (all.contains(str(c, "Id"))) l.add(obj("GoodsId", str(c, "GoodsId"), "Quantity", num(c, "Quantity")));
            }
        }
        if (l.isEmpty()) throw new Fail("请选择商品");
        return l;
    }

    /** OrderCalculateRspModel / CustomCalculateRspModel: prices x quantities, shipping, insurance, integral and gold. */
    static JsonObject calculate(Store st, Store.Member me, List<JsonObject> in, Req r, String group) {
        JsonObject set = st.settings;
        double integralRate = num(set, "IntegralDiscountRate"), goldRate = num(set, "GoldDiscountRate");
        double integralLeft = me.get("AvailableIntegral"), goldLeft = me.get("AvailableGold");
        boolean useIntegral = bool(r.body, "UseIntegral"), useGold = bool(r.body, "UseGold");
        double goodsAmount = 0, orderAmount = 0, shipping = 0, reward = 0, integral = 0, gold = 0, integralMoney = 0, goldMoney = 0;
        int quantity = 0;
        boolean invoice = false;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject line : in) {
            JsonObject g = st.goods(str(line, "GoodsId"));
            int q = (int) num(line, "Quantity");
            if (q < 1) throw new Fail("数量不能小于1");
            if (q > num(g, "Stock")) throw new Fail(str(g, "Name") + " 库存不足");
            double price = num(g, "ShopPrice");
            String attr = "";
            if (!str(line, "PromotionId").isEmpty()) {
                JsonObject ls = Store.find(st.limitSales, str(line, "PromotionId"), "抢购商品");
                if (Store.status(ls) != 1) throw new Fail("抢购未开始或已结束");
                if (num(ls, "RestrictionCount") > 0 && q > num(ls, "RestrictionCount")) throw new Fail("超出限购数量");
                price = num(ls, "LimitPrice");
            }
            if (!str(line, "SingleGoodsId").isEmpty()) {
                JsonObject sg = null;
                for (JsonObject x : list(g.get("SingleGoods"))) if (str(x, "SingleGoodsId").equals(str(line, "SingleGoodsId"))) sg = x;
                if (sg == null) throw new Fail("规格不存在");
                price = num(sg, "Price");
                attr = str(sg, "Name");
            }
            boolean pureIntegral = num(g, "PurchaseType") == 3;
            double lineIntegral = 0, lineGold = 0, lineIntegralMoney = 0, lineGoldMoney = 0;
            double amount = pureIntegral ? 0 : money(price * q);
            double ship = bool(g, "FreeShipping") ? 0 : num(g, "ShippingFee");
            double insured = bool(line, "IsInsured") ? money(amount * num(set, "InsureRate")) : 0;
            if (pureIntegral) {
                lineIntegral = num(g, "RewardIntegral") * q;
                if (lineIntegral > integralLeft) throw new Fail("积分不足");
                integralLeft -= lineIntegral;
            } else {
                reward += num(g, "RewardIntegral") * q;
                if (useIntegral && integralRate > 0) {
                    lineIntegral = Math.min(integralLeft, num(g, "Integral") * q);
                    lineIntegralMoney = money(Math.min(amount, lineIntegral / integralRate));
                    lineIntegral = lineIntegralMoney * integralRate;
                    integralLeft -= lineIntegral;
                }
                if (useGold && goldRate > 0) {
                    lineGoldMoney = money(Math.min(amount - lineIntegralMoney, goldLeft / goldRate));
                    lineGold = lineGoldMoney * goldRate;
                    goldLeft -= lineGold;
                }
            }
            double lineOrder = money(amount + ship + insured - lineIntegralMoney - lineGoldMoney);
            out.add(obj("GoodsId", str(g, "Id"), "SingleGoodsId", str(line, "SingleGoodsId"), "GoodsImage", g.get("Image"),
                    "GoodsName", str(g, "Name"), "Price", price, "Quantity", q, "Integral", lineIntegral, "Gold", lineGold,
                    "IntegralDiscountMoney", lineIntegralMoney, "GoldDiscountMoney", lineGoldMoney, "OrderAmount", lineOrder,
                    "ShippingFee", ship, "IsInsured", bool(line, "IsInsured"), "InsuredFee", insured,
                    "PurchaseType", num(g, "PurchaseType"), "IsInvoice", bool(g, "IsInvoice"), "RewardIntegral", num(g, "RewardIntegral"),
                    "IsCustomerInsured", bool(g, "IsCustomerInsured"), "GoodsAttribute", attr, "Remark", str(line, "Remark"),
                    "PromotionId", str(line, "PromotionId")));
            quantity += q;
            goodsAmount += amount;
            shipping += ship;
            orderAmount += lineOrder;
            integral += lineIntegral;
            gold += lineGold;
            integralMoney += lineIntegralMoney;
            goldMoney += lineGoldMoney;
            invoice |= bool(g, "IsInvoice");
        }
        JsonObject address = null;
        String addressId = str(r.body, "AddressId");
        for (JsonObject a : me.addresses) {
            if (addressId.isEmpty() ? bool(a, "IsDefault") : str(a, "Id").equals(addressId)) address = a;
        }
        return obj(group, obj("TotalQuantity", quantity, "List", out), "Addresses", address,
                "TotalGoodsAmount", money(goodsAmount), "TotalOrderAmount", money(orderAmount), "TotalShippingFee", money(shipping),
                "AvailableIntegral", me.get("AvailableIntegral"), "TotalRewardIntegral", reward,
                "IntegralDiscountRate", (int) integralRate, "AvailableGold", me.get("AvailableGold"), "GoldDiscountRate", (int) goldRate,
                "OrderIsInvoice", invoice, "OrderTotalIntegral", integral, "OrderTotalGold", gold,
                "OrderTotalGoldDiscountMoney", money(goldMoney), "OrderTotalIntegralDiscountMoney", money(integralMoney));
    }

    /** Places an order from the calculation; integral and gold are taken now, the money when it is paid. */
    private static JsonObject confirm(Store st, Req r, List<JsonObject> in, String group, String kind) {
        if (str(r.body, "AddressId").isEmpty()) throw new Fail("请选择收货地址");
        Store.find(r.me.addresses, str(r.body, "AddressId"), "收货地址");
        JsonObject c = calculate(st, r.me, in, r, group);
        JsonObject first = list(c.getAsJsonObject(group).get("List")).get(0);
        JsonObject o = st.newOrder(r.me, kind, num(c, "TotalOrderAmount"), str(first, "GoodsName") + (in.size() > 1 ? " 等" : ""));
        o.add("Calculation", c);
        o.add("OrderInvoice", r.body.get("Invoice"));
        o.addProperty("Memo", str(r.body, "Memo"));
        r.me.add("AvailableIntegral", -num(c, "OrderTotalIntegral"));
        r.me.add("AvailableGold", -num(c, "OrderTotalGold"));
        for (JsonObject line : list(c.getAsJsonObject(group).get("List"))) {
            JsonObject g = st.goods(str(line, "GoodsId"));
            g.addProperty("Stock", (int) (num(g, "Stock") - num(line, "Quantity")));
            g.addProperty("SaleCount", (int) (num(g, "SaleCount") + num(line, "Quantity")));
            if (bool(r.body, "IsFromCart")) r.me.cart.removeIf(x -> str(x, "GoodsId").equals(str(line, "GoodsId")));
        }
        if (num(o, "PayFee") <= 0) paid(st, r.me, o);
        r.msg = "下单成功";
        return o;
    }

    /** What a paid order brings: deposit paid = signed up for the auction, goods = reward integral, recharge = balance. */
    static void paid(Store st, Store.Member me, JsonObject o) {
        o.addProperty("Paid", true);
        o.addProperty("PayTime", StandInServer.now());
        String kind = str(o, "Kind");
        if (kind.equals("deposit")) {
            me.applied.add(str(o, "AuctionId"));
            me.add("FrozenCash", num(o, "PayFee"));
        } else if (kind.equals("recharge")) {
            me.add("AvailableCash", num(o, "PayFee"));
            st.bill(me, 0, num(o, "PayFee"), "充值");
        } else if (o.has("Calculation")) {
            me.add("AvailableIntegral", num(o.getAsJsonObject("Calculation"), "TotalRewardIntegral"));
            for (JsonObject line : list(o.getAsJsonObject("Calculation").getAsJsonObject(kind.equals("custom") ? "SingleGoods" : "Goods").get("List"))) {
                me.bought.add(str(line, "GoodsId"));
            }
        }
    }
}
