/*
 * A ListView that owns an optional FastScroller. setFastScrollEnabled creates it or hides and
 * drops it. While it exists, drawing, size changes, adapter changes and touches are forwarded to
 * it. Every forward checks for null, so the list works normally with the scroller off.
 */
package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A {@link ListView} that shows a {@link FastScroller} when {@link #setFastScrollEnabled(boolean)}
 * is set to <code>true</code>.
 */
public class IndexableListView extends ListView {
    private boolean fastScrollEnabled = false;
    /**
     * Stays null until fast scrolling is enabled, and goes back to null when it is disabled.
     */
    FastScroller fastScroller = null; // initialized in setFastScrollEnabled()
    private GestureDetector gestureDetector = null;
    
    public IndexableListView(Context context) {
            super(context);
    }
    
    public IndexableListView(Context context, AttributeSet attrs) {
            super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
    }
    
    @Override
    public void draw(Canvas canvas) {
            // The scroller is drawn after the list content, so it overlays the rows.
            super.draw(canvas);

            if (fastScroller != null) {
                    fastScroller.draw(canvas);
            }
    }
    
    @Override
    public boolean isFastScrollEnabled() {
            // Reports this class's own flag rather than the ListView setting, because
            // setFastScrollEnabled never calls the superclass.
            return fastScrollEnabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            if (fastScroller != null) {
                    fastScroller.onSizeChanged(w, h, oldw, oldh);
            }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
            // Check if the FastScroller has intercepted this event.
            if (fastScroller != null && fastScroller.onTouchEvent(event)) {
                    return true;
            }
            
            // Created on the first touch that the scroller does not take, then reused.
            if (gestureDetector == null) {
                gestureDetector =
                    new GestureDetector(getContext(), new FlingGestureListener(this));
            }
            
            // Let the gesture detector see the event; its result is not used.
            gestureDetector.onTouchEvent(event);
            
            // Do not disturb the regular touch-event processing.
            return super.onTouchEvent(event);
    }
    
   
    @Override
    public void setAdapter(ListAdapter adapter) {
            // Only a scroller that exists at the time of this call gets the adapter from here.
            super.setAdapter(adapter);

            if (fastScroller != null) {
                    fastScroller.setAdapter(adapter);
            }
    }
    
    @Override
    public void setFastScrollEnabled(boolean enabled) {
            fastScrollEnabled = enabled;

            if (fastScrollEnabled) {
                    // Repeated enable calls keep the same scroller instance.
                    if (fastScroller == null) {
                            fastScroller = new FastScroller(getContext(), this);
                    }
            } else {
                    if (fastScroller != null) {
                            // Hidden before release so it does not stay visible.
                            fastScroller.hide();
                            fastScroller = null;
                    }
            }
    }

}
