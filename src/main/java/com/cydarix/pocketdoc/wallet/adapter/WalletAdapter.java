/*
 * Feeds a year-grouped wallet transaction list and drives its floating year header. data is a flat
 * list of string maps: addItem appends ordinary rows, and addSectionItem appends year separator
 * rows and records their positions in sectionPositions, which getItemViewType uses to pick the
 * layout. As scroll listener it passes the first visible position to
 * PinnedHeaderListView.updatePinnedHeader, which calls getPinnedState and configurePinnedHeader
 * here. setItems replaces data but leaves sectionPositions as they are, so a caller using it keeps
 * the two in step.
 */
package com.cydarix.pocketdoc.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.enums.WalletTradingType;
import com.cydarix.pocketdoc.wallet.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WalletAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
	List<Map<String, String>> data = new ArrayList<Map<String, String>>();
	Context context;
	LayoutInflater inflater;
	/**
	 * Holder of the row being bound; getView sets it before the init and bind helpers read it.
	 */
	WalletItemHolder holder;
	/**
	 * Ascending positions of the separator rows in data, for example [0, 5, 12] for three years.
	 */
	private List<Integer> sectionPositions = new ArrayList<Integer>();

	public WalletAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	private void initSeparatorHolder(View view, int position) {
		holder.yearText = (TextView) view.findViewById(R.id.mWalletSeparator);
	}


	private void bindItem(int position) {
		Map<String, String> map = this.data.get(position);
		// Every item map must have a tradingType entry, since equals is called on its value; any
		// type other than CloudCommission gets the withdraw-cash icon.
		boolean isCloudCommission = map.get("tradingType").equals(WalletTradingType.CloudCommission.name());
		holder.typeImage.setBackgroundResource(isCloudCommission ? R.drawable.wallet_type_cloud_pay : R.drawable.wallet_type_withdraw_cash);
		holder.dateText.setText(map.get("date"));
		holder.weekText.setText(map.get("week"));
		holder.amountText.setText(map.get("amount"));
		holder.remarkText.setText(map.get("remark"));
		holder.statusText.setText(map.get("status"));
	}

	private void initItemHolder(View view, int position) {
		holder.typeImage = (ImageView) view.findViewById(R.id.mWalletTypeImg);
		holder.dateText = (TextView) view.findViewById(R.id.mWalletDateTxt);
		holder.weekText = (TextView) view.findViewById(R.id.mWalletWeekTxt);
		holder.amountText = (TextView) view.findViewById(R.id.mWalletAmountTxt);
		holder.remarkText = (TextView) view.findViewById(R.id.mWalletRemarkTxt);
		holder.statusText = (TextView) view.findViewById(R.id.mWalletStatusTxt);
	}

	/**
     * 根据列表显示的位置查找所属分类.
     * @param position
     */
    private int findSectionIndex(int position) {
    	// Scans from the last section backwards and returns the index of the last one starting at
    	// or before position: with [0, 5, 12], position 7 gives 1 and position 12 gives 2. If no
    	// section starts at or before position, the loop runs out at -1.
    	int index = 0;
    	for (index = sectionPositions.size() - 1; index >= 0; index --) {
    		if (position >= sectionPositions.get(index).intValue()) {
    			break;
    		}
    	}
    	return index;
    }

	@Override
	public int getPinnedState(int listPosition) {
		if (listPosition < 0) {
            return PINNED_HEADER_GONE;
        } else {
        	// Index of the section after the one holding listPosition; if that section starts on
        	// the next row the header is being pushed out. With [0, 5, 12], listPosition 4 gives
        	// PUSHED_UP and 3 gives VISIBLE, and in the last section the index equals size, so the
        	// result is VISIBLE.
        	int sectionIndex = findSectionIndex(listPosition) + 1;
            if (sectionIndex >= 0 &&
            		sectionIndex < sectionPositions.size() &&
            		sectionPositions.get(sectionIndex) - 1 == listPosition) {
                return PINNED_HEADER_PUSHED_UP;
            } else {
            	return PINNED_HEADER_VISIBLE;
            }
        }
	}

	public List<Map<String, String>> getItems() {
		return data;
	}

	@Override
	public void configurePinnedHeader(View view, int listPosition, int alpha) {
		TextView headerText = (TextView) view.findViewById(R.id.mWalletSeparator);
		// The header shows the year of the separator heading listPosition's section; for a
		// position before every section the text is left as it was.
		int sectionIndex = findSectionIndex(listPosition);
		if (sectionIndex >= 0 && sectionIndex < sectionPositions.size()) {
			int section = sectionPositions.get(sectionIndex);
			headerText.setText(this.data.get(section).get("year"));
		}
	}

	public void setItems(List<Map<String, String>> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public void addItem(Map<String, String> item) {
		this.data.add(item);
	}

	public List<Integer> getSections() {
		return sectionPositions;
	}

	public void addSectionItem(Map<String, String> item) {
		this.data.add(item);
		this.sectionPositions.add(this.data.size() - 1);
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return this.sectionPositions.contains(position) ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two types from getItemViewType, so ListView only hands back convertViews of
		// the same type and the tag cast and holder fields stay consistent.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is filled only when a view is inflated; for recycled rows it is
		// replaced by the one in the tag.
		holder = new WalletItemHolder();
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = inflater.inflate(R.layout.listview_wallet_item, parent, false);
				initItemHolder(convertView, position);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.listview_wallet_separator, parent, false);
				initSeparatorHolder(convertView, position);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (WalletItemHolder) convertView.getTag();
		}
		if (type == 0) {
			bindItem(position);
		} else if (type == 1) {
			Map<String, String> map = this.data.get(position);
			holder.yearText.setText(map.get("year"));
		}
		return convertView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	class WalletItemHolder {
		ImageView typeImage;
		TextView dateText, weekText, amountText, remarkText, statusText, yearText;
	}
}
