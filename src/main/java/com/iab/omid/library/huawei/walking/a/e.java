/*
 * Task that turns its state into a string in the background. After completion, on the main thread,
 * it sends that string and its timestamp to each registered ad session whose id is in its set,
 * through the publisher's b method. Only then does it notify the queue.
 */
package com.iab.omid.library.huawei.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.huawei.walking.a.a {
    public e(b.StateSource source, HashSet<String> adSessionIds, JSONObject state, long timestamp) {
        super(source, adSessionIds, state, timestamp);
    }

    private void publishToSessions(String result) {
        com.iab.omid.library.huawei.b.a registry = com.iab.omid.library.huawei.b.a.a();
        // With no registry instance, nothing is published, but super.a still runs, so the queue
        // keeps advancing.
        if (registry != null) {
            for (com.iab.omid.library.huawei.adsession.a adSession : registry.b()) {
                if (this.adSessionIds.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(result, this.timestamp);
                }
            }
        }
    }

    protected String a(Object... params) {
        return this.state.toString();
    }

    @Override
    protected void a(String result) {
        publishToSessions(result);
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
