/*
 * Feeds a grid of picture thumbnails from a list of picture IDs. Each cell is a square a third of
 * the screen width, loaded through Universal Image Loader from a thumbnail URL built with the
 * current token. Selection is held in a map from row position to picture ID. Callers get that map
 * through getSelectedPositions and change it themselves. getView only reads it to show or hide
 * each cell's select mark, so the grid must be refreshed after the map changes.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumGridAdapter extends BaseAdapter {
	private Context context;
	private List<Long> pictureIds;
	/**
	 * Keyed by position, not picture ID, so the marks stay on positions. The getter hands out this
	 * same map, not a copy.
	 */
	private Map<Integer, Long> selectedPositions = new HashMap<Integer, Long>();
	/**
	 * Read from the display whenever a cell is inflated, and used again when cells are recycled.
	 */
	private int screenWidth;

	public AlbumGridAdapter(Context context, List<Long> pictureIds) {
		this.context = context;
		this.pictureIds = pictureIds;
	}

	public Map<Integer, Long> getSelectedPositions() {
		return selectedPositions;
	}

	@Override
	public int getCount() {
		return pictureIds.size();
	}

	@Override
	public Object getItem(int position) {
		return pictureIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumItemViewHolder holder;

		if (convertView == null) {
			// The context must be an Activity; any other Context fails this cast.
			screenWidth = ((Activity) context).getWindowManager()
					.getDefaultDisplay().getWidth();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.album_grid_item, parent, false);
			holder = new AlbumItemViewHolder();
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.iv_folder_RowView);
			holder.selectMark = (ImageView) convertView
					.findViewById(R.id.iv_folder_select);

			convertView.setTag(holder);
		} else {
			holder = (AlbumItemViewHolder) convertView.getTag();
		}
		holder.selectMark.setVisibility(View.GONE);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.thumbnail.getLayoutParams();
		// Width and height are both a third of the screen width in whole pixels, so 1080 gives 360
		// by 360 and 1000 gives 333 by 333.
		params.width = screenWidth / 3;
		params.height = screenWidth / 3;
		holder.thumbnail.setLayoutParams(params);

		String url = PictureService.getPictureUrl(pictureIds.get(position),
				IUEApplication.getToken(), PictureSize.PictureThumbnail);
		ImageLoader.getInstance().displayImage(url, holder.thumbnail,
				ImageUtils.createPlainDisplayOptions(R.drawable.ic_send_default));

		// Set on every bind because a recycled cell still shows the mark state of the row it last
		// held.
		if (this.selectedPositions.containsKey(position)) {
			holder.selectMark.setVisibility(View.VISIBLE);
		} else {
			holder.selectMark.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class AlbumItemViewHolder {
		ImageView thumbnail;
		ImageView selectMark;
	}
}
