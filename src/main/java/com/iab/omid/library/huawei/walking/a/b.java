/*
 * Base AsyncTask for the walking tasks: it runs on an executor the caller supplies, and the
 * background result reaches onPostExecute, which hands it to a(String). That method notifies the
 * optional completion callback, which is how a queue learns it can start the next task.
 */
package com.iab.omid.library.huawei.walking.a;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask {
    private a callback;
    protected final StateSource source;

    /**
     * Completion callback, called with the finished task.
     */
    public interface a {
        void a(b task);
    }

    public interface StateSource {
        JSONObject b();

        void a(JSONObject json);
    }

    public b(StateSource source) {
        this.source = source;
    }

    public void a(a callback) {
        this.callback = callback;
    }

    /**
     * Subclasses override this to act on the result first, then call it so the callback still
     * fires; with no callback set, nothing happens.
     */
    protected void a(String result) {
        if (this.callback != null) {
            this.callback.a(this);
        }
    }

    public void a(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    @Override
    protected void onPostExecute(Object obj) {
        a((String) obj);
    }
}
