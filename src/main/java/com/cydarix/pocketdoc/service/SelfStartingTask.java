package com.cydarix.pocketdoc.service;

public abstract class SelfStartingTask {
  public SelfStartingTask() {
    startWorker();
  }

  private void startWorker() {
    // Each construction starts one new thread that runs execute() once.
    Thread worker = new TaskThread(this);
    worker.start();
  }

  public abstract void execute();
}
