/*
 * Runs background work on a shared pool of four threads; further tasks wait in the pool's queue
 * until a thread is free.
 */
package com.welmenix.factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * desc:数据层的公共工具
 */
public class Factory {
    private static final ExecutorService executor = Executors.newFixedThreadPool(4);

    //在子线程中执行
    public static void runOnAsync(Runnable runnable) {
        executor.execute(runnable);
    }
}
