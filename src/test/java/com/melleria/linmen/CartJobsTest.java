/*
 * Drives the cart and ordering screens under Robolectric after signing in, checking counts, totals
 * and the intents each step starts. The flows covered are adding dishes from a recipe page or a
 * seller's menu, the cart popup, the book-now flow and order submission. Clicks and touches are
 * followed by fixed settle() waits, and see() and toast() poll up to 5 s for a text. Screens
 * opened for a result are reached with asked() then follow(), and result() hands the picker's code
 * and intent back so the host updates as it would on return. The last test checks the stored order
 * through a signed backend query.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.follow;
import static com.melleria.linmen.AppLauncher.launch;
import static com.melleria.linmen.AppLauncher.settle;
import static com.melleria.linmen.AppLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.byl.datepicker.wheelview.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melleria.linmen.activity.AddAddressActivity;
import com.melleria.linmen.activity.BookNowActivity;
import com.melleria.linmen.activity.MyAddressActivity;
import com.melleria.linmen.activity.OrderSubmitActivity;
import com.melleria.linmen.activity.PayActivity;
import com.melleria.linmen.activity.RecipeDetailActivity;
import com.melleria.linmen.activity.SelectRecipeActivity;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.activity.SellerListActivity;
import com.melleria.linmen.endpoints.ServerUrls;
import com.yizhonggroup.linmencn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A recipe into the cart, the cart of a seller, "book now", and submitting an order. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    /** A finger down and up on a view that acts on touch. */
    private static void tap(View v) {
        // Some views act on touch rather than click, so a down and an up at (1,1), 50 ms apart,
        // are dispatched directly, then the looper settles for 800 ms.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(800);
    }

    private static void click(View v) {
        v.performClick();
        settle(800);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits (settling the looper) until the view shows the text, then asserts it. */
    private static void see(String expected, Activity a, int id) {
        // Up to 100 checks 50 ms apart, 5000 ms in all; the assertion then reports the last text
        // seen.
        for (int i = 0; i < 100 && !expected.equals(text(a, id)); i++)
            settle(50);
        assertEquals(expected, text(a, id));
    }

    private static void toast(String expected) {
        for (int i = 0; i < 100 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++)
            settle(50);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static View row(ListView list, String title) {
        // Searches only rows currently laid out as children, so a row not laid out is not found.
        // The first child whose text contains the title wins.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(title))
                return list.getChildAt(i);
        throw new AssertionError(title + " not in" + texts(list));
    }

    /** Taps the list row that shows the title. */
    private static void pick(ListView list, String title) {
        View v = row(list, title);
        // The position comes from the laid-out row; id 0 is passed for every row.
        list.performItemClick(v, list.getPositionForView(v), 0);
    }

    private static ListView recipes(Activity a) {
        // Looks under right_content_layout because left_content_layout holds a list with the same
        // reciper_list id for the categories.
        return ((PullToRefreshListView) a.findViewById(R.id.right_content_layout).findViewById(R.id.reciper_list)).getRefreshableView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The screen the host has just started for a result. */
    private static Intent asked(Activity host) {
        // Peeks, leaving the request in place, and returns its intent for pairing with the result
        // later.
        return shadowOf(host).peekNextStartedActivityForResult().intent;
    }

    /** Hands what the picker set as its result back to the screen that asked for it. */
    private static void result(Activity picker, Activity host, Intent asked) {
        assertTrue(picker.isFinishing());
        // Delivers the picker's result as a reply to the original request; the host's queued work
        // then runs and settles.
        shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppLauncher.drain(host);
        settle(800);
    }

    /** Turns the time wheels to the 31st of January next year, then to February (its last day), 12:00, confirms; returns the time. */
    private static String pickTime(Activity a) {
        click(a.findViewById(R.id.eat_time_lay));
        View v = popup().getContentView();
        // Month is set twice. Index 0 (January) first lets day index 30 select the 31st. Index 1
        // (February) then must pull the day back to the month's last day, the 28th or 29th as the
        // regex accepts. Year index 1 is the following year.
        int[] wheels = {R.id.year, R.id.month, R.id.day, R.id.month, R.id.hour, R.id.min};
        int[] items = {1, 0, 30, 1, 12, 0};
        for (int i = 0; i < wheels.length; i++)
            ((WheelView) v.findViewById(wheels[i])).setCurrentItem(items[i]);
        String time = ((TextView) v.findViewById(R.id.sure_select_time)).getText().toString();
        // The popup previews the time before confirming, in the form yyyy-02-28 or yyyy-02-29
        // followed by 12:00.
        assertTrue(time, time.matches("\\d{4}-02-2[89] 12:00"));
        click(v.findViewById(R.id.btn_sure_select));
        // Confirming closes the popup and copies the previewed time into eat_time.
        assertFalse(popup().isShowing());
        see(time, a, R.id.eat_time);
        return time;
    }

    private static void fillAddress(Activity add) {
        ((EditText) add.findViewById(R.id.phone_number)).setText("13812345678");
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.appellation)).setText("先生");
        ((EditText) add.findViewById(R.id.address)).setText("杭州市西湖区文三路1号");
        click(add.findViewById(R.id.btn_add_address));
        // Saving must finish the add-address screen.
        assertTrue(add.isFinishing());
    }

    private static SelectRecipeActivity cart(String businessId, String minCost) {
        // The seller id goes in the data extra and the minimum order as a string in minCost.
        return launch(SelectRecipeActivity.class, new Intent().putExtra("data", businessId).putExtra("minCost", minCost));
    }

    private static void plus(Activity selectRecipe, String title, int times) {
        for (int i = 0; i < times; i++) {
            // The row is looked up again each time, as an add may redraw the list; 1000 ms are
            // settled after each tap.
            row(recipes(selectRecipe), title).findViewById(R.id.btn_add).performClick();
            settle(1000);
        }
    }

    @Test
    public void recipeDetailAddsAndRemovesOneInTheCartAndShowsARefusal() throws Exception {
        Accounts.signIn();
        Activity detail = launch(RecipeDetailActivity.class, new Intent().putExtra("recipeId", "1011"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("东坡肉") && shown.contains("五花肉  500克") && shown.contains("¥38.00")
                && shown.contains("¥22.00") && shown.contains("下饭"));
        // Two adds then one minus leave a count of 1, which the seller's cart below shows.
        click(detail.findViewById(R.id.btn_add));
        click(detail.findViewById(R.id.btn_add));
        see("2", detail, R.id.recipe_num);
        click(detail.findViewById(R.id.btn_minus));
        see("1", detail, R.id.recipe_num);

        // The cart for seller 101 holds the dish added on the recipe page: one item, 22.00.
        SelectRecipeActivity cart = cart("101", "30");
        see("1", cart, R.id.shopcart_num);
        see("共¥22.00", cart, R.id.shopcart_all_price);

        // The first minus takes the count from 1 to 0. The second has nothing to remove, so a
        // refusal toast appears and the count stays 0.
        click(detail.findViewById(R.id.btn_minus));
        click(detail.findViewById(R.id.btn_minus));
        toast("购物车中没有该菜品");
        see("0", detail, R.id.recipe_num);
    }

    @Test
    public void selectRecipeCountsCategoriesPopupMinimumAndClear() throws Exception {
        Accounts.signIn();
        SelectRecipeActivity s = cart("101", "30");
        // The minimum shown comes from the minCost extra.
        see("30.00元起订", s, R.id.lowest_price_to_book);
        plus(s, "西湖醋鱼", 1);
        see("1", s, R.id.shopcart_num);
        // Below the minimum, the book button stays disabled.
        assertFalse(s.findViewById(R.id.lowest_price_to_book).isEnabled());
        plus(s, "西湖醋鱼", 1);
        plus(s, "东坡肉", 1);
        see("西湖私厨", s, R.id.middle_title);
        assertEquals("2", ((TextView) row(recipes(s), "西湖醋鱼").findViewById(R.id.recipe_num)).getText().toString());
        see("3", s, R.id.shopcart_num);
        // Worked total: two at 25.00 plus one at 22.00 gives 72.00, which clears the 30.00
        // minimum, so the button turns into the order button.
        see("共¥72.00", s, R.id.shopcart_all_price);
        see("去下单", s, R.id.lowest_price_to_book);

        ListView types = (ListView) s.findViewById(R.id.left_content_layout).findViewById(R.id.reciper_list);
        // Choosing a category replaces the recipe list with that category's dishes.
        pick(types, "家常菜");
        settle(1000);
        String list = texts(recipes(s));
        assertTrue(list, list.contains("番茄炒蛋") && !list.contains("东坡肉"));
        // Adds a 10.00 dish, bringing the cart to 4 items and 82.00.
        plus(s, "番茄炒蛋", 1);
        see("4", s, R.id.shopcart_num);

        click(s.findViewById(R.id.select_recipe_shopcart_img));
        View pop = popup().getContentView();
        assertTrue(popup().isShowing());
        ListView lines = (ListView) pop.findViewById(R.id.cart_list);
        // Removing one 25.00 dish in the popup updates both counters there.
        click(row(lines, "西湖醋鱼").findViewById(R.id.btn_minus));
        settle(500);
        // 4 items at 82.00 minus one at 25.00 gives 3 at 57.00; adding a 22.00 dish next gives 4
        // at 79.00.
        assertEquals("3", ((TextView) pop.findViewById(R.id.shopcart_num)).getText().toString());
        assertEquals("共¥57.00", ((TextView) pop.findViewById(R.id.shopcart_all_price)).getText().toString());
        click(row(lines, "东坡肉").findViewById(R.id.btn_add));
        settle(500);
        see("4", s, R.id.shopcart_num);
        see("共¥79.00", s, R.id.shopcart_all_price);

        // The popup's order button acts on touch, so tap() is used instead of click().
        tap(pop.findViewById(R.id.lowest_price_to_book));
        Intent order = shadowOf(s).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), order.getComponent().getClassName());
        // The recipe extra lists id,count pairs joined by |: one of 1012, two of 1011 (the recipe
        // page's dish) and one of 1014.
        assertEquals("1012,1|1011,2|1014,1", order.getStringExtra("recipe"));

        // Clearing empties the cart, resets every count and disables the button again.
        tap(pop.findViewById(R.id.btn_clear_pop));
        settle(500);
        toast("购物车已清空");
        see("0", s, R.id.shopcart_num);
        see("共¥0.00", s, R.id.shopcart_all_price);
        assertFalse(s.findViewById(R.id.lowest_price_to_book).isEnabled());
        assertEquals("0", ((TextView) row(recipes(s), "番茄炒蛋").findViewById(R.id.recipe_num)).getText().toString());
    }

    @Test
    public void bookNowTakesTimeAndAddressFirstThenTheSellerToTheOrder() throws Exception {
        Accounts.signIn();
        BookNowActivity book = launch(BookNowActivity.class, new Intent());
        View prompt = book.findViewById(R.id.btn_use_address);
        // With no address yet, the use-address button shows a prompt to add one.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("请添加地址", ((TextView) prompt).getText().toString());
        String time = pickTime(book);

        click(prompt);
        Intent pick = asked(book);
        // Builds the address screen from the requested intent so it runs with the same extras;
        // setup() takes it through resume.
        ActivityController<MyAddressActivity> addresses = Robolectric.buildActivity(MyAddressActivity.class, pick).setup();
        settle(800);
        click(addresses.get().findViewById(R.id.add_address_lay));
        fillAddress(follow(addresses.get()));
        // Pausing and resuming the list screen, as returning from the add screen would, lets it
        // show the new address.
        addresses.pause().resume();
        settle(1000);
        ListView list = (ListView) addresses.get().findViewById(R.id.my_address_list);
        click(row(list, "张三").findViewById(R.id.btn_use_address));
        // The chosen address goes back to the booking screen as its result.
        result(addresses.get(), book, pick);
        see("杭州市西湖区文三路1号", book, R.id.address);
        see("张三", book, R.id.receiver_name);

        click(book.findViewById(R.id.select_seller_lay));
        Activity sellers = follow(book);
        assertEquals(SellerListActivity.class, sellers.getClass());
        settle(1000);
        ListView shops = ((PullToRefreshListView) sellers.findViewById(R.id.seller_list)).getRefreshableView();
        pick(shops, "西湖私厨");
        Activity seller = follow(sellers);
        assertEquals(SellerDetailActivity.class, seller.getClass());
        settle(800);
        // The seller page's cart button acts on touch.
        tap(seller.findViewById(R.id.btn_go_to_cart));
        Activity s = follow(seller);
        settle(800);
        plus(s, "西湖醋鱼", 2);
        tap(s.findViewById(R.id.lowest_price_to_book));
        Activity order = follow(s);
        settle(800);
        assertEquals(OrderSubmitActivity.class, order.getClass());
        // The time and address chosen at the start must reach the order screen through the seller
        // list, detail and cart.
        see(time, order, R.id.eat_time);
        see("杭州市西湖区文三路1号", order, R.id.address);
        see("13812345678", order, R.id.mobile_phone);
        see("西湖私厨", order, R.id.order_seller);
    }

    @Test
    public void orderSubmitNeedsACookThenSendsTimeCookCouponAndPaymentAndOpensPay() throws Exception {
        Accounts.signIn();
        // Saves an address first so the order screen has one to show.
        fillAddress(launch(AddAddressActivity.class, new Intent()));
        SelectRecipeActivity s = cart("101", "30");
        plus(s, "东坡肉", 2);
        plus(s, "西湖醋鱼", 1);
        tap(s.findViewById(R.id.lowest_price_to_book));
        Activity o = follow(s);
        settle(800);
        see("张三", o, R.id.receiver_name);
        see("¥118.00", o, R.id.food_all_price);
        // The service fee equals the cart's own total for these dishes, 2×22 + 25 = 69; food
        // 118.00 plus fees 69.00 gives 177.00.
        see("¥69.00", o, R.id.service_all_fee);
        see("¥177.00", o, R.id.pay_all);
        String time = pickTime(o);

        click(o.findViewById(R.id.btn_sure_order));
        // Submitting without a cook is refused with a toast.
        toast("请选择厨师");
        click(o.findViewById(R.id.select_cooker_lay));
        Intent cook = asked(o);
        Activity cooks = follow(o);
        settle(800);
        GridView grid = (GridView) cooks.findViewById(R.id.select_cooker_gridview);
        // Picks the first cook in the grid, then confirms; the choice returns as a result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(cooks.findViewById(R.id.btn_sure_select));
        result(cooks, o, cook);
        see("王师傅", o, R.id.cooker_select);

        ((CheckBox) o.findViewById(R.id.my_food_check)).setChecked(true);
        // Checking own food zeroes the food price, leaving pay equal to the 69.00 fee. It is
        // unchecked again so the order goes out with own food off.
        settle(1000);
        see("¥0.00", o, R.id.food_all_price);
        see("¥69.00", o, R.id.pay_all);
        ((CheckBox) o.findViewById(R.id.my_food_check)).setChecked(false);
        settle(1000);

        click(o.findViewById(R.id.my_ticket_lay));
        Intent ticket = asked(o);
        Activity tickets = follow(o);
        settle(800);
        ListView tl = ((PullToRefreshListView) tickets.findViewById(R.id.my_ticket_list)).getRefreshableView();
        pick(tl, "新人现金券");
        result(tickets, o, ticket);
        // The 10.00 coupon takes 177.00 down to 167.00.
        see("¥10.00", o, R.id.my_cash_ticket);
        see("¥167.00", o, R.id.pay_all);

        click(o.findViewById(R.id.pay_for_alipay));
        click(o.findViewById(R.id.menu_detail_lay));
        // The dish-list page must name both ordered dishes.
        String menu = texts(follow(o).getWindow().getDecorView());
        assertTrue(menu, menu.contains("东坡肉") && menu.contains("西湖醋鱼"));
        AppLauncher.drain(o);

        click(o.findViewById(R.id.btn_sure_order));
        settle(800);
        toast("下单成功");
        // Reads the next started activity from the application's shadow rather than the order
        // activity's.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(pay);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The price extra is the string form of a double, so 167 reads 167.0.
        assertEquals("167.0", pay.getStringExtra("price"));
        String sn = pay.getStringExtra("ordersn");

        // Queries the account's unpaid orders; exactly one entry is expected, and it must be this
        // order.
        JsonObject answer = Accounts.signed(ServerUrls.orderInfoUrl, "orderstatus", "待付款");
        assertEquals(1, answer.getAsJsonArray("list").size());
        JsonObject made = answer.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(sn, made.get("ordersn").getAsString());
        // The stored order keeps the picked time, cook and payment, own food off, and cost 167.00
        // after the 10.00 coupon.
        assertEquals(time, made.get("mealtime").getAsString());
        assertEquals("王师傅", made.get("cookname").getAsString());
        assertEquals("支付宝支付", made.get("payment").getAsString());
        assertEquals("否", made.get("ownfood").getAsString());
        assertEquals("167.00", made.get("cost").getAsString());
        JsonElement coupon = made.getAsJsonArray("couponslist").get(0);
        assertEquals("10.00", coupon.getAsJsonObject().get("couponsamount").getAsString());
    }
}
