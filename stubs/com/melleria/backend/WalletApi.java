// Stand-in for the app's server (backend): the wallet. Recharge offers and recharge orders, money
// records, payment merchant settings, cash tickets, the free service, and the payment notify
// (POST /notify/pay) by which the Alipay/WeChat stand-ins report a paid order; nothing else pays.
package com.melleria.backend;

import static com.melleria.backend.BackendServer.list;
import static com.melleria.backend.BackendServer.ok;
import static com.melleria.backend.BackendServer.page;
import static com.melleria.backend.Store.number;
import static com.melleria.backend.Store.money;
import static com.melleria.backend.Store.text;

import com.google.gson.JsonObject;
import com.melleria.backend.BackendServer.Fail;
import com.melleria.backend.BackendServer.Req;
import com.melleria.linmen.endpoints.ServerUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class WalletApi {

    static final String UNPAID = "未支付", PAID = "支付成功";

    static void register(BackendServer s) {
        s.on(ServerUrls.payPromotionUrl, true, r -> list("获取成功", offers(r.st)));
        s.on(ServerUrls.rechargeAddUrl, true, WalletApi::rechargeAdd);
        s.on(ServerUrls.rechargeInfoUrl, true, r -> page(r, Store.where(r.st.recharges, "userid", text(r.user, "userid")), false));
        s.on(ServerUrls.costListUrl, true, r -> page(r, Store.where(r.st.costs, "_userid", text(r.user, "userid")), false));
        s.on(ServerUrls.payRecordUrl, true, r -> list("获取成功", r.st.arr("payrecords")));
        s.on(ServerUrls.couponsUrl, true, WalletApi::coupons);
        s.on(ServerUrls.freeServiceInfoUrl, true, WalletApi::freeServiceInfo);
        s.on(ServerUrls.freeServiceAddUrl, true, WalletApi::freeServiceAdd);
    }

    private static List<JsonObject> offers(Store st) {
        String today = Store.date(System.currentTimeMillis(), "yyyy-MM-dd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.payPromotions)
            if (text(p, "startdate").compareTo(today) <= 0 && text(p, "enddate").compareTo(today) >= 0)
                rows.add(p);
        return rows;
    }

    /** A recharge order; the largest offer the amount reaches adds scale * ceilingamount on payment. */
    private static JsonObject rechargeAdd(Req r) throws Fail {
        double amount;
        try {
            amount = Double.parseDouble(r.p("rechargeamount"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入充值金额");
        }
        if (amount < 0.01 || amount > 50000)
            throw new Fail("充值金额须在0.01到50000元之间");
        double bonus = 0;
        for (JsonObject p : offers(r.st))
            if (amount >= number(p, "ceilingamount"))
                bonus = Math.max(bonus, number(p, "scale") * number(p, "ceilingamount"));
        JsonObject c = new JsonObject();
        c.addProperty("rechargeid", r.st.id());
        c.addProperty("rechargesn", r.st.serial("CZ"));
        c.addProperty("rechargename", "账户充值");
        c.addProperty("rechargeamount", money(amount));
        c.addProperty("rechargestatus", UNPAID);
        c.addProperty("remarks", bonus > 0 ? "充" + money(amount) + "元送" + money(bonus) + "元" : "");
        c.addProperty("rechargedate", Store.now());
        c.addProperty("paydate", "");
        c.addProperty("userid", text(r.user, "userid"));
        c.addProperty("_bonus", bonus);
        r.st.recharges.add(0, c);
        JsonObject o = ok("充值订单已生成");
        for (String k : new String[] { "rechargesn", "rechargename", "rechargeamount", "remarks" })
            o.addProperty(k, text(c, k));
        return o;
    }

    /** Tickets by validity (未使用/已使用/已过期); with businessid only those usable at that seller. */
    private static JsonObject coupons(Req r) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : Store.where(r.st.tickets, "userid", text(r.user, "userid"))) {
            String state = Store.validity(t);
            if (r.has("valid") && !r.p("valid").equals(state))
                continue;
            if (r.has("businessid") && !OrderApi.usable(t, r.p("businessid")))
                continue;
            JsonObject o = t.deepCopy();
            o.addProperty("ifuse", state);
            rows.add(o);
        }
        return page(r, rows, true);
    }

    private static JsonObject freeServiceInfo(Req r) throws Fail {
        List<JsonObject> rows = Store.where(r.st.freeServices, "_userid", text(r.user, "userid"));
        if (r.has("freeservicesn")) {
            rows = Store.where(rows, "freeservicesn", r.p("freeservicesn"));
            if (rows.isEmpty())
                throw new Fail("服务订单不存在");
        }
        return list("获取成功", rows);
    }

    private static JsonObject freeServiceAdd(Req r) throws Fail {
        String today = Store.date(System.currentTimeMillis(), "yyyy-MM-dd");
        for (JsonObject f : Store.where(r.st.freeServices, "_userid", text(r.user, "userid")))
            if (PAID.equals(text(f, "freeservicestatus")) && text(f, "enddate").compareTo(today) >= 0)
                throw new Fail("您已开通免服务费，有效期至" + text(f, "enddate"));
        JsonObject seed = r.st.seed.getAsJsonObject("freeservice");
        JsonObject f = new JsonObject();
        f.addProperty("freeservicesn", r.st.serial("MF"));
        f.addProperty("freeservicename", text(seed, "freeservicename"));
        f.addProperty("freeserviceamount", money(number(seed, "freeserviceamount")));
        f.addProperty("freeservicestatus", UNPAID);
        f.addProperty("enddate", "");
        f.addProperty("_userid", text(r.user, "userid"));
        r.st.freeServices.add(0, f);
        JsonObject o = ok("服务订单已生成");
        o.addProperty("freeservicesn", text(f, "freeservicesn"));
        return o;
    }

    /**
     * The payment service's notify: form fields orderno, channel (alipay|wechat), amount and
     * status=paid. Only this marks an order, recharge or free-service order paid by those channels.
     */
    static JsonObject notifyPay(Req r) throws Fail {
        Store st = r.st;
        String no = r.p("orderno"), channel = r.p("channel");
        if (!"paid".equals(r.p("status")))
            throw new Fail("未支付");
        if (!channel.matches("alipay|wechat"))
            throw new Fail("支付渠道不正确");
        double amount;
        try {
            amount = Double.parseDouble(r.p("amount"));
        } catch (NumberFormatException e) {
            throw new Fail("金额不正确");
        }
        String word = "alipay".equals(channel) ? OrderApi.BY_ALIPAY : OrderApi.BY_WECHAT;
        JsonObject order = Store.find(st.orders, "ordersn", no);
        if (order != null) {
            check(amount, number(order, "cost"), OrderApi.TO_PAY.equals(text(order, "orderstatus")));
            OrderApi.paid(st, order, word);
            return ok("success");
        }
        JsonObject c = Store.find(st.recharges, "rechargesn", no);
        if (c != null) {
            check(amount, number(c, "rechargeamount"), UNPAID.equals(text(c, "rechargestatus")));
            JsonObject user = st.userById(text(c, "userid"));
            c.addProperty("rechargestatus", PAID);
            c.addProperty("paydate", Store.now());
            st.ledger(user, true, amount, "账户充值（" + word + "）" + no);
            if (number(c, "_bonus") > 0)
                st.ledger(user, true, number(c, "_bonus"), "充值赠送 " + no);
            st.message(user, "充值成功", "您已成功充值" + money(amount) + "元" + (number(c, "_bonus") > 0 ? "，赠送" + money(number(c, "_bonus")) + "元" : "") + "。");
            return ok("success");
        }
        JsonObject f = Store.find(st.freeServices, "freeservicesn", no);
        if (f != null) {
            check(amount, number(f, "freeserviceamount"), UNPAID.equals(text(f, "freeservicestatus")));
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, (int) number(st.seed.getAsJsonObject("freeservice"), "_months"));
            f.addProperty("freeservicestatus", PAID);
            f.addProperty("enddate", Store.date(end.getTimeInMillis(), "yyyy-MM-dd"));
            st.message(st.userById(text(f, "_userid")), "免服务费已开通", "有效期至" + text(f, "enddate") + "。");
            return ok("success");
        }
        throw new Fail("订单不存在");
    }

    private static void check(double amount, double due, boolean open) throws Fail {
        if (!open)
            throw new Fail("订单已支付或已关闭");
        if (Math.abs(amount - due) > 0.005)
            throw new Fail("金额不符");
    }
}
