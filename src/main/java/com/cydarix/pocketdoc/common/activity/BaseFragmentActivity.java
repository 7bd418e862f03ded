package com.cydarix.pocketdoc.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;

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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// FragmentActivity itself routes a result to the fragment, nested or not, that asked for it.
		super.onActivityResult(requestCode, resultCode, data);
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
