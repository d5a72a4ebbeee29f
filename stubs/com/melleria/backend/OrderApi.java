// Stand-in for the app's server (backend): the cart per user and seller, order costs (recipes, own
// ingredients, coupon, promotions), orders made from the cart and their states, balance payment,
// close/finish, and ratings that change the seller's, cook's and recipes' scores.
package com.melleria.backend;

import static com.melleria.backend.BackendServer.ok;
import static com.melleria.backend.BackendServer.page;
import static com.melleria.backend.Store.number;
import static com.melleria.backend.Store.money;
import static com.melleria.backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melleria.backend.BackendServer.Fail;
import com.melleria.backend.BackendServer.Req;
import com.melleria.linmen.endpoints.ServerUrls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OrderApi {

    /** Order states and payment words, the same text as the app's strings. */
    static final String TO_PAY = "待付款", TO_SERVICE = "待服务", FINISH = "已完成", CLOSE = "已关闭";
    static final String BY_BALANCE = "余额支付", BY_ALIPAY = "支付宝支付", BY_WECHAT = "微信支付";
    static final String NOT_RATED = "未评价", RATED = "已评价";

    static void register(BackendServer s) {
        s.on(ServerUrls.cartInfoUrl, true, OrderApi::cartInfo);
        s.on(ServerUrls.cartAddUrl, true, OrderApi::cartAdd);
        s.on(ServerUrls.cartDeleteUrl, true, OrderApi::cartDelete);
        s.on(ServerUrls.orderCostUrl, true, r -> {
            JsonObject b = CatalogueApi.seller(r);
            JsonObject o = cost(r, b, items(r, b), "是".equals(r.p("ownfood")), r.p("couponsid"));
            o.addProperty("status", "success");
            o.addProperty("message", "获取成功");
            return o;
        });
        s.on(ServerUrls.orderAddUrl, true, OrderApi::orderAdd);
        s.on(ServerUrls.orderInfoUrl, true, OrderApi::orderInfo);
        s.on(ServerUrls.orderPayUrl, true, OrderApi::orderPay);
        s.on(ServerUrls.closeOrderUrl, true, OrderApi::closeOrder);
        s.on(ServerUrls.orderFinishUrl, true, OrderApi::orderFinish);
        s.on(ServerUrls.orderEvaluateUrl, true, OrderApi::orderEvaluate);
    }

    // ---- cart

    private static List<JsonObject> cartLines(Req r, String businessid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : Store.where(r.st.cart, "_userid", text(r.user, "userid")))
            if (businessid == null || businessid.equals(text(l, "_businessid")))
                rows.add(l);
        return rows;
    }

    private static JsonObject cartInfo(Req r) throws Fail {
        Set<String> shops = new LinkedHashSet<>();
        for (JsonObject l : cartLines(r, r.has("businessid") ? r.p("businessid") : null))
            shops.add(text(l, "_businessid"));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : shops) {
            JsonObject b = r.st.seller(id);
            JsonObject c = new JsonObject();
            c.addProperty("businessid", id);
            c.addProperty("shopname", text(b, "shopname"));
            c.addProperty("mincost", text(b, "mincost"));
            JsonArray lines = new JsonArray();
            for (JsonObject l : cartLines(r, id)) {
                JsonObject x = r.st.recipe(text(l, "recipeid"));
                JsonObject o = new JsonObject();
                for (String k : new String[] { "recipeid", "recipetitle", "ingredientsfee", "wages" })
                    o.addProperty(k, text(x, k));
                o.addProperty("recipenum", text(l, "recipenum"));
                lines.add(o);
            }
            c.add("cartlist", lines);
            rows.add(c);
        }
        return page(r, rows, false);
    }

    private static JsonObject cartAdd(Req r) throws Fail {
        JsonObject x = r.st.recipe(r.p("recipeid"));
        if (x == null || !CatalogueApi.ON_SALE.equals(text(x, "putaway")))
            throw new Fail("该菜品暂不可选");
        if (r.has("businessid") && !r.p("businessid").equals(text(x, "businessid")))
            throw new Fail("菜品不属于该商家");
        int n = r.has("recipenum") ? r.num("recipenum", 0) : 1;
        if (n < 1 || n > 99)
            throw new Fail("数量不正确");
        JsonObject line = null;
        for (JsonObject l : cartLines(r, text(x, "businessid")))
            if (text(l, "recipeid").equals(text(x, "recipeid")))
                line = l;
        if (line == null) {
            line = new JsonObject();
            line.addProperty("_userid", text(r.user, "userid"));
            line.addProperty("_businessid", text(x, "businessid"));
            line.addProperty("recipeid", text(x, "recipeid"));
            line.addProperty("recipenum", "0");
            r.st.cart.add(line);
        }
        int total = (int) number(line, "recipenum") + n;
        if (total > 99)
            throw new Fail("单个菜品最多99份");
        line.addProperty("recipenum", String.valueOf(total));
        return ok("已加入购物车");
    }

    private static JsonObject cartDelete(Req r) throws Fail {
        if ("1".equals(r.p("deleteall"))) {
            r.st.cart.removeAll(cartLines(r, r.has("businessid") ? r.p("businessid") : null));
            return ok("购物车已清空");
        }
        JsonObject line = null;
        for (JsonObject l : cartLines(r, null))
            if (text(l, "recipeid").equals(r.p("recipeid")))
                line = l;
        if (line == null)
            throw new Fail("购物车中没有该菜品");
        int n = r.has("recipenum") ? r.num("recipenum", 0) : 1;
        if (n < 1)
            throw new Fail("数量不正确");
        int left = (int) number(line, "recipenum") - n;
        if (left <= 0)
            r.st.cart.remove(line);
        else
            line.addProperty("recipenum", String.valueOf(left));
        return ok("已从购物车移除");
    }

    // ---- cost

    /** "id,num|id,num" of the request, each recipe of this seller. */
    private static Map<String, Integer> items(Req r, JsonObject b) throws Fail {
        Map<String, Integer> items = new LinkedHashMap<>();
        for (String part : r.p("recipe").split("\\|")) {
            if (part.trim().isEmpty())
                continue;
            String[] f = part.split(",");
            JsonObject x = r.st.recipe(f[0].trim());
            int n;
            try {
                n = Integer.parseInt(f.length > 1 ? f[1].trim() : "1");
            } catch (NumberFormatException e) {
                throw new Fail("菜品数量不正确");
            }
            if (x == null || !text(x, "businessid").equals(text(b, "businessid")) || n < 1)
                throw new Fail("菜品信息不正确");
            items.merge(text(x, "recipeid"), n, Integer::sum);
        }
        if (items.isEmpty())
            throw new Fail("请先选择菜品");
        return items;
    }

    /**
     * The price: recipes (ingredients are left out when the user brings them), less the best
     * promotion the subtotal reaches, less the chosen coupon when it is usable here.
     */
    static JsonObject cost(Req r, JsonObject b, Map<String, Integer> items, boolean ownFood, String couponsid) throws Fail {
        double ingredients = 0, wages = 0;
        JsonArray recipes = new JsonArray();
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            JsonObject x = r.st.recipe(e.getKey()).deepCopy();
            x.addProperty("recipenum", String.valueOf(e.getValue()));
            recipes.add(x);
            ingredients += number(x, "ingredientsfee") * e.getValue();
            wages += number(x, "wages") * e.getValue();
        }
        if (ownFood)
            ingredients = 0;
        double subtotal = ingredients + wages, off = 0;
        JsonArray promos = new JsonArray();
        JsonObject best = null;
        for (JsonObject p : CatalogueApi.promotions(r.st, text(b, "businessid")))
            if (subtotal >= number(p, "ceilingamount") && (best == null || number(p, "discountamount") > number(best, "discountamount")))
                best = p;
        if (best != null) {
            JsonObject o = new JsonObject();
            o.addProperty("promotionid", text(best, "promotionid"));
            o.addProperty("promotionamount", text(best, "discountamount"));
            o.addProperty("promotionceilingamount", text(best, "ceilingamount"));
            promos.add(o);
            off += number(best, "discountamount");
        }
        JsonArray coupons = new JsonArray();
        if (!couponsid.isEmpty()) {
            JsonObject t = Store.find(r.st.tickets, "couponsid", couponsid);
            if (t == null || !text(t, "userid").equals(text(r.user, "userid")) || !usable(t, text(b, "businessid"))
                    || subtotal < number(t, "ceilingamount"))
                throw new Fail("该现金券不可用于本订单");
            JsonObject o = new JsonObject();
            o.addProperty("couponsid", couponsid);
            o.addProperty("couponsamount", text(t, "discountamount"));
            o.addProperty("couponsceilingamount", text(t, "ceilingamount"));
            coupons.add(o);
            off += number(t, "discountamount");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cost", money(Math.max(0, subtotal - off)));
        o.addProperty("ingredientsfee", money(ingredients));
        o.addProperty("wages", money(wages));
        o.add("couponslist", coupons);
        o.add("promotionlist", promos);
        o.add("recipelist", recipes);
        return o;
    }

    /** A ticket not used, not past its date, and for every seller or this one. */
    static boolean usable(JsonObject ticket, String businessid) {
        String scope = text(ticket, "_businessid");
        return "未使用".equals(Store.validity(ticket)) && (scope.isEmpty() || businessid.isEmpty() || scope.equals(businessid));
    }

    // ---- orders

    private static JsonObject orderAdd(Req r) throws Fail {
        JsonObject b = CatalogueApi.seller(r);
        Map<String, Integer> items = new LinkedHashMap<>();
        double wagesOnly = 0;
        List<JsonObject> lines = cartLines(r, text(b, "businessid"));
        for (JsonObject l : lines) {
            items.put(text(l, "recipeid"), (int) number(l, "recipenum"));
            wagesOnly += number(r.st.recipe(text(l, "recipeid")), "wages") * number(l, "recipenum");
        }
        if (items.isEmpty())
            throw new Fail("购物车为空");
        if (wagesOnly < number(b, "mincost"))
            throw new Fail("未达到起送价" + text(b, "mincost") + "元");
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            f.setLenient(false);
            f.parse(r.p("mealtime"));
        } catch (ParseException e) {
            throw new Fail("请选择用餐时间");
        }
        JsonObject cook = Store.find(r.st.cooks, "cookid", r.p("cookid"));
        if (cook == null || !text(cook, "_businessid").equals(text(b, "businessid")))
            throw new Fail("请选择厨师");
        r.need("contects", "请填写联系人");
        r.need("contectsmobile", "请填写联系电话");
        r.need("address", "请填写服务地址");
        String payment = r.p("payment");
        if (!payment.isEmpty() && !payment.matches(BY_BALANCE + "|" + BY_ALIPAY + "|" + BY_WECHAT))
            throw new Fail("支付方式不正确");
        boolean own = "是".equals(r.p("ownfood"));
        JsonObject o = cost(r, b, items, own, r.p("couponsid"));
        o.addProperty("ordersn", r.st.serial("LM"));
        o.addProperty("orderid", r.st.id());
        o.addProperty("orderstatus", TO_PAY);
        o.addProperty("businessid", text(b, "businessid"));
        o.addProperty("shopname", text(b, "shopname"));
        o.addProperty("cookid", text(cook, "cookid"));
        o.addProperty("cookname", text(cook, "cookname"));
        o.addProperty("cookimage", text(cook, "cookimage"));
        for (String k : new String[] { "mealtime", "address", "contects", "contectsmobile", "contectsphone", "payment" })
            o.addProperty(k, r.p(k));
        o.addProperty("ownfood", own ? "是" : "否");
        o.addProperty("ordertime", Store.now());
        o.addProperty("paytime", "");
        o.addProperty("finishtime", "");
        o.addProperty("evaluatestatus", "");
        o.addProperty("userid", text(r.user, "userid"));
        o.addProperty("_area", r.p("area"));
        o.addProperty("_seq", Integer.parseInt(text(o, "orderid")));
        for (JsonElement c : o.getAsJsonArray("couponslist")) {
            JsonObject t = Store.find(r.st.tickets, "couponsid", text(c.getAsJsonObject(), "couponsid"));
            t.addProperty("ifuse", "已使用");
            t.addProperty("usetime", Store.now());
        }
        r.st.orders.add(o);
        r.st.cart.removeAll(lines);
        r.st.message(r.user, "订单已提交", "您在" + text(b, "shopname") + "的订单" + text(o, "ordersn") + "已提交，应付" + text(o, "cost") + "元，请尽快付款。");
        JsonObject a = ok("下单成功");
        a.addProperty("ordersn", text(o, "ordersn"));
        return a;
    }

    private static JsonObject orderInfo(Req r) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.where(r.st.orders, "userid", text(r.user, "userid")))
            if ((!r.has("orderstatus") || r.p("orderstatus").equals(text(o, "orderstatus")))
                    && (!r.has("ordersn") || r.p("ordersn").equals(text(o, "ordersn"))))
                rows.add(o);
        rows.sort(Comparator.comparingDouble((JsonObject o) -> number(o, "_seq")).reversed());
        return page(r, rows, true);
    }

    static JsonObject myOrder(Req r) throws Fail {
        JsonObject o = Store.find(r.st.orders, "ordersn", r.p("ordersn"));
        if (o == null || !text(o, "userid").equals(text(r.user, "userid")))
            throw new Fail("订单不存在");
        return o;
    }

    /** The order is paid: it waits for the service now. */
    static void paid(Store st, JsonObject order, String payment) {
        order.addProperty("orderstatus", TO_SERVICE);
        order.addProperty("payment", payment);
        order.addProperty("paytime", Store.now());
        st.message(st.userById(text(order, "userid")), "订单已支付",
                "订单" + text(order, "ordersn") + "已通过" + payment + "付款" + text(order, "cost") + "元，厨师将按时上门服务。");
    }

    private static JsonObject orderPay(Req r) throws Fail {
        JsonObject o = myOrder(r);
        if (!TO_PAY.equals(text(o, "orderstatus")))
            throw new Fail("该订单不是待付款状态");
        double cost = number(o, "cost");
        if (number(r.user, "balance") < cost)
            throw new Fail("余额不足，请先充值或选择其他支付方式");
        r.st.ledger(r.user, false, cost, "订单支付 " + text(o, "ordersn"));
        paid(r.st, o, BY_BALANCE);
        return ok("支付成功");
    }

    /** Cancels an order waiting for service; what was paid goes back to the wallet. */
    private static JsonObject closeOrder(Req r) throws Fail {
        JsonObject o = myOrder(r);
        if (!TO_SERVICE.equals(text(o, "orderstatus")))
            throw new Fail("只有待服务的订单可以取消");
        o.addProperty("orderstatus", CLOSE);
        if (number(o, "cost") > 0)
            r.st.ledger(r.user, true, number(o, "cost"), "订单取消退款 " + text(o, "ordersn"));
        for (JsonElement c : o.getAsJsonArray("couponslist")) {
            JsonObject t = Store.find(r.st.tickets, "couponsid", text(c.getAsJsonObject(), "couponsid"));
            t.addProperty("ifuse", "未使用");
            t.addProperty("usetime", "");
        }
        r.st.message(r.user, "订单已取消", "订单" + text(o, "ordersn") + "已取消，" + text(o, "cost") + "元已退回您的余额。");
        return ok("订单已取消");
    }

    private static JsonObject orderFinish(Req r) throws Fail {
        JsonObject o = myOrder(r);
        if (!TO_SERVICE.equals(text(o, "orderstatus")))
            throw new Fail("只有待服务的订单可以确认完成");
        o.addProperty("orderstatus", FINISH);
        o.addProperty("finishtime", Store.now());
        o.addProperty("evaluatestatus", NOT_RATED);
        for (JsonElement e : o.getAsJsonArray("recipelist")) {
            JsonObject x = r.st.recipe(text(e.getAsJsonObject(), "recipeid"));
            x.addProperty("salesnum", String.valueOf((long) (number(x, "salesnum") + number(e.getAsJsonObject(), "recipenum"))));
        }
        r.st.message(r.user, "服务已完成", "订单" + text(o, "ordersn") + "已完成，欢迎评价本次服务。");
        return ok("订单已完成");
    }

    /** Adds one score (0-5) to an average kept as _scoresum/_scorecount; seeds count as 10 votes. */
    private static void rate(JsonObject o, String field, int stars) {
        double count = o.has("_scorecount") ? number(o, "_scorecount") : 10;
        double sum = o.has("_scoresum") ? number(o, "_scoresum") : number(o, field) * count;
        o.addProperty("_scorecount", count + 1);
        o.addProperty("_scoresum", sum + stars);
        o.addProperty(field, String.format(java.util.Locale.ROOT, "%.1f", (sum + stars) / (count + 1)));
    }

    private static int stars(String v) throws Fail {
        try {
            int n = Integer.parseInt(v.trim());
            if (n >= 0 && n <= 5)
                return n;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Fail("评分须为0到5");
    }

    private static JsonObject orderEvaluate(Req r) throws Fail {
        JsonObject o = myOrder(r);
        if (!FINISH.equals(text(o, "orderstatus")) || !NOT_RATED.equals(text(o, "evaluatestatus")))
            throw new Fail("该订单不能评价");
        String content = r.p("content");
        if (content.length() < 6)
            throw new Fail("评价内容不能少于6个字");
        int shop = stars(r.p("shopstarlevel")), cook = stars(r.p("cookstarlevel"));
        Map<String, Integer> dishes = new LinkedHashMap<>();
        for (String part : r.p("recipestarlevel").split("\\|")) {
            if (part.trim().isEmpty())
                continue;
            String[] f = part.split(",");
            boolean inOrder = false;
            for (JsonElement e : o.getAsJsonArray("recipelist"))
                inOrder |= text(e.getAsJsonObject(), "recipeid").equals(f[0].trim());
            if (!inOrder || f.length < 2)
                throw new Fail("菜品评分不正确");
            dishes.put(f[0].trim(), stars(f[1]));
        }
        JsonObject b = r.st.seller(text(o, "businessid"));
        rate(b, "evaluatescore", shop);
        JsonObject c = Store.find(r.st.cooks, "cookid", text(o, "cookid"));
        if (c != null)
            rate(c, "starlevel", cook);
        List<String> titles = new ArrayList<>();
        for (Map.Entry<String, Integer> e : dishes.entrySet())
            rate(r.st.recipe(e.getKey()), "starlevel", e.getValue());
        for (JsonElement e : o.getAsJsonArray("recipelist"))
            titles.add(text(e.getAsJsonObject(), "recipetitle"));
        String mobile = text(r.user, "mobile");
        JsonObject v = new JsonObject();
        v.addProperty("evaluateid", r.st.id());
        v.addProperty("businessid", text(b, "businessid"));
        v.addProperty("recipeid", text(o.getAsJsonArray("recipelist").get(0).getAsJsonObject(), "recipeid"));
        v.addProperty("recipetitle", String.join("、", titles));
        v.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        v.addProperty("content", content);
        v.addProperty("evaluatedate", Store.now());
        v.addProperty("starlevel", String.valueOf(shop));
        r.st.reviews.add(v);
        o.addProperty("evaluatestatus", RATED);
        return ok("评价成功");
    }
}
