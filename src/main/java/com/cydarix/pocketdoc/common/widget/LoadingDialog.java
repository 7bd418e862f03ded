package com.cydarix.pocketdoc.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.DisplayUtils;

/**
 * The Class LoadingDialog.
 * 开始加载时的显示的提示框。
 */
public class LoadingDialog extends Dialog {
	
	/** The instance. */
	private static LoadingDialog instance=null;

	/**
	 * Instantiates a new loading dialog.
	 *
	 * @param context the context
	 * @param theme the theme
	 */
	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * Instantiates a new loading dialog.
	 *
	 * @param context the context
	 */
	public LoadingDialog(Context context) {
		super(context);
	}
	
	/**
	 * Creates the.
	 *
	 * @param context the context
	 * @return the loading dialog
	 */
	public static LoadingDialog create(Context context){
		// Each call builds a new dialog and replaces the static reference; an earlier dialog is
		// not dismissed here.
		instance=new LoadingDialog(context,R.style.CustomProgressDialog);
		instance.setContentView(R.layout.customprogressdialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		// The live attributes object is edited, including the gravity set above, and then applied
		// by setAttributes.
		WindowManager.LayoutParams wlp = instance.getWindow().getAttributes();
		// The dialog is a 120 dp square: with density 3.0 it is 360 × 360 px.
		wlp.width = (int) (DisplayUtils.getDensity(context) * 120);
		wlp.height = (int) (DisplayUtils.getDensity(context) * 120);
		instance.getWindow().setAttributes(wlp);
		return instance;
	}
}
