/*
 * Adapts a TaskExecutor.Task to Runnable so that the pool can run it.
 */
package com.cydarix.pocketdoc.service;

class TaskRunnable implements Runnable {
    private final TaskExecutor.Task task;

    TaskRunnable(TaskExecutor.Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
