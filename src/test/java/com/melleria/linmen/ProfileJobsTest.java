/*
 * Exercises the My tab and the screens it opens: profile fields, an avatar picked from the gallery
 * and cropped, addresses, and cash tickets. Every screen is built by show from a Robolectric
 * ActivityController kept in screens, so back() can pause and resume one and recreate() can
 * rebuild it. open() taps a view, waits for the started intent and builds that activity itself,
 * because Robolectric does not start screens on its own. Screens started for a result get their
 * answers through receiveResult. Every test calls myTab first, which sets main.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.settle;
import static com.melleria.linmen.AppLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.activity.MyCashTicketActivity;
import com.melleria.linmen.model.TicketBean;
import com.melleria.linmen.view.ConfirmDialog;
import com.yizhonggroup.linmencn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Set by myTab; the tests read the My tab's fields from it and return to it with back.
     */
    private MainActivity main;
    /**
     * Maps each screen built by show to its controller, so back and recreate can drive that
     * screen's lifecycle later.
     */
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** A fresh signed-in account on the main screen's My tab. */
    private String myTab() throws Exception {
        String phone = Accounts.signIn();
        // The currentItem extra of 4 opens main directly on the My tab.
        main = show(MainActivity.class, new Intent().putExtra("currentItem", 4));
        return phone;
    }

    private <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views can be read and tapped.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        settle(500);
        return screen.get();
    }

    /** Taps a view and returns the screen it opens. */
    @SuppressWarnings("unchecked")
    private Activity open(Activity from, int view) throws Exception {
        AppLauncher.drain(from);
        from.findViewById(view).performClick();
        // Polls at most 60 times at 50 ms each, about 3 s, for the tap to start a screen. If none
        // starts, the intent below is null and the test fails there.
        for (int i = 0; i < 60 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            settle(50);
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        // Builds the class named in the intent's component with that same intent, so the new
        // screen gets the extras the app gave it.
        return show((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The user comes back to this screen from the one it opened. */
    private void back(Activity screen) {
        // Pausing and then resuming plays out a return from another screen, which is when the
        // screen reloads what it shows.
        screens.get(screen).pause().resume();
        settle(1000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapPopupRow(int id) {
        // Popup rows are not in any screen's views, so they are reached through the latest popup
        // the application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
        settle(800);
    }

    @Test
    public void myTabShowsNickPhoneAndBalance() throws Exception {
        String phone = myTab();
        // The default nick is 用户 plus the phone from index 7 on; an 11-digit number gives its last
        // four digits.
        assertEquals("用户" + phone.substring(7), text(main, R.id.username));
        assertEquals(phone, text(main, R.id.user_mobile));
        assertEquals("余额：0.00元", text(main, R.id.my_wallet_money));
        // The login row is hidden for a signed-in account.
        assertFalse(main.findViewById(R.id.btn_login_lay).isShown());
    }

    @Test
    public void nickJobAndHobbyAreEditedFromTheProfile() throws Exception {
        String phone = myTab();
        Activity my = open(main, R.id.user_head_img_lay);
        String[] values = {"小明", "厨师", "烹饪"};
        int[] rows = {R.id.nick_lay, R.id.job_lay, R.id.hobby_lay};
        for (int i = 0; i < rows.length; i++) {
            Activity edit = open(my, rows[i]);
            EditText input = (EditText) edit.findViewById(R.id.edit_info);
            // Only the nick row is length-checked here: a one-letter nick is refused with the
            // 2-to-10 toast, and the edit screen stays open.
            if (i == 0) {
                assertEquals("用户" + phone.substring(7), input.getText().toString());
                input.setText("a");
                edit.findViewById(R.id.btn_sure).performClick();
                settle(300);
                assertEquals("长度须在2到10个字之间", ShadowToast.getTextOfLatestToast());
                assertFalse(edit.isFinishing());
            }
            input.setText(values[i]);
            edit.findViewById(R.id.btn_sure).performClick();
            settle(1000);
            assertTrue(edit.isFinishing());
            // Each save finishes the edit screen. back(my) makes the profile reload, so the final
            // check sees all three saved values.
            back(my);
        }
        assertEquals("小明 厨师 烹饪", text(my, R.id.my_nick) + " " + text(my, R.id.my_job) + " " + text(my, R.id.my_hobby));
        // Returning to main reloads the My tab, whose username now shows the new nick.
        back(main);
        assertEquals("小明", text(main, R.id.username));
    }

    @Test
    public void sexBirthdayAndLocationAreSetFromTheProfile() throws Exception {
        myTab();
        Activity my = open(main, R.id.user_head_img_lay);
        // 保密 is the unset sex; the popup's second row sets 女.
        assertEquals("保密", text(my, R.id.my_sex));
        my.findViewById(R.id.sex_lay).performClick();
        tapPopupRow(R.id.second_select);
        assertEquals("女", text(my, R.id.my_sex));

        my.findViewById(R.id.birth_lay).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is shown as 05.
        picker.updateDate(1990, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(800);
        assertEquals("1990-05-06", text(my, R.id.my_birthday));

        assertEquals("获取位置", text(my, R.id.my_location));
        // The location starts at its unset label, and a tap fills in the located city after the
        // 1.5 s settle.
        my.findViewById(R.id.location_lay).performClick();
        settle(1500);
        assertEquals("杭州市", text(my, R.id.my_location));
        back(my);
        assertEquals("女 1990-05-06 杭州市", text(my, R.id.my_sex) + " " + text(my, R.id.my_birthday)
                + " " + text(my, R.id.my_location));
        // Once a location is set, a tap asks for confirmation, and confirming clears it back to
        // the unset label.
        my.findViewById(R.id.location_lay).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        settle(800);
        assertEquals("获取位置", text(my, R.id.my_location));
    }

    @Test
    public void avatarPickedFromGalleryIsUploadedAndShown() throws Exception {
        myTab();
        // 96 is the default avatar's width, so a later change of width shows that a new picture
        // was loaded.
        assertEquals(96, width((ImageView) main.findViewById(R.id.user_head_img)));
        Activity my = open(main, R.id.user_head_img_lay);
        // Pictures with no file path (on a memory card, by a newer Downloads id, from another app) are refused.
        for (Uri picture : new Uri[] {document("com.android.externalstorage.documents", "1234-5678:a.jpg"),
                document("com.android.providers.downloads.documents", "msf:12"), Uri.parse("content://com.example.pictures/1")}) {
            // For these URIs no crop starts, so the last intent is still the gallery's and the
            // failure toast shows.
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(my, picture).intent.getAction());
            assertEquals("设置头像失败", ShadowToast.getTextOfLatestToast());
        }
        File picked = File.createTempFile("gallery", ".jpg");
        // The 300 by 200 source differs from the 64 by 48 crop output written below, so the shown
        // width tells which picture the view holds.
        jpeg(picked, 300, 200);
        // A cancelled crop uploads nothing, whatever its file holds; a finished one is uploaded and shown.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            ShadowActivity.IntentForResult crop = pick(my, Uri.fromFile(picked));
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            assertEquals(Uri.fromFile(picked), crop.intent.getData());
            // The crop's output file is written before its result comes back, so even a cancelled
            // crop has a picture it must ignore.
            jpeg(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()), 64, 48);
            shadowOf(my).receiveResult(crop.intent, result, new Intent());
            settle(2000);
            // A cancel keeps the 96-wide default; OK uploads the crop and shows it at 64 wide.
            assertEquals(result == Activity.RESULT_OK ? 64 : 96, width((ImageView) my.findViewById(R.id.user_head_img)));
        }
        back(main);
        settle(1000);
        // Back on main, the My tab reloads and shows the uploaded avatar too.
        assertEquals(64, width((ImageView) main.findViewById(R.id.user_head_img)));
    }

    /** Picks the picture in the gallery; returns the last screen started for a result (the crop, else the gallery). */
    private static ShadowActivity.IntentForResult pick(Activity my, Uri picture) {
        my.findViewById(R.id.user_head_img_lay).performClick();
        tapPopupRow(R.id.second_select);
        Intent gallery = shadowOf(my).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        // The gallery's answer carries the picked URI as its data, which is what the profile
        // decides on.
        shadowOf(my).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        return shadowOf(my).getNextStartedActivityForResult();
    }

    /** A document of an installed documents provider. */
    private static Uri document(String authority, String id) {
        // Registers a provider for the authority with the documents-provider intent filter, so the
        // platform takes URIs built for it as documents of an installed provider.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = provider.name = authority;
        provider.packageName = "com.android.providers";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addOrUpdateProvider(provider);
        pm.addIntentFilterForProvider(new ComponentName(provider.packageName, authority), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        return DocumentsContract.buildDocumentUri(authority, id);
    }

    private static void jpeg(File file, int w, int h) throws Exception {
        // Writes an all-black RGB picture of the given size; only its width matters to the checks.
        javax.imageio.ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** The width of the picture an image view shows (the default avatar is 96 wide). */
    private static int width(ImageView view) {
        Drawable d = view.getDrawable();
        // Returns -1 when the view shows no bitmap, so that case never equals a real width.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    @Test
    public void addressesAreAddedListedAndEdited() throws Exception {
        myTab();
        Activity list = open(main, R.id.icon_list_addr_lay);
        // A new account has no addresses, so the list screen shows its empty text.
        assertTrue(texts(list.getWindow().getDecorView()).contains("暂无地址，请添加"));
        Activity add = open(list, R.id.add_address_lay);
        fill(add, "13812345678", "张三", "先生", "");
        add.findViewById(R.id.btn_add_address).performClick();
        settle(300);
        // An empty address is refused even though the phone given is well formed.
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, "12345", "张三", "先生", "西湖区文三路1号");
        add.findViewById(R.id.btn_add_address).performClick();
        settle(1000);
        // The five-digit phone is refused with the phone-format toast, and the screen stays open.
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        fill(add, "13812345678", "张三", "先生", "西湖区文三路1号");
        add.findViewById(R.id.btn_add_address).performClick();
        settle(1000);
        assertTrue(add.isFinishing());
        back(list);
        // The saved address comes back as the list's row once the list reloads on return.
        assertEquals("张三 13812345678 西湖区文三路1号 修改", row(list));

        // The row's button opens the edit screen already filled with the saved address.
        Activity edit = open(list, R.id.btn_use_address);
        assertEquals("先生 西湖区文三路1号", text(edit, R.id.appellation) + " " + text(edit, R.id.address));
        ((EditText) edit.findViewById(R.id.address)).setText("西湖区文三路2号");
        edit.findViewById(R.id.btn_add_address).performClick();
        settle(1000);
        assertTrue(edit.isFinishing());
        back(list);
        // Editing updates the address in place: the list still holds one entry, now with the new
        // street.
        assertEquals(1, ((ListView) list.findViewById(R.id.my_address_list)).getAdapter().getCount());
        assertEquals("张三 13812345678 西湖区文三路2号 修改", row(list));
        // turned: the screen comes back with its one list, still editable
        Activity turned = screens.get(list).recreate().get();
        settle(1000);
        // add_address_content holds exactly one child after the rebuild, so the restored screen
        // did not add its list a second time.
        assertEquals(1, ((android.view.ViewGroup) turned.findViewById(R.id.add_address_content)).getChildCount());
        assertEquals("张三 13812345678 西湖区文三路2号 修改", row(turned));
    }

    private static String row(Activity list) {
        // findViewById returns the first match of each id, which is the first list row.
        return text(list, R.id.receiver_name) + " " + text(list, R.id.mobile_phone) + " "
                + text(list, R.id.address) + " " + text(list, R.id.btn_use_address);
    }

    private static void fill(Activity add, String phone, String name, String nick, String address) {
        ((EditText) add.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.appellation)).setText(nick);
        ((EditText) add.findViewById(R.id.address)).setText(address);
    }

    @Test
    public void newAccountHasCashTicketsByValidityTab() throws Exception {
        myTab();
        Activity tickets = open(main, R.id.icon_list_coupon_lay);
        String shown = texts(tickets.findViewById(R.id.my_ticket_list));
        // The valid tab shows first, with the two new-account tickets and not the one on another
        // tab.
        assertTrue(shown, shown.contains("¥10 | 满50元可用 | 新人现金券"));
        assertTrue(shown, shown.contains("¥20 | 满100元可用 | 西湖私厨专享券"));
        assertFalse(shown, shown.contains("体验券"));
        PullToRefreshListView rows = (PullToRefreshListView) tickets.findViewById(R.id.my_ticket_list);
        // Pulling up asks for a next page; there is none, so the toast says so and the rows
        // already shown stay.
        rows.pullUp();
        settle(1000);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rows).contains("新人现金券"));

        tickets.findViewById(R.id.btn_indroduce).performClick();
        settle(1000);
        // btn_indroduce selects a tab with no tickets: the toast says there is no data, and no ¥
        // amount shows.
        assertTrue(tickets.findViewById(R.id.btn_indroduce).isSelected());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(tickets.findViewById(R.id.my_ticket_list)).contains("¥"));

        tickets.findViewById(R.id.btn_praise).performClick();
        // btn_praise selects the tab holding the 体验券 ticket, and the first tab's tickets are gone.
        settle(1000);
        shown = texts(tickets.findViewById(R.id.my_ticket_list));
        assertTrue(shown, shown.contains("¥5 | 满0元可用 | 体验券"));
        assertFalse(shown, shown.contains("新人现金券"));

        // Picked for an order at seller 102: tabs hidden, only the tickets usable there.
        Activity pick = show(MyCashTicketActivity.class, new Intent().putExtra("data", "102"));
        // The data extra names the seller, and the screen hides its tabs when it is opened to pick
        // a ticket.
        assertFalse(pick.findViewById(R.id.tab_lay).isShown());
        rows = (PullToRefreshListView) pick.findViewById(R.id.my_ticket_list);
        shown = texts(rows);
        assertTrue(shown, shown.contains("新人现金券") && !shown.contains("西湖私厨专享券"));
        ListView list = rows.getRefreshableView();
        // Tapping the first row finishes the screen with that ticket's couponsid as the couponId
        // extra of its result.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(pick.isFinishing());
        assertEquals(((TicketBean) list.getItemAtPosition(0)).getCouponsid(),
                shadowOf(pick).getResultIntent().getStringExtra("couponId"));
    }
}
