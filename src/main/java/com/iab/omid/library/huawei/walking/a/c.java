package com.iab.omid.library.huawei.walking.a;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c implements b.a {
    private b d;
    private final ThreadPoolExecutor b;
    private final ArrayDeque<b> c = new ArrayDeque<>();
    private final BlockingQueue<Runnable> a;

    public c() {
        this.d = null;
        BlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        this.a = linkedBlockingQueue;
        this.b = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, linkedBlockingQueue);
    }

    private void a() {
        this.d = this.c.poll();
        if (this.d != null) {
            this.d.a(this.b);
        }
    }

    @Override
    public void a(b task) {
        this.d = null;
        a();
    }

    public void b(b task) {
        task.a(this);
        this.c.add(task);
        if (this.d == null) {
            a();
        }
    }
}
