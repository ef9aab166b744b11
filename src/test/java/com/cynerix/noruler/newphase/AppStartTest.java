/*
 * Tests how the app starts: the splash screen's timed hand-off to login or home, the login
 * screen's refusal of an empty account, guest entry, HomePagertActivity's four tab slots and its
 * double-Back exit. splashThenNext stores the saved config in the ConfigApp preferences before the
 * splash is created. home builds HomePagertActivity with a source extra, which picks the starting
 * tab. Toasts and started intents are read from Robolectric's shadows.
 */
package com.cynerix.noruler.newphase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.login.LoginUserActivity;
import com.cynerix.noruler.newphase.welcome.WelComeAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static Intent splashThenNext(String configInfo) {
        // Written before the splash starts, since the next screen differs with this value.
        RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE)
                .edit().putString(ConfigApp.configInfo, configInfo).commit();
        WelComeAppActivity splash = Robolectric.setupActivity(WelComeAppActivity.class);
        // Nothing may start before the three-second timer has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the main looper's clock by three seconds so that the timer fires.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginOrTheSavedHomeScreen() {
        // No saved config leads to login, while the value 保存 leads straight to home with source
        // login.
        assertEquals(LoginUserActivity.class.getName(), splashThenNext("").getComponent().getClassName());

        Intent home = splashThenNext("保存");
        assertEquals(HomePagertActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("login", home.getStringExtra("source"));

        // Left with Back before the three seconds end: no next screen opens.
        ActivityController<WelComeAppActivity> left = Robolectric.buildActivity(WelComeAppActivity.class).setup();
        // Back, then a full teardown before the timer fires, so the later clock advance must start
        // nothing.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void loginRefusesAnEmptyAccountAndGuestEntryOpensHome() {
        LoginUserActivity login = Robolectric.setupActivity(LoginUserActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        // Only the phone is filled in, so the login is refused with a toast and no screen starts.
        login.findViewById(R.id.layout_login).performClick();
        assertEquals("请输入账户或密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.layout_guang).performClick();
        // ButterKnife's click debouncing is shared by every screen: let it open again.
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePagertActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("login", home.getStringExtra("source"));
    }

    private static HomePagertActivity home() {
        return home("login");
    }

    /**
     * Idling after setup lets the fragment transaction commit, so shown finds the fragment.
     */
    private static HomePagertActivity home(String source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePagertActivity.class).putExtra("source", source);
        ActivityController<HomePagertActivity> controller = Robolectric.buildActivity(HomePagertActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static Fragment shown(HomePagertActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flPager);
    }

    @Test
    public void eachTabShowsItsFragmentAndHighlightsItsSlot() {
        HomePagertActivity activity = home();
        assertTrue(shown(activity) instanceof PagerOneFragment);
        // The four arrays line up by index: slot id, title id, fragment type and title text. Slot
        // names do not follow fragment numbers, so layout_two opens PagerThreeFragment.
        int[][] tabs = {{R.id.layout_two, R.id.tv_two}, {R.id.layout_three, R.id.tv_three},
                {R.id.layout_four, R.id.tv_four}, {R.id.layout_waimian_one, R.id.tv_one}};
        Class<?>[] fragments = {PagerThreeFragment.class, PagerTwoFragment.class, PagerFourFragment.class, PagerOneFragment.class};
        String[] titles = {"量体", "换装", "曾经的我", "首页"};
        // A chosen slot's background is a ColorDrawable of this color, and each click is checked
        // against it.
        int choose = activity.getResources().getColor(R.color.home_choose);
        View bar = activity.findViewById(R.id.layout_bar);
        for (int i = 0; i < tabs.length; i++) {
            View slot = bar.findViewById(tabs[i][0]);
            slot.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(fragments[i].isInstance(shown(activity)));
            assertEquals(choose, ((ColorDrawable) slot.getBackground()).getColor());
            TextView title = bar.findViewById(tabs[i][1]);
            // The chosen slot's title becomes visible and reads its tab's text.
            assertEquals(View.VISIBLE, title.getVisibility());
            assertEquals(titles[i], title.getText().toString());
        }

        // Opened to measure: the measure slot is the one highlighted.
        HomePagertActivity measuring = home("拍照");
        assertTrue(shown(measuring) instanceof PagerThreeFragment);
        assertEquals(choose, ((ColorDrawable) measuring.findViewById(R.id.layout_two).getBackground()).getColor());
        assertEquals("量体", ((TextView) measuring.findViewById(R.id.tv_two)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        HomePagertActivity activity = home();
        // The first Back only warns with a toast and starts nothing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into a SecurityException that carries the status, so the test catches
        // it instead of the JVM stopping. checkPermission allows everything else, including
        // putting the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // The second Back, sent at once, calls System.exit(0), which lands in the catch below.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            throw new AssertionError("the second back did not leave");
        } catch (SecurityException left) {
            assertEquals("exit 0", left.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails.
            System.setSecurityManager(previous);
        }
        // Before exiting, the activity started an intent with the home category.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
