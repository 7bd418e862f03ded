/*
 * Jumps the city list to a letter's group when the side bar's selected letter changes.
 */
package com.cydarix.pocketdoc.map.activity;

import com.cydarix.pocketdoc.map.widget.SideBar;

// 设置右侧SideBar触摸监听
class SideBarLetterListener implements SideBar.OnLetterChangedListener {
  final CitySelectActivity owner;
  
  SideBarLetterListener(CitySelectActivity owner) {
    this.owner = owner;
  }
  
  @Override
  public void onLetterChanged(String letter) {
    // The letter's first character is used as the section index. getPositionForSection returns -1
    // when no item has that letter, and the list is then left where it is.
    int position = owner.cityAdapter.getPositionForSection(letter.charAt(0));
    if ((position != -1)) {
      owner.listView.setSelection(position);
    }
  }
}
