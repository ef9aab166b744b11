package com.taobao.sophix.aidl;

/**
 * Stand-in for the hot-fix SDK (not served): hears the outcome of applying one patch.
 */
public interface b {
    void a(int code, String info);
}
