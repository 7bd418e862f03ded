/*
 * Drives the floating letter header above the city list. On each scroll callback it shows the
 * first visible row's letter group, slides the header up as the next group's header row reaches
 * it, and hides it while filtering. It also shakes the search box when the list is empty. It reads
 * and writes fields that CitySelectActivity shares with CityFilterWatcher and CityListAdapter.
 */
package com.cydarix.pocketdoc.map.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.cydarix.pocketdoc.model.ConfigItem;

// 监听ListView滑动
class CityScrollListener implements AbsListView.OnScrollListener {
  final CitySelectActivity owner;
  
  CityScrollListener(CitySelectActivity owner) {
    this.owner = owner;
  }
  
  @Override
  public void onScroll(AbsListView listView, int firstVisiblePos, int visibleItemCount,
    int totalSize) {
    // visibleItemCount is the visible row count. 0 means the list is empty, e.g. a filter with no
    // match.
    if (visibleItemCount != 0) {
      // While filtering, rows are not shown in letter groups, so the header stays hidden.
      owner.floatingHeaderText.setVisibility(owner.filtering ? View.INVISIBLE : View.VISIBLE);
      // If the first visible row is the last row, nextItem stays this fresh ConfigItem, and the
      // push-up test below then depends on that object's isChecked value.
      ConfigItem nextItem = new ConfigItem();
      
      ConfigItem firstItem = (ConfigItem) owner.cityAdapter.getItem(firstVisiblePos);
      if (owner.cityAdapter.getCount() > (firstVisiblePos + 1)) {
        nextItem = (ConfigItem) owner.cityAdapter.getItem((firstVisiblePos + 1));
      }
      // Runs only when a different row becomes first. It resets any push-up offset and shows that
      // row's letter. lastPosition starts at -1, so this branch runs on the first call.
      if (firstVisiblePos != owner.lastPosition) {
        ViewGroup.MarginLayoutParams titleLayoutParams =
            ((ViewGroup.MarginLayoutParams) owner.floatingHeaderLayout.getLayoutParams());
        titleLayoutParams.topMargin = 0;
        owner.floatingHeaderLayout.setLayoutParams(titleLayoutParams);
        if (firstItem.getSubtitle() != null) {
          owner.floatingHeaderText.setText(firstItem.getSubtitle());
        }
      }
      // A city row followed by a checked (header) row means a group boundary is next. Child 1 is
      // the second visible row, which is that header.
      if ((!firstItem.isChecked()) && (nextItem.isChecked())) {
        View viewFirst = listView.getChildAt(1);
        if (null != viewFirst) {
          int prompHeight = owner.floatingHeaderLayout.getHeight();
          int bottom = viewFirst.getTop();
          ViewGroup.MarginLayoutParams layoutParams =
              ((ViewGroup.MarginLayoutParams) owner.floatingHeaderLayout.getLayoutParams());
          // The header is pushed up by the amount of overlap. For example, with a 40 px header and
          // the next header's top at 25 px, topMargin becomes -15. Once the next header's top is
          // below 40 px, nothing changes.
          if (bottom <= prompHeight) {
            layoutParams.topMargin = (-(prompHeight - bottom));
            owner.floatingHeaderLayout.setLayoutParams(layoutParams);
          }
        }
      }
      // Saving the position stops the text and margin from being reset on every scroll callback
      // within the same row.
      owner.lastPosition = firstVisiblePos;
    } else {
      owner.floatingHeaderText.setVisibility(View.INVISIBLE);
      // While firstLoad is still true, an empty list does not come from the user's typing, so the
      // shake is skipped.
      if (!owner.firstLoad) {
        owner.filterEdit.shake(2, 500);
      }
      
    }
  }
  
  @Override
  public void onScrollStateChanged(AbsListView arg0, int arg1) {
    
  }
}
