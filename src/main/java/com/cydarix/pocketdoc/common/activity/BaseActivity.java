package com.cydarix.pocketdoc.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.LoadingDialog;
import com.cydarix.pocketdoc.common.widget.ProgressRelativeLayout;

/**
 * Base screen that runs setup in a fixed order from onCreate. Subclasses must set showTitle and
 * showProgress before super.onCreate runs, because both flags are read during it.
 */
public abstract class BaseActivity extends Activity {

	//the title bar of this activity
	public View titleLayout;
	public ImageView backView;
	public TextView titleText;
	public TextView rightText;

	//确定,编辑等右侧功能
	//progress panel of this activity
	public ProgressRelativeLayout progressLayout;

	//loading dialog of this activity
	private LoadingDialog loadingDialog;

	public boolean showTitle = true;
	public boolean showProgress = false;

	/**
	 * initialize the title bar.
	 * if showTitle is true, the titleText rightText and backBtn will be initialized
	 * if showProgress is true the progress panel will be initialized
	 *
	 */
	private void initTitleBar(){
		// initLayout has already set the content view here. When showTitle is true, the layout
		// must contain mTitleBack, or setting its listener throws.
		if(showTitle){
			rightText = (TextView)findViewById(R.id.mRightTxt);
			backView = (ImageView)findViewById(R.id.mTitleBack);
			titleText = (TextView)findViewById(R.id.mTitle);
			titleLayout = (View)findViewById(R.id.mTitleLiner);
			backView.setOnClickListener(new BackClickListener(this));
		}
		if(showProgress){
			progressLayout = (ProgressRelativeLayout)findViewById(R.id.mProgcess);
			// The progress panel starts hidden and cleared.
			dismissProgress();
		}
	}

	/**
	 *set the activity's layout content
	 */
	protected abstract void initLayout();

	/**
	 * init and set the progress's message if it's needed
	 * @param message
	 */
	public void showProgressMessage(int imagResourceId, String message){
		// This needs showProgress to be true. Otherwise progressLayout is null.
		progressLayout.setMessage(imagResourceId, message);
		progressLayout.showMessage();
	}

	/**
	 * init and set the progress's button if it's needed
	 * @param text
	 * @param listener
	 */
	public void showProgressAction(String text, String label,View.OnClickListener listener){
		progressLayout.setAction(text, label, listener);
	}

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

	/**
	 * show the animation dialog
	 */
	public void showLoading(){
		// The dialog is created on first use and then reused.
		if(loadingDialog == null)
			loadingDialog = LoadingDialog.create(this);
		loadingDialog.show();
	}

	/**
	 * hide the animation dialog
	 */
	public void hideLoading(){
		// Calling this before showLoading does nothing.
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
	}
	/**
	 * hide the loading dialog and
	 * dismiss the progress panel
	 */
	public void dismissProgress() {
		// Both null checks let this run when showProgress is false.
		hideLoading();
		if (progressLayout != null) {
			progressLayout.hide();
			progressLayout.clear();
		}
	}
	public void restoreProgress(){
		if (progressLayout != null) {
			progressLayout.restore();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must come first so that initTitleBar can find the title views.
		initLayout();
		initTitleBar();
		initData();
		initListener();
		initOther();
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
