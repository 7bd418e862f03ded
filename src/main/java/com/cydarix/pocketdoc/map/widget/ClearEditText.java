/*
 * Text field that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a touch is released over that icon. Visibility is driven
 * by the focus and text-change callbacks it registers on itself during construction. The touch
 * handler treats an empty right slot as the sign that the icon is hidden. A static helper also
 * builds a horizontal shake animation.
 */
package com.cydarix.pocketdoc.map.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.cydarix.pocketdoc.android.R;

/**
 * 可清空文本的文本框
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
	private Drawable clearIcon;  // 清空按钮的图标

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initClearIcon();
	}
	
	private void initClearIcon() {
        // Index 2 is the right drawable, so an icon given in layout XML is reused and the built-in
        // resource is loaded only when none was set.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
        	clearIcon = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
        }
        // setCompoundDrawables needs explicit bounds; each side is 20 pixels under the intrinsic
        // size, e.g. a 48x48 icon is drawn at 28x28.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() - 20, clearIcon.getIntrinsicHeight() - 20);
        // The icon starts hidden, and the two listener registrations that follow are what keep its
        // visibility in step afterwards.
        this.setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
	}

	/**
	 * 创建左右晃动的动画
	 * 
	 * @param cycles 周期次数
	 * @param durationMillis 动画时长
	 * @return 动画对象
	 */
	public static Animation createShakeAnimation(int cycles, long durationMillis) {
		// Moves the view from 0 to 10 pixels right; CycleInterpolator turns that single move into
		// a back-and-forth swing repeated cycles times within the duration.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(cycles));
        translateAnimation.setDuration(durationMillis);
        return translateAnimation;
	}
	
	/**
	 * 控件左右晃动动画
	 * 
	 * @param cycles 周期次数
	 * @param durationMillis 动画时长
	 */
	public void shake(int cycles, long durationMillis) {
		this.setAnimation(ClearEditText.createShakeAnimation(cycles, durationMillis));
	}

	@Override
	public void afterTextChanged(Editable text) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// On gaining focus the icon shows only if text is already present; losing focus always
			// hides it.
			this.setClearIconVisible(this.getText().length() > 0);
		} else {
			this.setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int count, int after) {
		// Runs on every edit, including text set in code, so the icon disappears as soon as the
		// field becomes empty.
		this.setClearIconVisible(text.length() > 0);
	}

	/**
	 * 触摸事件处理, 点击清除图标时清空文本
	 * 
	 * @param event 触摸事件
	 * @return super.onTouchEvent(event)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A null right drawable means the icon is currently hidden, so the touch is handled as a
		// plain EditText touch.
		if (this.getCompoundDrawables()[2] == null) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 仅在点击清除图标且输入框含有文本时有效
			boolean isInnerWidth = (event.getX() > (this.getWidth() - this.getPaddingRight() - clearIcon.getIntrinsicWidth())) && 
				(event.getX() < (this.getWidth() - this.getPaddingRight()));
			// The hit zone is the icon's intrinsic width ending at the right padding, e.g. width
			// 300, padding 10 and icon 48 give x strictly between 242 and 290; it uses the
			// intrinsic width, not the reduced bounds.
			if (isInnerWidth) {
				this.setText("");
			}
		}
		// The event still reaches EditText so normal cursor and focus handling happens, including
		// after a clear.
		return super.onTouchEvent(event);
	}

	/**
	 * 设置是否显示清除图标
	 * 
	 * @param visible 是否显示清除图标
	 */
	protected void setClearIconVisible(boolean visible) {
		// Left, top and bottom drawables are kept as they are and only the right slot is swapped.
		Drawable right = visible ? clearIcon : null;
		this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], right, 
			this.getCompoundDrawables()[3]);
	}

}
