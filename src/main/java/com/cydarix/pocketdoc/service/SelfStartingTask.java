package com.cydarix.pocketdoc.service;

import android.os.Handler;
import android.os.Looper;

public abstract class SelfStartingTask {
  public SelfStartingTask() {
    // Posted to the main thread, so the worker starts after the subclass constructor has set its
    // fields.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        startWorker();
      }
    });
  }

  private void startWorker() {
    // Each construction starts one new thread that runs execute() once.
    Thread worker = new TaskThread(this);
    worker.start();
  }

  public abstract void execute();
}
