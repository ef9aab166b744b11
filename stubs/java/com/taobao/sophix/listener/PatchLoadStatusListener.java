package com.taobao.sophix.listener;

/**
 * Stand-in for the hot-fix SDK (not served; its patch server is not rebuilt): hears each step of
 * a patch query or load, with a code and a message.
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
