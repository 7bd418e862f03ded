/*
 * Guards MuitiContentActivity's editor against multi-character inserts with characters that
 * hasInvalidChar rejects, and keeps the remaining-count label current. It shares originalText and
 * revertingPaste with the activity: beforeTextChanged snapshots the text, and onTextChanged rolls
 * back to that snapshot.
 */
package com.cydarix.pocketdoc.common.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.cydarix.pocketdoc.utilities.ToastUtils;

class EmojiTextWatcher implements TextWatcher {

    final MuitiContentActivity activity;

    EmojiTextWatcher(MuitiContentActivity activity) {
	this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable strinput) {

	// Counts the trimmed text, so with a limit of 200 and 15 characters the label reads (185/200);
	// past the limit the number goes negative.
	String input = strinput.toString().trim();
	activity.remainingText.setText(
		"(" + (activity.inputModel.getWordnumber() - input.length()) + "/" + activity.inputModel.getWordnumber() + ")");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	if (!activity.revertingPaste) {
	    activity.originalText = s.toString();
	}
    }

    /**
     * <p>
     * 若一次新增两个或两个以上的字符且其中含有不支持的字符（如Emoji），
     * 则提示并恢复为变化之前的文本。
     * </p>
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
	if (!activity.revertingPaste) {
	    if (count >= 2) {
		String input = s.subSequence(start, start + count).toString();
		if (MuitiContentActivity.hasInvalidChar(input)) {
		    // Set before setText so that the watcher calls fired by that setText skip the snapshot
		    // and the check; the nested onTextChanged then clears the flag.
		    activity.revertingPaste = true;

		    ToastUtils.show(activity, "不支持输入Emoji表情符号");

		    activity.contentEdit.setText(activity.originalText);
		    CharSequence text = activity.contentEdit.getText();
		    if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		    }
		}

	    }
	} else {
	    activity.revertingPaste = false;
	}
    }
}
