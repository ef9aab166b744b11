package com.taobao.sophix.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hot-fix SDK's patch query (not served; the patch server is not rebuilt): it
 * keeps the secrets, and every query answers that there is no new patch.
 */
public class d {
    static final int NO_PATCH = 6;
    private String rsaSecret;
    private String appSecret;
    private final Map<String, Integer> tags = new HashMap<>();

    public String a() {
        return rsaSecret;
    }

    public String b() {
        return appSecret;
    }

    public void a(String rsaSecret) {
        this.rsaSecret = rsaSecret;
    }

    public void b(String appSecret) {
        this.appSecret = appSecret;
    }

    public void a(String key, int index) {
        tags.put(key, index);
    }

    public void a(String qrValue, com.taobao.sophix.aidl.b listener) {
        b.a(listener, NO_PATCH, "no new patch");
    }

    public void a(com.taobao.sophix.aidl.c listener) {
        b.a(listener, NO_PATCH, "no new patch");
    }
}
