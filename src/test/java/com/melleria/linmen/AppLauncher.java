/*
 * Shared harness for Robolectric runs. startBackend starts the backend once and copies System.out
 * into console. launch builds and settles an activity, and follow and await turn the last started
 * intent into the next live activity. settle pumps the main looper in real time so that background
 * replies get delivered. texts walks the visible view tree into one string, which both the
 * printouts and the tests' assertions search. Its own test walks a first start through the guide
 * and tabs, then a second start.
 */
package com.melleria.linmen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melleria.backend.BackendServer;
import com.melleria.linmen.activity.StartoverActivity;
import com.melleria.linmen.util.CommonUtils;
import com.melleria.linmen.util.ToastUtil;
import com.yizhonggroup.linmencn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/**
 * The host's part of the start: starts the backend stand-in, then launches the manifest's launcher
 * activity under Robolectric as a phone's launcher would, follows the screens it opens and prints
 * each one (activity name and the texts it shows). Run it with {@code mvn test -Dtest=AppLauncher}.
 * Tests use its helpers to drive the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Static, so the first start serves every later test in the JVM.
     */
    private static BackendServer backend;
    /** What the app and the server printed since the backend started, e.g. the SMS codes. */
    public static final StringBuffer console = new StringBuffer();

    /** Starts the backend once per JVM, on the port of linmen.server, or on a free one. */
    public static synchronized void startBackend() throws Exception {
        if (backend != null) {
            return;
        }
        if (System.getProperty("linmen.server") == null) {
            // Binds port 0 to learn a free port, closes it, and stores the address for the app and
            // the backend.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("linmen.server", "http://localhost:" + socket.getLocalPort());
            }
        }
        final java.io.PrintStream out = System.out;
        // Every byte still reaches the real output and is also appended to console, which
        // Accounts.sms searches for codes.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.append((char) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                console.append(new String(b, off, len, java.nio.charset.StandardCharsets.UTF_8));
            }
        }, true, "UTF-8"));
        // The backend listens on the port taken from linmen.server, whether the caller set it or
        // it was chosen above.
        backend = BackendServer.start(java.net.URI.create(System.getProperty("linmen.server")).getPort());
    }

    /** Launches an activity and prints its screen. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        oneApplication();
        // setup takes the activity through create, start and resume before the looper is settled.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        print(activity);
        return activity;
    }

    /**
     * CommonUtils and ToastUtil keep the application they first saw; Robolectric makes a new one for
     * each test in the JVM, so point them at the current one: one app, as on a phone.
     */
    static void oneApplication() {
        for (Class<?> type : new Class<?>[] {CommonUtils.class, ToastUtil.class}) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField("appContext");
                field.setAccessible(true);
                // The field is static, hence the null target; a missing field fails the run with
                // IllegalStateException.
                field.set(null, LinMenApplication.getInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Launches the activity that {@code from} started last, or returns null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        // This consumes the intent, so calling follow again moves on to the next started one.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // Launching with the very same intent keeps its extras.
        return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Forgets the screens started so far, so that the next launch begins with none pending. */
    public static void drain(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
            // settle(0) still runs one pass, so the looper turns between pops.
            settle(0);
        }
    }

    /** Runs the main looper while background work (requests, delays) finishes, for up to ms. */
    public static void settle(long ms) {
        // Idles the looper, sleeps 20 ms and repeats until the deadline, then idles once more.
        // settle(50) makes about three passes plus the final idle, and settle(0) makes one. An
        // interrupt ends it early.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity has started another one, or up to ms. */
    public static Activity await(Activity from, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // peek does not consume the intent, so follow below still finds it; on timeout follow
        // returns null.
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        return follow(from);
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text is followed by " |", and selected ones go in brackets: a
            // selected tab reading Me gives " [Me] |".
            out.append(view.isSelected() ? " [" : " ").append(((TextView) view).getText())
                    .append(view.isSelected() ? "]" : "").append(" |");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.println(texts(activity.getWindow().getDecorView()));
    }

    /** Taps each of the main screen's five tabs and prints the screen after each tap. */
    public static void tapTabs(Activity main) {
        int[] tabs = {R.id.home_tab_zero_txt, R.id.home_tab_one_txt, R.id.home_tab_two_txt,
                R.id.home_tab_three_txt, R.id.home_tab_four_txt};
        // Tabs are tapped in order from zero to four, with half a second of settling after each.
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            settle(500);
            print(main);
        }
    }

    /** Shows the guide's pages one by one, then taps the last one, which leads into the app. */
    public static Activity passGuide(Activity guide) throws Exception {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each page is made current in turn and announced on the console.
            pager.setCurrentItem(i);
            settle(50);
            System.out.println("guide page " + (i + 1));
        }
        // Clicks every child the pager currently holds, which includes the last page once it is
        // current.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        return follow(guide);
    }

    @Test
    public void start() throws Exception {
        startBackend();
        // On the first start the splash screen is expected to open the guide within five seconds.
        Activity main = passGuide(await(launch(StartoverActivity.class, new Intent()), 5000));
        tapTabs(main);
        // Opens whatever the last tab started.
        follow(main);
        System.out.println("-- later start --");
        // Drains what the first start left pending, so the second await follows the new start's
        // screen.
        drain(main);
        // On a later start the splash screen is expected to go straight to the main screen, with
        // no guide.
        main = await(launch(StartoverActivity.class, new Intent()), 5000);
        tapTabs(main);
        follow(main);
    }
}
