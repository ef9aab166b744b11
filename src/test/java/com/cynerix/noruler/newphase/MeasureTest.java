/*
 * Drives the measuring tab of HomePagertActivity under Robolectric against the Backend rule's
 * server, from photos and the form through naming on PerfectBodyActivity to the sizes the engine
 * hands back. Each test starts from the setup below, which registers user li, stores user id "1"
 * and opens the home screen on its second bar tab. The photograph helper clicks a photo tile,
 * stops home, runs measure (which uses takePhoto to answer the camera chain with a drawn bitmap),
 * then restarts home and delivers the result. Server state is read back through
 * backend.server.answer, and Backend.await polls until work done off the main thread lands.
 */
package com.cynerix.noruler.newphase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.cynerix.noruler.Backend;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.user.PerfectBodyActivity;
import com.cynerix.noruler.service.CourseActivity;
import com.cynerix.noruler.ui.camera.CameraActivity;
import com.cynerix.noruler.ui.camera.MainActivityInfo;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    /**
     * A JUnit rule field is created anew for each test, so every test gets its own Backend whose
     * server is what the tests query to see what the app saved.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Kept so that home's lifecycle can be stepped (pause, stop, restart, resume) and new intents
     * delivered to it with newIntent.
     */
    private ActivityController<HomePagertActivity> controller;
    private HomePagertActivity home;

    /**
     * The user is registered and the user id stored before the activity is built, so home starts
     * signed in; the pictures directory is made so the face photo has a place to be written;
     * idling lets posted startup work run before the tab is clicked.
     */
    @Before
    public void signedInOnTheMeasureTab() throws Exception {
        backend.server.register("li", "secret", "13800000001", "男");
        prefs().edit().putString(ConfigApp.userId, "1").commit();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        controller = Robolectric.buildActivity(HomePagertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePagertActivity.class).putExtra("source", "login")).setup();
        home = controller.get();
        ShadowLooper.idleMainLooper();
        click(home.findViewById(R.id.layout_bar).findViewById(R.id.layout_two));
    }

    /**
     * The same preferences store the app writes to, since the tests assert on values the app puts
     * there.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
    }

    /**
     * performClick runs the listener at once; idling the main looper then runs whatever it posted,
     * such as toasts, popups or fragment changes.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Looked up on every call because the fragment in flPager changes as tabs switch, so a view
     * kept from earlier could be stale.
     */
    private View tab() {
        return home.getSupportFragmentManager().findFragmentById(R.id.flPager).getView();
    }

    /** A photo of a dark figure on a light wall; blank, a wall alone. */
    public static Bitmap photo(boolean blank) {
        // The figure is a trunk at x 130 to 229, y 20 to 629, and a crossbar at x 100 to 259, y
        // 120 to 219; e.g. (150, 300) and (110, 150) are dark, (110, 300) is white.
        int w = 360, h = 640;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean body = (x >= 130 && x < 230 && y >= 20 && y < 630) || (x >= 100 && x < 260 && y >= 120 && y < 220);
                // Row-major index: pixel (x, y) sits at y * 360 + x; with blank set every pixel is
                // white, whatever body says.
                pixels[y * w + x] = body && !blank ? Color.DKGRAY : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** The measuring screen that the tab opened: takes the photo, then presses the button. */
    static MainActivityInfo measure(ShadowActivity.IntentForResult opened, Bitmap photo) {
        MainActivityInfo main = Robolectric.buildActivity(MainActivityInfo.class, opened.intent).setup().get();
        takePhoto(main, photo);
        main.findViewById(R.id.button).performClick();
        Backend.await(() -> main.isFinishing() || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return main;
    }

    /** Answers the camera screen that the measuring screen started, through the host's camera. */
    static void takePhoto(MainActivityInfo main, Bitmap photo) {
        Intent toCamera = shadowOf(main).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(camera.isFinishing());
        shadowOf(main).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Home is stopped while the measuring screen runs and restarted before it gets the result,
     * which is delivered before resume, the order in which Android calls onActivityResult and
     * onResume.
     */
    private void photograph(int layout) {
        click(tab().findViewById(layout));
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        controller.pause().stop();
        MainActivityInfo main = measure(opened, photo(false));
        assertTrue(main.isFinishing());
        controller.restart();
        shadowOf(home).receiveResult(opened.intent, shadowOf(main).getResultCode(), shadowOf(main).getResultIntent());
        controller.resume();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Maps each image type id to its URL for one record; repeated type ids keep only the last URL,
     * so the size counts distinct types.
     */
    private Map<String, String> images(String usersizeId) throws Exception {
        JSONArray array = new JSONArray(backend.server.answer("UserSetting/GetUserImgByImgType", Backend.params("usersizeid", usersizeId)));
        Map<String, String> images = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            images.put(array.getJSONObject(i).getString("ImgTypeID"), array.getJSONObject(i).getString("ImgUrl"));
        }
        return images;
    }

    /** Front and side photos, then height, weight and sex; answers the record that the tab made. */
    private String measureFrontAndSide(String height, String weight) throws Exception {
        String before = prefs().getString(ConfigApp.userSizeId, "null");
        photograph(R.id.layout_front);
        photograph(R.id.layout_side);
        // Each return to the tab empties height and weight: they are filled in last.
        ((EditText) tab().findViewById(R.id.et_height)).setText(height);
        ((EditText) tab().findViewById(R.id.et_weight)).setText(weight);
        click(tab().findViewById(R.id.layout_sex));
        // The sex picker is a PopupWindow; its tvphotograph item leads to the Male value later
        // seen in the engine message.
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sex.getContentView().findViewById(R.id.tvphotograph));
        Backend.await(() -> !prefs().getString(ConfigApp.userSizeId, "null").equals(before));
        String usersizeId = prefs().getString(ConfigApp.userSizeId, "");
        Backend.await(() -> {
            try {
                return images(usersizeId).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return usersizeId;
    }

    /** Names the measured person on PerfectBodyActivity, in group i, and returns to the data tab. */
    private void name(Intent perfect, int group, String name) {
        PerfectBodyActivity body = Robolectric.buildActivity(PerfectBodyActivity.class, perfect).setup().get();
        GridView groups = body.findViewById(R.id.gvPerfect);
        shadowOf(groups).populateItems();
        groups.performItemClick(groups.getChildAt(group), group, group);
        ((EditText) body.findViewById(R.id.et_newPass)).setText(name);
        click(body.findViewById(R.id.layout_next));
        Intent again = shadowOf(body).getNextStartedActivity();
        assertEquals("拍照", again.getStringExtra("source"));
        controller.newIntent(again);
        ShadowLooper.idleMainLooper();
    }

    /** The engine builds the body and hands its sizes back; the data tab saves them. */
    private void engineHandsBack(float height, float weight) {
        float[] sizes = new float[24];
        Arrays.fill(sizes, 500f);
        sizes[0] = height;
        sizes[1] = weight;
        ((PagerFourFragment) home.getSupportFragmentManager().findFragmentById(R.id.flPager)).AddSizeInfo(sizes);
    }

    /**
     * Weight is read from the tv_shoulder label; both labels must match before the wait ends.
     */
    private void awaitDataTabShows(String height, String weight) {
        Backend.await(() -> ((TextView) tab().findViewById(R.id.tv_height)).getText().toString().equals("身高 Height " + height + "mm")
                && ((TextView) tab().findViewById(R.id.tv_shoulder)).getText().toString().equals("体重 Weight " + weight + "kg"));
    }

    @Test
    public void frontAndSidePhotosThroughToTheDataTab() throws Exception {
        click(tab().findViewById(R.id.layout_new));
        assertEquals("请先把信息填写完整", ShadowToast.getTextOfLatestToast());
        click(tab().findViewById(R.id.layout_side));
        assertEquals("请先拍摄正面照片", ShadowToast.getTextOfLatestToast());

        String usersizeId = measureFrontAndSide("170", "60");
        click(tab().findViewById(R.id.layout_new));
        Intent perfect = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("body", perfect.getStringExtra("where"));
        // The volume is written after the record is made, so its arrival is polled for by the
        // comma that separates its values.
        Backend.await(() -> {
            try {
                return new JSONArray(backend.server.answer("UserSetting/GetUserSize", Backend.params("usersize", usersizeId)))
                        .getJSONObject(0).getString("volume").contains(",");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject record = new JSONArray(backend.server.answer("UserSetting/GetUserSize", Backend.params("usersize", usersizeId))).getJSONObject(0);
        // Four front lines, two side lines and forty volume values are what the drawn figure
        // yields.
        assertEquals(4, record.getString("frontLine").split(",").length);
        assertEquals(2, record.getString("sideLine").split(",").length);
        assertEquals(40, record.getString("volume").split(",").length);

        name(perfect, 2, "O'Neil");
        assertEquals("3", prefs().getString(ConfigApp.groudId, ""));
        assertEquals("O'Neil", prefs().getString(ConfigApp.name, ""));
        assertEquals("add", prefs().getString(ConfigApp.type, ""));
        // The 170 typed as height reaches the engine as 1700, i.e. millimetres.
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").get(0).msg.startsWith("UnitySendMessage entrance.CreatHuman(Male,1700,60,1," + usersizeId + ","));
        engineHandsBack(1700f, 60f);
        Backend.await(() -> {
            try {
                return new JSONArray(backend.server.answer("UserSetting/GetUserSize", Backend.params("usersize", usersizeId)))
                        .getJSONObject(0).getString("Fullname").equals("O'Neil");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The name is written only after the engine hands back sizes, and the height is kept as
        // the float 1700.0.
        assertEquals("1700.0", new JSONArray(backend.server.answer("UserSetting/GetUserSize", Backend.params("usersize", usersizeId)))
                .getJSONObject(0).getString("height"));
        awaitDataTabShows("1700", "60");

        // A second person, measured next, is the one that the data tab shows then.
        click(home.findViewById(R.id.layout_bar).findViewById(R.id.layout_two));
        // The second person goes through the same path with group 4 and is the one the data tab
        // then shows.
        measureFrontAndSide("182", "75");
        click(tab().findViewById(R.id.layout_new));
        name(shadowOf(home).getNextStartedActivityForResult().intent, 4, "dad");
        engineHandsBack(1820f, 75f);
        awaitDataTabShows("1820", "75");
    }

    /**
     * tvPhoto in the sex picker leads to the Female value in the face test's engine message.
     */
    private void fillForm(String height) {
        ((EditText) tab().findViewById(R.id.et_height)).setText(height);
        ((EditText) tab().findViewById(R.id.et_weight)).setText("60");
        click(tab().findViewById(R.id.layout_sex));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvPhoto));
    }

    @Test
    public void faceOnlyMeasurement() {
        // The negative dialog button and then tvphotograph lead to a camera permission request;
        // the callback is called directly with a grant, after which home starts IMAGE_CAPTURE
        // itself.
        click(tab().findViewById(R.id.layout_face));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvphotograph));
        // The camera is asked for first; once it is granted, it opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo(false)));
        String name = prefs().getString(ConfigApp.FaceImageName, "");
        // The face photo is saved under Pictures/noruler with the file name stored in
        // FaceImageName.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "noruler/" + name).exists());
        assertTrue(prefs().getString(ConfigApp.FaceImage, "").length() > 0);

        fillForm("165");
        click(tab().findViewById(R.id.layout_new));
        Intent perfect = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("face", perfect.getStringExtra("where"));
        PerfectBodyActivity body = Robolectric.buildActivity(PerfectBodyActivity.class, perfect).setup().get();
        click(body.findViewById(R.id.layout_next));
        assertEquals("face", prefs().getString(ConfigApp.type, ""));
        // Height 165 reaches the engine as 1650, and the face path sends CreatFace rather than
        // CreatHuman.
        assertEquals("UnitySendMessage entrance.CreatFace(Female,1650,60,1,0,true)", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
        controller.newIntent(shadowOf(body).getNextStartedActivity());
        // The data tab creates the record and sends the face to the engine.
        Backend.await(() -> {
            try {
                return new JSONArray(backend.server.answer("UserSetting/GetUserSizeList", Backend.params("userId", "1"))).length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Backend.await(() -> ShadowLog.getLogsForTag("UnityPlayer").stream().anyMatch(l -> l.msg.startsWith("UnitySendMessage entrance.ReceiveImage(")));
    }

    @Test
    public void failedMeasurementOffersARetake() {
        click(tab().findViewById(R.id.layout_front));
        MainActivityInfo main = measure(shadowOf(home).getNextStartedActivityForResult(), photo(true));
        assertTrue(!main.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_button));
        Intent retake = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals(1, retake.getIntExtra("orientation", 0));
    }

    @Test
    public void courseScreenShowsItsTwoPages() {
        click(tab().findViewById(R.id.layout_Course));
        Intent course = shadowOf(home).getNextStartedActivity();
        ActivityController<CourseActivity> screen = Robolectric.buildActivity(CourseActivity.class, course).setup();
        // Left and come back to: still two pages.
        screen.pause().stop().restart().resume();
        ViewPager pages = screen.get().findViewById(R.id.vp_product);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.getAdapter().getCount());
        int[] images = {R.mipmap.courseone, R.mipmap.coursetwo};
        for (int i = 0; i < 2; i++) {
            View page = pages.getChildAt(i).findViewById(R.id.iv_product);
            assertEquals(images[i], shadowOf(page.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void editAndResubmitTheDefaultRecord() throws Exception {
        // The insert's answer is the new record id, used below as the usersizeid of the two seeded
        // images of types 15 and 16.
        String id = backend.server.answer("UserSetting/InsertUserSize", Backend.params("userid", "1", "fullname", "old", "height", "1700",
                "weight", "60", "sex", "1", "groupingid", "2", "isdefaule", "true"));
        for (String type : new String[] {"15", "16"}) {
            backend.server.answer("UserSetting/InserUserImgByImgty", Backend.params("images", "AAEC", "fileName", "photo" + type, "userid", "1",
                    "imgtype", type, "usersizeid", id));
        }
        // The fourth bar tab is the data tab, which shows the seeded 1700 mm and 60 kg.
        click(home.findViewById(R.id.layout_bar).findViewById(R.id.layout_four));
        awaitDataTabShows("1700", "60");
        edit();
        ((EditText) tab().findViewById(R.id.et_weight)).setText("65");
        click(tab().findViewById(R.id.layout_new));
        Intent perfect = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("update", perfect.getStringExtra("where"));
        PerfectBodyActivity body = Robolectric.buildActivity(PerfectBodyActivity.class, perfect).setup().get();
        ((EditText) body.findViewById(R.id.et_newPass)).setText("new");
        click(body.findViewById(R.id.layout_next));
        controller.newIntent(shadowOf(body).getNextStartedActivity());
        Backend.await(() -> record(id).optString("weight").equals("65") && record(id).optString("Fullname").equals("new"));

        // The record holds no front lines: a side photo is measured, handed back and kept all the same.
        awaitDataTabShows("1700", "65");
        edit();
        // The measuring fragment loads the record's front and side image into these private fields
        // off the main thread; photographing before both are set would not reflect the record.
        Field frontImage = PagerThreeFragment.class.getDeclaredField("Imagefront");
        Field sideImage = PagerThreeFragment.class.getDeclaredField("Imageside");
        frontImage.setAccessible(true);
        sideImage.setAccessible(true);
        Fragment measuring = home.getSupportFragmentManager().findFragmentById(R.id.flPager);
        Backend.await(() -> {
            try {
                return !frontImage.get(measuring).equals("") && !sideImage.get(measuring).equals("");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        photograph(R.id.layout_side);
        // The seeded record has no front lines, yet the side photo still writes two side lines.
        Backend.await(() -> record(id).optString("sideLine").split(",").length == 2);
        // Nor, its side lines gone, does a front photo fail.
        backend.server.answer("UserSetting/UpdateUserSizeByUsersizeID", Backend.params("set", "sideLine=''", "usersizeid", id));
        photograph(R.id.layout_front);
        Backend.await(() -> record(id).optString("frontLine").split(",").length == 4);
        // After a photo, an emptied height is asked for.
        ((EditText) tab().findViewById(R.id.et_height)).setText("");
        click(tab().findViewById(R.id.layout_new));
        assertEquals("请先把信息填写完整", ShadowToast.getTextOfLatestToast());
    }

    /** Edits the record that the data tab shows; the record id is stored when the tab has its answer. */
    private void edit() {
        click(tab().findViewById(R.id.iv_update_icon));
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals("修改", edit.getStringExtra("source"));
        controller.newIntent(edit);
        ShadowLooper.idleMainLooper();
        Backend.await(() -> ((EditText) tab().findViewById(R.id.et_height)).getText().toString().equals("170"));
        assertEquals("男", ((TextView) tab().findViewById(R.id.tv_right_three)).getText().toString());
    }

    /**
     * Checked exceptions become AssertionError so this can be called inside await lambdas; the
     * first match is taken.
     */
    private JSONObject record(String id) {
        try {
            return new JSONArray(backend.server.answer("UserSetting/GetUserSize", Backend.params("usersize", id))).getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void marksAreDraggedWithinTheirBands() {
        click(tab().findViewById(R.id.layout_front));
        MainActivityInfo main = Robolectric.buildActivity(MainActivityInfo.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        takePhoto(main, photo(false));
        View drag = main.findViewById(R.id.dragLayout);
        int h = drag.getHeight();
        int[][] bands = {{0, h * 180 / 1280}, {h * 180 / 1280, h / 2}, {h / 2, h * 1052 / 1280}, {h * 1052 / 1280, h}};
        int[] lines = {R.id.line1, R.id.line2, R.id.line3, R.id.line4};
        for (int i = 0; i < 4; i++) {
            int top = main.findViewById(lines[i]).getTop();
            assertTrue("line" + (i + 1) + " at " + top, top >= bands[i][0] && top <= bands[i][1]);
        }
        View line2 = main.findViewById(R.id.line2);
        // The touch starts at the middle of line2 and each move goes a full layout height further
        // down, far past its band.
        float x = drag.getWidth() / 2f, y = line2.getTop() + line2.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            drag.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y + step * h, 0));
        }
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + h * 10, 0));
        // line2 stops at the bottom of its band, h / 2, and a fresh layout pass keeps it there.
        assertEquals(h / 2, line2.getTop());
        drag.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(h / 2, line2.getTop());
    }
}
