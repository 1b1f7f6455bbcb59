/*
 * Static single-thread executor: tasks run one at a time in submission order on a thread named
 * TaskExecutor, and the queue has no size limit.
 */
package com.quavalia.digangchedriver.system.db;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务队列：任务按加入的顺序在同一个后台线程上执行
 */
public class TaskExecutor {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "TaskExecutor");
            // A daemon thread does not keep the JVM running, so tasks still queued when the
            // process ends are lost.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void addTask(Runnable task) {
        // Returns at once; if a task throws, its thread ends and the executor starts a new one for
        // the next task.
        executor.execute(task);
    }
}
