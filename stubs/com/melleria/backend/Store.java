// Stand-in for the app's server (backend): its data, kept in memory and seeded at start from
// stubs/com/melleria/backend/seed.json (or the file named by the system property linmen.seed).
package com.melleria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    static final class Token {
        final String userid;
        final long until;

        Token(String userid, long until) {
            this.userid = userid;
            this.until = until;
        }
    }

    static final class Upload {
        final String type;
        final byte[] data;

        Upload(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    static final long HOUR = 3600_000L;
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final String appUser, appKey;
    final KeyPair rsa;
    final List<JsonObject> users = new ArrayList<>(), addresses = new ArrayList<>(), messages = new ArrayList<>(),
            feedback = new ArrayList<>(), sellers, recipes, cooks, promotions, reviews, ads, payPromotions,
            tickets = new ArrayList<>(), cart = new ArrayList<>(), orders = new ArrayList<>(),
            recharges = new ArrayList<>(), costs = new ArrayList<>(), freeServices = new ArrayList<>();
    /** "reg:<mobile>" or "reset:<mobile>" -> {code, until}. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>(), accessTokens = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private int seq = 1000;

    private Store(JsonObject seed) throws Exception {
        this.seed = seed;
        appUser = text(seed, "app_user");
        appKey = text(seed, "app_key");
        sellers = arr("sellers");
        recipes = arr("recipes");
        cooks = arr("cooks");
        promotions = arr("promotions");
        reviews = arr("reviews");
        ads = arr("ads");
        payPromotions = arr("paypromotions");
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        rsa = g.generateKeyPair();
    }

    static String seedPath() {
        return System.getProperty("linmen.seed", "stubs/com/melleria/backend/seed.json");
    }

    static Store load() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(seedPath())), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found at " + seedPath() + " (set linmen.seed)", e);
        } catch (Exception e) {
            throw new IllegalStateException("seed data could not be read", e);
        }
    }

    List<JsonObject> arr(String key) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key))
            for (JsonElement e : seed.getAsJsonArray(key))
                list.add(e.getAsJsonObject());
        return list;
    }

    // ---- small helpers over JSON objects

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list)
            if (text(o, key).equals(value))
                return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list)
            if (text(o, key).equals(value))
                out.add(o);
        return out;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list)
            a.add(o);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++)
            b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder h = new StringBuilder();
        for (byte x : b)
            h.append(String.format("%02x", x & 0xff));
        return h.toString();
    }

    /** A new serial such as LM20150601120000-1001. */
    String serial(String prefix) {
        return prefix + date(System.currentTimeMillis(), "yyyyMMddHHmmss") + (++seq);
    }

    String id() {
        return String.valueOf(++seq);
    }

    // ---- users, messages and the wallet ledger

    JsonObject userById(String userid) {
        return find(users, "userid", userid);
    }

    JsonObject userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    void message(JsonObject user, String title, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("messagetitle", title);
        m.addProperty("message", text);
        m.addProperty("messagedate", now());
        m.addProperty("_userid", text(user, "userid"));
        messages.add(0, m);
    }

    /** Moves the balance and writes a record; tradingtype is 收入 (in) or 支出 (out). */
    void ledger(JsonObject user, boolean income, double amount, String remarks) {
        double balance = number(user, "balance") + (income ? amount : -amount);
        user.addProperty("balance", money(balance));
        JsonObject c = new JsonObject();
        c.addProperty("tradingdate", now());
        c.addProperty("tradingtype", income ? "收入" : "支出");
        c.addProperty("tradingamount", money(amount));
        c.addProperty("balance", money(balance));
        c.addProperty("remarks", remarks);
        c.addProperty("_userid", text(user, "userid"));
        costs.add(0, c);
    }

    /** The cash tickets of the seed, given to a new account; each is valid for its _days. */
    void giveTickets(JsonObject user) {
        long now = System.currentTimeMillis();
        for (JsonObject t : arr("tickets")) {
            JsonObject c = t.deepCopy();
            c.addProperty("couponsid", id());
            c.addProperty("userid", text(user, "userid"));
            long days = (long) number(t, "_days");
            c.addProperty("issuetime", date(now - (days < 0 ? 30 : 0) * 24 * HOUR, "yyyy-MM-dd"));
            c.addProperty("validtime", date(now + days * 24 * HOUR, "yyyy-MM-dd"));
            c.addProperty("ifuse", "未使用");
            c.addProperty("usetime", "");
            tickets.add(c);
        }
    }

    /** 未使用 (usable), 已使用 (used) or 已过期 (past its valid date). */
    static String validity(JsonObject ticket) {
        if ("已使用".equals(text(ticket, "ifuse")))
            return "已使用";
        String today = date(System.currentTimeMillis(), "yyyy-MM-dd");
        return text(ticket, "validtime").compareTo(today) < 0 ? "已过期" : "未使用";
    }

    JsonObject seller(String businessid) {
        return find(sellers, "businessid", businessid);
    }

    JsonObject recipe(String recipeid) {
        return find(recipes, "recipeid", recipeid);
    }
}
