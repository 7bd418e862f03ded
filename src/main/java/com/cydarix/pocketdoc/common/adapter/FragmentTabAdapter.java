/*
 * ViewPager adapter backed by the caller's fragment list, held by reference, so getCount and
 * getItem follow whatever that list holds when the pager asks.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 为ViewPager提供Fragment列表的适配器，
 * getItemPosition总是返回POSITION_NONE
 */
public class FragmentTabAdapter extends FragmentPagerAdapter{
	private FragmentManager manager;
	private ArrayList<Fragment> fragments;
	
	public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.manager = fm;
		this.fragments = fragments; 
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return fragments.get(arg0);
	}
	
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
}
