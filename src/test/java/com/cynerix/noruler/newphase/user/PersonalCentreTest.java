/*
 * Drives the signed-in personal-centre screen (UserInfoActivity) under Robolectric, one settings
 * row or button per test, against the Backend rule's server. Every test starts from the same
 * @Before state: account li/secret is registered, user id "1" is stored in shared preferences
 * under ConfigApp.userId, and the screen is set up and showing li's name in its title. Rows are
 * clicked by position in the lvSetting list, so the indices used (0 nickname, 1 avatar, 2 and 3
 * social binding, 4 password, 5 notices, 6 feedback, 7 about, 8 cache) are tied to that list's
 * order. Results are checked through started intents, toasts, list adapters and direct queries to
 * backend.server.
 */
package com.cynerix.noruler.newphase.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerix.noruler.Backend;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.HomePagertActivity;
import com.cynerix.noruler.newphase.MeasureTest;
import com.cynerix.noruler.newphase.login.LoginUserActivity;
import com.cynerix.noruler.newphase.setting.AboutAppActivity;
import com.cynerix.noruler.newphase.setting.ChangePasswordActivity;
import com.cynerix.noruler.newphase.setting.OpinionFeedbackActivity;
import com.cynerix.noruler.newphase.setting.SystemBulletinActivity;
import com.cynerix.noruler.newphase.setting.UpdateUserNameActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * Registered accounts and the answers the assertions read live in this rule's server; JUnit
     * builds a new test instance, and so a new Backend, for each test method.
     */
    @Rule
    public Backend backend = new Backend();
    private ActivityController<UserInfoActivity> controller;
    private UserInfoActivity centre;

    @Before
    public void signedInOnThePersonalCentre() throws Exception {
        // The id "1" written next assumes this is the first account registered; passwordChanged
        // confirms it when the login answers [{"UserID":1}].
        backend.server.register("li", "secret", "13800000001", "男");
        prefs().edit().putString(ConfigApp.userId, "1").commit();
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before any row is clicked.
        controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        centre = controller.get();
        // Waiting for the registered name in the title holds each test back until the screen has
        // loaded the user.
        awaitTitle("个人中心-li");
    }

    /**
     * The preferences file named ConfigApp.appName, where the tests put and read the signed-in id
     * under ConfigApp.userId.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
    }

    private void awaitTitle(String title) {
        // Compares the whole title text, so a partial name or extra text keeps the wait going.
        Backend.await(() -> ((TextView) centre.findViewById(R.id.tv_appName)).getText().toString().equals(title));
    }

    private static void click(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper, so handlers and toasts it queued have
        // happened before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** Opens settings row i; answers the screen it started, set up. */
    private <T extends Activity> T row(int i, Class<T> screen) {
        ((ListView) centre.findViewById(R.id.lvSetting)).performItemClick(null, i, i);
        // getNextStartedActivity takes the intent off the shadow's queue, so a later row() call
        // sees only the next screen started.
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // Builds the target screen from the intent the row sent, so any extras in it reach that
        // screen.
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void nicknameChangedIsShownOnReturn() {
        // Pauses and stops the centre first, as leaving it for another screen would, so that
        // restart and resume below take the return path.
        controller.pause().stop();
        UpdateUserNameActivity name = row(0, UpdateUserNameActivity.class);
        type(name, R.id.et_name, "xiaoli");
        click(name.findViewById(R.id.bt_sure));
        // The name screen finishes itself only once the change has gone through.
        Backend.await(name::isFinishing);
        // Coming back through restart and resume is what has to refresh the title with the new
        // nickname.
        controller.restart().resume();
        awaitTitle("个人中心-xiaoli");
    }

    @Test
    public void avatarChangedIsServedBack() throws Exception {
        // Makes the public Pictures folder exist; the kept photo is later looked up in its noruler
        // subfolder.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        // Backing out of the album hands back nothing to keep.
        ((ListView) centre.findViewById(R.id.lvSetting)).performItemClick(null, 1, 1);
        // Row 1 shows a popup; tvPhoto in it starts the album pick for a result.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvPhoto));
        ShadowActivity.IntentForResult album = shadowOf(centre).getNextStartedActivityForResult();
        // The album and the camera below are told apart only by request codes 2 and 1.
        assertEquals(2, album.requestCode);
        // A cancelled result with null data must leave the avatar unchanged before the row is
        // opened again.
        shadowOf(centre).receiveResult(album.intent, Activity.RESULT_CANCELED, null);
        ((ListView) centre.findViewById(R.id.lvSetting)).performItemClick(null, 1, 1);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvphotograph));
        ShadowActivity.IntentForResult camera = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        // The camera answer carries its bitmap in the "data" extra, here the test photo from
        // MeasureTest.photo(false).
        shadowOf(centre).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", MeasureTest.photo(false)));
        // ImgUrl stays empty until the uploaded avatar has been stored for user 1.
        Backend.await(() -> !user().optString("ImgUrl").isEmpty());
        // Takes the first file under Pictures/noruler as the kept photo; listFiles gives null if
        // the folder was not created, which makes photos[0] throw.
        File[] photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "noruler").listFiles();
        // Downloads backend_url + "img/" + ImgUrl and requires it to be byte for byte the file
        // kept on the device.
        try (InputStream served = new URL(RuntimeEnvironment.getApplication().getString(R.string.backend_url) + "img/"
                + user().optString("ImgUrl")).openStream()) {
            assertArrayEquals(Files.readAllBytes(photos[0].toPath()), served.readAllBytes());
        }
    }

    /**
     * Reads user 1 back from the GetUserByUserId answer, taking the first array element; any parse
     * error fails the test as an AssertionError.
     */
    private org.json.JSONObject user() {
        try {
            return new JSONArray(backend.server.answer("UserSetting/GetUserByUserId", Backend.params("userId", "1"))).getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String login(String password) throws Exception {
        // Asks the server directly to log li in: an empty array "[]" means refused, [{"UserID":1}]
        // accepted.
        return backend.server.answer("Login/LoginReturnUserid", Backend.params("name", "li", "password", password));
    }

    @Test
    public void passwordChanged() throws Exception {
        ChangePasswordActivity change = row(4, ChangePasswordActivity.class);
        type(change, R.id.et_old, "wrong");
        type(change, R.id.et_new, "new");
        click(change.findViewById(R.id.bt_sure));
        // A wrong old password must bring the error toast and leave the screen open for another
        // try.
        Backend.await(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.et_old, "secret");
        ShadowLooper.idleMainLooper();
        click(change.findViewById(R.id.bt_sure));
        Backend.await(change::isFinishing);
        // After the change the old password is refused and the new one accepted.
        assertEquals("[]", login("secret"));
        assertEquals("[{\"UserID\":1}]", login("new"));
    }

    @Test
    public void feedbackSavedAndAnEmptyOneRefused() {
        OpinionFeedbackActivity feedback = row(6, OpinionFeedbackActivity.class);
        // With an empty box the prompt toast is checked with no wait, so the refusal happens
        // before any server call.
        click(feedback.findViewById(R.id.bt_sure));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "很好用");
        click(feedback.findViewById(R.id.bt_sure));
        // With text, the screen finishes and the success toast is then the latest one.
        Backend.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesListedAndNoneShownAsSuch() throws Exception {
        // With no notices loaded the list still gets an adapter, but the tv_empty view stays
        // visible.
        SystemBulletinActivity none = row(5, SystemBulletinActivity.class);
        ListView list = none.findViewById(R.id.lv_bulletin);
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_empty).getVisibility());

        File notices = File.createTempFile("notices", ".txt");
        // One line, title and body separated by '|'; the list item is expected to start with the
        // two joined by newlines.
        Files.write(notices.toPath(), "维护通知|今晚升级\n".getBytes("UTF-8"));
        // Loads the file into the running server; a second screen is opened because the first has
        // already fetched its empty list.
        backend.server.load("--notices", notices.getPath());
        SystemBulletinActivity some = row(5, SystemBulletinActivity.class);
        ListView listed = some.findViewById(R.id.lv_bulletin);
        Backend.await(() -> listed.getAdapter() != null);
        assertEquals(1, listed.getAdapter().getCount());
        assertTrue(listed.getAdapter().getItem(0).toString().startsWith("维护通知\n今晚升级\n"));
        assertEquals(View.GONE, some.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutAppActivity about = row(7, AboutAppActivity.class);
        // The version label is compared as exact text.
        assertEquals("V1.0.3", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void cacheCleared() throws Exception {
        File cached = new File(centre.getCacheDir(), "img.tmp");
        // A 2048-byte file in the cache dir; row 8 must delete it and toast at once, as no wait or
        // idle follows the click.
        Files.write(cached.toPath(), new byte[2048]);
        ((ListView) centre.findViewById(R.id.lvSetting)).performItemClick(null, 8, 8);
        assertFalse(cached.exists());
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        click(centre.findViewById(R.id.layout_logout));
        // Logout may clear or remove the id; either reads back as the "" default.
        assertEquals("", prefs().getString(ConfigApp.userId, ""));
        // Logout both starts the login screen and finishes the centre.
        assertEquals(LoginUserActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void qqBoundHereThenSignsInAsThisAccount() {
        // The property is set only here and cleared in finally, so the last test runs without it
        // and gets the not-installed toasts.
        System.setProperty("socialize.QQ", "qq-openid-3");
        try {
            ((ListView) centre.findViewById(R.id.lvSetting)).performItemClick(null, 3, 3);
            Backend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing every preference signs the device out, so the id and name checked at the
            // end can only come from the social sign-in.
            prefs().edit().clear().commit();
            LoginUserActivity login = Robolectric.setupActivity(LoginUserActivity.class);
            click(login.findViewById(R.id.layout_qq));
            // peekNextStartedActivity leaves the intent queued for the check on the next line.
            Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(HomePagertActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertEquals("1", prefs().getString(ConfigApp.userId, ""));
            assertEquals("li", prefs().getString(ConfigApp.userName, ""));
        } finally {
            System.clearProperty("socialize.QQ");
        }
    }

    @Test
    public void socialSignInIsAnsweredByTheServicesErrorToast() {
        ((ListView) centre.findViewById(R.id.lvSetting)).performItemClick(null, 2, 2);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        LoginUserActivity login = Robolectric.setupActivity(LoginUserActivity.class);
        click(login.findViewById(R.id.layout_qq));
        assertEquals("QQ未安装", ShadowToast.getTextOfLatestToast());
        // A refused social sign-in starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
