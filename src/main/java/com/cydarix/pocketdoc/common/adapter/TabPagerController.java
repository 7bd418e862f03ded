/*
 * Builds a row of equal-width tab labels inside a LinearLayout and keeps that row in step with a
 * ViewPager of fragments. The constructor stores its inputs and calls init, which loads the tab
 * data for tabType, creates one tab view per entry, then installs the fragment adapter and
 * registers itself as the page listener. A tap goes through TabClickListener2 to
 * viewPager.setCurrentItem. Page changes come back through onPageSelected to updateSelection, so
 * the highlighted tab follows the visible page. viewPager and tabContainer are package-visible so
 * that the listener can reach them.
 */
package com.cydarix.pocketdoc.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.enums.DoctorEvaluationGrade;
import com.cydarix.pocketdoc.enums.OrderChoiceType;
import com.cydarix.pocketdoc.model.ServiceState;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.visitscheduling.fragment.OrderDetailFragment;
import com.cydarix.pocketdoc.visitscheduling.fragment.ServiceStateFragment;
import com.cydarix.pocketdoc.visitscheduling.fragment.VisitStateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost和ViewPager Touch事件的整合
 */

public class TabPagerController implements ViewPager.OnPageChangeListener {

	private	Context context;
    private int tabType;
    ViewPager viewPager;
    LinearLayout tabContainer;
    private FragmentManager fragmentManager;
    /**
     * Index of the highlighted tab. It is 0 at creation, so the first tab starts selected.
     */
    private int selectedIndex = 0;
	private int screenWidth;//屏幕宽度
	private LayoutParams indicatorParams;

	private ArrayList<DoctorEvaluationGrade> evaluationGrades;
	private List<ServiceState> serviceStates;
	private FragmentTabAdapter pagerAdapter;
	private OrderChoiceType orderChoiceType;
	private long orderDetailId;

	/**
	 * Used for the order detail tab type (4): orderDetailId is later put into the page bundle, and
	 * orderChoiceType stays null.
	 */
	public TabPagerController(ViewPager viewPager,LinearLayout tabContainer,Context context,int tabType,FragmentManager fragmentManager,long orderDetailId){
		this.viewPager = viewPager;
		this.tabContainer = tabContainer;
		this.context = context;
		this.tabType = tabType;
		this.fragmentManager = fragmentManager;
		this.orderDetailId = orderDetailId;

		init();
	}
	
	/**
	 * Used for the service tab types: loadStates reads orderChoiceType for type 2, and
	 * orderDetailId stays 0.
	 */
	public TabPagerController(ViewPager viewPager,LinearLayout tabContainer,Context context,int tabType,FragmentManager fragmentManager,OrderChoiceType orderChoiceType){
		this.viewPager = viewPager;
		this.tabContainer = tabContainer;
		this.context = context;
		this.orderChoiceType = orderChoiceType;
		this.tabType = tabType;
		this.fragmentManager  = fragmentManager;
		init();
	}
	
	@SuppressLint("ResourceAsColor")
	private void init(){
		
		//分割线
		indicatorParams =new LayoutParams(1,
                (int) (18.0F * DisplayUtils.getDensity(context)));
		// indicatorParams is 1 px wide and 18 dp tall, for example 36 px at density 2.0, and is
		// centered in its parent.
		indicatorParams.gravity = Gravity.CENTER;
		// Order matters: loadStates fills the lists that createTabs and setupPager read, so it has
		// to run first.
		loadStates();
		//设置Tab按钮
		createTabs();
		//监听
		setupPager();
	}
	
	
	private void loadStates(){
        // The tab type picks the data: 1 uses evaluation grades, 2 uses service states for
        // orderChoiceType, 3 uses question states and 4 uses order detail states. Any other value
        // leaves both lists null, so createTabs needs tabType between 1 and 4.
        switch (tabType) {
		//评价医生TAB
			case 1:
				evaluationGrades = (ArrayList<DoctorEvaluationGrade>) DoctorEvaluationGrade.getAll();
				break;
			//服务请求TAB
			case 2:
				serviceStates = ServiceState.getAllServiceStates(orderChoiceType);
				break;
			//问医生TAB
			case 3:
				serviceStates =ServiceState.getQuestionServiceStates();
				break;
			//订单详情
			case 4:
				serviceStates = ServiceState.getOrderDetailStates();
				break;
        }
	}
	/**
	 * 设置选中Tab
	 * @param pos
	 */
	private void updateSelection(int pos){
		// Only the tab views change here. The pager itself is moved by the callers.
		selectedIndex = pos;
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			LinearLayout summaryLayout = (LinearLayout)tabContainer.getChildAt(i);
				TextView textTab = (TextView)summaryLayout.getChildAt(0);
				textTab.setSelected(i == selectedIndex);
		}
	}
	
	/**
	 * 设置Tab
	 */
	private void createTabs(){
		int tabSumamryCount = 0;
		// Type 1 gets one extra tab after the grades, so 4 grades give 5 tabs.
		if (tabType == 1) {
			//医生评价Tab 状态总数 评价标签和一个沟通
			tabSumamryCount  = evaluationGrades.size() + 1;
		}else{
			tabSumamryCount = this.serviceStates.size();
		}
		//屏幕宽度
		screenWidth = DisplayUtils.getScreenWidth(context);
		//设置LinearLayout
		for(int i =0;i< tabSumamryCount;i++){
			//指定Tab宽度
			int tabwidth = screenWidth /tabSumamryCount;
			//TabSummary Layout宽度
			LayoutParams relparams = new LayoutParams(tabwidth,
	                ViewGroup.LayoutParams.MATCH_PARENT);
			//TabSummary Layout中控件布局
			LinearLayout layout = new LinearLayout(context);
			// Each tab wrapper is screenWidth / count wide by integer division, so 1080 / 7 = 154
			// and 2 px are left unused. Inside the wrapper the label takes weight 1 with 10 dp
			// side margins.
			LayoutParams params = new LayoutParams(0,
	                ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			params.gravity = Gravity.CENTER;
			int padding = DisplayUtils.dipToPx(context,10f);
			params.setMargins(padding, 0, padding, 0);
			
			//创建Tab
			TextView tabview = new TextView(context);
			tabview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.custom_tab_indicator));
			tabview.setTextColor(context.getResources().getColorStateList(R.color.cloud_text_change));
			tabview.setGravity(Gravity.CENTER);
			tabview.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
			
			//设置Tab Lable
			if (tabType == 1) {
				// The last index is the extra 沟通 tab, so grades are read only for i below count -
				// 1.
				if (i == tabSumamryCount -1) {
					tabview.setText("沟通");
				}else{
					tabview.setText(evaluationGrades.get(i).getDisplayName());
				}
			}else{
				tabview.setText(serviceStates.get(i).getDisplayName());
			}
			
			//默认选中
			if (selectedIndex == i){
				tabview.setSelected(true);
			}
			//设置点击监听
			tabview.setOnClickListener(new TabClickListener2(this));
			//添加控件布局
			tabview.setLayoutParams(params);
			//添加Tab
			layout.addView(tabview);
			//添加TabSummary Layout
			tabContainer.addView(layout,i,relparams);
		}
	}

	/**
	 * Pages exist only for type 2 and type 4. Type 2 gets one ServiceStateFragment per state, each
	 * carrying that state and orderChoiceType. Type 4 gets an order detail fragment and a visit
	 * state fragment that share one bundle holding orderDetailId. Types 1 and 3 give the adapter
	 * an empty list.
	 */
	private void setupPager() {

		ArrayList<Fragment> datases = new ArrayList<Fragment>();
		//医生服务
		if (tabType == 2) {
			for(int i = 0;i< serviceStates.size();i++){
				Bundle bundle = new Bundle();
				bundle.putSerializable("service_state", serviceStates.get(i));
				bundle.putSerializable("orderchoice_type", orderChoiceType);
				ServiceStateFragment fragment = ServiceStateFragment.newInstance(bundle);
				datases.add(fragment);
			}
		}
        if (tabType == 4) {
            Bundle bundle = new Bundle();
            bundle.putLong("passdata", orderDetailId);
            OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(bundle);
            VisitStateFragment visitStateFragment = VisitStateFragment.newInstance(bundle);
            datases.add(orderDetailFragment);
            datases.add(visitStateFragment);
        }
		//设置结果
		pagerAdapter = new FragmentTabAdapter(fragmentManager, datases);
		// The offscreen limit equals the page count, so every fragment stays alive once it is
		// created and switching tabs does not rebuild it.
		viewPager.setOffscreenPageLimit(datases.size());
		
		viewPager.setAdapter(pagerAdapter);
		//监听
		viewPager.setOnPageChangeListener(this);

	}
	/**
	 * 选中Tab
	 * @param position
	 */
	public void selectTab(int position) {

		// Moves the pager and updates the tabs directly. onPageSelected may then repeat the same
		// update, which changes nothing because the update is idempotent.
		viewPager.setCurrentItem(position);
		//设置选中Tab
        updateSelection(position);
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int position) {
		
		// Setting the current item to the page that was just selected leaves the pager where it
		// is. The real work is re-highlighting the matching tab.
		viewPager.setCurrentItem(position);
		//设置选中Tab
        updateSelection(position);
	}
}
