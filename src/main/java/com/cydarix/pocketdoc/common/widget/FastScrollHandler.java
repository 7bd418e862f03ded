/*
 * Drives FastScroller's fade animation on message ticks. Each tick reads the scroller's state,
 * adjusts its alpha, redraws the list and queues the next tick, until a state change stops the
 * chain.
 */
package com.cydarix.pocketdoc.common.widget;

import android.os.Handler;
import android.os.Message;

class FastScrollHandler extends Handler {
	final FastScroller scroller;

	FastScrollHandler(FastScroller scroller) {
		this.scroller = scroller;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (this.scroller.state) {
			case FastScroller.STATE_FADING_IN:
				// Alpha moves 20% of the remaining gap toward 1 on each tick, for example 0, then
				// 0.2, then 0.36. Above 0.9 it snaps to 1.
				this.scroller.alpha += (1.0F - this.scroller.alpha) * 0.2;
				if (this.scroller.alpha > 0.9) {
					this.scroller.alpha = 1;
					this.scroller.setState(FastScroller.STATE_DISPLAYED);
				}
				this.scroller.listView.invalidate();
				// This is queued after setState(DISPLAYED) has removed pending ticks. Ten
				// milliseconds later the DISPLAYED case starts fading out, with its 3000 ms hold.
				this.scroller.sendFadeMessage(10);
				break;

			case FastScroller.STATE_FADING_OUT:
				// Alpha drops by 20% per tick, for example 1, then 0.8, then 0.64. Below 0.1 it
				// snaps to 0 and the state becomes hidden, whose tick does nothing.
				this.scroller.alpha -= this.scroller.alpha * 0.2;
				if (this.scroller.alpha < 0.1) {
					this.scroller.alpha = 0;
					this.scroller.setState(FastScroller.STATE_HIDDEN);
				}
				this.scroller.listView.invalidate();
				this.scroller.sendFadeMessage(10);
				break;

			case FastScroller.STATE_DISPLAYED:
				this.scroller.setState(FastScroller.STATE_FADING_OUT);
				break;

			default:
				break;
		}
	}
}
