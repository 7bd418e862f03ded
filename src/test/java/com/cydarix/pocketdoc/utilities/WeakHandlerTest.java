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
 * Each of the three hook forms subclasses use receives the message on the main looper; once the
 * owner is collected, processMessage and onMessage are no longer called.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WeakHandlerTest {
	static Message received;

	static class HandleForm extends WeakHandler {
		HandleForm(Object owner) {
			super(owner);
		}

		@Override
		public void handleMessage(Message msg) {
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
		assertEquals(1, deliver(new HandleForm(owner), 1));
		assertEquals(2, deliver(new ProcessForm(owner), 2));
		assertEquals(3, deliver(new OnForm(owner), 3));
	}

	@Test
	public void collectedOwnerGetsNothing() throws InterruptedException {
		Object owner = new Object();
		WeakReference<Object> probe = new WeakReference<Object>(owner);
		WeakHandler process = new ProcessForm(owner);
		WeakHandler on = new OnForm(owner);
		owner = null;
		for (int i = 0; i < 50 && probe.get() != null; i++) {
			System.gc();
			Thread.sleep(10);
		}
		assertNull(probe.get());
		assertEquals(-1, deliver(process, 4));
		assertEquals(-1, deliver(on, 5));
	}
}
