/*
 * Pages face groups in a pager with one icon tab per group. At each position, the map key gives
 * the tab's icon resource id and its value gives the face names passed to a new FaceFragment. A
 * position maps to a key through the map's iteration order, so the tab and the page see the same
 * group only while the map is unchanged.
 */
package com.cydarix.pocketdoc.chat.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydarix.pocketdoc.chat.facepicker.FaceFragment;
import com.cydarix.pocketdoc.chat.widget.OnChatEventListener;
import com.cydarix.pocketdoc.common.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Map;

public class FacePagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

	/**
	 * Handed to each fragment when getItem creates it; FragmentPagerAdapter reuses fragments it
	 * has already added, so set this before pages are created.
	 */
	private OnChatEventListener listener;

	public FacePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	// Icon resource id of the tab at the given position, taken from the face group key
	@Override
	public int getPageIconResId(int position) {
		return Integer.parseInt(faceGroups.keySet().toArray()[position].toString());
	}

	public void setFaceSelectListener(OnChatEventListener listener) {
		this.listener = listener;
	}

	private Map<Integer, ArrayList<String>> faceGroups;

	public void setFaceGroups(Map<Integer, ArrayList<String>> faceGroups) {
		this.faceGroups = faceGroups;
		// Refreshes the pager so the page count and tabs follow the new map; a null map gives no
		// pages.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return faceGroups == null ? 0 : faceGroups.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		FaceFragment fragment = new FaceFragment();
		fragment.setFaceSelectListener(listener);
		Bundle bundle = new Bundle();
		bundle.putInt("position", arg0);
		bundle.putStringArrayList("ARG_FACE_DATA", faceGroups.get(faceGroups.keySet().toArray()[arg0]));
		fragment.setArguments(bundle);
		return fragment;
	}

}
