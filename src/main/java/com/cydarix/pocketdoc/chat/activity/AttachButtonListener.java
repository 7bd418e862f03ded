/*
 * Forwards a click to ChatActivity.startCall; ChatActivity attaches it to the title bar's right
 * image view.
 */
package com.cydarix.pocketdoc.chat.activity;

import android.view.View;

class AttachButtonListener implements View.OnClickListener
{
    final ChatActivity activity;

    AttachButtonListener(ChatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.startCall();
    }
}
