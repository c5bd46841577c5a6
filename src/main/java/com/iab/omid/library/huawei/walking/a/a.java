/*
 * Base for the walking tasks that carry a JSON state, a timestamp and the set of ad session ids
 * the state applies to.
 */
package com.iab.omid.library.huawei.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {
    protected final HashSet<String> adSessionIds;
    protected final JSONObject state;
    protected final long timestamp;

    public a(b.StateSource source, HashSet<String> adSessionIds, JSONObject state, long timestamp) {
        super(source);
        // Copies the set, so later changes by the caller do not alter which sessions this task
        // targets.
        this.adSessionIds = new HashSet<>(adSessionIds);
        this.state = state;
        this.timestamp = timestamp;
    }
}
