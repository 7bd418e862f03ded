package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydarix.pocketdoc.resources.ResourceIds;
import com.cydarix.pocketdoc.android.R;

/**
 * 带一个图片标志的输入框
 * 
 */
public class EditorView extends RelativeLayout implements
		android.view.View.OnClickListener {

	/** The edit text. */
	private EditText editText;

	/** The icon view. */
	private ImageView iconView;

	/*
	 * 当前构造函数用于在代码中 new 出一个 EditorView。
	 */
	/**
	 * Instantiates a new editor view.
	 *
	 * @param context the context
	 */
	public EditorView(Context context) {
		super(context);

		// A view built in code has no AttributeSet, so no layout attributes apply and the icon is
		// hidden unless the theme supplies one.
		init(context, null);
	}

	/*
	 * 当从一个布局文件 inflated 时，该构造函数将被系统调用。
	 */
	/**
	 * Instantiates a new editor view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public EditorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	/**
	 * Instantiates a new editor view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public EditorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs);
	}
	
	
	/**
	 * 加载布局并将 AttributeSet 中特定的属性加入到当前类的属性中去
	 */
	private void init(Context context, AttributeSet attrs) {
		// The layout is inflated with this view as its root, so its views become children here and
		// the lookups below depend on that.
		LayoutInflater.from(context).inflate(R.layout.widget_login_editor,this);
		editText = (EditText) findViewById(R.id.mWidgetEditorEdt);
		iconView = (ImageView) findViewById(R.id.mWidgetEditorImage);
		// This must run after the lookups, because every attribute is written into editText or
		// iconView.
		applyAttributes(context, attrs);

	}
	
	
	/**
	 * Apply attributes.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {

		// Each index below must match the position of its attribute in
		// ResourceIds.Styleable.editor; reordering that array changes which setter receives which
		// value.
		TypedArray a = context.obtainStyledAttributes(attrs,
				ResourceIds.Styleable.editor);

		// Each attribute is applied only when present, so the layout's own values stay otherwise
		// and the getter defaults are never used.
		if (a.hasValue(ResourceIds.Styleable.editor_hint)) {
			editText.setHint(a.getString(ResourceIds.Styleable.editor_hint));
		}

		if (a.hasValue(ResourceIds.Styleable.editor_android_inputType)) {
			editText.setInputType(a.getInt(ResourceIds.Styleable.editor_android_inputType, InputType.TYPE_CLASS_TEXT));
		}

		if (a.hasValue(ResourceIds.Styleable.editor_android_gravity)) {
			editText.setGravity(a.getInt(ResourceIds.Styleable.editor_android_gravity, Gravity.LEFT));
		}

		if (a.hasValue(ResourceIds.Styleable.editor_android_minEms)) {
			editText.setMinEms(a.getInt(ResourceIds.Styleable.editor_android_minEms, EditText.NO_ID));
		}

		if (a.hasValue(ResourceIds.Styleable.editor_android_maxEms)) {
			editText.setMaxEms(a.getInt(ResourceIds.Styleable.editor_android_maxEms, Integer.MAX_VALUE));
		}

		if (a.hasValue(ResourceIds.Styleable.editor_android_singleLine)) {
			editText.setSingleLine(a.getBoolean(ResourceIds.Styleable.editor_android_singleLine, true));
		}

		if (a.hasValue(ResourceIds.Styleable.editor_android_drawableLeft)) {
			iconView.setImageDrawable(a.getDrawable(ResourceIds.Styleable.editor_android_drawableLeft));
		}else{
			// Without an icon the image takes no space in the layout at all.
			iconView.setVisibility(View.GONE);
		}
		

		// The array is released only after the last read; it must not be used after this.
		a.recycle();
	}
	
	
	/**
	 * Gets the edit text.
	 *
	 * @return the edit text
	 */
	public EditText getEditText() {
		return editText;
	}
	
	/**
	 * 获取文本框中的内容
	 * @return
	 */
	public String getText () {
		return editText.getText().toString();
	}


	/**
	 * 获取文本输入框
	 * @return EditText 文本输入框
	 */
	public EditText getmWidgetEditorEdt() {
		return editText;
	}



	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// Clears the text; this runs only if the view is registered as a click listener somewhere.
		editText.setText(null);

	}

	//设置EditorView是否可用
	/**
	 * Sets the editor enable.
	 *
	 * @param enable the new editor enable
	 */
	public void setEditorEnable(boolean enable) {
		editText.setEnabled(enable);

	}


	/**
	 * Sets the editor focusable in touch mode.
	 *
	 * @param focusable the new editor focusable in touch mode
	 */
	public void setEditorFocusableInTouchMode(boolean focusable) {
		editText.setFocusableInTouchMode(focusable);

	}


	/**
	 * Sets the text.
	 *
	 * @param text the new text
	 */
	public void setText(String text) {
		editText.setText(text);
	}


	/**
	 * 设置文本输入框
	 * @param mWidgetEditorEdt 文本输入框
	 */
	public void setmWidgetEditorEdt(EditText mWidgetEditorEdt) {
		// Only the reference changes; the inflated EditText stays in the layout, and all later
		// calls act on the new one.
		this.editText = mWidgetEditorEdt;
	}

	

}
