/*
 * Main-thread handler for DetailAlbumActivity that passes the picture list from a code-1 message
 * to showAlbum. It has no error branch, so any other code, including 100, has no effect.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.os.Message;

import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class DetailAlbumHandler extends WeakHandler {

	final DetailAlbumActivity activity;

	DetailAlbumHandler(DetailAlbumActivity activity, Object object) {
		super(object);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1: {
			List pictures = (List) message.obj;
			activity.showAlbum(pictures);
		}
			break;
		}
	}
}
