/*
 * Robolectric tests of the wallet, free-service, settings and web-page paths reached from the My
 * tab of the main screen, each run signed in by Accounts.signIn(). Payments go through PayTask and
 * WXPayService, which the tests tell to answer paid or not through answerPaid. pay() turns a paid
 * answer on only around one tap, and the @After method turns it off again, so no test leaves a
 * paid answer for the next. Screens are reached by tapping views and then awaiting or following
 * the screen the tap opened. Results are read back as the text of one view or as the joined texts
 * of a whole window.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.await;
import static com.melleria.linmen.AppLauncher.follow;
import static com.melleria.linmen.AppLauncher.launch;
import static com.melleria.linmen.AppLauncher.settle;
import static com.melleria.linmen.AppLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.melleria.linmen.activity.AboutActivity;
import com.melleria.linmen.activity.ChargeOrderActivity;
import com.melleria.linmen.activity.FeedbackActivity;
import com.melleria.linmen.activity.FianceDetailActivity;
import com.melleria.linmen.activity.FreeSeviceIntroduceActivity;
import com.melleria.linmen.activity.FreeSeviceOrderActivity;
import com.melleria.linmen.activity.FreeSevicePayActivity;
import com.melleria.linmen.activity.InputChargeValueActivity;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.activity.MyWalletActivity;
import com.melleria.linmen.activity.PayActivity;
import com.melleria.linmen.activity.PublicWebviewActivity;
import com.melleria.linmen.activity.RegisterActivity;
import com.melleria.linmen.activity.SetActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.util.AvatarPicker;
import com.tencent.mm.sdk.pay.WXPayService;
import com.yizhonggroup.linmencn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() throws Exception {
        Accounts.signIn();
    }

    @After
    public void payNothing() {
        // PayTask keeps its answer in a static field, so it outlives a test. Resetting here covers
        // a test that fails inside pay() before pay() can reset it itself.
        PayTask.answerPaid(false);
        WXPayService.answerPaid(false);
    }

    /** Opens the main screen on the My tab, taps the row with the given id and returns the screen it opens. */
    private static Activity myRow(int row) throws Exception {
        // The main screen does not open on the My tab. Tab four is clicked to reach it, and only
        // then can the row be tapped.
        Activity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.home_tab_four_txt).performClick();
        settle(300);
        AppLauncher.drain(main);
        // The settle and drain above come before this tap, so the My tab has been shown and its
        // pending work run by the time the row is clicked.
        main.findViewById(row).performClick();
        // Callers check the class of what comes back. The free-service row, for one, opens a
        // different screen depending on what has already been bought.
        return await(main, 5000);
    }

    private static String text(Activity a, int id) {
        // This throws ClassCastException if the view is not a TextView. EditText and Button are
        // TextViews, so they work here too.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String screen(Activity a) {
        // This gives the texts of every view in the window in one string. Tests use it to look for
        // a row or label without knowing its view id.
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the pay button; with paid, once with the stand-in answering paid, which leads back to the main screen. */
    private static Activity pay(Activity payScreen, boolean paid) throws Exception {
        // Both services are set, so the answer holds whichever pay method the screen has selected.
        PayTask.answerPaid(paid);
        WXPayService.answerPaid(paid);
        payScreen.findViewById(R.id.btn_sure_order).performClick();
        // What comes back depends on the payment. A cancelled third-party payment leaves the pay
        // screen open, and the tests expect null. A balance payment reaches MainActivity even with
        // paid false, as the finance test shows.
        Activity next = await(payScreen, 3000);
        // The answer is reset right after the await, so a later tap in the same test is answered
        // cancelled unless pay() is called again with true.
        PayTask.answerPaid(false);
        WXPayService.answerPaid(false);
        return next;
    }

    /** Wallet -> recharge -> amount -> recharge order; returns the order screen. */
    private static Activity chargeOrder(Activity wallet, String amount) throws Exception {
        // This follows the same path as the first wallet test but skips its checks. The amount
        // must be one the input screen accepts; otherwise btn_sure stays disabled and no order
        // screen follows.
        wallet.findViewById(R.id.charge_lay).performClick();
        Activity input = follow(wallet);
        ((EditText) input.findViewById(R.id.edit_info)).setText(amount);
        input.findViewById(R.id.btn_sure).performClick();
        return await(input, 5000);
    }

    @Test
    public void walletCustomTopUpIsPaidOnlyWhenAlipayAnswersPaidThenBalanceGrows() throws Exception {
        Activity wallet = myRow(R.id.icon_list_wallet_lay);
        assertEquals(MyWalletActivity.class, wallet.getClass());
        // A freshly signed-in account starts at 0.00. Later balance checks launch a new
        // MyWalletActivity instead of rereading this screen.
        assertEquals("¥0.00", text(wallet, R.id.my_balance));
        ListView offers = (ListView) wallet.findViewById(R.id.pay_promotion_list);
        assertEquals(3, offers.getAdapter().getCount());
        // The first two offers read as top up 100 and get 10.0, and top up 200 and get 30.0. The
        // offer bonuses asserted later in this file come from here.
        assertTrue(texts(offers).startsWith(" 充100元送 | 10.0元 | 充200元送 | 30.0元 |"));

        wallet.findViewById(R.id.charge_lay).performClick();
        Activity input = follow(wallet);
        assertEquals(InputChargeValueActivity.class, input.getClass());
        EditText amount = (EditText) input.findViewById(R.id.edit_info);
        // An amount of 0 keeps the confirm button disabled, and 150 enables it.
        amount.setText("0");
        assertFalse(input.findViewById(R.id.btn_sure).isEnabled());
        amount.setText("150");
        assertTrue(input.findViewById(R.id.btn_sure).isEnabled());
        input.findViewById(R.id.btn_sure).performClick();
        Activity order = await(input, 5000);
        assertEquals(ChargeOrderActivity.class, order.getClass());
        assertEquals("150.00", text(order, R.id.order_money));
        // 150 lies between the 100 and 200 offers, so the order carries the 100 offer's bonus of
        // 10.00.
        assertEquals("充150.00元送10.00元", text(order, R.id.seller_off));

        order.findViewById(R.id.btn_sure_order).performClick();
        Activity pay = follow(order);
        assertEquals(PayActivity.class, pay.getClass());
        // In the unpaid attempt PayTask answers cancelled, no screen follows, the app shows its
        // payment-failed toast, and a new wallet screen still reads 0.00.
        assertNull(pay(pay, false));
        assertEquals("未安装支付宝或其他原因支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("¥0.00", text(launch(MyWalletActivity.class, new Intent()), R.id.my_balance));

        // The retry on the same pay screen answers paid. 150 paid plus the 10 bonus gives 160.00,
        // both on the My tab and on a new wallet screen.
        Activity main = pay(pay, true);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(main.findViewById(R.id.home_tab_four_txt).isSelected());
        assertTrue(screen(main).contains("余额：160.00元"));
        assertEquals("¥160.00", text(launch(MyWalletActivity.class, new Intent()), R.id.my_balance));
    }

    @Test
    public void walletOfferRowRechargesItsAmountThroughWechat() throws Exception {
        Activity wallet = myRow(R.id.icon_list_wallet_lay);
        ListView offers = (ListView) wallet.findViewById(R.id.pay_promotion_list);
        // This clicks offer row 1, the second offer (200 with a 30 bonus). getView builds the row
        // view the click is given.
        offers.performItemClick(offers.getAdapter().getView(1, null, offers), 1, 1);
        Activity order = await(wallet, 5000);
        assertEquals(ChargeOrderActivity.class, order.getClass());
        assertEquals("200.00", text(order, R.id.order_money));
        order.findViewById(R.id.btn_sure_order).performClick();
        Activity pay = follow(order);
        // Choosing WeChat Pay means WXPayService rather than PayTask answers this payment.
        pay.findViewById(R.id.pay_for_wechat_pay).performClick();
        assertEquals(MainActivity.class, pay(pay, true).getClass());
        // 200 topped up plus the 30 bonus gives 230.00 on a fresh account.
        assertEquals("¥230.00", text(launch(MyWalletActivity.class, new Intent()), R.id.my_balance));
    }

    @Test
    public void financeRecordsShowRechargeIncomeAndBalancePaymentExpense() throws Exception {
        // This creates a real order on the backend first: recipe 1011 twice in the cart, then an
        // order. Its ordersn and a price of 110.00 go to PayActivity with payType 0.
        Accounts.signed(ServerUrls.cartAddUrl, "recipeid", "1011", "recipenum", "2");
        JsonObject added = Accounts.signed(ServerUrls.orderAddUrl, "businessid", "101", "mealtime", "2030-01-01 12:00",
                "cookid", "5101", "contects", "张三", "contectsmobile", "13900000000", "address", "西湖区");
        String ordersn = added.get("ordersn").getAsString();
        Intent payIntent = new Intent().putExtra("ordersn", ordersn).putExtra("price", "110.00").putExtra("payType", 0);
        Activity wallet = myRow(R.id.icon_list_wallet_lay);
        Activity order = chargeOrder(wallet, "500");
        order.findViewById(R.id.btn_sure_order).performClick();
        // The 500 top-up is paid for real, so the balance can cover the 110.00 order that follows.
        assertEquals(MainActivity.class, pay(follow(order), true).getClass());
        // With paid false the order still completes and reaches MainActivity. That shows it is
        // taken from the balance, which gives the expense row asserted below.
        assertEquals(MainActivity.class, pay(launch(PayActivity.class, payIntent), false).getClass());

        wallet = launch(MyWalletActivity.class, new Intent());
        wallet.findViewById(R.id.balance_lay).performClick();
        Activity ledger = follow(wallet);
        assertEquals(FianceDetailActivity.class, ledger.getClass());
        String rows = screen(ledger);
        // Each assertion passes the whole ledger text as its message, so a failure shows every
        // row. The order row must carry the ordersn and minus 110.00.
        assertTrue(rows, rows.contains("订单支付 " + ordersn + " | - 110.00 |"));
        // 充值赠送 labels the top-up bonus row. The + 100.00 and + 500.00 checks are separate and do
        // not tie either amount to that row.
        assertTrue(rows, rows.contains("充值赠送 "));
        assertTrue(rows, rows.contains(" | + 100.00 |"));
        assertTrue(rows, rows.contains(" | + 500.00 |"));
    }

    @Test
    public void freeServiceIntroduceBuyPayThenOrderPageShowsPaid() throws Exception {
        // The free-service row opens the introduction before anything has been bought.
        Activity intro = myRow(R.id.icon_list_service_lay);
        assertEquals(FreeSeviceIntroduceActivity.class, intro.getClass());
        intro.findViewById(R.id.btn_charge).performClick();
        Activity buy = await(intro, 5000);
        assertEquals(FreeSevicePayActivity.class, buy.getClass());
        // The service is priced at 99.00, and the paid order page below must show the same amount.
        assertEquals("99.00", text(buy, R.id.order_value));

        // Once the purchase has been started, the same row opens the pay screen directly, skipping
        // the introduction.
        Activity again = myRow(R.id.icon_list_service_lay);
        assertEquals(FreeSevicePayActivity.class, again.getClass());
        again.findViewById(R.id.btn_sure_order).performClick();
        Activity pay = follow(again);
        assertEquals(PayActivity.class, pay.getClass());
        // The cancelled attempt leaves the pay screen open. The retry on that same screen then
        // answers paid and ends on the main screen.
        assertNull(pay(pay, false));
        assertEquals(MainActivity.class, pay(pay, true).getClass());

        // After payment, the row opens the order page instead. It shows the paid state and the
        // amount, and end_date is checked only for being filled.
        Activity status = myRow(R.id.icon_list_service_lay);
        assertEquals(FreeSeviceOrderActivity.class, status.getClass());
        assertEquals("支付成功", text(status, R.id.order_state));
        assertEquals("99.00", text(status, R.id.order_mondy));
        assertFalse(text(status, R.id.end_date).isEmpty());
    }

    @Test
    public void settingsShowAndClearCacheSendFeedbackAndShowVersion() throws Exception {
        // This puts 2048 bytes under AvatarPicker.rootDir so the cache size shown is above zero.
        // The regex below then accepts any size given in KB or MB.
        File cache = new File(AvatarPicker.rootDir, "wallet-test");
        cache.mkdirs();
        Files.write(new File(cache, "a.bin").toPath(), new byte[2048]);
        Activity set = myRow(R.id.icon_list_set_lay);
        assertEquals(SetActivity.class, set.getClass());
        settle(300);
        assertTrue(text(set, R.id.my_dir), text(set, R.id.my_dir).matches("[0-9.]+[KM]B"));
        set.findViewById(R.id.clear_cache_lay).performClick();
        settle(500);
        // After clearing, the size reads 0.0B and the planted file is gone from disk.
        assertEquals("0.0B", text(set, R.id.my_dir));
        assertFalse(new File(cache, "a.bin").exists());

        set.findViewById(R.id.feedback_lay).performClick();
        Activity feedback = follow(set);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        ((EditText) feedback.findViewById(R.id.feedback)).setText("   ");
        feedback.findViewById(R.id.btn_submit_feedback).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback)).setText("菜很好吃");
        feedback.findViewById(R.id.btn_submit_feedback).performClick();
        // This polls up to 50 times at 50 ms each, about 2.5 s, for the feedback screen to finish
        // after sending. The thanks toast is checked only after that.
        for (int i = 0; i < 50 && !feedback.isFinishing(); i++) {
            settle(50);
        }
        assertTrue(feedback.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.about_lay).performClick();
        Activity about = follow(set);
        assertEquals(AboutActivity.class, about.getClass());
        // The expected text ties this test to version 1.0.0.
        assertEquals("android 1.0.0 版本", text(about, R.id.version_name));
    }

    private static void assertPage(Activity page, String title, String url) {
        assertEquals(PublicWebviewActivity.class, page.getClass());
        assertEquals(title, text(page, R.id.middle_title));
        // The URL is the last one the WebView was asked to load, as recorded by Robolectric's
        // WebView shadow. It is compared whole, fragment included.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.common_webview)).getLastLoadedUrl());
    }

    @Test
    public void h5PagesLoadHelpMerchantJoinAndAgreementAddresses() throws Exception {
        assertPage(myRow(R.id.icon_list_help_lay), "帮助中心", "http://www.shop.example/serviceguarantee.html#stat");
        assertPage(myRow(R.id.icon_list_merchant_lay), "商家入驻", "http://www.shop.example/business.html");
        // The user agreement is reached from the register screen, not from the My tab.
        Activity register = launch(RegisterActivity.class, new Intent());
        register.findViewById(R.id.user_use_promise).performClick();
        assertPage(follow(register), "用户协议", "http://www.foodapp.example/about.html#Service");
    }
}
