/*
 * Robolectric tests of app start-up that drive screens through the AppLauncher helpers against a
 * backend that each test starts first with AppLauncher.startBackend(). The first test launches
 * StartoverActivity twice. On a first run the launch must lead to GuideActivity, and passing the
 * guide leads to MainActivity. After that, a second launch must go straight to MainActivity. The
 * second test runs the main screen through a full leave-and-return lifecycle. It then counts the
 * broadcast receivers registered on the application for each action the screen listens to.
 */
package com.melleria.linmen;

import static com.melleria.linmen.AppLauncher.await;
import static com.melleria.linmen.AppLauncher.launch;
import static com.melleria.linmen.AppLauncher.passGuide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melleria.linmen.activity.GuideActivity;
import com.melleria.linmen.activity.MainActivity;
import com.melleria.linmen.activity.StartoverActivity;
import com.yizhonggroup.linmencn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideThenMainLaterStartGoesStraightToMainTabs() throws Exception {
        AppLauncher.startBackend();
        // Only the screen that start-up hands over to is asserted. StartoverActivity's own class
        // is never checked, just where it leads within 5000 ms.
        Activity guide = await(launch(StartoverActivity.class, new Intent()), 5000);
        assertEquals(GuideActivity.class, guide.getClass());
        Activity first = passGuide(guide);
        assertEquals(MainActivity.class, first.getClass());
        AppLauncher.drain(first);

        // This is the same launch as above, so reaching MainActivity here shows that having passed
        // the guide was kept between the two launches.
        Activity main = await(launch(StartoverActivity.class, new Intent()), 5000);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(main.findViewById(R.id.home_tab_zero_txt).isSelected());
        // Tab zero starts selected. Clicking tab three must move the selection rather than add to
        // it, so afterwards only tab three is selected.
        main.findViewById(R.id.home_tab_three_txt).performClick();
        assertTrue(main.findViewById(R.id.home_tab_three_txt).isSelected());
        assertEquals(false, main.findViewById(R.id.home_tab_zero_txt).isSelected());
    }

    @Test
    public void mainScreenListensOnceAfterTheAppIsLeftAndReopened() throws Exception {
        AppLauncher.startBackend();
        AppLauncher.oneApplication();
        // The pause, stop, restart, start and resume steps give the screen a second start and
        // resume. A receiver registered on each pass without being unregistered would show up
        // twice in the counts below.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().restart().start().resume();
        // Each action must match exactly one registered receiver's filter. The action is passed as
        // the assertion message, so a failure names the action that was registered zero or several
        // times.
        for (String action : new String[] {"send_to_close", "send_to_finish", "city_changer", ConnectivityManager.CONNECTIVITY_ACTION}) {
            assertEquals(action, 1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                    .filter(receiver -> receiver.getIntentFilter().hasAction(action)).count());
        }
    }
}
