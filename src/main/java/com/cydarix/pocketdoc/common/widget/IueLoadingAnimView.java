package com.cydarix.pocketdoc.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.DisplayUtils;

/**
 * @file IueLoadingAnimView.java
 * 加载对话框的动画效果
 *
 */
public class IueLoadingAnimView extends View {
    Dot[] dots;

    int count = 3;
    int distance = 80;
    int radius = 18;
	int baseSize = 30;
    boolean initialized = false;
	long duration = 800;
	boolean running = false;
	int defaultDistance = 80;
	ValueAnimator[] animators;
	double centerX, centerY;
	int stage;
	/** The type. */
	int type;
	
    /** The base paint. */
Paint basePaint;
    
    /** The highlight paint. */
Paint highlightPaint;
    
    /** The highlight index. */
int highlightIndex = 0;

    /**
     * The Class Dot.
     */
    class Dot{
		double offsetY;
		int radius;
		double x;
		double y;
	}

    
    /** The context. */

    Context context;
    
    /**
     * Instantiates a new iue loading anim view.
     *
     * @param context the context
     */
    public IueLoadingAnimView(Context context){
        super(context);

        this.context = context;
        initPaints();
    }

    /**
     * Instantiates a new iue loading anim view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public IueLoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initPaints();
    }
    
    /**
     * Instantiates a new iue loading anim view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public IueLoadingAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initPaints();
    }

    /**
     * Inits the paints.
     */
    private void initPaints()
    {
        // Sized from the count at construction (3); startAnimators grows it if setSize raised the
        // count later.
        animators = new ValueAnimator[count];
        basePaint = new Paint();
        basePaint.setColor(getResources().getColor(R.color.white));
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setAntiAlias(true);
        
        highlightPaint = new Paint();
        highlightPaint.setColor(getResources().getColor(R.color.common_green));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setAntiAlias(true);
    }
    
    /**
     * Inits the dots.
     */
    private void initDots()
    {
    	stage = 1;
        dots = new Dot[count];
        
        for (int i = 0; i < count; ++i) {
            dots[i] = new Dot();
            dots[i].radius = radius;
        }
        
    	// Integer division: a width of 301 puts the centre at 150.0.
    	centerX = getWidth() / 2;
    	centerY = getHeight() / 2;
    	
        layoutDots();
    }
    
    /**
     * Layout dots.
     */
    private void layoutDots()
    {
        for (int i = 0; i < count; ++i) {
            dots[i].y = centerY;
        }
        
        // Even count: the two middle dots sit distance/2 either side of centre. With count 4,
        // distance 80 and centre 150, x is 30, 110, 190, 270.
        if (count % 2 == 0) {
        	int c = count / 2;
        	int n = count / 2 - 1;
        	
	        for (int i = 0; i < count; ++i) {
	        	if (i == c)
	        		dots[i].x = centerX  + distance / 2;
	        	else
	        		if (i == n)
	        			dots[i].x = centerX - distance / 2;
	        		else
		        		dots[i].x = centerX + distance / 2 + (i - c) * distance;
	        }
        }
        else
        {
        	// Odd count: the middle dot sits on the centre. With count 3, distance 80 and centre
        	// 150, x is 70, 150, 230.
        	int c = (count - 1) / 2;
        	
	        for (int i = 0; i < count; ++i) {
            	if (i != c)
	        		dots[i].x = centerX + (i - c) * distance;
	        	else
		        	dots[c].x = centerX;
	        }
        }
        
        for (int i = 0; i < count; ++i)
        	dots[i].offsetY = 0;
    }

    
    /**
     * Stop animators.
     */
    public void stopAnimators()
    {
        for (int i = 0; i < animators.length; ++i) {
        	// Animators that were never created are skipped; end() jumps to the final value.
        	if (animators[i] != null)
        		animators[i].end();
        }
    }
    
    /**
     * Sets the highlight.
     *
     * @param index the index
     * @param colorHighlight the color highlight
     * @param colorNormal the color normal
     */
    public void setHighlight(int index, int colorHighlight, int colorNormal)
    {
        // Both arguments are colour resource ids, not colour values.
        basePaint.setColor(getResources().getColor(colorNormal));
        highlightPaint.setColor(getResources().getColor(colorHighlight));
        highlightIndex = index;

        invalidate();
    }

    /**
     * Start animators.
     */
    public void startAnimators()
    {
    	if (count > animators.length)
    		animators = new ValueAnimator[count];
    	
    	stage = 1;
    	// A second call while running only resets stage to 1.
    	if (running)
    		return;
    	running = true;
        
        for (int i = 0; i < count; ++i) {
        	animators[i] = ValueAnimator.ofInt(0, 360);
        	animators[i].setInterpolator(new LinearInterpolator());
        	animators[i].setDuration(duration);
        	// The frame delay is a static setting and applies to every ValueAnimator in the
        	// process.
        	ValueAnimator.setFrameDelay(50);
        	animators[i].addUpdateListener(new LoadingAnimUpdateListener(this, i));
        }
        
        // Only the last animator gets the end listener; it has the longest start delay and the
        // same duration, so it finishes last.
        animators[count - 1].addListener(new LoadingAnimListener(this));
        
        // 依次错开每个点的动画起始时间
        for (int i = 1; i < count; ++i)
        	animators[i].setStartDelay(i * 125);

    	// With count 3 the delays are 0, 125 and 250 ms, so all three finish by 1050 ms.
    	for (int i = 0; i < count; ++i)
    		animators[i].start();
    }

    /* (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Dots are laid out once, on the first draw after layout gives a height. Later size,
        // distance or radius changes do not move them.
        if (!initialized && getHeight() != 0) {
            initDots();

            highlightPaint.setStrokeWidth(2);
            
            initialized = true;
        }
        
        // type = 0: 所有点使用高亮颜色
    	// type = 1: 仅 highlightIndex 处的点使用高亮颜色
        if(type==0){
        for (int i = 0; i < count; ++i) {
			canvas.drawCircle(Float.parseFloat("" + dots[i].x),
					Float.parseFloat("" + dots[i].y), dots[i].radius, highlightPaint);
		}
        }
        else if (type==1){
        for (int i = 0; i < count; ++i) {
        	if (i != highlightIndex)
				canvas.drawCircle(Float.parseFloat("" + dots[i].x),
						Float.parseFloat("" + dots[i].y), dots[i].radius, basePaint);
			else
				canvas.drawCircle(Float.parseFloat("" + dots[i].x),
						Float.parseFloat("" + dots[i].y), dots[i].radius, highlightPaint);
		}
        }
        
        // Dots are painted before super.onDraw; a type other than 0 or 1 paints no dots.
        super.onDraw(canvas);
    }
    
    /**
     * Sets the distance.
     *
     * @param distance the new distance
     */
    public void setDistance(int distance) {
        // The value is converted from dp to px here; the field defaults of 80 and 18 are raw
        // pixels.
        this.distance = DisplayUtils.dpToPx(context, distance);
    }

    /**
     * Sets the radius.
     *
     * @param radius the new radius
     */
    public void setRadius(int radius) {
        this.radius = DisplayUtils.dpToPx(context, radius);
    }

    /**
     * Sets the type.
     *
     * @param type the new type
     */
    public void setType(int type) { this.type = type; }
    
    /**
     * Sets the size.
     *
     * @param size the new size
     */
    public void setSize(int size) {
        // Sizes below 1 fall back to 3. The count must not grow after the first draw, because
        // onDraw walks count entries of the dots array built then.
        if(size < 1)
            count = 3;
        else
            count = size;
    }
}
