/*
 * A callback that takes an event name plus an integer code and value.
 */
package com.cydarix.pocketdoc.connection;

public abstract interface StatusListener
{
  public abstract void onEvent(String event, int code, int value);
}
