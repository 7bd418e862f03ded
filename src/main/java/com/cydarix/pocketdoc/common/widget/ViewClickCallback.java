/*
 * Callback that receives a clicked view.
 */
package com.cydarix.pocketdoc.common.widget;

import android.view.View;

public interface ViewClickCallback {

	void onViewClick(View view);
}
