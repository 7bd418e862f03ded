package com.cydarix.pocketdoc.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;

import java.util.List;

/**
 * Fragment version of BaseActivity. It also forwards activity results to nested fragments.
 */
public abstract class BaseFragmentActivity extends FragmentActivity{

	//the title of this activity

	public ImageView backView;
	public TextView titleText;
	public TextView rightText;

	public boolean showTitle = true;
	/**
	 *initialize the title bar.
	 * if showTitle is true, the titleText rightText and backBtn will be initialized
	 */
	private void initTitleBar(){
		if(showTitle){
			rightText = (TextView)findViewById(R.id.mRightTxt);
			backView = (ImageView)findViewById(R.id.mTitleBack);
			titleText = (TextView)findViewById(R.id.mTitle);
			backView.setOnClickListener(new FinishClickListener(this));
		}
	}

	/**
	 *set the activity's layout content
	 */
	protected abstract void initLayout();

	/**
	 * initialize the data of this activity
	 */
	protected abstract void initData();
	/*
	 * init the listener of the views in the
	 * present activity
	 */
	protected abstract void initListener();

	/**
	 * other work needed to do can
	 * do it in this function
	 */
	protected abstract void initOther();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order differs from BaseActivity: initData and initTitleBar run before initLayout.
		initData();
		initTitleBar();
		initLayout();
		initListener();
		initOther();
	}
	
	//遍历所有子Fragment分发结果
	private void dispatchActivityResult(Fragment child,int requestCode, int resultCode, Intent data){
		// Masking keeps the low 16 bits, so each fragment sees its own request code. For example,
		// 0x20005 gives 5.
		child.onActivityResult(requestCode & 0xffff, resultCode, data);
		List<Fragment> childs  = child.getChildFragmentManager().getFragments();
		// getFragments may return null.
		if(childs == null)return;
		for(Fragment temp : childs){
			if(temp != null){
				dispatchActivityResult((Fragment) temp,requestCode,resultCode,data);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The upper 16 bits hold the fragment index plus one. For example, 0x20005 targets
		// fragment 1. A value of 0 means no fragment started the request, so nothing is
		// dispatched.
		int index = requestCode >> 16;//前16位存fragmentIndex 
		if(index != 0){
		    index--;
	        // An index with no matching fragment drops the result.
	        if(fragmentManager.getFragments() == null||index < 0 || index >= fragmentManager.getFragments().size())return;
	        Fragment fragment = (Fragment) fragmentManager.getFragments().get(index);
	        if(fragment != null){//找当前Fragment
	            dispatchActivityResult(fragment,requestCode,resultCode,data);
	          
	        }
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
