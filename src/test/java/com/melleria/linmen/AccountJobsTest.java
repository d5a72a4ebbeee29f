/*
 * Drives the account screens end to end under Robolectric against the local backend. Each test
 * launches real activities, types into fields, taps views and waits for backend replies, then
 * checks toasts, dialogs, started activities and stored data. Helpers wrap the shared pattern:
 * clear the last toast, tap, then poll with until. SMS codes come from the captured console
 * through Accounts.sms. Accounts persist across tests because the backend starts only once per
 * JVM.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.follow;
import static com.melleria.linmen.AppLauncher.launch;
import static com.melleria.linmen.AppLauncher.settle;
import static com.melleria.linmen.AppLauncher.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melleria.linmen.activity.FindBackPasswodActivity;
import com.melleria.linmen.activity.LoginActivity;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.activity.RegisterActivity;
import com.melleria.linmen.activity.SelectCityActivity;
import com.melleria.linmen.activity.SetActivity;
import com.melleria.linmen.activity.SetNewPasswodActivity;
import com.melleria.linmen.model.CityBean;
import com.melleria.linmen.storage.PersistentData;
import com.melleria.linmen.view.ConfirmDialog;
import com.melleria.linmen.view.UpdateDialog;
import com.yizhonggroup.linmencn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The update check, register, log in, reset password, log out, choose the city. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test, but startBackend returns at once after the first call in the JVM.
     */
    @Before
    public void backend() throws Exception {
        AppLauncher.startBackend();
    }

    @After
    public void resetLocation() {
        // Removes the location property the city test sets, so it cannot steer later tests.
        System.clearProperty("linmen.location.city");
    }

    private static void until(BooleanSupplier done) {
        // Polls up to 100 times with a 50 ms settle each, so about five seconds or more. It never
        // fails on timeout; the caller's assertions report that. The extra settle lets work queued
        // by the awaited event run too.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle(50);
        }
        settle(100);
    }

    private static String toast() {
        // Null after ShadowToast.reset until a new toast is shown.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view, forgetting the toasts shown so far. */
    private static void tap(Activity a, int id) {
        // Resetting first lets until(() -> toast() != null) wait for a toast caused by this tap,
        // not an earlier one.
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    private static boolean loggedIn() {
        return LinMenApplication.getInstance().isLoggedIn();
    }

    /** Confirms the "send the code to this phone?" dialog and returns the code the server sent. */
    private static String confirmSendCode(String phone) {
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Assumes the latest dialog is the send-code confirmation and that it names the phone.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(phone));
        ShadowToast.reset();
        dialog.confirmButton.performClick();
        // Waits for both the code the server printed and the app's toast, so the app has also
        // handled the reply before the code is used.
        until(() -> Accounts.sms(phone) != null && toast() != null);
        return Accounts.sms(phone);
    }

    private static MainActivity main(boolean fromSplash) {
        // The city test passes true so the start counts as coming from the splash screen; the
        // other callers pass false.
        return launch(MainActivity.class, new Intent().putExtra("check_version", fromSplash));
    }

    /** My tab -> settings row. */
    private static SetActivity settings() throws Exception {
        MainActivity main = main(false);
        // Drains pending starts so that follow opens the screen the settings row starts, not one
        // queued earlier.
        AppLauncher.drain(main);
        tap(main, R.id.home_tab_four_txt);
        // Lets the tab switch finish before the settings row is tapped.
        settle(300);
        tap(main, R.id.icon_list_set_lay);
        return (SetActivity) follow(main);
    }

    @Test
    public void checkUpdateSaysLatestAndOffersServerVersionToAnOlderInstall() throws Exception {
        Accounts.signIn();
        SetActivity set = settings();
        tap(set, R.id.version_upadte_lay);
        // First the installed version is checked as it stands: only the no-update toast appears,
        // and no UpdateDialog.
        until(() -> toast() != null);
        assertEquals(string(R.string.has_no_update), toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // Lowers the installed versionName through Robolectric's package manager, so the next
        // check sees the app as older than the 1.0.0 the dialog then shows.
        shadowOf(set.getPackageManager()).getInternalMutablePackageInfo(set.getPackageName()).versionName = "0.9.0";
        tap(set, R.id.version_upadte_lay);
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("1.0.0"));
        // Here the cancel button carries the exit text.
        assertEquals(string(R.string.exit), update.cancelButton.getText().toString());
        update.confirmButton.performClick();
        until(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent install = shadowOf(set).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point at a non-empty file, so the download really wrote the
        // package.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        assertTrue("a forced update closes the app", set.isFinishing());
    }

    @Test
    public void registerWithSmsCodeLogsInAndWrongCodeIsRefused() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login, R.id.btn_to_go_register);
        RegisterActivity reg = (RegisterActivity) follow(login);
        String phone = Accounts.newPhone();
        type(reg, R.id.username, phone);
        // The phone must be typed first, because the confirm dialog shows it and confirmSendCode
        // checks for it.
        tap(reg, R.id.btn_get_validate_code);
        String code = confirmSendCode(phone);
        assertNotNull(code);
        // The code button stays disabled while the resend countdown runs.
        assertFalse(reg.findViewById(R.id.btn_get_validate_code).isEnabled());

        type(reg, R.id.password, Accounts.PASSWORD);
        // Picks a code that always differs from the real one: 000000 becomes 111111, and anything
        // else becomes 000000.
        type(reg, R.id.validate_code, code.equals("000000") ? "111111" : "000000");
        assertTrue(reg.findViewById(R.id.btn_register).isEnabled());
        ((CheckBox) reg.findViewById(R.id.checbox_i_agree)).setChecked(false);
        // The refusal is checked without waiting, so it must be shown during the tap itself.
        tap(reg, R.id.btn_register);
        assertEquals(string(R.string.first_agree_promise), toast());
        ((CheckBox) reg.findViewById(R.id.checbox_i_agree)).setChecked(true);
        tap(reg, R.id.btn_register);
        until(() -> toast() != null);
        // A wrong code must neither log in nor open another screen.
        assertFalse(loggedIn());
        assertNull(shadowOf(reg).peekNextStartedActivity());

        type(reg, R.id.validate_code, code);
        tap(reg, R.id.btn_register);
        until(() -> shadowOf(reg).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loggedIn());
        // The logon id stored after registering is the phone.
        assertEquals(phone, PersistentData.getInstance().getLogonId());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void loginRefusesWrongPasswordAndAcceptsTheRightOne() throws Exception {
        String phone = Accounts.create();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.username, phone);
        type(login, R.id.password, "wrong999");
        tap(login, R.id.btn_login);
        until(() -> toast() != null);
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
        // Kept to serve as the message of the logged-in assertion below.
        String refused = toast();

        type(login, R.id.password, Accounts.PASSWORD);
        tap(login, R.id.btn_login);
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(refused, loggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeAndTheNewOneLogsIn() throws Exception {
        String phone = Accounts.create();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login, R.id.forget_password);
        FindBackPasswodActivity find = (FindBackPasswodActivity) follow(login);
        type(find, R.id.username, phone);
        tap(find, R.id.btn_get_validate_code);
        String code = confirmSendCode(phone);
        // Same trick as in the register test to get a code that surely differs.
        type(find, R.id.val_code, code.equals("000000") ? "111111" : "000000");
        tap(find, R.id.btn_to_set_new_pass);
        until(() -> toast() != null);
        assertNull(shadowOf(find).peekNextStartedActivity());

        type(find, R.id.val_code, code);
        tap(find, R.id.btn_to_set_new_pass);
        until(() -> shadowOf(find).peekNextStartedActivity() != null);
        SetNewPasswodActivity set = (SetNewPasswodActivity) follow(find);
        type(set, R.id.password_1, "newpass456");
        type(set, R.id.password_2, "newpass457");
        tap(set, R.id.btn_submit_new_pass);
        // The mismatch is reported during the tap, so no waiting is needed.
        assertEquals(string(R.string.password_is_not_same), toast());
        type(set, R.id.password_2, "newpass456");
        tap(set, R.id.btn_submit_new_pass);
        until(() -> shadowOf(set).peekNextStartedActivity() != null);
        assertTrue(loggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        // Tries the password from before the reset; the login screen must stay open.
        LoginActivity old = launch(LoginActivity.class, new Intent());
        type(old, R.id.username, phone);
        type(old, R.id.password, Accounts.PASSWORD);
        tap(old, R.id.btn_login);
        until(() -> toast() != null);
        assertFalse("the old password no longer logs in", old.isFinishing());
    }

    @Test
    public void logoutFromSettingsForgetsTheAccount() throws Exception {
        Accounts.signIn();
        SetActivity set = settings();
        tap(set, R.id.btn_exit);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The confirmation must show the logout alert text.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(string(R.string.logout_alert_str)));
        dialog.confirmButton.performClick();
        assertFalse(loggedIn());
        assertTrue(set.isFinishing());
        // Logging out leaves an empty logon id in storage.
        assertEquals("", PersistentData.getInstance().getLogonId());

        MainActivity main = main(false);
        AppLauncher.drain(main);
        tap(main, R.id.home_tab_four_txt);
        settle(300);
        tap(main, R.id.icon_list_set_lay);
        // Once logged out, the settings row leads to the login screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeLocatesTheCityAsksToSwitchAndTheCityCanBeChosen() throws Exception {
        // Sets the city the test expects the app to locate; the property is cleared after each
        // test.
        System.setProperty("linmen.location.city", "成都市");
        MainActivity main = main(true);
        // For this city a confirm dialog with the current-city text appears, and the title keeps
        // 杭州市.
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog unserved = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(unserved.getWindow().getDecorView()).contains(string(R.string.current_city)));
        TextView title = (TextView) main.findViewById(R.id.home_titlebar_city);
        assertEquals("杭州市", title.getText().toString());
        // No screen is started, so a logged-out user stays on the home feed.
        assertNull("a logged-out user may see the home feed", shadowOf(main).peekNextStartedActivity());

        System.setProperty("linmen.location.city", "上海市");
        main = main(true);
        // Compares by identity, so it waits for a dialog other than the one from the first start.
        until(() -> ShadowDialog.getLatestDialog() != unserved);
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("上海市"));
        ask.confirmButton.performClick();
        // Confirming the switch updates both the title and the stored city name.
        settle(300);
        title = (TextView) main.findViewById(R.id.home_titlebar_city);
        assertEquals("上海市", title.getText().toString());
        assertEquals("上海市", PersistentData.getInstance().getCityName());

        // Pending starts are drained so that follow opens the city screen the title tap starts.
        AppLauncher.drain(main);
        title.performClick();
        SelectCityActivity select = (SelectCityActivity) follow(main);
        ListView list = ((PullToRefreshListView) select.findViewById(R.id.city_list)).getRefreshableView();
        // Waits until the list reports more than two items before searching it.
        until(() -> list.getCount() > 2);
        String screen = texts(select.getWindow().getDecorView());
        assertTrue(screen, screen.contains("北京市"));
        int beijing = 0;
        // Linear search for the 北京市 row by its CityBean city name.
        while (!"北京市".equals(((CityBean) list.getItemAtPosition(beijing)).getCity())) {
            beijing++;
        }
        list.performItemClick(list.getChildAt(beijing), beijing, list.getItemIdAtPosition(beijing));
        assertTrue(select.isFinishing());
        Intent picked = shadowOf(select).getResultIntent();
        // Robolectric does not hand results back by itself, so the request main started for a
        // result is answered with the city screen's result intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        settle(300);
        assertEquals("北京市", title.getText().toString());
        assertEquals("北京市", PersistentData.getInstance().getCityName());
    }
}
