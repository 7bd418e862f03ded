/*
 * Overlay holding two centred children: a spinner, and a vertical column of icon, text and button.
 * The show methods keep only one child visible and also make the panel itself visible. clear()
 * wipes the column's content without touching any visibility, and each set method calls it first,
 * so every state starts empty. The second set of names only delegates to the first.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Panel laid over a screen's content (id mProgcess). It shows one state at a time: a loading
 * spinner, an icon with a message (empty list, error), or a message with a retry button.
 * BaseActivity and BaseFragment use two sets of names for the same states.
 */
public class ProgressRelativeLayout extends RelativeLayout {
	private ProgressBar progressBar;
	private LinearLayout messageLayout;
	private ImageView messageImage;
	private TextView messageText;
	private Button actionButton;

	public ProgressRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		progressBar = new ProgressBar(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(progressBar, params);

		messageLayout = new LinearLayout(context);
		messageLayout.setOrientation(LinearLayout.VERTICAL);
		messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		messageImage = new ImageView(context);
		messageText = new TextView(context);
		messageText.setGravity(Gravity.CENTER);
		messageText.setTextColor(0xff999999);
		actionButton = new Button(context);
		messageLayout.addView(messageImage);
		messageLayout.addView(messageText);
		messageLayout.addView(actionButton);
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(messageLayout, params);
		// After construction both children are visible and the column is empty, until a show
		// method picks one.
		clear();
	}

	/**
	 * Empties the message state; the panel's visibility is unchanged.
	 */
	public void clear() {
		messageImage.setImageDrawable(null);
		messageImage.setVisibility(GONE);
		messageText.setText("");
		// Dropping the listener stops a button reused for a later state from running an earlier
		// state's action.
		actionButton.setOnClickListener(null);
		actionButton.setVisibility(GONE);
	}

	public void resetViews() {
		clear();
	}

	public void hide() {
		// Hides the whole panel and leaves child states as they are, so making it visible again
		// shows the last state.
		setVisibility(GONE);
	}

	public void hideProgress() {
		hide();
	}

	/**
	 * Puts the panel in its loading state; a hidden panel stays hidden.
	 */
	public void showProgress() {
		// Only child visibility changes; the column's content is kept for a later showMessage.
		progressBar.setVisibility(VISIBLE);
		messageLayout.setVisibility(GONE);
	}

	/**
	 * Shows the panel with the loading spinner only.
	 */
	public void restore() {
		// Clears first so an old message or button cannot show behind the spinner, and makes the
		// panel visible last.
		clear();
		showProgress();
		setVisibility(VISIBLE);
	}

	/**
	 * Sets an icon and a message; showMessage shows them.
	 */
	public void setMessage(int imageRes, String message) {
		// clear first also hides any action button left by setAction.
		clear();
		messageImage.setImageResource(imageRes);
		messageImage.setVisibility(VISIBLE);
		messageText.setText(message);
	}

	public void setError(int imageRes, String message) {
		setMessage(imageRes, message);
	}

	public void showMessage() {
		// Hides the spinner, shows the column, then shows the panel itself.
		progressBar.setVisibility(GONE);
		messageLayout.setVisibility(VISIBLE);
		setVisibility(VISIBLE);
	}

	public void showErrorView() {
		showMessage();
	}

	/**
	 * Shows the text with a button labelled label that runs listener.
	 */
	public void setAction(String text, String label, OnClickListener listener) {
		// Because of clear, this state has no icon, only text and the button.
		clear();
		messageText.setText(text);
		actionButton.setText(label);
		actionButton.setOnClickListener(listener);
		actionButton.setVisibility(VISIBLE);
		showMessage();
	}

	public void showRetry(String text, String label, OnClickListener listener) {
		setAction(text, label, listener);
	}
}
