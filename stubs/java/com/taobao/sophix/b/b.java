package com.taobao.sophix.b;

/**
 * Stand-in for the hot-fix SDK (not served): the parameters of a patch query (id secret, device
 * id, app version, whether a patch is loaded, device model).
 */
public class b {
    public String a;
    public String b;
    public String c;
    public int d;
    public String e;
}
