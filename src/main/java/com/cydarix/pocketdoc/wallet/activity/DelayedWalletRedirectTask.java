/*
 * After a 500 ms pause, opens WalletActivity and closes KeyActivity; the sleep blocks whichever
 * thread runs this task.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;

class DelayedWalletRedirectTask implements Runnable {
    
    final KeyActivity activity;
    
    DelayedWalletRedirectTask(KeyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        try {
            Thread.sleep(500);
            Intent intent = new Intent(activity, WalletActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Runs even when the sleep is interrupted, so the activity still closes although
            // WalletActivity is not launched.
            activity.finish();
        }
    }
    
}
