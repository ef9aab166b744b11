package com.taobao.sophix.a;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.utils.AMSDevReporter;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Hotfix manager state: init, secrets, patch queries, crash counting and preference persistence.
 * Query and load calls only proceed once d is true.
 */
public class g {
    public Application a_7;
    com.taobao.sophix.aidl.c b_3;
    private long c_3;
    /**
     * Volatile because the worker runnables read it while b() sets it on the calling thread.
     */
    private volatile boolean d;
    private String g_2;
    private String l;
    private String m;
    private String n;
    private f o;
    private d e_3 = new d();
    private e f_2 = new e();
    /**
     * Debuggable flag; while false, loading a local patch is refused with code 21.
     */
    private boolean h = false;
    /**
     * Current patch version, restored from "hpatch_version". -1 marks a locally loaded patch.
     */
    private int i = 0;
    /**
     * Set from b.a(a_7) at init. When false, queries fail with code 3 and crash counting is
     * skipped.
     */
    private boolean j = true;
    private a k = a.PATCH_NORMAL;

    /**
     * The type is stored by ordinal, so the enum order must keep matching a.a(int).
     */
    private void a(a patchType) {
        this.k = patchType;
        com.taobao.sophix.d.e.b(a_7, "hpatch_type", patchType.ordinal());
    }

    /**
     * A stored fingerprint that differs from Build.FINGERPRINT triggers f_2.g(). The sentinel
     * default means nothing is stored yet, so no clear happens.
     */
    private void q() {
        String lastFingerPrint = com.taobao.sophix.d.e.a(a_7, "sophix_system_fingerprint", "INVALID_SYSTEM_FINGERPRINT");
        if (!lastFingerPrint.equals("INVALID_SYSTEM_FINGERPRINT") && !lastFingerPrint.equals(Build.FINGERPRINT)) {
            com.taobao.sophix.d.b.c("SophixManager", "checkSystemOTAHappened", "OTA happened, clear odex files...");
            f_2.g();
        }
    }

    /**
     * Three or more counted launches force a full clean before the local patch is loaded.
     */
    private void r() {
        if (com.taobao.sophix.d.e.a(a_7, "happ_crash_num", 0) >= 3) {
            com.taobao.sophix.d.b.d("SophixManager", "initialize",
                    "judge continuous launch crash more than three times, just force clean patch");
            d();
        }
        f_2.a(f_2.b(), true, i, b_3);
        // Clears the crash counter once the process has survived for 3 seconds
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    com.taobao.sophix.d.b.d("SophixManager", "loadLocalPatch", "InterruptedException in sleep");
                }
                // Only when j is true is the counter reset after the delay.
                if (g.this.j) {
                    g.this.s();
                }
            }
        });
    }

    /**
     * Removing the key makes later reads fall back to 0.
     */
    private void s() {
        if (c.b() && !c.c()) {
            com.taobao.sophix.d.e.a(a_7, "happ_crash_num");
            com.taobao.sophix.d.b.b("SophixManager", "loadLocalPatch", "clear crash flag");
        }
    }

    /**
     * Values already set through a(String, String, String) take precedence over manifest
     * meta-data. Flag 128 is GET_META_DATA.
     */
    private void t() throws PackageManager.NameNotFoundException {
        int i = 0;
        if (a_7 != null) {
            ApplicationInfo appInfo = a_7.getPackageManager().getApplicationInfo(a_7.getPackageName(), 128);
            // A manifest without meta-data leaves the secrets to those set in code.
            Bundle metaData = appInfo.metaData != null ? appInfo.metaData : new Bundle();
            String idSecret = metaData.getString("com.taobao.android.hotfix.IDSECRET");
            String appSecret = metaData.getString("com.taobao.android.hotfix.APPSECRET");
            String rsaSecret = metaData.getString("com.taobao.android.hotfix.RSASECRET");
            if (n == null) {
                n = idSecret;
            } else {
                com.taobao.sophix.d.b.a("SophixManager", "idSecret is already set. skip...");
            }
            if (e_3.b() == null) {
                e_3.b(appSecret);
            } else {
                com.taobao.sophix.d.b.a("SophixManager", "appSecret is already set. skip...");
            }
            if (e_3.a() == null) {
                e_3.a(rsaSecret);
            } else {
                com.taobao.sophix.d.b.a("SophixManager", "rsaSecret is already set. skip...");
            }
            // Bit mask of the missing values: 4 = idSecret, 2 = appSecret, 1 = rsaSecret
            int code = (n == null ? 4 : 0) + (e_3.b() == null ? 2 : 0) + (e_3.a() == null ? 1 : i);
            // Example: with only appSecret and rsaSecret missing, the message ends in 3 (2 + 1).
            if (code != 0) {
                throw new RuntimeException("Meta of manifest has empty value! " + String.valueOf(code));
            }
        }
    }

    /**
     * A stored app version that differs from g_2 cleans old patches. The sentinel default makes a
     * first launch count as a change.
     */
    private void u() {
        if (!com.taobao.sophix.d.e.a(a_7, "happ_version", "NO_FOUND_SOPHIX_APP_VERSION").equals(g_2)) {
            com.taobao.sophix.d.b.b("SophixManager", "app is updated. clean old patch.");
            d();
        }
        // Read after the clean, because v() rewrites this key.
        i = com.taobao.sophix.d.e.a(a_7, "hpatch_version", 0);
    }

    /**
     * Wipes all preferences but keeps the patch version, the app version and the hotfix flag. The
     * flag is read before the wipe so it survives.
     */
    private void v() {
        if (a_7 == null) {
            com.taobao.sophix.d.b.d("SophixManager", "resetSharePreferences", "fail!");
        } else {
            boolean isHotfix = com.taobao.sophix.d.e.a(a_7, "happ_ishotfix", false);
            com.taobao.sophix.d.e.a(a_7);
            com.taobao.sophix.d.e.b(a_7, "hpatch_version", i);
            com.taobao.sophix.d.e.b(a_7, "happ_version", g_2);
            com.taobao.sophix.d.e.b(a_7, "happ_ishotfix", isHotfix);
        }
    }

    /**
     * utdid is loaded by reflection, so a missing library only returns false. The value is stored
     * URL-encoded as UTF-8.
     */
    private boolean w() {
        boolean success;
        try {
            SophixManager.getInstance();
            m = URLEncoder.encode((String) a_7.getClassLoader().loadClass("com.ta.utdid2.device.UTDevice")
                    .getDeclaredMethod("getUtdid", Context.class).invoke(null, a_7.getApplicationContext()), "UTF-8");
            success = true;
        } catch (Throwable e) {
            com.taobao.sophix.d.b.a("SophixManager", "fail to init utdid", e, new Object[0]);
            success = false;
        }
        return success;
    }

    /**
     * Returns null when no utdid can be obtained, so callers must handle null.
     */
    com.taobao.sophix.b.b a(int hasHotpatch) {
        com.taobao.sophix.b.b reqParams;
        if (m == null && !w()) {
            com.taobao.sophix.d.b.e("SophixManager", "getReqParams", "you didn't include utdid in build.gradle!");
            reqParams = null;
        } else {
            reqParams = new com.taobao.sophix.b.b();
            reqParams.a = n;
            reqParams.b = m;
            reqParams.e = l;
            reqParams.c = g_2;
            reqParams.d = hasHotpatch;
        }
        return reqParams;
    }

    public void a() {
        com.taobao.sophix.d.b.a(true);
        com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.V);
    }

    public void a(Application application) {
        this.a_7 = application;
    }

    public void a(PatchLoadStatusListener listener) {
        b_3 = new com.taobao.sophix.aidl.c(listener);
    }

    public void a(Class clazz) {
        com.taobao.sophix.core.dex.a.b.a(clazz);
    }

    public void a(String appVersion) {
        this.g_2 = appVersion;
    }

    void a(String key, int index) {
        e_3.a(key, index);
    }

    void a(String absolutePath, int resId, com.taobao.sophix.aidl.b applyListener, boolean oldDexSafe) {
        f_2.a(absolutePath, resId, applyListener, oldDexSafe);
    }

    /**
     * Runs on a worker. Before init succeeds the listener gets code 2 and nothing is queried.
     */
    public void a(final String qrValue, final com.taobao.sophix.aidl.b applyListener) {
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                if (!g.this.d) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryPatchByQR",
                            "didn't initialize hotfix sdk or initialize fail.");
                    com.taobao.sophix.a.b.a(applyListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else {
                    g.this.a(com.taobao.sophix.a.g.a.PATCH_SCAN);
                    com.taobao.sophix.a.b.a(applyListener, 0, "ready to start.");
                    g.this.e_3.a(qrValue, applyListener);
                }
            }
        });
    }

    public void a(String idSecret, String appSecret, String rsaSecret) {
        this.n = idSecret;
        e_3.a(rsaSecret);
        e_3.b(appSecret);
    }

    /**
     * After init this only warns; the flag and the log level (D or I) still change.
     */
    public void a(boolean debuggable) {
        if (d) {
            com.taobao.sophix.d.b.e("SophixManager", "can not set debuggable state again...");
        }
        this.h = debuggable;
        if (this.h) {
            com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.D);
        } else {
            com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.I);
        }
    }

    /**
     * Only the first call stores the flags; later calls are ignored.
     */
    void a(boolean swapPawSafe, boolean tpSafe, boolean rcReset, boolean secHijacked) {
        if (o == null) {
            o = new f();
            o.a = tpSafe;
            o.b = rcReset;
            o.c = secHijacked;
            o.d = swapPawSafe;
        }
    }

    /**
     * Synchronized and guarded by d, so calls after a successful init do nothing. An early return
     * leaves d false, so init can be retried. Order matters: the version check u() runs before
     * q(), and the stored type is read only after both.
     */
    public synchronized void b() {
        if (!d) {
            com.taobao.sophix.d.b.c("SophixManager", "Sophix 3.0.8 starting....");
            j = b.a(a_7);
            if (a_7 != null && !TextUtils.isEmpty(g_2)) {
                if (!com.taobao.sophix.d.f.a()) {
                    com.taobao.sophix.d.b.e("SophixManager", "initialize", "current device does't support hotfix.");
                    b.a(b_3, 4, "current device does't support hotfix.");
                } else {
                    try {
                        f_2.a();
                    } catch (Exception e) {
                        com.taobao.sophix.d.b.b("SophixManager", "initialize make patch file dir failed ", e,
                                new Object[0]);
                        return;
                    }
                    long start = System.currentTimeMillis();
                    try {
                        t();
                    } catch (Throwable e) {
                        com.taobao.sophix.d.b.b("SophixManager", "initialize error", e, new Object[0]);
                        return;
                    }
                    com.taobao.sophix.d.b.b("SophixManager", "initialize", "appVersion", g_2, "PatchVersion", "2.0",
                            "android sdk", Integer.valueOf(Build.VERSION.SDK_INT));
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        com.taobao.sophix.d.b.d("SophixManager",
                                "SophixManagerImpl initialize not in main thread but recommend to best call in main thread");
                    }
                    com.taobao.sophix.a.a.a(false);
                    com.taobao.sophix.a.a.b(false);
                    l = b.a();
                    u();
                    q();
                    // Read after u() and q(), because a clean wipes this key and it then defaults
                    // to PATCH_NORMAL.
                    k = a.a(com.taobao.sophix.d.e.a(a_7, "hpatch_type", a.PATCH_NORMAL.ordinal()));
                    r();
                    // Set last, so any early return above leaves the manager uninitialized.
                    d = true;
                    com.taobao.sophix.d.b.b("SophixManager", "initialize", "time consumed(ms)",
                            Long.valueOf(System.currentTimeMillis() - start));
                }
            } else {
                com.taobao.sophix.d.b.e("SophixManager", "initialize", "error, illegal arguments", "app", a_7,
                        "appVersion", g_2);
            }
        }
    }

    void b(int patchVersion) {
        this.i = patchVersion;
    }

    public void b(String patchId) {
        f_2.a(patchId);
    }

    public void b(String key, int value) {
        com.taobao.sophix.d.f.a(key, value);
    }

    /**
     * An empty path ends silently without any callback.
     */
    public void b(final String path, final com.taobao.sophix.aidl.b applyListener) {
        if (!h) {
            com.taobao.sophix.a.b.a(applyListener, 21, "debuggable is false! forbid loading local patch for secure reason!");
        } else {
            com.taobao.sophix.d.g.a(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(path)) {
                        if (!g.this.d) {
                            com.taobao.sophix.a.b.a(applyListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                        } else {
                            g.this.a(com.taobao.sophix.a.g.a.PATCH_LOCAL);
                            com.taobao.sophix.a.b.a(applyListener, 0, "ready to start.");
                            g.this.a(path, -1, applyListener, false);
                            // -1 marks a local patch both in memory and in preferences.
                            g.this.i = -1;
                            com.taobao.sophix.d.e.b(g.this.a_7, "hpatch_version", -1);
                        }
                    }
                }
            });
        }
    }

    public void c() {
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                if (!g.this.d) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryAndLoadNewPatch",
                            "didn't initialize hotfix sdk or initialize fail.");
                    b.a(g.this.b_3, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else if (g.this.m == null && !g.this.w()) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryAndLoadNewPatch",
                            "you should include utdid in build.gradle!");
                    b.a(g.this.b_3, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else if (!g.this.j) {
                    com.taobao.sophix.d.b.b("SophixManager", "queryAndLoadNewPatch",
                            "only allow query in main process.");
                    b.a(g.this.b_3, 3, "only allow query in main process.");
                } else if (System.currentTimeMillis() - g.this.c_3 < 3000L) {
                    b.a(g.this.b_3, 19, "two consecutive request should not short then 3s.");
                } else {
                    g.this.c_3 = System.currentTimeMillis();
                    g.this.a(a.PATCH_NORMAL);
                    b.a(g.this.b_3, 0, "ready to start.");
                    g.this.e_3.a(g.this.b_3);
                }
            }
        });
    }

    /**
     * Both clean variants reset preferences; they differ only in the flag passed to f_2.a.
     */
    public void d() {
        com.taobao.sophix.d.b.d("SophixManager", "cleanPatches");
        f_2.a(true);
        v();
    }

    public void e() {
        com.taobao.sophix.d.b.b("SophixManager", "cleanPatchesBeforeUpdate");
        f_2.a(false);
        v();
    }

    public void f() {
        Map<String, Object> extInfo = new HashMap<>();
        extInfo.put(AMSDevReporter.AMSSdkExtInfoKeyEnum.AMS_EXTINFO_KEY_VERSION.toString(), "3.0.8");
        AMSDevReporter.asyncReport(a_7, AMSDevReporter.AMSSdkTypeEnum.AMS_HOTFIX, extInfo);
        com.taobao.sophix.d.b.a("SophixManager", "device is active.");
    }

    public e g() {
        return f_2;
    }

    public int h() {
        return i;
    }

    public boolean i() {
        return j;
    }

    a j() {
        return k;
    }

    boolean k() {
        return h;
    }

    /**
     * Skipped when the hotfix flag is set. Otherwise this class, the classes from b.b() and the
     * listener's class, when one was set, are each passed to a(Class).
     */
    void l() {
        if (com.taobao.sophix.d.e.a(a_7, "happ_ishotfix", false)) {
            com.taobao.sophix.d.b.b("SophixManager", "skip clear at hot...");
        } else {
            a(getClass());
            for (Class clazz : com.taobao.sophix.core.dex.a.b.b()) {
                a(clazz);
            }
            PatchLoadStatusListener listener = b_3 == null ? null : b_3.a;
            if (listener != null) {
                a(listener.getClass());
            }
        }
    }

    /**
     * Counts this launch as a crash in advance. The delayed s() in r() removes the count once the
     * process survives 3 s.
     */
    public void m() {
        if (!j) {
            com.taobao.sophix.d.b.a("SophixManager", "prepareCrashHandler", "skip");
        } else {
            int crashNum = com.taobao.sophix.d.e.a(a_7, "happ_crash_num", 0) + 1;
            com.taobao.sophix.d.e.b(a_7, "happ_crash_num", crashNum);
            c.a();
        }
    }

    /**
     * Clears the counter before the kill unless it has already reached 3, so an intended kill is
     * not counted as a crash.
     */
    public void n() {
        com.taobao.sophix.d.b.c("SophixManager", "killProcessSafely");
        if (com.taobao.sophix.d.e.a(a_7, "happ_crash_num", 0) < 3) {
            s();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public f o() {
        return o;
    }

    /**
     * Writing 3 meets the threshold checked in r(), forcing a clean on the next start.
     */
    void p() {
        com.taobao.sophix.d.b.c("SophixManager", "set flags for clean patch next starting");
        com.taobao.sophix.d.e.b(a_7, "happ_crash_num", 3);
    }

    enum a {
        PATCH_NORMAL,
        PATCH_SCAN,
        PATCH_LOCAL;

        /**
         * 0 and 1 map directly; any other value, including negative ones, gives PATCH_LOCAL.
         */
        public static a a(int value) {
            a type;
            switch (value) {
                case 0:
                    type = PATCH_NORMAL;
                    break;
                case 1:
                    type = PATCH_SCAN;
                    break;
                default:
                    type = PATCH_LOCAL;
                    break;
            }
            return type;
        }
    }
}
