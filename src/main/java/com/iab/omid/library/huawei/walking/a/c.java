/*
 * Runs walking tasks one at a time. b(task) makes this queue the task's completion callback and
 * appends the task; each completion clears the running slot and polls the next waiting task. The
 * one-thread executor keeps the same serial order at pool level.
 */
package com.iab.omid.library.huawei.walking.a;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c implements b.a {
    private b runningTask;
    private final ThreadPoolExecutor executor;
    private final ArrayDeque<b> waitingTasks = new ArrayDeque<>();
    private final BlockingQueue<Runnable> workQueue;

    public c() {
        this.workQueue = new LinkedBlockingQueue<>();
        // Core and maximum pool size are both 1, and an idle thread times out after one second.
        this.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, this.workQueue);
    }

    private void startNextTask() {
        this.runningTask = this.waitingTasks.poll();
        if (this.runningTask != null) {
            this.runningTask.a(this.executor);
        }
    }

    @Override
    public void a(b task) {
        // Clearing the slot first lets startNextTask leave it null when the deque is empty, so the
        // next b call starts its task at once.
        this.runningTask = null;
        startNextTask();
    }

    public void b(b task) {
        task.a(this);
        this.waitingTasks.add(task);
        // Starts only when idle; otherwise the running task's completion picks this one up in FIFO
        // order.
        if (this.runningTask == null) {
            startNextTask();
        }
    }
}
