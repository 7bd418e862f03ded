/*
 * Lists cloud introductions in a row layout chosen by the caller. Each row shows the title, the
 * owner name and a thumbnail fetched through Universal Image Loader with the current session
 * token. getView puts the row's holder in the shared holder field. bindViews and bindItem work
 * only through that field, so they reach the right views only when called after it is set.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CloudIntroSimpleAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	LayoutInflater inflater;
	private List<CloudIntroductionSimplifyInfo> items;
	/**
	 * Points at the holder of the row currently being bound.
	 */
	private SimpleIntroViewHolder holder;
	
	public  CloudIntroSimpleAdapter(Context context,int layoutId,  List<CloudIntroductionSimplifyInfo> items){
		this.context = context;
		this.layoutId = layoutId;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		
		
	}
	
	private void bindViews(View view) {
		holder.title = (TextView) view.findViewById(R.id.mCloudTxt);
		holder.owner = (TextView) view.findViewById(R.id.mDoctorNameTxt);
		holder.position = (TextView) view.findViewById(R.id.mDoctorPosition);
		holder.picture = (ImageView) view.findViewById(R.id.mCloudImg);
	}

	private void bindItem(int position){
		CloudIntroductionSimplifyInfo item = items.get(position);
		holder.title.setText(item.getTitle());
		holder.owner.setText(item.getOwner());
		
		// The thumbnail-size URL is built from the item's picture ID and the current token. The
		// default head drawable goes into the display options.
		String url = PictureService.getPictureUrl(item.getPictureID(), IUEApplication.getToken(), PictureSize.PictureThumbnail);
		ImageLoader.getInstance().displayImage(url, holder.picture, ImageUtils.createDisplayOptionsWithDisplayer(R.drawable.default_people_head));
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 查看页面
		holder = new SimpleIntroViewHolder();
		// The fresh holder made just above is kept only when a row is inflated. For a recycled row
		// it is replaced by the holder stored in the tag.
		if (convertView == null) {
			// Inflated with no parent, so the layout parameters on the layout's root element are
			// dropped.
			convertView = inflater.inflate(layoutId, null);
			bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SimpleIntroViewHolder) convertView.getTag();
		}
		bindItem(position);
		return convertView;
	}
	
	class SimpleIntroViewHolder {
		ImageView picture;
		TextView title;
		TextView position;
		TextView owner;
	}

}
