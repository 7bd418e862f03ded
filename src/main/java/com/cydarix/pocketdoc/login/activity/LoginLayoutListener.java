package com.cydarix.pocketdoc.login.activity;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final int screenHeight;
	final LoginActivity activity;

	LoginLayoutListener(LoginActivity x, int screenHeight) {
		this.activity = x;
		this.screenHeight = screenHeight;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		// r will be populated with the coordinates of your view that area still
		// visible.
		this.activity.scrollView.getWindowVisibleDisplayFrame(r);

		// The height hidden from the window. Example: a 1920 px root with a 1000 px visible frame
		// gives 920.
		final int heightDifference = this.activity.scrollView.getRootView().getHeight()
				- (r.bottom - r.top);
		Log.d("Keyboard Size", "Size: " + heightDifference);

		// More than a quarter of the screen counts as the keyboard being open. Example: 920 > 1920
		// / 4 = 480, so it scrolls down by 920; otherwise it scrolls back to the top.
		if (heightDifference > this.screenHeight / 4) { // if more than a quarter of the
													// screen, keyboard is open
			this.activity.scrollView.smoothScrollTo(0, heightDifference);

		} else {
			this.activity.scrollView.scrollTo(0, 0);
		}
	}

}
