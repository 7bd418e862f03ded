/*
 * Two-type list adapter for the city picker: checked items are letter header rows and unchecked
 * items are city rows. It also works as a SectionIndexer keyed by the first character of each
 * item's subtitle. getView uses getPositionForSection to hide the top separator on the first city
 * of each group, and uses the public filtering flag to switch every city row to a bottom
 * separator.
 */
package com.cydarix.pocketdoc.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.ConfigItem;

import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
  
  private Context context = null;
  
  /**
   * Holds the caller's list itself; updateCities swaps in a different list.
   */
  private List<ConfigItem> cities = null;
  
  /**
   * Set from outside by CityFilterWatcher; getView reads it to choose the separator layout.
   */
  public boolean filtering = false;
  
  /**
   * Overwritten by both getItemViewType and getView, so it only reflects the most recent call.
   */
  private ConfigItem currentItem;
  
  private ViewHolder groupHolder;
  
  private ViewHolder itemHolder;
  
  public CityListAdapter(Context context, List<ConfigItem> cities) {
    this.context = context;
    this.cities = cities;
  }
  
  public void updateCities(List<ConfigItem> cities) {
    this.cities = cities;
    // Makes the list redraw with the new contents.
    notifyDataSetChanged();
  }
  
  @Override
  public int getCount() {
    return this.cities.size();
  }
  
  @Override
  public Object getItem(int position) {
    return this.cities.get(position);
  }
  
  @Override
  public long getItemId(int position) {
    return position;
  }
  
  @Override
  public int getItemViewType(int position) {
    currentItem = (ConfigItem) getItem(position);
    // Checked items are headers (type 0) and all other items are cities (type 1). These values
    // must stay in the range 0 to getViewTypeCount() - 1.
    if (currentItem.isChecked()) {
      return 0;
    } else {
      return 1;
    }
  }
  
  @Override
  public int getPositionForSection(int sectionIndex) {
    // Linear scan that returns the first item whose subtitle starts with the given character.
    // Because of the sort order that item is the group's header row, or the first city if there is
    // no header. It returns -1 when no item matches.
    for (int i = 0; i < getCount(); i++) {
      char firstChar = cities.get(i).getSubtitle().toUpperCase().charAt(0);
      if (firstChar == sectionIndex) {
        return i;
      }
    }
    
    return -1;
  }
  
  @Override
  public int getSectionForPosition(int position) {
    // The section is the character code of the subtitle's first character, which
    // getPositionForSection compares against.
    return cities.get(position).getSubtitle().charAt(0);
  }
  
  @Override
  public Object[] getSections() {
    return null;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    
    currentItem = cities.get(position);
    int type = getItemViewType(position);
    // A recycled view always has the type that was asked for, because getViewTypeCount and
    // getItemViewType keep the two layouts apart. So its tag holds the matching holder.
    if (convertView == null) {
      
      switch (type) {
      case 0:
        groupHolder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_cityselect_group,
            parent, false);
        groupHolder.title = (TextView) convertView.findViewById(R.id.mCitySelectCatalogTxt);
        convertView.setTag(groupHolder);
        break;
      case 1:
        itemHolder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.listview_cityselect_item,
            parent, false);
        itemHolder.bottomLine = (FrameLayout) convertView.findViewById(R.id.mCitySelectLineBottom);
        itemHolder.title = (TextView) convertView.findViewById(R.id.mCitySelectTitleTxt);
        itemHolder.topLine = (FrameLayout) convertView.findViewById(R.id.mCitySelectLineTop);
        convertView.setTag(itemHolder);
        break;
      }
    } else {
      switch (type) {
      case 0:
        groupHolder = (ViewHolder) convertView.getTag();
        break;
      case 1:
        itemHolder = (ViewHolder) convertView.getTag();
        break;
      }
    }
    int section = getSectionForPosition(position);
    
    switch (type) {
    case 0:
      // Header rows show only the letter.
      groupHolder.title.setText(currentItem.getSubtitle());
      break;
    case 1:
      itemHolder.title.setText(currentItem.getTitle());
      // 获取该分组第一次出现的位置
      int headerPosition = getPositionForSection(section);
      // Filtered results are a flat list, so every city row gets a bottom line and no group-start
      // handling.
      if (this.filtering) {
        itemHolder.topLine.setVisibility(View.GONE);
        itemHolder.bottomLine.setVisibility(View.VISIBLE);
      } else {
        // Unfiltered, separators are drawn as top lines between cities in a group.
        itemHolder.bottomLine.setVisibility(View.GONE);
        // 分组内第一项不显示上分割线
        if (position == (headerPosition + 1)) {
          // headerPosition is the position of the group's header row, so headerPosition + 1 is the
          // group's first city.
          itemHolder.topLine.setVisibility(View.GONE);
        } else {
          itemHolder.topLine.setVisibility(View.VISIBLE);
        }
      }
      break;
    }
    
    return convertView;
  }
  
  @Override
  public int getViewTypeCount() {
    // Must match the two values getItemViewType returns, or recycled views could be given the
    // wrong layout.
    return 2;
  }
  
  /**
   * Header rows fill only title; city rows also fill both separator frames.
   */
  static final class ViewHolder {
    TextView title;
    
    FrameLayout topLine;
    
    FrameLayout bottomLine;
  }
}
