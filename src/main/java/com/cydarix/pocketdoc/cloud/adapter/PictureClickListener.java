/*
 * Opens PictureActivity when a thumbnail in a DocumentAdapter grid is tapped. It passes the whole
 * id list under "pictureID" and the tapped index under "position", so the viewer can start on that
 * picture. It starts the activity from the owning adapter's context.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cydarix.pocketdoc.cloud.activity.PictureActivity;

import java.io.Serializable;
import java.util.List;

class PictureClickListener implements AdapterView.OnItemClickListener {

		final DocumentAdapter owner;
		private final List pictureIds;

		PictureClickListener(DocumentAdapter documentAdapter, List pictureIds) {
			this.owner = documentAdapter;
			this.pictureIds = pictureIds;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			Intent pictureIntent = new Intent(owner.context,PictureActivity.class);
			Bundle bundle = new Bundle();
			// The cast requires the runtime list to be Serializable; a list type that is not would
			// throw ClassCastException here.
			bundle.putSerializable("pictureID", (Serializable) pictureIds);
			bundle.putInt("position", position);
			pictureIntent.putExtras(bundle);
			owner.context.startActivity(pictureIntent);
		}

	}
