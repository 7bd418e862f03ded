/*
 * Handler bound to the main looper that holds its owner only weakly, so pending messages do not
 * keep a closed screen alive. Once the owner is collected, handleMessage drops every message.
 */
package com.cydarix.pocketdoc.utilities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its owner (activity or fragment) weakly. While the owner is alive
 * each message goes to processMessage and onMessage; a subclass overrides one of them, or
 * handleMessage itself.
 */
public class WeakHandler extends Handler {
	private final WeakReference<Object> owner;

	public WeakHandler(Object owner) {
		super(Looper.getMainLooper());
		this.owner = new WeakReference<Object>(owner);
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.get() == null)
			return;
		// For the same message, processMessage always runs before onMessage.
		processMessage(msg);
		onMessage(msg);
	}

	public void processMessage(Message msg) {
	}

	public void onMessage(Message msg) {
	}
}
