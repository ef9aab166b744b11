/*
 * Drives the hotfix runtime from one instance. Setters fill in the application, app version,
 * secrets, listener and debug flag. b() then initializes once: it checks the stored app version
 * and build fingerprint, restores the patch type and loads the local patch. c(), a(String,
 * listener) and b(String, listener) pass Runnables to d.g.a; each checks initialized, records a
 * PatchType and hands off to patchQuery or patchFiles, reporting numbered status codes to a
 * listener. A per-launch crash count under "happ_crash_num" is raised by m(), cleared 3 s after
 * loadLocalPatch() or by n(), and at 3 or more forces d() on the next init.
 */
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
 * Query and load calls only proceed once initialized is true.
 */
public class g {
    /**
     * Must be set through a(Application) before b(). While it is null, b() logs illegal arguments
     * and stays uninitialized.
     */
    public Application application;
    /**
     * Wraps the caller's PatchLoadStatusListener. Stays null unless a(PatchLoadStatusListener) was
     * called; l() reads the wrapped listener from its field a.
     */
    com.taobao.sophix.aidl.c statusListener;
    /**
     * Starts at 0, so the first c() passes the 3000 ms gap. It changes only when a query is
     * accepted: a query at 10000 ms followed by one at 12000 ms gives a 2000 ms gap and code 19.
     */
    private long lastQueryTime;
    /**
     * Written inside synchronized b() but read by Runnables without the lock; volatile makes the
     * true value visible to them.
     */
    private volatile boolean initialized;
    /**
     * b() needs this to be non-empty. It is compared with the stored "happ_version", written back
     * by resetSharePreferences() and sent as request field c.
     */
    private String appVersion;
    private String deviceModel;
    /**
     * Filled lazily by initUtdid(). While it stays null, each request or query tries again.
     */
    private String utdid;
    private String idSecret;
    /**
     * Filled only by the first call of the four-flag a(); o() returns null until then.
     */
    private f safeFlags;
    private d patchQuery = new d();
    private e patchFiles = new e();
    private boolean debuggable = false;
    /**
     * Read from "hpatch_version" in checkAppVersion() and passed to patchFiles.a in
     * loadLocalPatch(). b(String, listener) sets it to -1 for a locally loaded patch.
     */
    private int patchVersion = 0;
    /**
     * Set from b.a(application) at init. When false, queries fail with code 3 and crash counting
     * is skipped.
     */
    private boolean isMainProcess = true;
    private PatchType patchType = PatchType.PATCH_NORMAL;

    /**
     * The type is stored by ordinal, so the enum order must keep matching
     * PatchType.fromOrdinal(int).
     */
    private void setPatchType(PatchType patchType) {
        this.patchType = patchType;
        com.taobao.sophix.d.e.b(application, "hpatch_type", patchType.ordinal());
    }

    /**
     * A stored fingerprint that differs from Build.FINGERPRINT triggers patchFiles.g(). The
     * sentinel default means nothing is stored yet, so no clear happens.
     */
    private void checkSystemOtaHappened() {
        String lastFingerPrint = com.taobao.sophix.d.e.a(application, "sophix_system_fingerprint", "INVALID_SYSTEM_FINGERPRINT");
        if (!lastFingerPrint.equals("INVALID_SYSTEM_FINGERPRINT") && !lastFingerPrint.equals(Build.FINGERPRINT)) {
            com.taobao.sophix.d.b.c("SophixManager", "checkSystemOTAHappened", "OTA happened, clear odex files...");
            patchFiles.g();
        }
    }

    private void loadLocalPatch() {
        // m() adds one to this count per launch and the delayed task removes it. A count of 3
        // means the count was not cleared across three launches in a row; p() writes 3 directly to
        // reach the same branch.
        if (com.taobao.sophix.d.e.a(application, "happ_crash_num", 0) >= 3) {
            com.taobao.sophix.d.b.d("SophixManager", "initialize",
                    "judge continuous launch crash more than three times, just force clean patch");
            d();
        }
        patchFiles.a(patchFiles.b(), true, patchVersion, statusListener);
        // Clears the crash counter once the process has survived for 3 seconds
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, the interruption is logged and the code falls
                    // through, so the clear runs before the full 3 s.
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    com.taobao.sophix.d.b.d("SophixManager", "loadLocalPatch", "InterruptedException in sleep");
                }
                // Only when isMainProcess is true is the counter reset after the delay.
                if (g.this.isMainProcess) {
                    g.this.clearCrashFlag();
                }
            }
        });
    }

    /**
     * Both the delayed task in loadLocalPatch() and n() call this, so both depend on the c.b() and
     * c.c() check here.
     */
    private void clearCrashFlag() {
        if (c.b() && !c.c()) {
            com.taobao.sophix.d.e.a(application, "happ_crash_num");
            com.taobao.sophix.d.b.b("SophixManager", "loadLocalPatch", "clear crash flag");
        }
    }

    /**
     * Values already set through a(String, String, String) take precedence over manifest
     * meta-data.
     */
    private void readManifestSecrets() throws PackageManager.NameNotFoundException {
        // b() calls this only once application is non-null, so in that path the null branch is
        // never taken.
        if (application != null) {
            ApplicationInfo appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data leaves the secrets to those set in code.
            Bundle metaData = appInfo.metaData != null ? appInfo.metaData : new Bundle();
            String idSecret = metaData.getString("com.taobao.android.hotfix.IDSECRET");
            String appSecret = metaData.getString("com.taobao.android.hotfix.APPSECRET");
            String rsaSecret = metaData.getString("com.taobao.android.hotfix.RSASECRET");
            if (this.idSecret == null) {
                this.idSecret = idSecret;
            } else {
                com.taobao.sophix.d.b.a("SophixManager", "idSecret is already set. skip...");
            }
            if (patchQuery.b() == null) {
                patchQuery.b(appSecret);
            } else {
                com.taobao.sophix.d.b.a("SophixManager", "appSecret is already set. skip...");
            }
            if (patchQuery.a() == null) {
                patchQuery.a(rsaSecret);
            } else {
                com.taobao.sophix.d.b.a("SophixManager", "rsaSecret is already set. skip...");
            }
            // Bit mask of the missing values: 4 = idSecret, 2 = appSecret, 1 = rsaSecret
            int code = (this.idSecret == null ? 4 : 0) + (patchQuery.b() == null ? 2 : 0)
                    + (patchQuery.a() == null ? 1 : 0);
            // Example: with idSecret and rsaSecret both null, code is 4 + 1 = 5. b() catches the
            // resulting exception, logs it and returns with initialized still false.
            if (code != 0) {
                throw new RuntimeException("Meta of manifest has empty value! " + code);
            }
        }
    }

    /**
     * A stored app version that differs from appVersion cleans old patches. The sentinel default
     * makes a first launch count as a change.
     */
    private void checkAppVersion() {
        // Example: a stored "1.0" against an appVersion of "1.1" calls d() before patchVersion is
        // read.
        if (!com.taobao.sophix.d.e.a(application, "happ_version", "NO_FOUND_SOPHIX_APP_VERSION").equals(appVersion)) {
            com.taobao.sophix.d.b.b("SophixManager", "app is updated. clean old patch.");
            d();
        }
        // Read after the clean, because resetSharePreferences() rewrites this key.
        patchVersion = com.taobao.sophix.d.e.a(application, "hpatch_version", 0);
    }

    /**
     * Only three values are written back after d.e.a(application): the hotfix flag read beforehand
     * and the current patchVersion and appVersion fields. The crash count and the patch type are
     * not rewritten.
     */
    private void resetSharePreferences() {
        if (application == null) {
            com.taobao.sophix.d.b.d("SophixManager", "resetSharePreferences", "fail!");
        } else {
            boolean isHotfix = com.taobao.sophix.d.e.a(application, "happ_ishotfix", false);
            com.taobao.sophix.d.e.a(application);
            com.taobao.sophix.d.e.b(application, "hpatch_version", patchVersion);
            com.taobao.sophix.d.e.b(application, "happ_version", appVersion);
            com.taobao.sophix.d.e.b(application, "happ_ishotfix", isHotfix);
        }
    }

    /**
     * The UTDevice class is reached by reflection, so its absence raises a Throwable here and
     * returns false instead of failing to link. The id is URL-encoded as UTF-8.
     */
    private boolean initUtdid() {
        try {
            SophixManager.getInstance();
            utdid = URLEncoder.encode((String) application.getClassLoader().loadClass("com.ta.utdid2.device.UTDevice")
                    .getDeclaredMethod("getUtdid", Context.class).invoke(null, application.getApplicationContext()), "UTF-8");
            return true;
        } catch (Throwable e) {
            com.taobao.sophix.d.b.a("SophixManager", "fail to init utdid", e);
            return false;
        }
    }

    /**
     * Builds the request parameters, or returns null when no utdid can be obtained. Field mapping:
     * a is idSecret, b is utdid, c is appVersion, d is the argument, e is deviceModel.
     */
    com.taobao.sophix.b.b a(int hasHotpatch) {
        if (utdid == null && !initUtdid()) {
            com.taobao.sophix.d.b.e("SophixManager", "getReqParams", "you didn't include utdid in build.gradle!");
            return null;
        }
        com.taobao.sophix.b.b reqParams = new com.taobao.sophix.b.b();
        reqParams.a = idSecret;
        reqParams.b = utdid;
        reqParams.e = deviceModel;
        reqParams.c = appVersion;
        reqParams.d = hasHotpatch;
        return reqParams;
    }

    /**
     * Turns logging on at level V.
     */
    public void a() {
        com.taobao.sophix.d.b.a(true);
        com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.V);
    }

    public void a(Application application) {
        this.application = application;
    }

    /**
     * A new call replaces the wrapper, so only the latest listener receives statuses.
     */
    public void a(PatchLoadStatusListener listener) {
        statusListener = new com.taobao.sophix.aidl.c(listener);
    }

    public void a(Class clazz) {
        com.taobao.sophix.core.dex.a.b.a(clazz);
    }

    public void a(String appVersion) {
        this.appVersion = appVersion;
    }

    void a(String key, int index) {
        patchQuery.a(key, index);
    }

    void a(String absolutePath, int resId, com.taobao.sophix.aidl.b applyListener, boolean oldDexSafe) {
        patchFiles.a(absolutePath, resId, applyListener, oldDexSafe);
    }

    /**
     * Unlike c(), this query has no main-process check and no 3 s gap. PATCH_SCAN is stored before
     * status 0 is reported and the query starts.
     */
    public void a(final String qrValue, final com.taobao.sophix.aidl.b applyListener) {
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                if (!g.this.initialized) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryPatchByQR",
                            "didn't initialize hotfix sdk or initialize fail.");
                    com.taobao.sophix.a.b.a(applyListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else {
                    g.this.setPatchType(PatchType.PATCH_SCAN);
                    com.taobao.sophix.a.b.a(applyListener, 0, "ready to start.");
                    g.this.patchQuery.a(qrValue, applyListener);
                }
            }
        });
    }

    /**
     * Overwrites all three values without checks. Called before b(), these values win over the
     * manifest, because readManifestSecrets() fills only null values.
     */
    public void a(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        patchQuery.a(rsaSecret);
        patchQuery.b(appSecret);
    }

    public void a(boolean debuggable) {
        if (initialized) {
            com.taobao.sophix.d.b.e("SophixManager", "can not set debuggable state again...");
        }
        this.debuggable = debuggable;
        if (this.debuggable) {
            com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.D);
        } else {
            com.taobao.sophix.d.b.a(com.taobao.sophix.d.b.a.I);
        }
    }

    /**
     * The arguments map to fields out of order: tpSafe goes to a, rcReset to b, secHijacked to c,
     * swapPawSafe to d.
     */
    void a(boolean swapPawSafe, boolean tpSafe, boolean rcReset, boolean secHijacked) {
        if (safeFlags == null) {
            safeFlags = new f();
            safeFlags.a = tpSafe;
            safeFlags.b = rcReset;
            safeFlags.c = secHijacked;
            safeFlags.d = swapPawSafe;
        }
    }

    /**
     * Synchronized and guarded by initialized, so calls after a successful init do nothing. An
     * early return leaves initialized false, so init can be retried. Order matters: the version
     * check checkAppVersion() runs before checkSystemOtaHappened(), and the stored type is read
     * only after both.
     */
    public synchronized void b() {
        if (!initialized) {
            com.taobao.sophix.d.b.c("SophixManager", "Sophix 3.0.8 starting....");
            // Set before the argument check, so even a failed init updates the process flag that
            // c() and m() read.
            isMainProcess = b.a(application);
            if (application != null && !TextUtils.isEmpty(appVersion)) {
                if (!com.taobao.sophix.d.f.a()) {
                    com.taobao.sophix.d.b.e("SophixManager", "initialize", "current device does't support hotfix.");
                    // Status 4 leaves initialized false, so later queries report code 2.
                    b.a(statusListener, 4, "current device does't support hotfix.");
                } else {
                    try {
                        patchFiles.a();
                    } catch (Exception e) {
                        com.taobao.sophix.d.b.b("SophixManager", "initialize make patch file dir failed ", e);
                        // Returns without a listener callback; the failure is only logged.
                        return;
                    }
                    // The timer starts after the directory step, so the logged time leaves that
                    // step out.
                    long start = System.currentTimeMillis();
                    try {
                        readManifestSecrets();
                    } catch (Throwable e) {
                        com.taobao.sophix.d.b.b("SophixManager", "initialize error", e);
                        return;
                    }
                    com.taobao.sophix.d.b.b("SophixManager", "initialize", "appVersion", appVersion, "PatchVersion", "2.0",
                            "android sdk", Build.VERSION.SDK_INT);
                    // This is only a warning; init goes on from any thread.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        com.taobao.sophix.d.b.d("SophixManager",
                                "SophixManagerImpl initialize not in main thread but recommend to best call in main thread");
                    }
                    com.taobao.sophix.a.a.a(false);
                    com.taobao.sophix.a.a.b(false);
                    // This model value becomes request field e in a(int).
                    deviceModel = b.a();
                    checkAppVersion();
                    checkSystemOtaHappened();
                    // Read after checkAppVersion() and checkSystemOtaHappened(), because a clean
                    // wipes this key and it then defaults to PATCH_NORMAL.
                    patchType = PatchType.fromOrdinal(com.taobao.sophix.d.e.a(application, "hpatch_type", PatchType.PATCH_NORMAL.ordinal()));
                    // initialized turns true only after the local load, so a query queued before
                    // this point reports code 2.
                    loadLocalPatch();
                    initialized = true;
                    com.taobao.sophix.d.b.b("SophixManager", "initialize", "time consumed(ms)",
                            System.currentTimeMillis() - start);
                }
            } else {
                com.taobao.sophix.d.b.e("SophixManager", "initialize", "error, illegal arguments", "app", application,
                        "appVersion", appVersion);
            }
        }
    }

    void b(int patchVersion) {
        // Changes only the field. The next resetSharePreferences() writes it, and the next init
        // reads the stored value instead.
        this.patchVersion = patchVersion;
    }

    public void b(String patchId) {
        patchFiles.a(patchId);
    }

    public void b(String key, int value) {
        com.taobao.sophix.d.f.a(key, value);
    }

    public void b(final String path, final com.taobao.sophix.aidl.b applyListener) {
        // Checked on the caller's thread before any Runnable is queued. An empty path inside the
        // Runnable returns with no callback.
        if (!debuggable) {
            com.taobao.sophix.a.b.a(applyListener, 21, "debuggable is false! forbid loading local patch for secure reason!");
        } else {
            com.taobao.sophix.d.g.a(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(path)) {
                        if (!g.this.initialized) {
                            com.taobao.sophix.a.b.a(applyListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                        } else {
                            g.this.setPatchType(PatchType.PATCH_LOCAL);
                            com.taobao.sophix.a.b.a(applyListener, 0, "ready to start.");
                            g.this.a(path, -1, applyListener, false);
                            // The field and the stored "hpatch_version" both become -1, so the
                            // next launch's checkAppVersion() reads -1 back.
                            g.this.patchVersion = -1;
                            com.taobao.sophix.d.e.b(g.this.application, "hpatch_version", -1);
                        }
                    }
                }
            });
        }
    }

    /**
     * The checks run in this order: not initialized or no utdid gives code 2, a non-main process
     * gives code 3, and a gap under 3000 ms gives code 19. Only a query that passes all three
     * reports code 0 and starts.
     */
    public void c() {
        com.taobao.sophix.d.g.a(new Runnable() {
            @Override
            public void run() {
                if (!g.this.initialized) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryAndLoadNewPatch",
                            "didn't initialize hotfix sdk or initialize fail.");
                    b.a(g.this.statusListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else if (g.this.utdid == null && !g.this.initUtdid()) {
                    com.taobao.sophix.d.b.e("SophixManager", "queryAndLoadNewPatch",
                            "you should include utdid in build.gradle!");
                    b.a(g.this.statusListener, 2, "didn't initialize hotfix sdk or initialize fail.");
                } else if (!g.this.isMainProcess) {
                    com.taobao.sophix.d.b.b("SophixManager", "queryAndLoadNewPatch",
                            "only allow query in main process.");
                    b.a(g.this.statusListener, 3, "only allow query in main process.");
                } else if (System.currentTimeMillis() - g.this.lastQueryTime < 3000L) {
                    b.a(g.this.statusListener, 19, "two consecutive request should not short then 3s.");
                } else {
                    // Updated only here, so rejected attempts never push the 3 s window forward.
                    g.this.lastQueryTime = System.currentTimeMillis();
                    g.this.setPatchType(PatchType.PATCH_NORMAL);
                    b.a(g.this.statusListener, 0, "ready to start.");
                    g.this.patchQuery.a(g.this.statusListener);
                }
            }
        });
    }

    /**
     * Both clean variants reset preferences; they differ only in the flag passed to patchFiles.a.
     */
    public void d() {
        com.taobao.sophix.d.b.d("SophixManager", "cleanPatches");
        patchFiles.a(true);
        resetSharePreferences();
    }

    public void e() {
        com.taobao.sophix.d.b.b("SophixManager", "cleanPatchesBeforeUpdate");
        patchFiles.a(false);
        resetSharePreferences();
    }

    public void f() {
        Map<String, Object> extInfo = new HashMap<>();
        // Reports the hotfix SDK type with its version string as extra info.
        extInfo.put(AMSDevReporter.AMSSdkExtInfoKeyEnum.AMS_EXTINFO_KEY_VERSION.toString(), "3.0.8");
        AMSDevReporter.asyncReport(application, AMSDevReporter.AMSSdkTypeEnum.AMS_HOTFIX, extInfo);
        com.taobao.sophix.d.b.a("SophixManager", "device is active.");
    }

    public e g() {
        return patchFiles;
    }

    public int h() {
        return patchVersion;
    }

    public boolean i() {
        return isMainProcess;
    }

    PatchType j() {
        return patchType;
    }

    boolean k() {
        return debuggable;
    }

    /**
     * Skipped when the hotfix flag is set. Otherwise this class, the classes from b.b() and the
     * listener's class, when one was set, are each passed to a(Class).
     */
    void l() {
        if (com.taobao.sophix.d.e.a(application, "happ_ishotfix", false)) {
            com.taobao.sophix.d.b.b("SophixManager", "skip clear at hot...");
        } else {
            a(getClass());
            for (Class clazz : com.taobao.sophix.core.dex.a.b.b()) {
                a(clazz);
            }
            // With no listener set, only this class and the classes from b.b() are passed on.
            PatchLoadStatusListener listener = statusListener == null ? null : statusListener.a;
            if (listener != null) {
                a(listener.getClass());
            }
        }
    }

    /**
     * Counts this launch as a crash in advance. The delayed clearCrashFlag() in loadLocalPatch()
     * removes the count once the process survives 3 s.
     */
    public void m() {
        if (!isMainProcess) {
            com.taobao.sophix.d.b.a("SophixManager", "prepareCrashHandler", "skip");
        } else {
            // Example: a stored 2 becomes 3. If this launch's count is not cleared, the next
            // init's loadLocalPatch() sees 3 and calls d().
            int crashNum = com.taobao.sophix.d.e.a(application, "happ_crash_num", 0) + 1;
            com.taobao.sophix.d.e.b(application, "happ_crash_num", crashNum);
            c.a();
        }
    }

    public void n() {
        com.taobao.sophix.d.b.c("SophixManager", "killProcessSafely");
        // A count already at 3 or more is kept, so a pending forced clean from crashes or p()
        // survives the kill.
        if (com.taobao.sophix.d.e.a(application, "happ_crash_num", 0) < 3) {
            clearCrashFlag();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public f o() {
        return safeFlags;
    }

    /**
     * Writing 3 meets the threshold checked in loadLocalPatch(), forcing a clean on the next start.
     */
    void p() {
        com.taobao.sophix.d.b.c("SophixManager", "set flags for clean patch next starting");
        com.taobao.sophix.d.e.b(application, "happ_crash_num", 3);
    }

    /**
     * Stored by ordinal under "hpatch_type"; a clean leaves it at the PATCH_NORMAL default.
     */
    enum PatchType {
        PATCH_NORMAL,
        PATCH_SCAN,
        PATCH_LOCAL;

        /**
         * Any value other than 0 or 1, negative ones included, maps to PATCH_LOCAL.
         */
        public static PatchType fromOrdinal(int value) {
            switch (value) {
                case 0:
                    return PATCH_NORMAL;
                case 1:
                    return PATCH_SCAN;
                default:
                    return PATCH_LOCAL;
            }
        }
    }
}
