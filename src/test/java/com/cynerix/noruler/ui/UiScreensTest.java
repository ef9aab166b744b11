/*
 * Exercises the ui screens under Robolectric: sign-in, the size-record list, height entry that
 * starts measuring, the phone change with an SMS code, the data form, the viewer's size popup, and
 * the tutorial and guide pagers. Each test starts with account li/secret registered on the Backend
 * rule's server; tests that need a signed-in user write "UserID" = "1" into the "Noruler"
 * preferences themselves. Records are seeded through record(), read back through stored(), and
 * screens are driven by clicks followed by a main-looper idle, with Backend.await for anything
 * answered by the server.
 */
package com.cynerix.noruler.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynerix.noruler.Backend;
import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.SQLiteHelper;
import com.cynerix.noruler.ui.camera.MainActivityInfo;
import com.cynerix.noruler.ui.home.HeightActivity;
import com.cynerix.noruler.ui.home.HistoryListActivity;
import com.cynerix.noruler.ui.home.RecordActivity;
import com.cynerix.noruler.ui.home.SaveDataActivity;
import com.cynerix.noruler.ui.home.UserInfoActivity;
import com.cynerix.noruler.ui.tutorial.TutoialThreeFragment;
import com.cynerix.noruler.ui.tutorial.TutorialActivity;
import com.cynerix.noruler.ui.unity.UnityActivity;
import com.cynerix.noruler.ui.user.LoginActivity;
import com.cynerix.noruler.ui.welcome.GuideActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UiScreensTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void anAccount() throws Exception {
        backend.server.register("li", "secret", "13800000001", "男");
    }

    private static SharedPreferences prefs() {
        // Opens the preferences by the literal name "Noruler"; the keys read here ("UserID",
        // "height") are literals too.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Noruler", Context.MODE_PRIVATE);
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Adds a size record for user 1 with height 1700, weight 60 and sex 1; isDefault goes as the
     * text "true" or "false" under the key isdefaule. The raw answer is returned and used by the
     * tests as the record id for stored().
     */
    private String record(String name, String isDefault) throws Exception {
        return backend.server.answer("UserSetting/InsertUserSize", Backend.params("userid", "1", "fullname", name,
                "height", "1700", "weight", "60", "sex", "1", "isdefaule", isDefault));
    }

    private JSONObject stored(String id) {
        try {
            // optJSONObject(0) gives null for an empty array, which is how the delete test sees a
            // record gone.
            return new JSONArray(backend.server.answer("UserSetting/GetUserSize", Backend.params("usersize", id))).optJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Intent signIn(String password) {
        // Clears old toasts so a failure toast from an earlier sign-in cannot end the wait early.
        ShadowToast.reset();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_user, "li");
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.bt_Login));
        // Waits for either outcome: a started screen, or the failure toast.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null || "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // Gives null when the sign-in failed, since nothing was started.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void signInOpensTheProfileOrTheViewer() throws Exception {
        assertNull(signIn("wrong"));
        Intent profile = signIn("secret");
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // With no default record yet, sign-in opens the profile with the title extra "拍照".
        assertEquals("拍照", profile.getStringExtra("title"));
        assertEquals("1", prefs().getString("UserID", ""));
        // The signed-in name is also kept locally: column 1 of the first row of the SQLite table.
        Cursor user = new SQLiteHelper(RuntimeEnvironment.getApplication()).serachInfo();
        assertTrue(user.moveToFirst());
        assertEquals("li", user.getString(1));
        UserInfoActivity home = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        Backend.await(() -> ((TextView) home.findViewById(R.id.tv_userName)).getText().toString().equals("li"));
        // The profile's info list holds six rows.
        assertEquals(6, ((ListView) home.findViewById(R.id.lvinfo)).getAdapter().getCount());
        // Setting up the profile alone, with no click, has already started HeightActivity.
        assertEquals(HeightActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Once a default record named me exists, the same sign-in opens the viewer with that name
        // instead.
        record("me", "true");
        Intent viewer = signIn("secret");
        assertEquals(UnityActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("me", viewer.getStringExtra("name"));
    }

    @Test
    public void recordsListedADefaultChosenAndOneDeleted() throws Exception {
        // Two records for user 1, only the first marked default.
        String first = record("a", "true");
        String second = record("b", "false");
        prefs().edit().putString("UserID", "1").commit();
        HistoryListActivity history = Robolectric.setupActivity(HistoryListActivity.class);
        ListView list = history.findViewById(R.id.lvDemo);
        // Waits until the adapter holds both records, not just until it exists.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // getView with a null convertView builds a new row for position 1; clicking its radio
        // group makes record b the default.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.rg_group));
        Backend.await(() -> stored(second).optString("isdefault").equals("true"));
        // Choosing one default clears the flag on the other record.
        assertEquals("false", stored(first).optString("isdefault"));

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.bt_delete));
        // Delete asks in a dialog; confirming must remove record a both on the server and from the
        // list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_Sure));
        Backend.await(() -> stored(first) == null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void heightThenTheFrontPhotoMeasurement() {
        HeightActivity height = Robolectric.setupActivity(HeightActivity.class);
        click(height.findViewById(R.id.bt_Sure));
        // An empty height is refused with a toast and nothing is started.
        assertEquals("请输入您的身高", ShadowToast.getTextOfLatestToast());
        type(height, R.id.et_phone, "172");
        click(height.findViewById(R.id.bt_Sure));
        // The typed height is stored as text under "height" before the measuring screen starts.
        assertEquals("172", prefs().getString("height", ""));
        Intent measure = shadowOf(height).getNextStartedActivity();
        assertEquals(MainActivityInfo.class.getName(), measure.getComponent().getClassName());
        MainActivityInfo main = Robolectric.buildActivity(MainActivityInfo.class, measure).setup().get();
        // The measuring screen asks for a photo as soon as it is set up, with orientation 1; 0
        // would mean the extra is missing.
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().intent.getIntExtra("orientation", 0));
    }

    @Test
    public void telephoneChangedWithACode() throws Exception {
        // RecordActivity receives the current phone and the user id as extras.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RecordActivity.class).putExtra("phone", "13800000001").putExtra("userid", "1")).setup().get();
        type(record, R.id.et_phone, "13900000009");
        // Requests a code for the new number; the success toast only comes after the server
        // answers.
        click(record.findViewById(R.id.latout_yanzheng));
        Backend.await(() -> "短信验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Moving the looper on two seconds shows the countdown text running.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(((TextView) record.findViewById(R.id.tv_yanzhen)).getText().toString().endsWith("秒后获取"));

        // The sent code is read from the private code field by reflection.
        Field code = RecordActivity.class.getDeclaredField("code");
        code.setAccessible(true);
        type(record, R.id.et_yanzheng, (String) code.get(record));
        // The code is checked against the number it was sent to, so with 13900000008 the right
        // code is refused.
        type(record, R.id.et_phone, "13900000008");
        click(record.findViewById(R.id.bt_Sure));
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        type(record, R.id.et_phone, "13900000009");
        click(record.findViewById(R.id.bt_Sure));
        Backend.await(record::isFinishing);
        // Finishing returns result code 11 with the new phone, and the server then accepts that
        // number as login name with the old password.
        assertEquals(11, shadowOf(record).getResultCode());
        assertEquals("13900000009", shadowOf(record).getResultIntent().getStringExtra("phone"));
        assertEquals("[{\"UserID\":1}]", backend.server.answer("Login/LoginReturnUserid",
                Backend.params("name", "13900000009", "password", "secret")));
    }

    @Test
    public void theFormIsReturned() {
        // The text passed in as "context" has to come back under "content".
        SaveDataActivity form = Robolectric.buildActivity(SaveDataActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaveDataActivity.class).putExtra("context", "sizes")).setup().get();
        type(form, R.id.et_phone, "me");
        click(form.findViewById(R.id.bt_Sure));
        // With only the name filled the form refuses with a toast.
        assertEquals("请把信息填写完整", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_yanzheng, "170");
        // layout_nv selects the sex returned as 女.
        click(form.findViewById(R.id.layout_nv));
        click(form.findViewById(R.id.bt_Sure));
        Intent result = shadowOf(form).getResultIntent();
        // Result code 111 carries name, height, sex and the passed-through content.
        assertEquals(111, shadowOf(form).getResultCode());
        assertEquals("me", result.getStringExtra("name"));
        assertEquals("170", result.getStringExtra("height"));
        assertEquals("女", result.getStringExtra("sex"));
        assertEquals("sizes", result.getStringExtra("content"));
        // The chosen sex is also written locally: column 2 of the first row.
        Cursor user = new SQLiteHelper(RuntimeEnvironment.getApplication()).serachInfo();
        assertTrue(user.moveToFirst());
        assertEquals("女", user.getString(2));
    }

    @Test
    public void theViewersSizesAreSaved() throws Exception {
        String id = record("me", "true");
        prefs().edit().putString("UserID", "1").commit();
        ActivityController<UnityActivity> screen = Robolectric.buildActivity(UnityActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UnityActivity.class).putExtra("name", "me").putExtra("userID", "1").putExtra("title", "")).setup();
        UnityActivity viewer = screen.get();
        // With InfoUnity.isdebug false the data button answers with the wait toast and the
        // layout_fugai overlay stays shown.
        InfoUnity.isdebug = false;
        click(viewer.findViewById(R.id.iv_data));
        assertEquals("数据正在调整，请稍后点击", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.layout_fugai).getVisibility());

        // Left and come back to before the engine is ready: the screen still learns when it is.
        screen.pause().stop().restart().resume();
        // getDebug(true) is the signal the screen must still receive after the pause and resume;
        // the overlay then goes.
        new InfoUnity().getDebug(true);
        Backend.await(() -> viewer.findViewById(R.id.layout_fugai).getVisibility() == View.GONE);
        click(viewer.findViewById(R.id.iv_data));
        // The data button opens a popup of size fields filled from the stored record: et_input_1
        // holds the height, 1700.
        PopupWindow sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText height = sizes.getContentView().findViewById(R.id.et_input_1);
        Backend.await(() -> height.getText().toString().equals("1700"));
        height.setText("1720");
        ((EditText) sizes.getContentView().findViewById(R.id.et_input_9)).setText("950");
        ((EditText) sizes.getContentView().findViewById(R.id.et_input_10)).setText("930");
        // Confirming sends the edited fields to the server; highhip, never set, reads back as "0".
        click(sizes.getContentView().findViewById(R.id.bt_Sure));
        Backend.await(() -> stored(id).optString("height").equals("1720"));
        // Each field goes back under the name that it was shown from.
        assertEquals("950", stored(id).optString("Hipline"));
        assertEquals("930", stored(id).optString("lowerhip"));
        assertEquals("0", stored(id).optString("highhip"));
        // The back key finishes the viewer.
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void tutorialAndGuidePagesAreShown() {
        ViewPager tutorial = Robolectric.setupActivity(TutorialActivity.class).findViewById(R.id.vp_Guide);
        // Both pagers have four pages.
        assertEquals(4, tutorial.getAdapter().getCount());
        ViewPager guide = Robolectric.setupActivity(GuideActivity.class).findViewById(R.id.vp_Guide);
        assertEquals(4, guide.getAdapter().getCount());
        // Page index 2 of the guide is a TutoialThreeFragment.
        assertTrue(((FragmentPagerAdapter) guide.getAdapter()).getItem(2) instanceof TutoialThreeFragment);
        // The pager adds its page views only after the looper runs.
        ShadowLooper.idleMainLooper();
        assertTrue(guide.getChildCount() > 0);
    }
}
