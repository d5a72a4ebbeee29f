/*
 * Drives the app's order flow end to end under Robolectric. Each test signs in a fresh account and
 * submits an order for two dishes through the recipe, submit, time-picker and cook-picker screens.
 * It then pays the order, lists it on the Orders tab's sub-tabs and acts on it, rates it, or reads
 * the Messages tab. The helpers chain together: submitOrder leaves the pay screen, pay taps a
 * method and returns what opened, later lets the delayed page switch run, and page, shown and list
 * read whichever Orders page the pager shows. PayTask and WXPayService hold a static paid answer
 * shared by all tests, so every test depends on unpaid resetting it.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.await;
import static com.melleria.linmen.AppLauncher.launch;
import static com.melleria.linmen.AppLauncher.settle;
import static com.melleria.linmen.AppLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.byl.datepicker.wheelview.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melleria.linmen.activity.AddAddressActivity;
import com.melleria.linmen.activity.InputChargeValueActivity;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.activity.OrderPraiseActivity;
import com.melleria.linmen.activity.PayActivity;
import com.melleria.linmen.activity.RecipeDetailActivity;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.melleria.linmen.model.OrderBean;
import com.tencent.mm.sdk.pay.WXPayService;
import com.yizhonggroup.linmencn.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an order, the Orders tab, rating a finished order, the Messages tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Runs after every test, pass or fail, so a paid answer switched on in one test cannot make
     * the next test's payments succeed.
     */
    @After
    public void unpaid() {
        PayTask.answerPaid(false);
        WXPayService.answerPaid(false);
    }

    /** A new account with one address, added through the add-address screen. */
    private static String signInWithAddress() throws Exception {
        // The account's own phone is reused as the address's contact number, so the form gets a
        // well-formed phone.
        String phone = Accounts.signIn();
        Activity add = launch(AddAddressActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.appellation)).setText("先生");
        ((EditText) add.findViewById(R.id.address)).setText("杭州市西湖区文三路1号");
        // Saving the address comes before any order is submitted; the settle gives the save time
        // to finish before the phone is returned.
        add.findViewById(R.id.btn_add_address).performClick();
        settle(800);
        return phone;
    }

    /**
     * Two 东坡肉 into the cart on the recipe screen, then Orders tab, 已选: order, noon, pick the
     * cook, submit. Returns the pay screen the submit opens (110.00 after the shop's discount).
     */
    private static Activity submitOrder() throws Exception {
        // The recipe id picks the dish that later checks find by name, and whose two portions make
        // the 110.00 total. Each add tap puts one in the cart, and the settle after each tap lets
        // that update finish before the next.
        Activity recipe = launch(RecipeDetailActivity.class, new Intent().putExtra("recipeId", "1011"));
        recipe.findViewById(R.id.btn_add).performClick();
        settle(400);
        recipe.findViewById(R.id.btn_add).performClick();
        settle(400);
        // Tab 2 is the Orders tab, and its sub-tab 0 holds the cart whose order button starts the
        // submit screen.
        Activity main = main(2);
        view(page(main, 0), R.id.btn_sure_order).performClick();
        Activity submit = await(main, 3000);
        settle(800);
        submit.findViewById(R.id.eat_time_lay).performClick();
        // The time row opens a popup window, not a screen, so its wheels are reached through the
        // application's latest popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(12); // noon: the cooks are at work
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(0);
        picker.findViewById(R.id.btn_sure_select).performClick();
        settle(500);
        // The cook picker is started for a result: the first cook in its grid is tapped and
        // confirmed, which sets that screen's result.
        submit.findViewById(R.id.select_cooker_lay).performClick();
        Activity cooks = await(submit, 3000);
        settle(800);
        GridView grid = (GridView) cooks.findViewById(R.id.select_cooker_gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        cooks.findViewById(R.id.btn_sure_select).performClick();
        // Robolectric does not pass results between screens by itself, so the cook screen's result
        // code and intent are handed to the submit screen, matched to the intent it started for a
        // result.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent,
                shadowOf(cooks).getResultCode(), shadowOf(cooks).getResultIntent());
        submit.findViewById(R.id.btn_sure_order).performClick();
        return await(submit, 3000);
    }

    /** The main screen with one bottom tab tapped. */
    private static Activity main(int tab) {
        // Each call builds a fresh main screen. The array maps tab 0 to 4 onto the five bottom
        // labels: main(2) is Orders, main(3) the messages, and main(4) the tab showing the
        // balance.
        Activity main = launch(MainActivity.class, new Intent());
        main.findViewById(new int[] {R.id.home_tab_zero_txt, R.id.home_tab_one_txt, R.id.home_tab_two_txt,
                R.id.home_tab_three_txt, R.id.home_tab_four_txt}[tab]).performClick();
        settle(800);
        return main;
    }

    /** Taps a sub-tab of the Orders tab (0 已选 ... 4 已关闭) and returns the page it shows. */
    private static View page(Activity main, int index) {
        // The indicator's first child holds one view per sub-tab, so the index picks the sub-tab
        // by position. The 1200 ms settle lets the pager switch pages and the page's list load.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        settle(1200);
        return shown(main);
    }

    private static View shown(Activity main) {
        // Returns the view of the fragment the adapter gives for the current pager position, so
        // the checks read whichever page a tap or a delayed switch left showing.
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static String text(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    private static ListView list(View page) {
        // The order list sits inside a pull-to-refresh wrapper; only the inner ListView counts
        // rows and hands out the OrderBean items.
        return (ListView) ((PullToRefreshListView) page.findViewById(R.id.order_list)).getRefreshableView();
    }

    /**
     * Depth-first search for the first shown view with the id. List rows and pager pages repeat
     * the same ids, so hidden copies are skipped, and the first match is the top row's view.
     * Returns null when no shown view matches.
     */
    private static View view(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a pay method and the pay button; returns the screen that opened, or null. */
    private static Activity pay(Activity pay, int method) throws Exception {
        // A null result means no screen opened, which the tests read as a refused or failed
        // payment, with the reason in the latest toast.
        pay.findViewById(method).performClick();
        pay.findViewById(R.id.btn_sure_order).performClick();
        Activity next = await(pay, 2000);
        // Runs even when nothing opened, so the Orders tab's delayed switch has already happened
        // when the caller looks at the returned screen.
        later();
        return next;
    }

    /** Lets the main looper's clock run past the Orders tab's delayed page switch (1 s). */
    private static void later() {
        // The settles on either side let posted work run. idleFor moves the looper's clock 1100
        // ms, just past the 1 s delay, so the delayed switch fires.
        settle(800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        settle(300);
    }

    /** An order paid with the Alipay stand-in answering paid; returns the main screen paying opens. */
    private static Activity paidOrder() throws Exception {
        Activity pay = submitOrder();
        // Switched back off in finally, so any later payment in the test is unpaid unless the test
        // turns the answer on itself.
        PayTask.answerPaid(true);
        try {
            return pay(pay, R.id.pay_for_alipay);
        } finally {
            PayTask.answerPaid(false);
        }
    }

    @Test
    public void payByBalanceRefusedWhenTooLowThenPaidAfterARecharge() throws Exception {
        signInWithAddress();
        Activity pay = submitOrder();
        assertEquals(PayActivity.class, pay.getClass());
        // A new account's balance is 0.00, below the 110.00 order, so the balance method opens
        // nothing and shows the low-balance toast.
        assertNull(pay(pay, R.id.pay_for_remain_money));
        assertEquals("余额不足,请先充值或选择其他支付方式", ShadowToast.getTextOfLatestToast());

        // A recharge of 200 is entered and confirmed, then paid with WXPayService answering paid,
        // which lifts the balance above the order's total.
        Activity input = launch(InputChargeValueActivity.class, new Intent());
        ((EditText) input.findViewById(R.id.edit_info)).setText("200");
        input.findViewById(R.id.btn_sure).performClick();
        Activity charge = await(input, 3000);
        settle(800);
        charge.findViewById(R.id.btn_sure_order).performClick();
        Activity rechargePay = await(charge, 2000);
        WXPayService.answerPaid(true);
        pay(rechargePay, R.id.pay_for_wechat_pay);
        WXPayService.answerPaid(false);

        Activity main = main(2);
        // Sub-tab 1 lists the unpaid order, and its button reopens the pay screen, where the
        // recharged balance now covers the order.
        View toPay = page(main, 1);
        assertTrue(texts(toPay).contains("西湖私厨"));
        view(toPay, R.id.btn_go_on_shoping).performClick();
        Activity after = pay(await(main, 2000), R.id.pay_for_remain_money);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A successful payment ends on main, where the delayed switch shows the paid order and
        // sub-tab 1 is empty.
        assertEquals(MainActivity.class, after.getClass());
        assertTrue(texts(shown(after)).contains("西湖私厨"));
        assertEquals(1, list(shown(after)).getCount());
        assertEquals(0, list(page(after, 1)).getCount());
    }

    @Test
    public void payByAlipayOrWechatOnlyWhenTheServiceAnswersPaid() throws Exception {
        signInWithAddress();
        Activity pay = submitOrder();
        // With both services answering unpaid, each method fails with its own toast and no screen
        // opens, so the order stays on sub-tab 1.
        assertNull(pay(pay, R.id.pay_for_alipay));
        assertEquals("未安装支付宝或其他原因支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(pay(pay, R.id.pay_for_wechat_pay));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(page(main(2), 1)).getCount());

        PayTask.answerPaid(true);
        // The same pay screen is reused: once PayTask answers paid, paying opens main with the
        // Orders bottom tab selected.
        Activity main = pay(pay, R.id.pay_for_alipay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) main.findViewById(R.id.home_tab_two_txt)).isSelected());
        assertEquals(1, list(shown(main)).getCount());
        assertEquals(0, list(page(main, 1)).getCount());
    }

    @Test
    public void ordersTabListsOrdersByStateAndActsOnThem() throws Exception {
        signInWithAddress();
        Activity pay = submitOrder();
        // Leaving the pay screen by its back button opens main without paying, and after the 1 s
        // delay that screen shows the unpaid order's page.
        pay.findViewById(R.id.left_button).performClick();
        Activity main = await(pay, 1000);
        later();
        View toPay = shown(main);
        assertEquals(1, list(toPay).getCount());
        assertTrue(texts(toPay), texts(toPay).contains("合计：¥110.00"));
        // Two more orders are paid. Only the second main screen is kept, and its page lists both
        // paid orders.
        paidOrder();
        main = paidOrder();
        View toService = shown(main);
        assertEquals(2, list(toService).getCount());

        view(toService, R.id.look_detail_lay).performClick();
        Activity detail = await(main, 1000);
        // The detail screen shows the cook picked and the noon time set in submitOrder.
        assertTrue(text(detail), text(detail).contains("王师傅") && text(detail).contains(" 12:00"));
        detail.findViewById(R.id.menu_detail_lay).performClick();
        Activity menu = await(detail, 1000);
        settle(800);
        assertTrue(text(menu).contains("东坡肉"));

        // The top row's left button finishes that order, leaving one row. The right button on
        // sub-tab 2 then cancels the other order, emptying that page. Each toast is read after
        // later() has run the delayed switch.
        view(toService, R.id.btn_two_left).performClick();
        later();
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(shown(main)).getCount());
        view(page(main, 2), R.id.btn_two_right).performClick();
        later();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(shown(main)).getCount());
        assertEquals(0, list(page(main, 2)).getCount());
        // pulling a tab's list reloads it: the unpaid order, paid meanwhile, shows up; then it is cancelled
        String sn = Accounts.signed(ServerUrls.orderInfoUrl, "orderstatus", "待付款").getAsJsonArray("list").get(0)
                .getAsJsonObject().get("ordersn").getAsString();
        Accounts.signed(ServerUrls.orderPayUrl, "ordersn", sn);
        ((PullToRefreshListView) shown(main).findViewById(R.id.order_list)).pullDown();
        later();
        assertEquals(1, list(shown(main)).getCount());
        // The order is closed through the server, and the My tab then shows a balance of 110.00,
        // the order's total.
        Accounts.signed(ServerUrls.closeOrderUrl, "ordersn", sn);
        assertTrue(text(main(4)).contains("余额：110.00元"));
    }

    @Test
    public void rateAFinishedOrder() throws Exception {
        signInWithAddress();
        // The order is finished first, since only a finished order is rated here.
        Activity main = paidOrder();
        view(shown(main), R.id.btn_two_left).performClick();
        later();
        // The rate button's labels were lost (OrderAdapter), so the screen gets the finished order
        // its button would hand on.
        OrderBean order = (OrderBean) list(shown(main)).getAdapter().getItem(0);
        Activity praise = launch(OrderPraiseActivity.class, new Intent().putExtra("bean", order));
        assertTrue(text(praise).contains("王师傅"));
        ((RatingBar) praise.findViewById(R.id.seller_praise)).setRating(5);
        ((RatingBar) praise.findViewById(R.id.cooker_praise)).setRating(4);
        ((RatingBar) praise.findViewById(R.id.recipe_praise)).setRating(5);
        EditText content = (EditText) praise.findViewById(R.id.praise_content);
        content.setText("很好吃");
        praise.findViewById(R.id.btn_save_praise).performClick();
        settle(800);
        // The three-character text is below the six-character minimum, so the save is refused.
        assertEquals("评价内容不能小于6个字符", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the text unique, so finding it on the seller page proves this
        // save and no earlier one.
        String words = "东坡肉肥而不腻" + System.nanoTime();
        content.setText(words);
        praise.findViewById(R.id.btn_save_praise).performClick();
        settle(1000);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(praise.isFinishing());

        Activity seller = launch(SellerDetailActivity.class, new Intent().putExtra("businessId", "101"));
        // The seller screen's praise button shows its ratings, where the new text must appear.
        seller.findViewById(R.id.btn_praise).performClick();
        settle(1000);
        assertTrue(text(seller).contains(words));
        // A second rating of the same order, with valid text, is refused by the server with the
        // can't-rate toast.
        praise = launch(OrderPraiseActivity.class, new Intent().putExtra("bean", order));
        ((EditText) praise.findViewById(R.id.praise_content)).setText(words);
        praise.findViewById(R.id.btn_save_praise).performClick();
        settle(1000);
        assertEquals("该订单不能评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagesTabShowsTheServersMessages() throws Exception {
        signInWithAddress();
        // A new account's messages hold only the welcome. Submitting an order adds an
        // order-submitted message beside it.
        String welcome = text(main(3));
        assertTrue(welcome, welcome.contains("欢迎加入"));
        assertTrue(!welcome.contains("订单已提交"));
        submitOrder();
        String after = text(main(3));
        assertTrue(after.contains("订单已提交") && after.contains("欢迎加入"));
    }
}
