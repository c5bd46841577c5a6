/*
 * Task like its sibling that always publishes, but its background step first calls d.b.b with its
 * state and the source's current state. When that returns true, the step returns null and nothing
 * is published. Otherwise it passes its state to the source's a method and returns it as a string.
 * That string then goes to matching sessions through the publisher's a method.
 */
package com.iab.omid.library.huawei.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.huawei.walking.a.a {
    public f(b.StateSource source, HashSet<String> adSessionIds, JSONObject state, long timestamp) {
        super(source, adSessionIds, state, timestamp);
    }

    private void publishToSessions(String result) {
        com.iab.omid.library.huawei.b.a registry = com.iab.omid.library.huawei.b.a.a();
        if (registry != null) {
            for (com.iab.omid.library.huawei.adsession.a adSession : registry.b()) {
                if (this.adSessionIds.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(result, this.timestamp);
                }
            }
        }
    }

    protected String a(Object... params) {
        // The null return here is what the empty check in a(String) detects.
        if (com.iab.omid.library.huawei.d.b.b(this.state, this.source.b())) {
            return null;
        }
        this.source.a(this.state);
        return this.state.toString();
    }

    @Override
    protected void a(String result) {
        // A null or empty result skips publishing, but the callback below still fires so the queue
        // moves on.
        if (!TextUtils.isEmpty(result)) {
            publishToSessions(result);
        }
        super.a(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return a(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        a((String) result);
    }
}
