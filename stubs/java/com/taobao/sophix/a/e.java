package com.taobao.sophix.a;

import com.taobao.sophix.d.b;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the hot-fix SDK's patch files (not served): the patch folder "hotfix" in the app's
 * files, with its optimised code under "odex". Loading patch code is not rebuilt: a load only
 * logs.
 */
public class e {
    private String patchId;

    private static File dir() {
        return new File(com.taobao.sophix.a.b.app.getFilesDir(), "hotfix");
    }

    /** Makes the patch folder. */
    public void a() throws IOException {
        File odex = new File(dir(), "odex");
        if (!odex.isDirectory() && !odex.mkdirs()) {
            throw new IOException("cannot make " + odex);
        }
    }

    public String b() {
        return dir().getAbsolutePath();
    }

    public void a(String patchDir, boolean atStart, int patchVersion, com.taobao.sophix.aidl.c listener) {
        b.b("SophixManager", "loadPatch", patchDir, "version", patchVersion, "nothing to load");
    }

    public void a(String path, int resId, com.taobao.sophix.aidl.b listener, boolean oldDexSafe) {
        b.b("SophixManager", "applyPatch", path, "loading patch code is not rebuilt");
    }

    public void a(String patchId) {
        this.patchId = patchId;
    }

    /** Cleans the patches: the whole folder, or only its optimised code. */
    public void a(boolean all) {
        delete(all ? dir() : new File(dir(), "odex"), false);
    }

    /** Clears the optimised code, which a system update makes stale. */
    public void g() {
        delete(new File(dir(), "odex"), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
