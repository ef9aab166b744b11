/*
 * Checks class g against the state it keeps in the "hotfix_info" preferences and under the app's
 * files/hotfix folder. Each test seeds preferences or files, calls started() one or more times,
 * and asserts on files, preference keys or the codes handed to a callback. The first test builds
 * nothing itself and reads only log lines under the NoRulerApplication tag, which come from the
 * application Robolectric starts.
 */
package com.taobao.sophix.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.cynerix.noruler.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotFixTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("hotfix_info", Context.MODE_PRIVATE);
    }

    /** A manager for this app, initialised as the app's start does. */
    private g started() {
        g manager = new g();
        manager.a(app);
        manager.a("1.0.3");
        manager.m();
        manager.b();
        return manager;
    }

    @Test
    public void theStartInitialisesItAndQueriesOnceForNoPatch() {
        // Requires exactly two log lines under that tag, in the order checked below.
        Backend.await(() -> ShadowLog.getLogsForTag("NoRulerApplication").size() == 2);
        assertEquals("patch 0 ready to start.", ShadowLog.getLogsForTag("NoRulerApplication").get(0).msg);
        assertEquals("patch 6 no new patch", ShadowLog.getLogsForTag("NoRulerApplication").get(1).msg);
        assertEquals("1.0.3", prefs().getString("happ_version", ""));
    }

    @Test
    public void threeCountedLaunchCrashesForceAClean() throws Exception {
        started();
        File patch = new File(app.getFilesDir(), "hotfix/patch.jar");
        assertTrue(patch.createNewFile());
        // Each start counts until it has run for three seconds; the third one in a row cleans.
        prefs().edit().putInt("happ_crash_num", 1).putString("extra", "x").commit();
        started();
        assertTrue(patch.exists());
        started();
        assertFalse(patch.exists());
        assertFalse(prefs().contains("extra"));
        assertEquals("1.0.3", prefs().getString("happ_version", ""));
    }

    @Test
    public void secretsSetInCodeNeedNoManifestMetaData() throws Exception {
        // Removes the manifest meta-data, so only the three values passed to a(String, String,
        // String) are available.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        g manager = new g();
        manager.a(app);
        manager.a("1.0.3");
        manager.a("id", "app", "rsa");
        manager.m();
        manager.b();
        // Reads the private initialized flag by reflection.
        Field initialised = g.class.getDeclaredField("initialized");
        initialised.setAccessible(true);
        assertTrue(initialised.getBoolean(manager));
    }

    @Test
    public void aLocalPatchIsRefusedWhileNotDebuggable() {
        List<Integer> codes = new ArrayList<>();
        // Requires exactly one callback call, with code 21, for a local path.
        started().b("/sdcard/patch.jar", (code, info) -> codes.add(code));
        assertEquals(List.of(21), codes);
    }

    @Test
    public void patchTypeIsKeptByOrdinal() {
        List<Integer> codes = new ArrayList<>();
        // Two callback calls must arrive before the stored type is checked: ordinal 1 reads back
        // as PATCH_SCAN, and out-of-range ordinals such as 7 or -1 map to PATCH_LOCAL.
        started().a("qr", (code, info) -> codes.add(code));
        Backend.await(() -> codes.size() == 2);
        assertEquals(1, prefs().getInt("hpatch_type", -1));
        assertEquals(g.PatchType.PATCH_SCAN, started().j());
        assertEquals(g.PatchType.PATCH_LOCAL, g.PatchType.fromOrdinal(7));
        assertEquals(g.PatchType.PATCH_LOCAL, g.PatchType.fromOrdinal(-1));
    }

    @Test
    public void patchVersionIsRestoredUnlessTheAppChanged() {
        // A stored patch version of 7 comes back while the stored app version equals 1.0.3, the
        // one passed in; with 1.0.2 it reads 0 and the stored value is reset to 0.
        prefs().edit().putString("happ_version", "1.0.3").putInt("hpatch_version", 7).commit();
        assertEquals(7, started().h());
        prefs().edit().putString("happ_version", "1.0.2").putInt("hpatch_version", 7).commit();
        assertEquals(0, started().h());
        assertEquals(0, prefs().getInt("hpatch_version", -1));
    }

    @Test
    public void aNewSystemFingerprintClearsTheOptimisedCode() throws Exception {
        started();
        File odex = new File(app.getFilesDir(), "hotfix/odex/classes.dex");
        assertTrue(odex.createNewFile());
        // A stored fingerprint equal to Build.FINGERPRINT keeps the odex file; any other value
        // makes the next start remove it.
        prefs().edit().putString("sophix_system_fingerprint", Build.FINGERPRINT).commit();
        started();
        assertTrue(odex.exists());
        prefs().edit().putString("sophix_system_fingerprint", "before-update").commit();
        started();
        assertFalse(odex.exists());
    }
}
