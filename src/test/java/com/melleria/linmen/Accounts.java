/*
 * Makes test accounts and signs them in by talking to the backend directly over HTTP, in the same
 * form as the app's own requests. post sends a form with the app credentials. signed adds the
 * app's base parameters and signature first. sms reads codes from the console that AppLauncher
 * captures. Phone numbers come from a counter, so each call yields a fresh account.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.settle;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melleria.linmen.activity.LoginActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.crypto.PasswordEncryptor;
import com.yizhonggroup.linmencn.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Test accounts: made on the server stand-in, then signed in through the app's login screen. */
public final class Accounts {

    public static final String PASSWORD = "secret123";
    /**
     * Seeded from the clock, modulo one million, so separate runs are unlikely to start at the
     * same number.
     */
    private static int next = (int) (System.nanoTime() % 1000000);

    /** The last SMS code the server printed for this phone. */
    public static String sms(String phone) {
        // Scans all console output and keeps the last match, so after a resend the newest code
        // wins; returns null when none was printed.
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(AppLauncher.console);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    public static synchronized String newPhone() {
        // Eight zero-padded digits after 139: counter 4217 gives 13900004217.
        return "139" + String.format("%08d", next++);
    }

    /** Registers a new account on the server, as the register screen would, and returns its phone. */
    public static String create() throws Exception {
        // Makes sure the backend runs, so callers need not start it first.
        AppLauncher.startBackend();
        String phone = newPhone();
        // Asks for a registration code, which the register request then reads back from the
        // console.
        post(ServerUrls.regCodeUrl, "mobile", phone);
        // The password is encrypted with a public key fetched for this phone.
        String key = post(ServerUrls.rsaPublicKeyUrl, "type", "user", "values", phone).get("publickey").getAsString();
        JsonObject reg = post(ServerUrls.regUrl, "mobile", phone, "regcode", sms(phone),
                "password", PasswordEncryptor.encrypt(PASSWORD, key));
        // Any status other than success throws with the server's whole reply.
        if (!"success".equals(reg.get("status").getAsString())) {
            throw new IllegalStateException(reg.toString());
        }
        return phone;
    }

    /** Makes a new account and signs it in through the login screen; returns its phone. */
    public static String signIn() throws Exception {
        String phone = create();
        LoginActivity login = AppLauncher.launch(LoginActivity.class, new Intent().putExtra("switchCode", 1));
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // Waits up to 100 settles for a login with a usable token.
        for (int i = 0; i < 100 && (!LinMenApplication.getInstance().isLoggedIn()
                || !LinMenApplication.getInstance().isTokenUsable(System.currentTimeMillis())); i++) {
            settle(50);
        }
        settle(200);
        // Drains whatever the login screen started, so a caller's later follow does not pick it
        // up.
        AppLauncher.drain(login);
        return phone;
    }

    /** A request signed the way the app signs it, for server reads and setup that no screen makes. */
    static JsonObject signed(String url, String... pairs) throws Exception {
        List<NameValuePair> params = CommonUtils.getBaseParams();
        // Pairs alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2)
            params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
        CommonUtils.signParams(params);
        List<String> rest = new ArrayList<>();
        // The first two signed entries are skipped, because post always puts app_user and app_key
        // at the head of the body.
        for (NameValuePair p : params.subList(2, params.size())) {
            rest.add(p.getName());
            rest.add(p.getValue());
        }
        return post(url, rest.toArray(new String[0]));
    }

    static JsonObject post(String url, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder("app_user=" + ServerUrls.appUser + "&app_key=" + ServerUrls.appKey);
        for (int i = 0; i < pairs.length; i += 2) {
            // Only values are URL-encoded; names go in as given.
            body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Replies with status 400 or above are read from the error stream, so error JSON still
        // parses.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            in.transferTo(data);
        }
        // A reply that is not a JSON object throws.
        return JsonParser.parseString(data.toString("UTF-8")).getAsJsonObject();
    }
}
