/*
 * A pull-to-refresh header built as a FrameLayout. The constructor inflates the header layout into
 * this view, finds its progress bar and prepares an endless rotation animation. Each of the four
 * public show methods only makes that progress bar visible.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cydarix.pocketdoc.android.R;

/**
 * The Class LoadingLayout.
 */
public class LoadingLayout extends FrameLayout {
    
	/** The progress bar. */
    private final ProgressBar progressBar;    
    
    /** The rotate animation. */
    private final Animation rotateAnimation;    
    /**
     * Instantiates a new loading layout.
     *
     * @param context the context
     */
    public LoadingLayout(Context context) {
        super(context);
        // With this view passed as root, the inflated views become its children, and the returned
        // root is this layout itself.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
        progressBar = (ProgressBar) root.findViewById(R.id.pull_to_refresh_progress);
        final Interpolator interpolator = new LinearInterpolator();
        // Pivots of 0.5 relative to self turn the view about its own centre. 360 degrees in 2000
        // ms with a linear interpolator gives a steady 180 degrees per second, repeated without
        // end.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(interpolator);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);        
    }

 
    /**
     * Show.
     */
    public void show() {
    	 // Nothing in this class hides the bar again, so once shown it stays visible.
    	 progressBar.setVisibility(View.VISIBLE);
    }
    
    /**
     * Show progress.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Show header.
     */
    public void showHeader() {
 	   progressBar.setVisibility(View.VISIBLE);
  }
    
    /**
     * Show spinner.
     */
    public void showSpinner() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
