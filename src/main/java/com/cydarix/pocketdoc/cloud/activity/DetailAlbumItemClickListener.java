/*
 * Item-click listener for the album grid that toggles one picture's selection: the clicked
 * position is added to the adapter's selected map with its picture id, or removed if already
 * there, and then the grid is redrawn.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.view.View;
import android.widget.AdapterView;

class DetailAlbumItemClickListener implements AdapterView.OnItemClickListener {

    final DetailAlbumActivity activity;

    DetailAlbumItemClickListener(DetailAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Long pictureId = (Long) activity.albumAdapter.getItem(position);
        // The map is keyed by position, so a second tap on the same cell deselects it.
        if (activity.albumAdapter.getSelectedPositions().containsKey(position)){
            activity.albumAdapter.getSelectedPositions().remove(position);
        } else {
            activity.albumAdapter.getSelectedPositions().put(position, pictureId);
        }
        activity.albumAdapter.notifyDataSetChanged();

    }
}
