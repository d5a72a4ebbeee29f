/*
 * Drives the app's browsing screens under Robolectric and checks what lists, banners, popups,
 * dialogs and started intents show. Every test except the seller-detail one first builds the main
 * screen through main(). main() polls with until() until the home feed, the banner dots and the
 * seller tab all have data, so later assertions read loaded adapters rather than empty ones. The
 * helpers read adapters directly: rows() and count() skip ListView header rows, and clickRow()
 * adds the header count back. next() and result() inspect the intents an activity started, or hand
 * a result back to it. The helpers keep no state of their own; the backend and the app's cache
 * carry data between steps and across tests in the same JVM.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.follow;
import static com.melleria.linmen.AppLauncher.launch;
import static com.melleria.linmen.AppLauncher.settle;
import static com.melleria.linmen.AppLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.byl.datepicker.wheelview.WheelView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melleria.linmen.activity.CookerDetailActivity;
import com.melleria.linmen.activity.LoginActivity;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.activity.SearchSellerActivity;
import com.melleria.linmen.activity.SellerBigImagesActivity;
import com.melleria.linmen.activity.SellerDetailActivity;
import com.melleria.linmen.activity.SellerImagesActivity;
import com.melleria.linmen.activity.ShopsNearbyActivity;
import com.melleria.linmen.view.ConfirmDialog;
import com.yizhonggroup.linmencn.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home feed, customer service call, seller list, search, map, seller detail. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Runs before every test, so each one starts with AppLauncher's backend running. Data written
     * by earlier tests in the same JVM may remain, which the review assertion in the seller-detail
     * test allows for.
     */
    @Before
    public void backend() throws Exception {
        AppLauncher.startBackend();
    }

    /** Runs the looper until the condition holds (up to 8 s), then a little more. */
    private static void until(BooleanSupplier done) {
        // Allows at most 160 rounds of 50 ms, 8000 ms in all. The condition is checked before each
        // round, so a condition that already holds costs no wait.
        for (int i = 0; i < 160 && !done.getAsBoolean(); i++) {
            settle(50);
        }
        // The extra 100 ms lets work queued by the step that satisfied the condition run too.
        // until() never fails on its own, so a timeout surfaces in the assertion the caller makes
        // after it.
        settle(100);
    }

    /** The main screen once the home feed, its banner and the seller tab have loaded. */
    private static MainActivity main() {
        MainActivity main = launch(MainActivity.class, new Intent());
        View home = tab(main, "cloud_home_tab");
        // Waits for three separate loads: feed rows, banner dots (one per ad page) and the seller
        // tab's list, which is reached through its fragment tag.
        until(() -> count(list(home, R.id.adv_list)) > 0 && ((ViewGroup) home.findViewById(R.id.point_group)).getChildCount() > 0
                && count(list(tab(main, "commuity_tab"), R.id.seller_list)) > 0);
        return main;
    }

    private static View tab(FragmentActivity a, String tag) {
        // findFragmentByTag returns null for an unknown tag, so a wrong tag ends in a
        // NullPointerException here rather than in a null result.
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static ListView list(View root, int id) {
        // The id names a PullToRefreshListView wrapper. The ListView that holds the adapter is its
        // refreshable view, and all the row helpers work on that.
        return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    private static int headers(AdapterView<?> list) {
        // A ListView's header rows sit at the start of its adapter, so the row helpers offset by
        // this count. GridView and other AdapterViews count zero.
        return list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
    }

    /** The texts of every data row of a list, one row a line, as the adapter draws them. */
    private static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        // Starts at the first data row and asks for a fresh view each time (convertView null), so
        // the text reflects the adapter's binding, not what is laid out on screen. A null adapter
        // gives an empty string.
        for (int i = headers(list); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    /** rows(), each row drawn into the view drawn before it (first into row), as a scrolled list recycles views. */
    private static String recycled(AdapterView<?> list, View row) {
        StringBuilder out = new StringBuilder();
        for (int i = headers(list); i < list.getAdapter().getCount(); i++) {
            // Each returned view is fed back as convertView for the next row. If a binding leaves
            // text from the previous row behind, the result differs from rows(). Unlike rows(), a
            // null adapter throws here.
            out.append(texts(row = list.getAdapter().getView(i, row, list))).append('\n');
        }
        return out.toString();
    }

    private static int count(AdapterView<?> list) {
        // Counts data rows only: an adapter of 5 items with 1 header gives 4. No adapter counts as
        // 0, which the until() conditions rely on while loading.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - headers(list);
    }

    private static void clickRow(AdapterView<?> list, int row) {
        // The position includes the headers but the id is the data index: row 2 with one header
        // clicks position 3 with id 2. The view passed is null.
        list.performItemClick(null, row + headers(list), row);
    }

    private static void toastIs(String text) {
        // Waits for the latest toast to match, then asserts, so a wrong text fails after the full
        // wait with both strings in the message.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static PopupWindow popup() {
        // Only the most recently shown popup is returned, so callers read it right after the click
        // that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void choose(String label) {
        // The popup may show only after the click's queued work runs, hence the wait.
        until(() -> popup() != null && popup().isShowing());
        RadioGroup group = (RadioGroup) popup().getContentView().findViewById(R.id.seller_type_lay);
        // Clicks the first RadioButton in the seller_type_lay group whose text equals the label
        // exactly. Other child views are skipped, and a missing label fails with the group's
        // texts.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RadioButton
                    && label.equals(((RadioButton) group.getChildAt(i)).getText().toString())) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not in popup: " + texts(group));
    }

    /** The screen the activity started last, as "ActivityName:businessId". */
    private static String next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The greedy regex drops everything up to the last dot. So
        // com.x.activity.SellerDetailActivity with businessId 102 gives SellerDetailActivity:102,
        // and a missing extra gives SellerDetailActivity:null. getNextStartedActivity consumes the
        // intent, so each call moves to the next one.
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "") + ":" + next.getStringExtra("businessId");
    }

    /** Follows an activity started for a result, lets the test act on it, and hands its result back. */
    private static void result(Activity from, java.util.function.Consumer<Activity> act) throws Exception {
        // Peeking leaves the request in place for follow() and keeps the original intent to pair
        // with the result.
        Intent ask = shadowOf(from).peekNextStartedActivity();
        Activity to = follow(from);
        act.accept(to);
        // The target must have finished itself, which shows the act both set a result and closed
        // the screen.
        assertTrue(to.isFinishing());
        // Delivers the target's result code and intent to the asking activity as a reply to the
        // original request, as the system would on return.
        shadowOf(from).receiveResult(ask, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Picks a city through the home title's city list; the app then tells the seller tab. */
    private static void pickCity(MainActivity main, String city) throws Exception {
        // The city title starts the city list for a result; result() runs the selection inside it
        // and returns the choice.
        main.findViewById(R.id.home_titlebar_city).performClick();
        result(main, select -> {
            ListView cities = list(select.getWindow().getDecorView(), R.id.city_list);
            // Waits until a loaded row names the city.
            until(() -> rows(cities).contains(city));
            // Clicks every row whose text contains the city, passing the same index as position
            // and id with no header offset.
            for (int i = 0; i < count(cities); i++) {
                if (texts(cities.getAdapter().getView(i, null, cities)).contains(city)) {
                    cities.performItemClick(null, i, i);
                }
            }
        });
    }

    @Test
    public void homeFeedShowsBannerAndRecommendsOpensSellersAndPagesToTheEnd() throws Exception {
        MainActivity main = main();
        assertEquals(null, next(main));  // browsing needs no login
        View home = tab(main, "cloud_home_tab");
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.home_titlebar_city)).getText().toString());
        ListView feed = list(home, R.id.adv_list);
        String shown = rows(feed);
        // The drawn rows are passed as the message so a failure shows what the feed held.
        assertEquals(shown, 4, count(feed));
        assertTrue(shown, shown.contains("东坡肉") && shown.contains("¥60.0") && shown.contains("西湖私厨")
                && shown.contains("水煮鱼") && shown.contains("老火靓汤"));
        assertFalse(shown, shown.contains("红烧肉"));
        assertEquals(shown, recycled(feed, null));  // no tags left from the recipe before
        // banner: three Hangzhou ads, one dot each, the dot follows the page; a shop ad opens that seller
        ViewPager banner = (ViewPager) home.findViewById(R.id.ad);
        ViewGroup dots = (ViewGroup) home.findViewById(R.id.point_group);
        // One dot per banner page, three ads in all.
        assertEquals(3, dots.getChildCount());
        // Moving one page forward must enable the second dot and disable the first.
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        assertTrue(dots.getChildAt(1).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        // Taps the first laid-out banner page. The message shows the raw intent if no seller
        // detail starts.
        banner.getChildAt(0).findViewById(R.id.adv_img).performClick();
        assertTrue(String.valueOf(shadowOf(main).peekNextStartedActivity()), next(main).startsWith("SellerDetailActivity:"));
        // Data row 2 of the feed; clickRow adds the header offset.
        clickRow(feed, 2);
        assertEquals("SellerDetailActivity:102", next(main));
        // pull up past the last page: told so, the list stays; pull down reloads page 1
        PullToRefreshListView pull = (PullToRefreshListView) home.findViewById(R.id.adv_list);
        // Pulling up asks for the next page; past the last one a toast appears and the rows stay.
        pull.pullUp();
        toastIs("没有更多了");
        assertEquals(4, count(feed));
        pull.pullDown();
        // Waits for the refresh to end. A count still of 4 shows page 1 was replaced, not
        // appended.
        until(() -> !pull.isRefreshing());
        assertFalse(pull.isRefreshing());
        assertEquals(4, count(feed));
    }

    @Test
    public void offlineStartShowsTheLastFeedAndSellersFromTheCache() throws Exception {
        // The app keeps its cache folder for the whole process; an earlier test in this JVM may have cleared it.
        new java.io.File(com.melleria.linmen.config.ApiConfig.cacheDir, "ACache").mkdirs();
        // Loads once with the network up, so the feed and sellers are in the cache before the
        // network goes away.
        AppLauncher.drain(main());
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the second main() can fill only from the cache. Its assertions
        // expect the same counts as online: 4 feed rows, 3 dots, 3 sellers.
        shadowOf(net).setActiveNetworkInfo(null);
        MainActivity main = main();
        View home = tab(main, "cloud_home_tab");
        assertEquals(4, count(list(home, R.id.adv_list)));
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.point_group)).getChildCount());
        ListView sellers = list(tab(main, "commuity_tab"), R.id.seller_list);
        assertEquals(rows(sellers), 3, count(sellers));
    }

    @Test
    public void customerServiceDialogCallsTheServiceNumber() throws Exception {
        MainActivity main = main();
        AppLauncher.drain(main);
        tab(main, "cloud_home_tab").findViewById(R.id.home_titlebar_right_btn).performClick();
        // Casts the latest dialog to ConfirmDialog; any other dialog shown last would fail here
        // with ClassCastException.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = texts(dialog.getWindow().getDecorView());
        assertTrue(message, message.contains("400-000-0000") && message.contains("呼叫"));
        // Confirming must dismiss the dialog and start an ACTION_CALL whose tel: URI drops the
        // dashes from the number.
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void shopTabFiltersByCityMealTimeCategoryAndSortAndPages() throws Exception {
        MainActivity main = main();
        AppLauncher.drain(main);
        // Switches to the seller tab, whose list main() has already loaded.
        main.findViewById(R.id.home_tab_one_txt).performClick();
        View shop = tab(main, "commuity_tab");
        ListView sellers = list(shop, R.id.seller_list);
        String shown = rows(sellers);
        assertEquals(shown, 3, count(sellers));
        assertFalse(shown, shown.contains("外滩本帮菜"));
        // Keeps a view drawn for a Hangzhou seller so recycled() can later bind Shanghai rows into
        // it.
        View hangzhou = sellers.getAdapter().getView(headers(sellers), null, sellers);
        // another city: its sellers only, a one-tag seller's tag shown, no tags left in a recycled row
        pickCity(main, "上海市");
        // Waits for a Shanghai seller to appear, since the tab reloads after the city change.
        until(() -> rows(sellers).contains("外滩本帮菜"));
        shown = rows(sellers);
        assertEquals(shown, 2, count(sellers));
        assertTrue(shown, shown.contains("静安素食坊") && shown.contains("养生"));
        assertEquals(shown, recycled(sellers, hangzhou));
        // the home banner follows: the picture-only one opens nothing
        main.findViewById(R.id.home_tab_zero_txt).performClick();
        ViewPager banner = (ViewPager) tab(main, "cloud_home_tab").findViewById(R.id.ad);
        // Waits for the banner to be rebuilt with the new city's three pages.
        until(() -> banner.getAdapter() != null && banner.getChildCount() == 3);
        String opened = "";
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).findViewById(R.id.adv_img).performClick();
            Intent n = shadowOf(main).getNextStartedActivity();
            // Adds "nothing," for a tap that starts no activity and "no screen," for an intent
            // without a component; a tap that opens a screen adds nothing. The expected "nothing,"
            // therefore means exactly one page opens nothing and no page yields a componentless
            // intent.
            opened += n == null ? "nothing," : n.getComponent() == null ? "no screen," : "";
        }
        assertEquals("nothing,", opened);
        // Returns to Hangzhou so the filters below start from its three sellers.
        pickCity(main, "杭州市");
        until(() -> count(sellers) == 3);
        // sort: nearest first
        shop.findViewById(R.id.review_select).performClick();
        choose("距离最近");
        // Waits until the sort has reordered the rows, then the assertion checks all three in
        // order.
        until(() -> rows(sellers).indexOf("武林小厨") < rows(sellers).indexOf("西湖私厨"));
        shown = rows(sellers);
        assertTrue(shown, shown.indexOf("武林小厨") < shown.indexOf("西湖私厨")
                && shown.indexOf("西湖私厨") < shown.indexOf("钱江粤味"));
        // category: only sellers cooking 粤菜, then all again
        shop.findViewById(R.id.type_select).performClick();
        choose("粤菜");
        // Choosing the category triggers a reload; only one seller matches.
        until(() -> count(sellers) == 1);
        assertTrue(rows(sellers), rows(sellers).contains("钱江粤味"));
        shop.findViewById(R.id.type_select).performClick();
        // Choosing the all-categories entry restores the three sellers.
        choose("所有");
        until(() -> count(sellers) == 3);
        assertEquals(3, count(sellers));
        // meal time 21:30: only the seller open until 22:00
        shop.findViewById(R.id.server_time_select).performClick();
        PopupWindow time = popup();
        ((WheelView) time.getContentView().findViewById(R.id.hour)).setCurrentItem(21);
        ((WheelView) time.getContentView().findViewById(R.id.min)).setCurrentItem(30);
        // The hour and minute wheels are set by item index on the two lines above; confirming
        // applies the time filter.
        time.getContentView().findViewById(R.id.btn_sure_select).performClick();
        until(() -> count(sellers) == 1);
        shown = rows(sellers);
        assertEquals(shown, 1, count(sellers));
        assertTrue(shown, shown.contains("武林小厨"));
        // paging past the end, then a tap opens the seller
        ((PullToRefreshListView) shop.findViewById(R.id.seller_list)).pullUp();
        toastIs("没有更多了");
        // After the no-more toast, the filtered single row is kept.
        assertEquals(1, count(sellers));
        clickRow(sellers, 0);
        assertEquals("SellerDetailActivity:102", next(main));
        shop.findViewById(R.id.left_button).performClick();  // the map, login-gated
        // Not signed in, the map button opens the login screen, which carries no businessId.
        assertEquals("LoginActivity:null", next(main));
        // reached from "book now": the same list, whose left button goes back
        FragmentActivity booking = launch(com.melleria.linmen.activity.SellerListActivity.class, new Intent());
        View own = booking.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView();
        until(() -> count(list(own, R.id.seller_list)) == 3);
        assertEquals(3, count(list(own, R.id.seller_list)));
        own.findViewById(R.id.left_button).performClick();
        // Here the left button finishes the hosting activity instead of opening the map.
        assertTrue(booking.isFinishing());
    }

    @Test
    public void searchFindsSellersByKeywordAndAsksForOne() throws Exception {
        MainActivity main = main();
        AppLauncher.drain(main);
        tab(main, "cloud_home_tab").findViewById(R.id.home_titlebar_search).performClick();
        Activity search = follow(main);
        assertEquals(SearchSellerActivity.class, search.getClass());
        EditText key = (EditText) search.findViewById(R.id.search_key_word);
        ListView found = list(search.getWindow().getDecorView(), R.id.seller_list);
        // Whitespace alone is refused with a toast.
        key.setText("  ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toastIs("请输入搜索的关键字");
        key.setText("水煮鱼");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the keyword search to return its one matching seller.
        until(() -> count(found) > 0);
        String shown = rows(found);
        assertEquals(shown, 1, count(found));
        assertTrue(shown, shown.contains("武林小厨"));
        clickRow(found, 0);
        assertEquals("SellerDetailActivity:102", next(search));
        key.setText("红烧肉");  // a Shanghai dish: not in this city
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the list to empty, showing each search replaces the previous results.
        until(() -> count(found) == 0);
        assertEquals(0, count(found));
    }

    @Test
    public void nearbyMapIsLoginGatedShowsMarkersAndMovesToAChosenAddress() throws Exception {
        MainActivity main = main();
        AppLauncher.drain(main);
        tab(main, "cloud_home_tab").findViewById(R.id.nearby_shop).performClick();
        // Without a signed-in account, the nearby button leads to login.
        assertEquals(LoginActivity.class, follow(main).getClass());
        Accounts.signIn();
        // After signing in, the same button opens the map.
        tab(main, "cloud_home_tab").findViewById(R.id.nearby_shop).performClick();
        ShopsNearbyActivity map = (ShopsNearbyActivity) follow(main);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // Markers appear once sellers load; three is the Hangzhou seller count.
        until(() -> baidu.getMarkers().size() == 3);
        assertEquals(3, baidu.getMarkers().size());
        assertEquals("浙江省杭州市西湖区", ((TextView) map.findViewById(R.id.location_address)).getText().toString());
        // The test expects marker order to follow distance, with index 0 at the nearest seller's
        // latitude.
        Marker nearest = baidu.getMarkers().get(0);
        assertEquals(30.2760, nearest.getPosition().latitude, 1e-6);
        // The click must be handled and show an info window; tapping that window opens the
        // seller's detail.
        assertTrue(baidu.clickMarker(nearest));
        assertTrue(baidu.isInfoWindowShown());
        baidu.clickInfoWindow();
        assertEquals("SellerDetailActivity:102", next(map));
        // another address: 钱江新城, where 钱江粤味 is nearest
        map.findViewById(R.id.eat_address_lay).performClick();
        // The address picker runs for a result: a keyword search, then the first suggestion is
        // chosen, which must finish the picker.
        result(map, where -> {
            EditText key = (EditText) where.findViewById(R.id.search_key_word);
            key.setText("钱江新城");
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView sug = (ListView) where.findViewById(R.id.sug_address_list);
            until(() -> count(sug) > 0);
            sug.performItemClick(null, 0, 0);
        });
        // The new address brings a fourth marker, and index 1 is then seller 103.
        until(() -> baidu.getMarkers().size() == 4);
        assertEquals("钱江新城附近", ((TextView) map.findViewById(R.id.location_address)).getText().toString());
        assertEquals(4, baidu.getMarkers().size());
        assertTrue(baidu.clickMarker(baidu.getMarkers().get(1)));
        baidu.clickInfoWindow();
        assertEquals("SellerDetailActivity:103", next(map));
    }

    @Test
    public void sellerDetailShowsPhotosMenuIntroCooksAndReviews() throws Exception {
        // Launched directly with businessId 101, without going through the list.
        SellerDetailActivity detail = launch(SellerDetailActivity.class, new Intent().putExtra("businessId", "101"));
        TextView name = (TextView) detail.findViewById(R.id.seller_name);
        ListView menu = list(detail.getWindow().getDecorView(), R.id.reciper_list);
        // Waits for both the name and the menu, which fill separately.
        until(() -> name.getText().length() > 0 && count(menu) > 0);
        assertEquals("西湖私厨", name.getText().toString());
        assertEquals("1.8km", ((TextView) detail.findViewById(R.id.seller_distance)).getText().toString());
        // menu: the dishes on sale only; a dish opens its page
        String shown = rows(menu);
        assertEquals(shown, 4, count(menu));
        assertTrue(shown, shown.contains("东坡肉") && shown.contains("番茄炒蛋"));
        // A dish not on sale must be left out of the menu.
        assertFalse(shown, shown.contains("叫化鸡"));
        clickRow(menu, 0);
        // Row 0 opens a recipe page with that dish's recipeId extra.
        assertEquals("1011", shadowOf(detail).getNextStartedActivity().getStringExtra("recipeId"));
        // intro: phone, address, hours, promotions, cooks
        detail.findViewById(R.id.btn_indroduce).performClick();
        // The intro is drawn into content_layout; waits for both the cook count and the second
        // promotion.
        until(() -> texts(detail.findViewById(R.id.content_layout)).contains("(3)")
                && texts(detail.findViewById(R.id.content_layout)).contains("满200减25"));
        // The selected state marks which tab the content area shows.
        assertTrue(detail.findViewById(R.id.btn_indroduce).isSelected());
        String intro = texts(detail.findViewById(R.id.content_layout));
        assertTrue(intro, intro.contains("0571-87001101") && intro.contains("杭州市西湖区南山路218号")
                && intro.contains("10:00~21:00") && intro.contains("满100减10") && intro.contains("(3)"));
        GridView cooks = (GridView) detail.findViewById(R.id.cooker_grid);
        assertEquals(3, cooks.getAdapter().getCount());
        // Grid position 0 is the first cook, as GridView has no headers.
        cooks.performItemClick(null, 0, 0);
        Activity cook = follow(detail);
        assertEquals(CookerDetailActivity.class, cook.getClass());
        assertEquals("王师傅", ((TextView) cook.findViewById(R.id.cooker_name)).getText().toString());
        // reviews, newest first
        detail.findViewById(R.id.btn_praise).performClick();
        // seller_list exists only once the review tab is inflated, so null is checked before its
        // count is read.
        until(() -> detail.findViewById(R.id.seller_list) != null
                && count(list(detail.findViewById(R.id.content_layout), R.id.seller_list)) > 0);
        ListView praise = list(detail.findViewById(R.id.content_layout), R.id.seller_list);
        shown = rows(praise);
        // the seeded two, after any that other tests in this JVM have added
        assertTrue(shown, shown.indexOf("醋鱼酸甜适中") >= 0 && shown.indexOf("醋鱼酸甜适中") < shown.indexOf("东坡肉入口即化"));
        // photos: a banner tap opens the album, a photo tap shows that photo large
        ((ViewPager) detail.findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.adv_img).performClick();
        // The first banner page opens the album.
        Activity album = follow(detail);
        assertEquals(SellerImagesActivity.class, album.getClass());
        GridView photos = (GridView) album.findViewById(R.id.images_gridview);
        until(() -> photos.getAdapter() != null);
        assertEquals(4, photos.getAdapter().getCount());
        // Position 1 is the second photo, so the large view opens on page 1 and the counter,
        // counting from one, reads 2/4.
        photos.performItemClick(null, 1, 1);
        Activity big = follow(album);
        assertEquals(SellerBigImagesActivity.class, big.getClass());
        assertEquals(1, ((ViewPager) big.findViewById(R.id.imgs_viewpager)).getCurrentItem());
        assertEquals("2/4", ((TextView) big.findViewById(R.id.img_count)).getText().toString());
    }
}
