/*
 * Turns a list of sections, where each section is a list of CloudSubmitInfo, into list rows. Each
 * row shows the date of the section's first entry, then one inflated block per entry holding its
 * conclusion text and a thumbnail grid backed by QuestionGridAdapter. getView reuses rows through
 * a tagged holder but stores it in a shared field that bindSection reads, so bindSection must run
 * right after getView sets it. Tapping a thumbnail hands the entry's id list to
 * PictureClickListener.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.TwoGridView;
import com.cydarix.pocketdoc.model.CloudSubmitInfo;
import com.cydarix.pocketdoc.utilities.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	/**
	 * Starts as an empty list so a null argument to the constructor gives zero rows instead of
	 * failing in getCount.
	 */
	private List<List<CloudSubmitInfo>> sections = new ArrayList<List<CloudSubmitInfo>>();
	/**
	 * Shared between getView and bindSection: getView assigns it for the current row and
	 * bindSection reads it, so it is valid only during one getView call.
	 */
	private DocumentHolder holder;

	public DocumentAdapter(Context context,
			List<List<CloudSubmitInfo>> cloudSubmitInfos) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		if (cloudSubmitInfos != null) {
			this.sections = cloudSubmitInfos;
		}

	}

	@Override
	public int getCount() {
		return sections.size();
	}

	@Override
	public Object getItem(int position) {
		return sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_document, null);
			holder = new DocumentHolder();
			holder.dateText = (TextView) convertView
					.findViewById(R.id.mDocumentdate);
			holder.picturesLayout = (LinearLayout) convertView
					.findViewById(R.id.mPicturesLin);
			convertView.setTag(holder);
		} else {
			holder = (DocumentHolder) convertView.getTag();
		}
		bindSection(position);
		return convertView;
	}

	private void bindSection(int section) {
		// A recycled row still holds the previous section's blocks; without clearing them, blocks
		// would pile up each time the row is reused.
		holder.picturesLayout.removeAllViews();
		// The row date comes from the first entry only, so every section must hold at least one
		// entry or get(0) throws.
		holder.dateText.setText(DateUtils.formatDate(sections.get(section)
				.get(0).getCreateTime(), "yyyy-MM-dd"));
		for (CloudSubmitInfo mCloudSubmitInfo : sections.get(section)) {
			final List<Long> pictureIds = mCloudSubmitInfo.getPictureID();
			QuestionGridAdapter adapter = new QuestionGridAdapter(context,
					mCloudSubmitInfo.getPictureID());
			View pictureView = inflater.inflate(R.layout.gridview_more, null);
			TwoGridView pictureGrid = (TwoGridView) pictureView
					.findViewById(R.id.mSubmitGrid);
			TextView title = (TextView) pictureView
					.findViewById(R.id.mDocumenttitle);
			title.setText(mCloudSubmitInfo.getConclusion());
			pictureGrid.setAdapter(adapter);
			// The listener gets the same id list the grid displays, so a tapped grid position
			// lines up with an index into that list.
			pictureGrid.setOnItemClickListener(new PictureClickListener(this,pictureIds));

			holder.picturesLayout.addView(pictureView);
		}
	}

	class DocumentHolder {
		TextView dateText;
		LinearLayout picturesLayout;
	}

}
