/*
 * Shows msg.obj as a short toast for message code 1, the only code SocketManager posts; other
 * codes are ignored.
 */
package com.cydarix.pocketdoc.connection;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cydarix.pocketdoc.global.IUEApplication;

class MessageHandler extends Handler
{
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1:
      Toast.makeText(IUEApplication.instance, msg.obj.toString(), Toast.LENGTH_SHORT).show();
    }
  }
}
