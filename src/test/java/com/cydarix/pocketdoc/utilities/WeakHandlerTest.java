/*
 * Tests WeakHandler through three small subclasses, each overriding a different hook and copying
 * the message into a shared static field. deliver clears that field, sends a message, runs the
 * main looper until idle, and returns the received what, or -1 when no hook ran. The second test
 * drops the owner and forces collection before delivering.
 */
package com.cydarix.pocketdoc.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Message;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The three hook forms of WeakHandler's subclasses, handleMessage, processMessage and onMessage,
 * receive the message on the main looper; once the owner is collected, no hook is called.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WeakHandlerTest {
	/**
	 * deliver resets this before each send, so a value left from an earlier delivery cannot pass a
	 * later check.
	 */
	static Message received;

	static class HandleForm extends WeakHandler {
		HandleForm(Object owner) {
			super(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) copies the message, since the looper recycles the original after
			// dispatch.
			received = Message.obtain(msg);
		}
	}

	static class ProcessForm extends WeakHandler {
		ProcessForm(Object owner) {
			super(owner);
		}

		@Override
		public void processMessage(Message msg) {
			received = Message.obtain(msg);
		}
	}

	static class OnForm extends WeakHandler {
		OnForm(Object owner) {
			super(owner);
		}

		@Override
		public void onMessage(Message msg) {
			received = Message.obtain(msg);
		}
	}

	private static int deliver(WeakHandler handler, int what) {
		received = null;
		handler.sendMessage(handler.obtainMessage(what));
		ShadowLooper.idleMainLooper();
		return received == null ? -1 : received.what;
	}

	@Test
	public void everyHookFormReceives() {
		Object owner = new Object();
		assertEquals(0, deliver(new HandleForm(owner), 0));
		assertEquals(1, deliver(new ProcessForm(owner), 1));
		assertEquals(2, deliver(new OnForm(owner), 2));
	}

	@Test
	public void collectedOwnerGetsNothing() throws InterruptedException {
		Object owner = new Object();
		WeakReference<Object> probe = new WeakReference<Object>(owner);
		WeakHandler handler = new ProcessForm(owner);
		owner = null;
		// Garbage collection can only be requested, so it is retried up to 50 times with short
		// sleeps; the assert after the loop fails if the owner is still reachable.
		for (int i = 0; i < 50 && probe.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull(probe.get());
		assertEquals(-1, deliver(handler, 3));
	}
}
