/*
 * Tests the data tab of HomePagertActivity against the Backend rule's server. Setup registers li
 * and stores two records for user 1, "old" and then the default "me". It then signs in as user 1
 * and opens the fourth slot, waiting until the default record's height and the body details list
 * appear. first and second hold the ids the server answered for the two inserts. stored reads a
 * record back by such an id, to check what the screens and the engine callbacks saved, and engine
 * messages are checked in the UnityPlayer log.
 */
package com.cynerix.noruler.newphase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynerix.noruler.Backend;
import com.cynerix.noruler.InfoUnity;
import com.cynerix.noruler.R;
import com.cynerix.noruler.app.ConfigApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    @Rule
    public Backend backend = new Backend();
    private HomePagertActivity home;
    /**
     * The server's answer to inserting "old", used as that record's id.
     */
    private String first;
    private String second;

    @Before
    public void aStoredDefaultRecordOnTheDataTab() throws Exception {
        backend.server.register("li", "secret", "13800000001", "男");
        // Order matters: "old" is inserted first and "me" second, and only "me" is the default.
        first = record("old", "false");
        second = record("me", "true");
        prefs().edit().putString(ConfigApp.userId, "1").commit();
        // As on a fresh start of the app, whose first visit to the tab sends "change".
        InfoUnity.isIsFirstTwo = false;
        home = Robolectric.buildActivity(HomePagertActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePagertActivity.class).putExtra("source", "login")).setup().get();
        ShadowLooper.idleMainLooper();
        click(home.findViewById(R.id.layout_bar).findViewById(R.id.layout_four));
        Backend.await(() -> text(R.id.tv_height).equals("身高 Height 1700mm"));
        Backend.await(() -> ((ListView) tab().findViewById(R.id.lv_bodyDetails)).getAdapter() != null);
    }

    private String record(String name, String isDefault) throws Exception {
        // Every value is fixed so the screens' texts can be checked: height 1700, weight 60, Bust
        // 880 and so on. isDefault arrives as the string true or false.
        return backend.server.answer("UserSetting/InsertUserSize", Backend.params("userid", "1", "fullname", name,
                "height", "1700", "weight", "60", "Shoulder", "420", "Bust", "880", "waist", "700", "Hipline", "900",
                "chest1", "870", "chest2", "860", "sex", "1", "groupingid", "1", "isdefaule", isDefault));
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

    private String text(int id) {
        return ((TextView) tab().findViewById(id)).getText().toString();
    }

    private JSONObject stored(String id) {
        try {
            // Failures are wrapped in AssertionError so the method can be called inside await's
            // lambdas, which cannot throw checked exceptions.
            return new org.json.JSONArray(backend.server.answer("UserSetting/GetUserSize", Backend.params("usersize", id))).getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void awaitEquals(String expected, Supplier<String> actual) {
        Backend.await(() -> expected.equals(actual.get()));
    }

    @Test
    public void defaultRecordShowsItsValuesAnalysisAndSizes() {
        // The view with id tv_shoulder carries the weight line.
        assertEquals("体重 Weight 60kg", text(R.id.tv_shoulder));
        assertEquals("胸围 Bust 880mm", text(R.id.tv_bust));
        assertEquals("腰围 Waist 700mm", text(R.id.tv_waist));
        assertEquals("臀围 Hipline 900mm", text(R.id.tv_hipline));
        assertEquals("我", text(R.id.tv_Name));
        // BMI is 60 / 1.7² = 20.76, from weight 60 kg and height 1700 mm.
        assertEquals("BMI指数   20.76", text(R.id.tv_BMI));
        assertTrue(text(R.id.tv_BMI_details).startsWith("体重正常"));
        assertTrue(text(R.id.tv_tizhilv).startsWith("体脂率"));
        assertTrue(text(R.id.tv_xiongyaobi).startsWith("腰胸比"));
        assertTrue(text(R.id.tv_xingtai).length() > 0);
        assertTrue(text(R.id.tv_china_jinshen).length() > 0);
        // The first engine message names the default record by its id, second, followed by its
        // height and weight.
        assertEquals("UnitySendMessage entrance.ChangeHuman(Male,me,1," + second + ",change,1700,60,)",
                ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
    }

    @Test
    public void aRolesRecordsAndChoosingANewDefault() {
        // The role list has 8 entries, and role 0 lists both of user 1's records.
        click(tab().findViewById(R.id.layout_fenshen));
        ListView roles = tab().findViewById(R.id.lv_role);
        assertEquals(8, roles.getAdapter().getCount());
        roles.performItemClick(null, 0, 0);
        ListView records = tab().findViewById(R.id.lvInfo);
        Backend.await(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        // Choosing record 0 (old) makes it the default on the server and clears the flag on me.
        records.performItemClick(null, 0, 0);
        Backend.await(() -> stored(first).optString("isdefault").equals("true"));
        assertEquals("false", stored(second).optString("isdefault"));
        // The header shows the chosen name, a newline, the first ten characters of its CreateTime
        // and a space.
        awaitEquals("old\n" + stored(first).optString("CreateTime").substring(0, 10) + " ", () -> text(R.id.tv_user_info));
    }

    @Test
    public void detailPagesShowEachMeasurement() {
        click(tab().findViewById(R.id.layout_data));
        ListView pages = tab().findViewById(R.id.lv_bodydata);
        // There are eight detail pages. Page 2 shows the traditional chest with the stored Bust
        // 880 and the chest icon, and page 1 shows the shoulder.
        assertEquals(8, pages.getAdapter().getCount());
        pages.performItemClick(null, 2, 2);
        assertEquals("传统胸围", text(R.id.tv_tradition));
        assertEquals("880", text(R.id.tv_tradition_value));
        assertEquals(R.mipmap.icon_chest, shadowOf(((ImageView) tab().findViewById(R.id.iv_details)).getDrawable()).getCreatedFromResId());
        pages.performItemClick(null, 1, 1);
        assertEquals("传统肩宽", text(R.id.tv_tradition));
        assertEquals(R.mipmap.icon_shoulder, shadowOf(((ImageView) tab().findViewById(R.id.iv_details)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aBoneAdjustmentIsSaved() {
        click(tab().findViewById(R.id.layout_data));
        ((ListView) tab().findViewById(R.id.lv_bodydata)).performItemClick(null, 2, 2);
        click(tab().findViewById(R.id.layout_data_correct));
        ((EditText) tab().findViewById(R.id.et_value)).setText("20");
        // Saving a correction of 20 on the chest page sends SingleBoneAdjust(chest_20) to the
        // engine.
        click(tab().findViewById(R.id.bt_save));
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").stream().anyMatch(l -> l.msg.equals("UnitySendMessage Male.SingleBoneAdjust(chest_20)")));

        // The engine hands back the adjusted values.
        PagerFourFragment four = (PagerFourFragment) home.getSupportFragmentManager().findFragmentById(R.id.flPager);
        // On the default record, index 1 of the array is saved as Bust, index 2 as chest1 and
        // index 4 as lPectoral, each written as float text such as 900.0.
        four.UpdateSizeInfo(new float[]{0, 900, 890, 880, 300});
        Backend.await(() -> stored(second).optString("Bust").equals("900.0"));
        assertEquals("890.0", stored(second).optString("chest1"));
        assertEquals("300.0", stored(second).optString("lPectoral"));
    }

    @Test
    public void bonesAndHeadIdFromTheEngineReachTheBackend() {
        // The engine callbacks write to the record named by userSizeId.
        prefs().edit().putString(ConfigApp.userSizeId, second).putString(ConfigApp.isFace, "true").commit();
        new InfoUnity().SendBonesJson("{\"spine\":\"it's\"}");
        // The JSON, single quote included, must come back unchanged in breastWide.
        Backend.await(() -> stored(second).optString("breastWide").equals("{\"spine\":\"it's\"}"));
        new InfoUnity().SaveHeadID("head7");
        Backend.await(() -> stored(second).optString("ImgID").equals("head7"));
        // Saving the head id also sets isFace back to false.
        assertEquals("false", prefs().getString(ConfigApp.isFace, ""));
    }
}
