/*
 * Order page that inflates its layout and hands its ViewPager and tab row to a TabPagerController.
 * The controller also gets the OrderChoiceType from the arguments, a count of 2 and the child
 * fragment manager, and the first tab is then selected. loadData does nothing.
 */
package com.cydarix.pocketdoc.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.adapter.TabPagerController;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.enums.OrderChoiceType;

/**
 * OrderFragment.java
 */
public class OrderFragment extends BaseFragment {

	TabPagerController orderAdapter;
	private ViewPager viewPager;
	LinearLayout tabLayout;

	/**
	 * 实例化fragment
	 * 
	 * @param args
	 * @return
	 */
	public static OrderFragment newInstance(Bundle args) {
		OrderFragment orderVisitFragment = new OrderFragment();
		orderVisitFragment.setArguments(args);
		return orderVisitFragment;
	}

	private void initViews(View view) {
		// Arguments must be a non-null Bundle holding an OrderChoiceType under passdata, so
		// newInstance needs real args rather than null.
		OrderChoiceType choiceType = (OrderChoiceType) this.getArguments()
				.getSerializable("passdata");
		viewPager = (ViewPager) view.findViewById(R.id.mOrderVP);
		tabLayout = (LinearLayout) view.findViewById(R.id.mOrderLiL);
		// 分页管理类
		orderAdapter = new TabPagerController(viewPager, tabLayout,
				getActivity(), 2, this.getChildFragmentManager(), choiceType);
		// Tab selection runs only after the controller is built around the views just found.
		orderAdapter.selectTab(0);
	}

	@Override
	public void loadData() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragentlayout = inflater.inflate(R.layout.fragment_order,
				container, false);
		this.initViews(fragentlayout);

		return fragentlayout;
	}

}
