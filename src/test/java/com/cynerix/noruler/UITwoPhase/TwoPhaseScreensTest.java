/*
 * Drives HomeActivity's three tabs, its photo and list fragments, the mine rows with logout, the
 * account screen and sign-in, all against the Backend rule's server. Before each test the server
 * registers the account li, and the app's Noruler preferences are set to user id 1 named me; the
 * tests expect that id to answer as li. record puts records straight into the server, and shown
 * reads whichever fragment currently fills fgDemo. Clicks idle the main looper so fragment changes
 * land before the asserts, and Backend.await covers answers that reach the app later.
 */
package com.cynerix.noruler.UITwoPhase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerix.noruler.Backend;
import com.cynerix.noruler.R;
import com.cynerix.noruler.UITwoPhase.setting.UpdateUserActivity;
import com.cynerix.noruler.UITwoPhase.user.LoginActivity;
import com.cynerix.noruler.newphase.MeasureTest;
import com.cynerix.noruler.newphase.setting.AboutAppActivity;
import com.cynerix.noruler.newphase.setting.ChangePasswordActivity;
import com.cynerix.noruler.newphase.setting.OpinionFeedbackActivity;
import com.cynerix.noruler.newphase.setting.UpdateUserNameActivity;
import com.cynerix.noruler.service.CourseActivity;
import com.cynerix.noruler.ui.camera.MainActivityInfo;
import com.cynerix.noruler.ui.home.UserInfoActivity;
import com.garrazo.sdk.Processor;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TwoPhaseScreensTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void signedIn() throws Exception {
        backend.server.register("li", "secret", "13800000001", "男");
        prefs().edit().putString("UserID", "1").putString("name", "me").commit();
    }

    /**
     * This is the preference file the screens read, so writing to it is how the tests sign in.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Noruler", Context.MODE_PRIVATE);
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Every record gets height 1700 and Bust 880, so only the name tells records apart.
     */
    private void record(String name) throws Exception {
        backend.server.answer("UserSetting/InsertUserSize", Backend.params("userid", "1", "fullname", name, "height", "1700",
                "weight", "60", "waist", "700", "Hipline", "900", "Bust", "880", "sex", "1"));
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fgDemo);
    }

    @Test
    public void theThreeTabsAndTheStartingOne() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ShadowLooper.idleMainLooper();
        // No record named after the user yet: the photo screen is shown.
        Backend.await(() -> shown(home) instanceof HomeFragment);
        click(home.findViewById(R.id.layout_list));
        assertTrue(shown(home) instanceof ListFragment);
        click(home.findViewById(R.id.layout_mine));
        assertTrue(shown(home) instanceof MineFragment);
        click(home.findViewById(R.id.layout_home));
        // The home slot brings UnityFragment, not the photo fragment that was shown at the start.
        assertTrue(shown(home) instanceof UnityFragment);
        // Back on this screen finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());

        record("me");
        // Once a record is named after the user (me), a new HomeActivity starts on UnityFragment
        // instead.
        HomeActivity again = Robolectric.setupActivity(HomeActivity.class);
        // Waits a fixed second rather than polling for a state.
        Backend.settleFor(1000);
        assertTrue(shown(again) instanceof UnityFragment);
    }

    @Test
    public void recordsAreListed() throws Exception {
        record("me");
        record("dad");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The starting tab is chosen by the answer about the user's records: that comes first.
        Backend.await(() -> !ShadowLog.getLogsForTag("数据的返回值").isEmpty());
        click(home.findViewById(R.id.layout_list));
        // The list fragment's view is read only after the tab click has been idled in.
        ListView list = shown(home).getView().findViewById(R.id.lvDemo);
        Backend.await(() -> list.getAdapter() != null);
        // Both of user 1's records are listed in the order they were inserted, so row 1 is dad.
        assertEquals(2, list.getAdapter().getCount());
        // Builds the row directly from the adapter, with no recycled view.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("dad", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("880", ((TextView) row.findViewById(R.id.tv_xiongwei_value)).getText().toString());
    }

    @Test
    public void photosAndResultsOnTheHomeFragment() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Backend.await(() -> shown(home) instanceof HomeFragment);
        HomeFragment photos = (HomeFragment) shown(home);
        click(photos.getView().findViewById(R.id.iv_zhenglian));
        // The front photo screen is started for a result, with the posture and the origin passed
        // as extras.
        Intent front = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MainActivityInfo.class.getName(), front.getComponent().getClassName());
        assertEquals("front", front.getStringExtra("posture"));
        assertEquals("量体", front.getStringExtra("from"));
        click(photos.getView().findViewById(R.id.bt_jiaocheng));
        assertEquals(CourseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Processes the test photo twice. After both calls, showResults must give a JSON array of
        // 10 entries, one of which has height 180.
        Processor.process(RuntimeEnvironment.getApplication(), MeasureTest.photo(false), 10, 120, 300, 630, 0f);
        Processor.process(MeasureTest.photo(false), 10, 630, 0f);
        String results = photos.showResults();
        assertEquals(10, new JSONArray(results).length());
        assertTrue(results.contains("\"height\":180"));
    }

    @Test
    public void eachMineRowAndLogout() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        click(home.findViewById(R.id.layout_mine));
        View mine = shown(home).getView();
        // The name comes from the server, so the test waits until it reads li.
        Backend.await(() -> ((TextView) mine.findViewById(R.id.tv_name)).getText().toString().equals("li"));
        ListView rows = mine.findViewById(R.id.lvSetting);
        assertEquals(5, rows.getAdapter().getCount());

        File cached = new File(home.getCacheDir(), "a.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        // Row 1 empties the cache directory: the 2048-byte file is deleted and the row's value
        // becomes 0Byte.
        rows.performItemClick(null, 1, 1);
        assertTrue(!cached.exists());
        assertEquals("0Byte", ((Map<?, ?>) rows.getAdapter().getItem(1)).get("value"));
        Class<?>[] opened = {OpinionFeedbackActivity.class, AboutAppActivity.class, ChangePasswordActivity.class};
        // Rows 2 to 4 each open one screen, found at index i - 2 in opened; only row 4 passes a
        // title.
        for (int i = 2; i <= 4; i++) {
            rows.performItemClick(null, i, i);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(opened[i - 2].getName(), intent.getComponent().getClassName());
            if (i == 4) {
                assertEquals("修改密码", intent.getStringExtra("title"));
            }
        }
        click(mine.findViewById(R.id.iv_photo));
        Intent account = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateUserActivity.class.getName(), account.getComponent().getClassName());
        // The userId extra is the one stored in the preferences.
        assertEquals("1", account.getStringExtra("userId"));

        // Logout clears UserID and the shown name. After that the photo leads to the login screen
        // instead of the account screen.
        click(mine.findViewById(R.id.bt_Logout));
        assertEquals("", prefs().getString("UserID", ""));
        assertEquals("", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        click(mine.findViewById(R.id.iv_photo));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nicknameOpenedFromTheAccountScreen() {
        UpdateUserActivity account = Robolectric.buildActivity(UpdateUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UpdateUserActivity.class).putExtra("userId", "1")).setup().get();
        // The nickname comes from the server for userId 1, so the test waits for li.
        Backend.await(() -> ((TextView) account.findViewById(R.id.tv_nickName)).getText().toString().equals("li"));
        click(account.findViewById(R.id.layout_nickname));
        Intent edit = shadowOf(account).getNextStartedActivity();
        assertEquals(UpdateUserNameActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the registered account's nickname, id and sex.
        assertEquals("li", edit.getStringExtra("nickName"));
        assertEquals("1", edit.getStringExtra("userId"));
        assertEquals("男", edit.getStringExtra("sex"));
    }

    @Test
    public void signIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_user)).setText("li");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        click(login.findViewById(R.id.bt_Login));
        // The server answers the sign-in, so the test waits until a next screen has been started.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent profile = shadowOf(login).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // On success the profile screen opens with the title 拍照.
        assertEquals("拍照", profile.getStringExtra("title"));
    }
}
