/*
 * Callback for a click on a record row, passing position, view, click type and record.
 */
package com.cydarix.pocketdoc.cloud.listener;

import android.view.View;

import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;

public interface RecordClickListener {
    void onRecordClick(int position, View view, int clickType, QuestionRecordSimplifyModel record);
}
