/*
 * Holds compile-time constants: a boolean set to false, four strings and one int, all public
 * static final.
 */
package com.huawei.hms.ads.base;

public final class a {
    public static final boolean Code = false;
    public static final String I = "release";
    public static final String Z = "security";
    public static final String V = "com.huawei.hms.ads.base";
    public static final int B = 130454300;
    public static final String C = "13.4.54.300";
}
