/*
 * Opens PictureActivity when a picture message's view is clicked. It passes both a numeric picture
 * id and a local file URL built from the message's display text.
 */
package com.cydarix.pocketdoc.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.cydarix.pocketdoc.cloud.activity.PictureActivity;
import com.cydarix.pocketdoc.model.ArticleRecord;

class PictureClickListener implements View.OnClickListener {
	
	final ChatMessageAdapter adapter;
	private final ArticleRecord message;
	
	PictureClickListener(ChatMessageAdapter adapter, ArticleRecord message) {
		this.adapter=adapter;
		this.message=message;
	}

	@Override
	public void onClick(View view) {
		Boolean isNum = ChatMessageAdapter.isNumeric(message.getDisplayText());

		// Stays 0 when the display text is not numeric, such as a local file path.
		Long pictureID = 0l;
		if(isNum){
			pictureID=Long.parseLong(message.getDisplayText());
		}
		Intent intent = new Intent(adapter.context, PictureActivity.class);
		intent.putExtra("pictureID", pictureID);
		// Sent in every case, even when the text is a server id.
		intent.putExtra("localPictureURL", "file://" + message.getDisplayText());
		adapter.context.startActivity(intent);
	}
}
