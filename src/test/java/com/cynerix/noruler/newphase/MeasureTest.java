package com.cynerix.noruler.newphase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.cynerix.noruler.Backend;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;
import com.cynerix.noruler.newphase.user.PerfectBodyActivity;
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

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    @Rule
    public Backend backend = new Backend();
    private ActivityController<HomePagertActivity> controller;
    private HomePagertActivity home;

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

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConfigApp.appName, Context.MODE_PRIVATE);
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private View tab() {
        return home.getSupportFragmentManager().findFragmentById(R.id.flPager).getView();
    }

    /** A photo of a dark figure on a light wall; blank, a wall alone. */
    static Bitmap photo(boolean blank) {
        int w = 360, h = 640;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean body = (x >= 130 && x < 230 && y >= 20 && y < 630) || (x >= 100 && x < 260 && y >= 120 && y < 300);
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

    private Map<String, String> images(String usersizeId) throws Exception {
        JSONArray array = new JSONArray(backend.server.answer("UserSetting/GetUserImgByImgType", params("usersizeid", usersizeId)));
        Map<String, String> images = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            images.put(array.getJSONObject(i).getString("ImgTypeID"), array.getJSONObject(i).getString("ImgUrl"));
        }
        return images;
    }

    static Map<String, String> params(String... pairs) {
        Map<String, String> map = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void frontAndSidePhotosThroughToTheDataTab() throws Exception {
        click(tab().findViewById(R.id.layout_new));
        assertEquals("请先把信息填写完整", ShadowToast.getTextOfLatestToast());
        click(tab().findViewById(R.id.layout_side));
        assertEquals("请先拍摄正面照片", ShadowToast.getTextOfLatestToast());

        photograph(R.id.layout_front);
        photograph(R.id.layout_side);
        // Each return to the tab empties height and weight: they are filled in last.
        ((EditText) tab().findViewById(R.id.et_height)).setText("170");
        ((EditText) tab().findViewById(R.id.et_weight)).setText("60");
        click(tab().findViewById(R.id.layout_sex));
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sex.getContentView().findViewById(R.id.tvphotograph));
        Backend.await(() -> !prefs().getString(ConfigApp.userSizeId, "null").equals("null"));
        String usersizeId = prefs().getString(ConfigApp.userSizeId, "");
        Backend.await(() -> {
            try {
                return images(usersizeId).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        click(tab().findViewById(R.id.layout_new));
        Intent perfect = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("body", perfect.getStringExtra("where"));
        Backend.await(() -> {
            try {
                return new JSONArray(backend.server.answer("UserSetting/GetUserSize", params("usersize", usersizeId)))
                        .getJSONObject(0).getString("volume").contains(",");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject record = new JSONArray(backend.server.answer("UserSetting/GetUserSize", params("usersize", usersizeId))).getJSONObject(0);
        assertEquals(4, record.getString("frontLine").split(",").length);
        assertEquals(2, record.getString("sideLine").split(",").length);
        assertEquals(40, record.getString("volume").split(",").length);

        PerfectBodyActivity body = Robolectric.buildActivity(PerfectBodyActivity.class, perfect).setup().get();
        GridView groups = body.findViewById(R.id.gvPerfect);
        shadowOf(groups).populateItems();
        groups.performItemClick(groups.getChildAt(2), 2, 2);
        ((EditText) body.findViewById(R.id.et_newPass)).setText("me");
        click(body.findViewById(R.id.layout_next));
        assertEquals("3", prefs().getString(ConfigApp.groudId, ""));
        assertEquals("me", prefs().getString(ConfigApp.name, ""));
        assertEquals("add", prefs().getString(ConfigApp.type, ""));
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").get(0).msg.startsWith("UnitySendMessage entrance.CreatHuman(Male,1700,60,1," + usersizeId + ","));

        Intent again = shadowOf(body).getNextStartedActivity();
        assertEquals("拍照", again.getStringExtra("source"));
        controller.newIntent(again);
        ShadowLooper.idleMainLooper();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flPager) instanceof PagerFourFragment);
    }
}
