package com.iab.omid.library.huawei.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {
    protected final HashSet<String> a_5;
    protected final JSONObject b_3;
    protected final long c;

    public a(b.b_2 source, HashSet<String> adSessionIds2, JSONObject params2, long timestamp2) {
        super(source);
        this.a_5 = new HashSet<>(adSessionIds2);
        this.b_3 = params2;
        this.c = timestamp2;
    }
}
