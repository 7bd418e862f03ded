/*
 * Worker thread that runs a SelfStartingTask's execute method once.
 */
package com.cydarix.pocketdoc.service;

class TaskThread extends Thread {
  final SelfStartingTask task;

  TaskThread(SelfStartingTask taskToRun) {
    task = taskToRun;
  }

  @Override
  public void run() {
    task.execute();
  }
}
