/*
 * Lists cloud introductions in a row layout chosen by the caller. Each row shows the title, the
 * owner name, a thumbnail loaded through Universal Image Loader with the current token, and an
 * application-state label driven by the audit state. getView finds or creates the row holder and
 * stores it in the shared holder field. bindViews and bindItem then reach the views only through
 * that field, so they must run after it is set within the same call. Rows are recycled through the
 * view tag.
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
import com.cydarix.pocketdoc.enums.AuditState;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CloudIntroAdapter extends BaseAdapter {
	Context context;
	int layoutId;
	LayoutInflater inflater;
	private List<CloudIntroductionSimplifyInfo> items;
	/**
	 * Holder of the row being bound right now; getView sets it before bindViews or bindItem read
	 * it.
	 */
	private CloudIntroViewHolder holder;

	public CloudIntroAdapter(Context context, int layoutId,
			List<CloudIntroductionSimplifyInfo> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.inflater = LayoutInflater.from(context);
		this.items = items;

	}

	/**
	 * The position argument is not used; the lookups depend only on the inflated layout.
	 */
	private void bindViews(View view, int position) {
		holder.title = (TextView) view.findViewById(R.id.mCloudTxt);
		holder.owner = (TextView) view.findViewById(R.id.mDoctorNameTxt);
		holder.position = (TextView) view.findViewById(R.id.mDoctorPosition);
		holder.picture = (ImageView) view.findViewById(R.id.mCloudImg);
		holder.applyState=(TextView) view.findViewById(R.id.mApplyStateTxt);
	}

	private void bindItem(int position) {
		CloudIntroductionSimplifyInfo item = items.get(position);
		// The label is visible by default. Only AuditPass hides it, using INVISIBLE so its space
		// is kept. AuditApplication and every other state leave it visible.
		holder.applyState.setVisibility(View.VISIBLE);
		holder.title.setText(item.getTitle());
		holder.owner.setText(item.getOwner());

		String url = PictureService.getPictureUrl(item.getPictureID(),
				IUEApplication.getToken(), PictureSize.PictureThumbnail);
		ImageLoader.getInstance().displayImage(url, holder.picture,
				ImageUtils
						.createDisplayOptionsWithDisplayer(R.drawable.default_people_head));
		if(item.getAuditState()==AuditState.AuditApplication){
			holder.applyState.setVisibility(View.VISIBLE);
		}
		if(item.getAuditState()==AuditState.AuditPass){
			holder.applyState.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 查看页面
		if (convertView == null) {
			holder = new CloudIntroViewHolder();
			// Inflating with no parent drops the layout parameters declared on the layout's root
			// element.
			convertView = inflater.inflate(layoutId, null);
			bindViews(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (CloudIntroViewHolder) convertView.getTag();
		}
		bindItem(position);
		return convertView;
	}

	class CloudIntroViewHolder {
		ImageView picture;
		TextView title;
		TextView position;
		TextView owner;
		TextView applyState;
	}
}
