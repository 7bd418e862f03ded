package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**在ViewPager上添加点击事件,以判断点击方框
 */
public class CalendarViewPager extends ViewPager {
	/**    
	 * 一个简单的内部监听器的接口
	 */
	public interface SingleTouchListener {

		/**
		 * 当发生触摸事件
		 * @param point 触摸的位置坐标，x,y.
		 */
		public void onSingleTouch(PointF point);

	}
	//记录触摸点的位置
	//判断手指触摸是否在区域之内，以及是在哪一个区域之内
	/** The down point. */
	private PointF downPoint, touchPoint;
	/** The touch slop. */
	private int touchSlop;
	/** The touch listener. */
	private SingleTouchListener touchListener;
	
	/**初始化数据
	 * @param context 上下文环境
	 */
	public CalendarViewPager(Context context){
		super(context);
		downPoint = new PointF();
		touchPoint = new PointF();
		// The slop is already scaled for screen density, so the tap threshold is in pixels for
		// this device.
		touchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**初始化数据
	 * @param context 上下文环境
	 * @param attrs 布局属性
	 */
	public CalendarViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
		downPoint = new PointF();
		touchPoint = new PointF();
		touchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.View#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every touch is intercepted, so child pages never receive events; taps are found in
		// onTouchEvent and reported only as a coordinate.
		return true;
	}
	
	
	/* (non-Javadoc)
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b=true;
		// touchPoint is overwritten on every event, so on ACTION_UP it holds the lift position
		// that is compared with downPoint.
		touchPoint.x = event.getX();
		touchPoint.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = event.getX();
            downPoint.y = event.getY();
             // The parent is told not to intercept from the first touch, so an enclosing scroll
             // container cannot take the gesture before any move arrives.
             this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 请求parent不要拦截 move event
            this.getParent().requestDisallowInterceptTouchEvent(true);

        }
		// 抬起时位移小于 touchSlop 视为单击，其余事件交给 ViewPager 处理
		boolean f1=event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(touchPoint.x - downPoint.x) < touchSlop
				&& Math.abs(touchPoint.y - downPoint.y) < touchSlop;
		if (f1) {
			// The listener gets the same PointF instance, which is overwritten on the next event;
			// copy it if it must be kept.
			dispatchSingleTouch(touchPoint);
		} else {
			// Example: with a slop of 16 px, lifting 10 px right and 3 px down counts as a tap and
			// ViewPager never sees that ACTION_UP.
			b = super.onTouchEvent(event);
		}
        return b;

	}
	
	/**
	 * 分发当前传入的事件
	 * @param point point参数
	 */
	public void dispatchSingleTouch(PointF point){
		// With no listener set, a tap is still consumed and nothing else happens.
		if (touchListener != null) {
			touchListener.onSingleTouch(point);
		}
	}

	/**
	 * 设置一个单独的触摸事件的触摸事件侦听器。
	 * @param l L参数
	 */
	public void setOnSingleTouchListener(SingleTouchListener l) {
		touchListener = l;
	}
}
