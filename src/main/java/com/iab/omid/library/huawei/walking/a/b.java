package com.iab.omid.library.huawei.walking.a;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask {
    private a a_4;
    protected final b_2 d;

    public interface a {
        void a(b task);
    }

    public interface b_2 {
        JSONObject b();

        void a(JSONObject json);
    }

    public b(b_2 source2) {
        this.d = source2;
    }

    public void a(a callback2) {
        this.a_4 = callback2;
    }

    protected void a(String result) {
        if (this.a_4 != null) {
            this.a_4.a(this);
        }
    }

    public void a(ThreadPoolExecutor executor) {
        executeOnExecutor(executor, new Object[0]);
    }

    @Override
    protected void onPostExecute(Object obj) {
        a((String) obj);
    }
}
