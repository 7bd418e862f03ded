/*
 * Builds a row of equal-width text tabs over a ViewPager of fragments, with one tab and one page
 * per ServiceState chosen by type, and keeps tab selection, strip background and current page in
 * step. The constructor must run loadStates, then createTabs, then initPager, because the later
 * two read states. Tab clicks go through TabClickListener and swipes through onPageSelected, and
 * both end in the same selection and background updates. updateFragmentLazy reloads the selected
 * page and flags the others for refresh.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.fragment.CloudOrderListFragment;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.model.ServiceState;
import com.cydarix.pocketdoc.visitscheduling.fragment.ServiceStateFragment;

import java.util.ArrayList;
import java.util.List;

public class TabController implements ViewPager.OnPageChangeListener {

    private List<ServiceState> states;
    private FragmentTabAdapter pagerAdapter;
    private int type;
    private Context context;
    /**
     * Index shown as selected; createTabs reads it for the first highlight, and updateFragmentLazy
     * reads it to pick the page to reload.
     */
    private int selectedIndex = 0;
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    ViewPager viewPager;
    LinearLayout tabContainer;

    public TabController(ViewPager v, LinearLayout container, Context context, int type, FragmentManager fm) {
	viewPager = v;
	tabContainer = container;
	this.context = context;
	this.fragmentManager = fm;
	this.type = type;
	loadStates();
	createTabs();
	initPager();
    }

    private void loadStates() {
	// Type 2 loads the three service states, with ToBeConfirmed, and type 3 the question states.
	// Any other type leaves states null, and createTabs then fails.
	switch (type) {
	case 2:
	    states = ServiceState.getAllServiceStates(null);
	    break;
	case 3:
	    states = ServiceState.getQuestionServiceStates();
	    break;
	}
    }

    private void selectTab(int index) {
	selectedIndex = index;
	for (int i = 0; i < tabContainer.getChildCount(); i++) {
	    TextView tab = (TextView) tabContainer.getChildAt(i);
	    boolean selected = false;
	    if (i == index) {
		selected = true;
		updateTabBackground(i);
	    }
	    tab.setSelected(selected);
	}
    }

    private void createTabs() {
	int tabCount = states.size();
	for (int i = 0; i < tabCount; i++) {
	    // Width 0 with weight 1 splits the container evenly, so three tabs each take a third.
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
		    1f);
	    TextView tab = new TextView(context);
	    tab.setTextColor(context.getResources().getColorStateList(R.color.schedualing_text_change));
	    
	    // Gives the strip the background for tab 0 on each pass; updateTabBackground swaps it
	    // later as the selection moves.
	    if (type == 2) {
		tabContainer.setBackgroundResource(R.drawable.ic_left_tab);
	    }
	    if (type == 3) {
		tabContainer.setBackgroundResource(R.drawable.ic_care_tab);
	    }
	    tab.setGravity(Gravity.CENTER);
	    tab.setTextSize(14);
	    if (type == 2 || type == 3) {
		tab.setText(states.get(i).getDisplayName());
	    }
	    if (selectedIndex == i) {
		tab.setSelected(true);
	    }
	    tab.setOnClickListener(new TabClickListener(this));
	    tab.setLayoutParams(params);
	    tabContainer.addView(tab);
	}
    }

    /**
     * Uses one strip image per selected position: left, middle and right for type 2, and care and
     * clinic for type 3; any other position keeps the current image.
     */
    final void updateTabBackground(int position) {
	if (type == 2) {
	    switch (position) {
	    case 0:
		tabContainer.setBackgroundResource(R.drawable.ic_left_tab);
		break;
	    case 1:
		tabContainer.setBackgroundResource(R.drawable.ic_middle_tab);
		break;
	    case 2:
		tabContainer.setBackgroundResource(R.drawable.ic_right_tab);
		break;
	    }
	}
	if (type == 3) {
	    switch (position) {
	    case 0:
		tabContainer.setBackgroundResource(R.drawable.ic_care_tab);
		break;
	    case 1:
		tabContainer.setBackgroundResource(R.drawable.ic_clinic_tab);
		break;
	    }
	}
    }

    private void initPager() {
	fragments = new ArrayList<Fragment>();
	
	if (type == 2) {
	    for (int i = 0; i < states.size(); i++) {
		Bundle args = new Bundle();
		args.putSerializable("service_state", states.get(i));
		Fragment fragment = null;

		fragment = ServiceStateFragment.newInstance(args);

		fragments.add(fragment);
	    }
	}
	if (type == 3) {
	    for (int i = 0; i < states.size(); i++) {
		Bundle args = new Bundle();
		args.putSerializable("service_state", states.get(i));
		Fragment fragment = null;

		fragment = CloudOrderListFragment.newInstance(args);
		fragments.add(fragment);
	    }
	}
	
	pagerAdapter = new FragmentTabAdapter(fragmentManager, fragments);
	
	// A limit equal to the page count keeps every page's fragment alive, so switching tabs does
	// not recreate them.
	viewPager.setOffscreenPageLimit(fragments.size());
	viewPager.setAdapter(pagerAdapter);
	viewPager.setOnPageChangeListener(this);
    }

    /**
     * Calls loadData on the selected page and sets needRefresh on the rest; every fragment must be
     * a BaseFragment or the cast fails.
     */
    public void updateFragmentLazy() {
	for (int i = 0; i < fragments.size(); i++) {
	    if (i == selectedIndex) {
		BaseFragment fragmentLazy = (BaseFragment) fragments.get(i);
		fragmentLazy.loadData();
	    }else {
		BaseFragment fragmentLazy = (BaseFragment) fragments.get(i);
		fragmentLazy.needRefresh = true;;
	    }
	}
    }

    /**
     * Moves the pager and also syncs the tabs directly, so the selection updates even when no page
     * change is dispatched.
     */
    public void setCurrentTab(int tabIndex) {
	viewPager.setCurrentItem(tabIndex);
	selectTab(tabIndex);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
	// Runs for swipes and for pager moves started by tabs; selectTab then syncs selectedIndex, the
	// tab states and the background.
	viewPager.setCurrentItem(arg0);
	selectTab(arg0);
    }
}
