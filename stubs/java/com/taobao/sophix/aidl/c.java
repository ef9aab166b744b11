package com.taobao.sophix.aidl;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Stand-in for the hot-fix SDK (not served): holds the app's patch status listener.
 */
public class c {
    public final PatchLoadStatusListener a;

    public c(PatchLoadStatusListener listener) {
        a = listener;
    }
}
