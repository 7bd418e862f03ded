/*
 * Runs tasks in the background on one shared pool of three threads, and further tasks wait in the
 * pool's queue.
 */
package com.cydarix.pocketdoc.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public interface Task {
        void run();
    }

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void execute(Task task) {
        executor.execute(new TaskRunnable(task));
    }
}
