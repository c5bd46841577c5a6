/*
 * Process-wide singleton holding the list of ad sessions.
 */
package com.iab.omid.library.huawei.b;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The registry of running ad sessions.
 */
public class a {
    private static final a instance = new a();
    private final ArrayList<com.iab.omid.library.huawei.adsession.a> adSessions = new ArrayList<>();

    public static a a() {
        return instance;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the registry.
     */
    public Collection<com.iab.omid.library.huawei.adsession.a> b() {
        return adSessions;
    }
}
