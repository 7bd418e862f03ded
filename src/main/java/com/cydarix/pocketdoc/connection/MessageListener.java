/*
 * Receives each message that dispatchSystemMessage delivers while the app is running.
 */
package com.cydarix.pocketdoc.connection;

import com.cydarix.pocketdoc.model.SystemMessage;

public abstract interface MessageListener
{
  public abstract void onMessage(SystemMessage message);
}
