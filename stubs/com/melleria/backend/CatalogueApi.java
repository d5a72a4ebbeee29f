// Stand-in for the app's server (backend): the catalogue. Home feed and banner ads, sellers (by city,
// meal time, category, sort, keyword, distance), seller photos, recipes and categories, cooks,
// promotions and reviews, all from the seed data and what orders and ratings changed since.
package com.melleria.backend;

import static com.melleria.backend.BackendServer.list;
import static com.melleria.backend.BackendServer.page;
import static com.melleria.backend.Store.number;
import static com.melleria.backend.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melleria.backend.BackendServer.Fail;
import com.melleria.backend.BackendServer.Req;
import com.melleria.linmen.endpoints.ServerUrls;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CatalogueApi {

    static final String ON_SALE = "上架", ALL = "所有";

    static void register(BackendServer s) {
        s.on(ServerUrls.homepageAdUrl, false, CatalogueApi::homepageAd);
        s.on(ServerUrls.advertisementUrl, false, r -> list("获取成功", Store.where(r.st.ads, "_city", r.p("city"))));
        s.on(ServerUrls.businessUrl, false, CatalogueApi::business);
        s.on(ServerUrls.businessOrderByUrl, false, r -> {
            JsonObject o = BackendServer.ok("获取成功");
            o.add("orderby", Store.array(r.st.arr("orderby")));
            return o;
        });
        s.on(ServerUrls.distanceUrl, false, CatalogueApi::distance);
        s.on(ServerUrls.imageListUrl, false, CatalogueApi::imageList);
        s.on(ServerUrls.recipeAttributeUrl, false, CatalogueApi::recipeAttribute);
        s.on(ServerUrls.recipeUrl, false, CatalogueApi::recipe);
        s.on(ServerUrls.recipeAltUrl, false, CatalogueApi::recipeAlt);
        s.on(ServerUrls.promotionUrl, false, r -> list("获取成功", promotions(r.st, seller(r).get("businessid").getAsString())));
        s.on(ServerUrls.cookUrl, false, CatalogueApi::cook);
        s.on(ServerUrls.evaluateListUrl, false, r -> {
            List<JsonObject> rows = Store.where(r.st.reviews, "businessid", text(seller(r), "businessid"));
            rows.sort(Comparator.comparing((JsonObject v) -> text(v, "evaluatedate")).reversed());
            return page(r, rows, false);
        });
    }

    static JsonObject seller(Req r) throws Fail {
        JsonObject b = r.st.seller(r.p("businessid"));
        if (b == null)
            throw new Fail("商家不存在");
        return b;
    }

    /** Recipes of a seller that are on sale (putaway 上架). */
    static List<JsonObject> onSale(Store st, String businessid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : Store.where(st.recipes, "businessid", businessid))
            if (ON_SALE.equals(text(x, "putaway")))
                rows.add(x);
        return rows;
    }

    /** Promotions of a seller whose dates include today. */
    static List<JsonObject> promotions(Store st, String businessid) {
        String today = Store.date(System.currentTimeMillis(), "yyyy-MM-dd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Store.where(st.promotions, "_businessid", businessid))
            if (text(p, "startdate").compareTo(today) <= 0 && text(p, "enddate").compareTo(today) >= 0)
                rows.add(p);
        return rows;
    }

    private static JsonObject homepageAd(Req r) throws Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : Store.where(r.st.sellers, "_city", r.p("city")))
            for (JsonObject x : onSale(r.st, text(b, "businessid")))
                if ("true".equals(text(x, "_recommend"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("homepageadid", text(x, "recipeid"));
                    o.addProperty("advtype", "shop");
                    o.addProperty("businessid", text(b, "businessid"));
                    o.addProperty("recipeid", text(x, "recipeid"));
                    o.addProperty("imageurl", text(x, "image"));
                    o.addProperty("recipetitle", text(x, "recipetitle"));
                    o.addProperty("ingredientsfee", text(x, "ingredientsfee"));
                    o.addProperty("wages", text(x, "wages"));
                    o.addProperty("recipetab", text(x, "attribute"));
                    o.addProperty("sellamount", text(x, "salesnum"));
                    o.addProperty("shopimage", text(b, "shopimage"));
                    o.addProperty("shopname", text(b, "shopname"));
                    o.addProperty("score", text(b, "evaluatescore"));
                    o.addProperty("about", text(b, "aboutshop"));
                    o.addProperty("city", text(b, "_city"));
                    rows.add(o);
                }
        return page(r, rows, false);
    }

    /** Metres between two points (latitude = coordsx, longitude = coordsy). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The seller as answered: with its distance from the point, when the request gives one. */
    private static JsonObject withDistance(JsonObject b, String lat, String lng) {
        JsonObject o = b.deepCopy();
        String text = "";
        try {
            double m = metres(Double.parseDouble(lat), Double.parseDouble(lng), number(b, "coordsx"), number(b, "coordsy"));
            o.addProperty("_metres", m);
            text = m < 1000 ? Math.round(m) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", m / 1000);
        } catch (NumberFormatException e) {
            o.addProperty("_metres", Double.MAX_VALUE);
        }
        o.addProperty("distance", text);
        return o;
    }

    private static int minutes(String hhmm) {
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(hhmm);
        int last = -1;
        while (m.find())
            last = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
        return last;
    }

    private static double sales(Store st, JsonObject b) {
        double n = 0;
        for (JsonObject x : Store.where(st.recipes, "businessid", text(b, "businessid")))
            n += number(x, "salesnum");
        return n;
    }

    private static JsonObject business(Req r) throws Fail {
        String lat = r.p("coordsx"), lng = r.p("coordsy");
        if (r.has("businessid"))
            return list("获取成功", List.of(withDistance(seller(r), lat, lng)));
        String keyword = r.p("keyword"), style = r.p("style");
        int meal = minutes(r.p("mealtime"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : r.st.sellers) {
            if (r.has("city") && !r.p("city").equals(text(b, "_city")))
                continue;
            List<JsonObject> menu = onSale(r.st, text(b, "businessid"));
            if (!style.isEmpty() && !ALL.equals(style) && menu.stream().noneMatch(x -> style.equals(text(x, "style"))))
                continue;
            if (meal >= 0 && (meal < minutes(text(b, "starttime")) || meal > minutes(text(b, "endtime"))))
                continue;
            if (!keyword.isEmpty() && !(text(b, "shopname") + text(b, "aboutshop") + text(b, "attribute")).contains(keyword)
                    && menu.stream().noneMatch(x -> text(x, "recipetitle").contains(keyword)))
                continue;
            rows.add(withDistance(b, lat, lng));
        }
        String orderby = r.p("orderby");
        Comparator<JsonObject> by = null;
        if ("evaluatescore".equals(orderby))
            by = Comparator.comparingDouble(b -> number(b, "evaluatescore"));
        else if ("salesnum".equals(orderby))
            by = Comparator.comparingDouble(b -> sales(r.st, b));
        else if ("editdate".equals(orderby))
            by = Comparator.comparing(b -> text(b, "_editdate"));
        else if ("distance".equals(orderby))
            by = Comparator.comparingDouble(b -> number(b, "_metres"));
        if (by != null)
            rows.sort("desc".equals(r.p("sort")) ? by.reversed() : by);
        return page(r, rows, false);
    }

    /** Sellers within 20 km of the point, nearest first. */
    private static JsonObject distance(Req r) throws Fail {
        if (!r.has("lat") || !r.has("lng"))
            throw new Fail("缺少位置");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : r.st.sellers) {
            JsonObject o = withDistance(b, r.p("lat"), r.p("lng"));
            if (number(o, "_metres") <= 20000)
                rows.add(o);
        }
        rows.sort(Comparator.comparingDouble(b -> number(b, "_metres")));
        return list(rows.isEmpty() ? "附近暂无商家" : "获取成功", rows);
    }

    private static JsonObject imageList(Req r) throws Fail {
        JsonObject b = seller(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("_images")) {
            JsonObject o = new JsonObject();
            o.addProperty("businessid", text(b, "businessid"));
            o.addProperty("imageurl", e.getAsString());
            rows.add(o);
        }
        return list("获取成功", rows);
    }

    /** Categories: 所有 (all) first, then the styles of the seller's (or every seller's) recipes. */
    private static JsonObject recipeAttribute(Req r) throws Fail {
        Set<String> names = new LinkedHashSet<>();
        names.add(ALL);
        for (JsonObject x : r.has("businessid") ? onSale(r.st, text(seller(r), "businessid")) : r.st.recipes)
            names.add(text(x, "style"));
        List<JsonObject> rows = new ArrayList<>();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            rows.add(o);
        }
        return list("获取成功", rows);
    }

    private static JsonObject recipe(Req r) throws Fail {
        String style = r.p("style"), putaway = r.p("putaway");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : Store.where(r.st.recipes, "businessid", text(seller(r), "businessid")))
            if ((putaway.isEmpty() || putaway.equals(text(x, "putaway")))
                    && (style.isEmpty() || ALL.equals(style) || style.equals(text(x, "style"))))
                rows.add(x);
        return page(r, rows, false);
    }

    private static JsonObject recipeAlt(Req r) throws Fail {
        if (r.has("recipeid")) {
            JsonObject x = r.st.recipe(r.p("recipeid"));
            if (x == null)
                throw new Fail("菜品不存在");
            return list("获取成功", List.of(x));
        }
        return list("获取成功", onSale(r.st, text(seller(r), "businessid")));
    }

    /** Cooks of a seller; with workstatus and worktime ("HH:mm-HH:mm") only those at work then. */
    private static JsonObject cook(Req r) throws Fail {
        String status = r.p("workstatus");
        String[] span = r.p("worktime").split("-");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.where(r.st.cooks, "_businessid", text(seller(r), "businessid"))) {
            if (!status.isEmpty() && !status.equals(text(c, "_workstatus")))
                continue;
            if (r.has("worktime")) {
                int from = minutes(span[0]), to = minutes(span[span.length - 1]);
                if (from < minutes(text(c, "_starttime")) || to > minutes(text(c, "_endtime")))
                    continue;
            }
            rows.add(c);
        }
        return list(rows.isEmpty() ? "暂无可预约的厨师" : "获取成功", rows);
    }
}
