/*
 * Backs a grid of picture thumbnails from a map of slot index to picture id. A slot holding id 0
 * shows an add-picture placeholder, while other slots load a thumbnail URL built from the id and
 * the current token. addPicture and addPictures fill slots, can append a fresh placeholder at the
 * end, and then refresh the grid. getView inflates a new cell every time and sets the holder field
 * that loadThumbnail reads right after.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionGridAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	private QuestionHolder holder;
	/**
	 * Keys must run contiguously from 0 to count minus 1, because getCount uses the map size and
	 * each position is looked up directly; a gap would make loadThumbnail unbox a null.
	 */
	private Map<Integer,Long> pictureIds = new HashMap<Integer, Long>();

	public QuestionGridAdapter(Context context,List<Long> pictureIds) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Unlike the map constructor, this one does not check for null and reads the list's size
		// directly.
		for(int i=0;i<pictureIds.size();i++){
			this.pictureIds.put(i, pictureIds.get(i));
		}
	}

	public QuestionGridAdapter(Context context,Map<Integer,Long> pictureIds){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		if(pictureIds != null){
			// Keeps the caller's map itself, so later addPicture calls change that map too.
			this.pictureIds = pictureIds;
		}
	}

	private void loadThumbnail(int position) {
		// an id of 0 marks the placeholder slot
		if (pictureIds.get(position).longValue() == 0) {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ic_add_picture, holder.image);
		} else {
			String url = PictureService.getPictureUrl(pictureIds.get(position), IUEApplication.getToken(), PictureSize.PictureThumbnail);

			// The display options are built from ic_send_default by ImageUtils.
			ImageLoader.getInstance().displayImage(url, holder.image,ImageUtils.createPlainDisplayOptions(R.drawable.ic_send_default));
		}
	}
	
	/**
	 * Example: from {0:5, 1:0}, addPicture(1, 9, true) puts 9 in slot 1, then adds a placeholder
	 * at key 2 (the new size), giving {0:5, 1:9, 2:0}.
	 */
	public void addPicture(int position, long pictureId,boolean isAdd){
		this.pictureIds.put(position, pictureId);
		if (isAdd) {
			this.pictureIds.put(pictureIds.size(), 0L);
		}
		notifyDataSetChanged();
	}
	
	public void addPictures(int position, List<Long> pictureIds,boolean isAdd){
		for(int i=0;i<pictureIds.size();i++){
			// Example: from {0:0}, addPictures(0, [4, 7], true) gives {0:4, 1:7}, then appends 2:0
			// as the new placeholder.
			this.pictureIds.put(position + i, pictureIds.get(i));
		}
		if (isAdd) {
			this.pictureIds.put(this.pictureIds.size(), 0L);
		}
		notifyDataSetChanged();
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
		// convertView is ignored, so each cell is freshly inflated and the shared holder always
		// belongs to the view being returned.
		convertView = inflater.inflate(R.layout.gridview_question, null);
		holder = new QuestionHolder();
		holder.image = (ImageView)convertView.findViewById(R.id.mQuestionImg);
		loadThumbnail(position);
		return convertView;
	}
	
	class QuestionHolder{
		ImageView image;
	}
}
