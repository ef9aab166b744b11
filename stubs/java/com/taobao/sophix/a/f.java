package com.taobao.sophix.a;

/**
 * Stand-in for the hot-fix SDK (not served): the safety flags given once at start.
 */
public class f {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
}
