// Stand-in for the app's server (backend): accounts (RSA passwords, SMS codes, code -> refresh_token
// -> access_token), the user's profile and avatar, addresses, messages, feedback, app version, cities.
package com.melleria.backend;

import static com.melleria.backend.BackendServer.ok;
import static com.melleria.backend.BackendServer.list;
import static com.melleria.backend.BackendServer.page;
import static com.melleria.backend.Store.number;
import static com.melleria.backend.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melleria.backend.BackendServer.Fail;
import com.melleria.backend.BackendServer.Req;
import com.melleria.linmen.endpoints.ServerUrls;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

final class AccountApi {

    private static final String MOBILE = "^[1][34578]\\d{9}$";

    static void register(BackendServer s) {
        s.on(ServerUrls.rsaPublicKeyUrl, false, AccountApi::rsaPublicKey);
        s.on(ServerUrls.regCodeUrl, false, r -> smsCode(r, "reg"));
        s.on(ServerUrls.resetCodeUrl, false, r -> smsCode(r, "reset"));
        s.on(ServerUrls.regUrl, false, AccountApi::reg);
        s.on(ServerUrls.loginUrl, false, AccountApi::login);
        s.on(ServerUrls.refreshTokenUrl, false, AccountApi::refreshToken);
        s.on(ServerUrls.accessTokenUrl, false, AccountApi::accessToken);
        s.on(ServerUrls.authCodeUrl, false, r -> {
            checkCode(r, "reset", r.p("authcode"), false);
            return ok("验证成功");
        });
        s.on(ServerUrls.editPassUrl, false, AccountApi::editPass);
        s.on(ServerUrls.userInfoUrl, true, AccountApi::userInfo);
        s.on(ServerUrls.userEditUrl, true, AccountApi::userEdit);
        s.on(ServerUrls.imageUploadUrl, true, AccountApi::imageUpload);
        s.on(ServerUrls.addressListUrl, true, AccountApi::addressList);
        s.on(ServerUrls.addressAddUrl, true, r -> addressSave(r, null));
        s.on(ServerUrls.addressEditUrl, true, r -> {
            JsonObject a = Store.find(r.st.addresses, "addressid", r.p("addressid"));
            if (a == null || !text(a, "_userid").equals(text(r.user, "userid")))
                throw new Fail("地址不存在");
            return addressSave(r, a);
        });
        s.on(ServerUrls.userMessageUrl, true,
                r -> page(r, Store.where(r.st.messages, "_userid", text(r.user, "userid")), true));
        s.on(ServerUrls.feedbackUrl, true, AccountApi::feedback);
        s.on(ServerUrls.appVersionUrl, false, AccountApi::appVersion);
        s.on(ServerUrls.geographyUrl, false, AccountApi::geography);
    }

    // ---- keys, codes, registration, login, tokens

    private static JsonObject rsaPublicKey(Req r) {
        RSAPublicKey key = (RSAPublicKey) r.st.rsa.getPublic();
        JsonObject o = ok("获取成功");
        o.addProperty("publickey", Base64.getEncoder().encodeToString(key.getEncoded()));
        o.addProperty("Modulus", key.getModulus().toString(16));
        return o;
    }

    private static JsonObject smsCode(Req r, String purpose) throws Fail {
        String mobile = r.p("mobile");
        if (!mobile.matches(MOBILE))
            throw new Fail("手机号格式不正确");
        boolean known = r.st.userByMobile(mobile) != null;
        if ("reg".equals(purpose) && known)
            throw new Fail("该手机号已注册");
        if ("reset".equals(purpose) && !known)
            throw new Fail("该手机号未注册");
        String code = Store.digits(6);
        r.st.smsCodes.put(purpose + ":" + mobile,
                new String[] { code, String.valueOf(System.currentTimeMillis() + 10 * 60_000L) });
        System.out.println("SMS to " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    private static void checkCode(Req r, String purpose, String code, boolean use) throws Fail {
        String[] sent = r.st.smsCodes.get(purpose + ":" + r.p("mobile"));
        if (sent == null || !sent[0].equals(code))
            throw new Fail("验证码错误");
        if (Long.parseLong(sent[1]) < System.currentTimeMillis())
            throw new Fail("验证码已过期，请重新获取");
        if (use)
            r.st.smsCodes.remove(purpose + ":" + r.p("mobile"));
    }

    /** The password the app encrypted with the public key (RSA/ECB/PKCS1Padding, Base64). */
    private static String password(Req r) throws Fail {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, r.st.rsa.getPrivate());
            byte[] cipher = Base64.getMimeDecoder().decode(r.p("password").replace(' ', '+'));
            return new String(c.doFinal(cipher), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("密码解密失败");
        }
    }

    private static void checkRule(String pw) throws Fail {
        int kinds = (pw.matches(".*\\d.*") ? 1 : 0) + (pw.matches(".*[a-zA-Z].*") ? 1 : 0)
                + (pw.matches(".*[-.!@#$%^&*()+?].*") ? 1 : 0);
        if (pw.length() < 6 || pw.length() > 16 || kinds < 2)
            throw new Fail("密码须为6-16位，且包含数字、字母、符号中的至少两种");
    }

    private static String hash(String salt, String pw) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + pw).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, h).toString(16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject reg(Req r) throws Fail {
        String mobile = r.p("mobile");
        if (!mobile.matches(MOBILE))
            throw new Fail("手机号格式不正确");
        if (r.st.userByMobile(mobile) != null)
            throw new Fail("该手机号已注册");
        checkCode(r, "reg", r.p("regcode"), false);
        String pw = password(r);
        checkRule(pw);
        checkCode(r, "reg", r.p("regcode"), true);
        JsonObject u = new JsonObject();
        u.addProperty("userid", r.st.id());
        u.addProperty("mobile", mobile);
        u.addProperty("nick", "用户" + mobile.substring(7));
        for (String k : new String[] { "name", "portrait", "birth", "area", "occupation", "hobbies", "email", "remarks" })
            u.addProperty(k, "");
        u.addProperty("balance", "0.00");
        u.addProperty("sex", "保密");
        u.addProperty("integral", "0");
        u.addProperty("_salt", Store.token());
        u.addProperty("_pass", hash(text(u, "_salt"), pw));
        u.addProperty("_code", Store.token());
        r.st.users.add(u);
        r.st.giveTickets(u);
        r.st.message(u, "欢迎加入", "注册成功，已为您送上现金券，可在“我的现金券”中查看。");
        return ok("注册成功");
    }

    private static JsonObject login(Req r) throws Fail {
        JsonObject u = r.st.userByMobile(r.p("mobile"));
        if (u == null)
            throw new Fail("该手机号未注册");
        if (!hash(text(u, "_salt"), password(r)).equals(text(u, "_pass")))
            throw new Fail("密码错误");
        JsonObject o = ok("登录成功");
        o.addProperty("code", text(u, "_code"));
        return o;
    }

    /** The long-lived code gives a refresh_token (30 days). */
    private static JsonObject refreshToken(Req r) throws Fail {
        JsonObject u = Store.find(r.st.users, "_code", r.p("code"));
        if (u == null || !r.has("code"))
            throw new Fail("授权码无效，请重新登录");
        String t = Store.token();
        r.st.refreshTokens.put(t, new Store.Token(text(u, "userid"), System.currentTimeMillis() + 30 * 24 * Store.HOUR));
        JsonObject o = ok("获取成功");
        o.addProperty("refresh_token", t);
        return o;
    }

    /** A refresh_token gives an access_token, good for two hours. */
    private static JsonObject accessToken(Req r) throws Fail {
        Store.Token rt = r.st.refreshTokens.get(r.p("refresh_token"));
        if (rt == null || rt.until < System.currentTimeMillis())
            throw new Fail("登录已过期，请重新登录");
        String t = Store.token();
        r.st.accessTokens.put(t, new Store.Token(rt.userid, System.currentTimeMillis() + 2 * Store.HOUR));
        JsonObject o = ok("获取成功");
        o.addProperty("access_token", t);
        return o;
    }

    private static JsonObject editPass(Req r) throws Fail {
        JsonObject u = r.st.userByMobile(r.p("mobile"));
        if (u == null)
            throw new Fail("该手机号未注册");
        checkCode(r, "reset", r.p("authcode"), false);
        String pw = password(r);
        checkRule(pw);
        checkCode(r, "reset", r.p("authcode"), true);
        u.addProperty("_pass", hash(text(u, "_salt"), pw));
        r.st.message(u, "密码已修改", "您的登录密码已重新设置。");
        return ok("密码修改成功");
    }

    // ---- the user

    private static JsonObject userInfo(Req r) {
        JsonObject o = ok("获取成功");
        for (Map.Entry<String, JsonElement> e : r.user.entrySet())
            o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject userEdit(Req r) throws Fail {
        JsonObject u = r.user;
        int changed = 0;
        for (String k : new String[] { "nick", "occupation", "hobbies", "name", "email" })
            if (r.raw(k) != null) {
                String v = r.p(k);
                if (v.length() > 20 || ("nick".equals(k) && v.isEmpty()))
                    throw new Fail("内容长度不符合要求");
                u.addProperty(k, v);
                changed++;
            }
        if (r.raw("sex") != null) {
            if (!r.p("sex").matches("男|女|保密"))
                throw new Fail("性别只能是男、女或保密");
            u.addProperty("sex", r.p("sex"));
            changed++;
        }
        if (r.raw("birth") != null) {
            u.addProperty("birth", birth(r.p("birth")));
            changed++;
        }
        if (r.raw("area") != null) {
            u.addProperty("area", r.p("area"));
            changed++;
        }
        if (changed == 0)
            throw new Fail("没有要修改的内容");
        return ok("修改成功");
    }

    /** Birth is kept as yyyy/MM/dd (the app reads it with new Date(String)). */
    private static String birth(String v) throws Fail {
        if (v.isEmpty())
            return "";
        for (String pattern : new String[] { "yyyy/MM/dd", "yyyy-MM-dd" })
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return new SimpleDateFormat("yyyy/MM/dd").format(f.parse(v));
            } catch (ParseException e) {
                // next pattern
            }
        throw new Fail("生日格式不正确");
    }

    /** Multipart upload: the file is kept in memory and served back under /upload/. */
    private static JsonObject imageUpload(Req r) throws Fail {
        if (r.file == null || r.file.length < Math.max(1, r.num("fileminsize", 1)))
            throw new Fail("没有收到图片");
        boolean png = r.file.length > 4 && r.file[1] == 'P' && r.file[2] == 'N' && r.file[3] == 'G';
        String name = r.st.id() + (png ? ".png" : ".jpg");
        r.st.uploads.put(name, new Store.Upload(png ? "image/png" : "image/jpeg", r.file));
        String path = "/upload/" + name;
        if ("userportrait".equals(r.p("imagetype")))
            r.user.addProperty("portrait", path);
        JsonObject o = ok("上传成功");
        o.addProperty("imageurl", path);
        o.addProperty("thumbnailurl", path);
        o.addProperty("previewurl", path);
        o.addProperty("attach", name);
        return o;
    }

    // ---- addresses, feedback, version, cities

    private static JsonObject addressList(Req r) throws Fail {
        List<JsonObject> mine = Store.where(r.st.addresses, "_userid", text(r.user, "userid"));
        mine.sort(Comparator.comparingDouble((JsonObject a) -> number(a, "_editdate")).reversed());
        return page(r, mine, true);
    }

    private static JsonObject addressSave(Req r, JsonObject a) throws Fail {
        r.need("name", "请填写联系人");
        r.need("address", "请填写地址");
        if (!r.p("usermobile").matches(MOBILE))
            throw new Fail("联系电话格式不正确");
        boolean add = a == null;
        if (add) {
            a = new JsonObject();
            a.addProperty("addressid", r.st.id());
            a.addProperty("_userid", text(r.user, "userid"));
            for (String k : new String[] { "area", "phone", "coordsx", "coordsy" })
                a.addProperty(k, "");
            r.st.addresses.add(a);
        }
        for (String k : new String[] { "name", "nick", "address", "usermobile", "area", "phone", "coordsx", "coordsy" })
            if (r.raw(k) != null || !a.has(k))
                a.addProperty(k, r.p(k));
        a.addProperty("_editdate", r.st.id());
        return ok(add ? "地址添加成功" : "地址修改成功");
    }

    private static JsonObject feedback(Req r) throws Fail {
        String content = r.need("content", "请填写反馈内容");
        if (content.length() > 500)
            throw new Fail("反馈内容不能超过500字");
        JsonObject f = new JsonObject();
        f.addProperty("content", content);
        f.addProperty("_userid", text(r.user, "userid"));
        f.addProperty("date", Store.now());
        r.st.feedback.add(f);
        return ok("感谢您的反馈");
    }

    private static JsonObject appVersion(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : r.st.arr("versions"))
            if (!r.has("versiontype") || text(v, "_versiontype").equalsIgnoreCase(r.p("versiontype")))
                rows.add(v);
        rows.sort(Comparator.comparing((JsonObject v) -> text(v, "versiondate")).reversed());
        int count = r.num("updaecount", rows.size());
        return list("获取成功", rows.subList(0, Math.max(0, Math.min(count, rows.size()))));
    }

    private static JsonObject geography(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement c : r.st.seed.getAsJsonArray("cities")) {
            JsonObject o = new JsonObject();
            o.addProperty("city", c.getAsString());
            rows.add(o);
        }
        JsonObject o = list("获取成功", rows);
        o.addProperty("defaultcity", text(r.st.seed, "defaultcity"));
        return o;
    }
}
