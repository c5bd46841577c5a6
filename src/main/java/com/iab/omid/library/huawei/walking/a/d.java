/*
 * Task whose background step passes null to the state source's a method and returns no result.
 */
package com.iab.omid.library.huawei.walking.a;

public class d extends b {
    public d(b.StateSource source) {
        super(source);
    }

    protected String a(Object... params) {
        this.source.a(null);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return a(params);
    }
}
