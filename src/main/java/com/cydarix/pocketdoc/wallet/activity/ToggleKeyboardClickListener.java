/*
 * Resets KeyActivity's entry for a new attempt: shows the tip, clears typed input, hides the error
 * while keeping its space, then refreshes the keyboard.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.view.View;

class ToggleKeyboardClickListener implements View.OnClickListener {
    
    final KeyActivity activity;
    
    ToggleKeyboardClickListener(KeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipLayout.setVisibility(View.VISIBLE);
        activity.passwordInput.clearInput();
        activity.errorLayout.setVisibility(View.INVISIBLE);
        activity.passwordInput.refreshKeyboard();
    }

}
