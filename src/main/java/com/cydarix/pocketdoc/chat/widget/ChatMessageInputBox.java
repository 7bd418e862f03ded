/*
 * Builds the chat input bar: a text field, a send button that trades places with a "more" button
 * as the text turns blank or not, and two bottom panels (faces and extra functions) shown in place
 * of the keyboard. Each constructor inflates the layout. onFinishInflate then binds the child
 * views and attaches the package's small listener classes, which read and change this object's
 * package-private fields directly. Callers then supply setFaceData, setFunctionData and
 * setOnChatEventListener, which rely on the views and faceAdapter created during inflation. Panels
 * open from Runnables posted 50 ms after a keyboard hide request.
 */
package com.cydarix.pocketdoc.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.chat.adapter.ChatFunctionAdapter;
import com.cydarix.pocketdoc.chat.adapter.FacePagerAdapter;
import com.cydarix.pocketdoc.common.widget.PagerSlidingTabStrip;
import com.cydarix.pocketdoc.model.TitledDrawable;
import com.cydarix.pocketdoc.utilities.DefaultFaceParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 聊天窗口下端的输入框控制
 *
 */
public class ChatMessageInputBox extends RelativeLayout {
	EditText messageEditText;   // 消息文本输入框
	Button sendButton;          // 发送按钮
	RelativeLayout bottomHideLayout;   // 表情选择面板隐藏控制，如果点击任意地方隐藏表情和更多类型面板，需要处理
	Button moreTypeButton;      // 附加操作切换按钮
	LinearLayout moreTypeLayout;  // 附加操作面板
	private Button faceButton;          
	RelativeLayout faceLayout;   // 表情面板
	private ViewPager faceCategoryPager;
	private PagerSlidingTabStrip faceCategoryTabs;

	
	/**
	 * Read directly by the send and function-item listeners; while it is null, sending and
	 * function clicks do nothing.
	 */
	OnChatEventListener chatEventListener;   // 各种点击监听器
	
	/**
	 * One GridView per page of up to eight function items, built by setFunctionData and handed out
	 * by position in FunctionPagerAdapter.
	 */
	List<View> functionPages; // 小标签页
	/**
	 * Kept parallel to functionPages, so dot i belongs to page i; InputPointPageListener depends
	 * on that order.
	 */
	List<ImageView> pointViews; // 头部滑动条中小圆点
	private ViewPager functionPager;
	private LinearLayout pagePointLayout;  // 头部滑动条容器
	
	/**
	 * Taken from the hosting activity in every constructor, so the context must be a
	 * FragmentActivity or construction throws ClassCastException.
	 */
	private FragmentManager fragmentManager;  
	FacePagerAdapter faceAdapter;
	/**
	 * Face strings grouped by key; the number of groups decides whether the category tabs are
	 * shown.
	 */
	private Map<Integer, ArrayList<String>> faceData;
	/**
	 * Also used by the listener classes to hide or show the keyboard, and cast to Activity there.
	 */
	Context context;
	
	private List<TitledDrawable> functionData;
	
	
	/**
	 * 隐藏输入框中的键盘
	 * @param context
	 */
	public static void hideKeyboard(Context context){
		Activity activity = (Activity)context;
		if(activity != null){
			InputMethodManager inputMethodManager = 
					(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token comes from the focused view, so hiding is skipped when nothing has
			// focus or the input method is inactive.
			if (inputMethodManager.isActive() && activity.getCurrentFocus() != null){  
				inputMethodManager.hideSoftInputFromWindow(
						activity.getCurrentFocus().getWindowToken(), 
						0);
			}
		}
	}
	
	/**
	 * 显示键盘
	 * @param context
	 */
	public static void showKeyboard(Context context){
		Activity activity = (Activity)context;
		if(activity != null){
			InputMethodManager inputMethodManager = 
					(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
			inputMethodManager.showSoftInputFromInputMethod(
					activity.getCurrentFocus().getWindowToken(), 0);  
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  
		}
	}
	
	
	/**
	 * All three constructors do the same setup: keep the context, get the fragment manager and
	 * inflate the layout with this view as its parent.
	 */
	public ChatMessageInputBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();  // 需要耦合fragment所在的activity
		LayoutInflater.from(context).inflate(R.layout.widget_chat_input_box, this);
	}
	public ChatMessageInputBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
		LayoutInflater.from(context).inflate(R.layout.widget_chat_input_box, this);
	}
	public ChatMessageInputBox(Context context) {
		super(context);
		this.context = context;
		fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
		LayoutInflater.from(context).inflate(R.layout.widget_chat_input_box, this);
	}

	// 绑定组件
	private void bindViews() {
		// Called from onFinishInflate; every later method needs these fields and faceAdapter, so
		// none of them may run before inflation finishes.
		messageEditText = (EditText) findViewById(R.id.messageEditText);
		sendButton = (Button) findViewById(R.id.sendButton);
		bottomHideLayout = (RelativeLayout) findViewById(R.id.bottomHideLayout);
		faceButton = (Button) findViewById(R.id.faceButton);
		moreTypeButton = (Button) findViewById(R.id.moreTypeButton);
		moreTypeLayout = (LinearLayout) findViewById(R.id.moreTypeLayout);
		faceLayout = (RelativeLayout) findViewById(R.id.faceLayout);
		faceCategoryPager = (ViewPager) findViewById(R.id.faceCategroyViewPager);
		faceCategoryTabs = (PagerSlidingTabStrip) findViewById(R.id.faceCategroyTabs);
		functionPager = (ViewPager) findViewById(R.id.fuctionViewPager);
		pagePointLayout = (LinearLayout) findViewById(R.id.pagePointLayout);
		functionPager.setOnPageChangeListener(new InputPointPageListener(this));
		// Created here, so setFaceData and setOnChatEventListener both find it, whichever is
		// called first.
		faceAdapter = new FacePagerAdapter(fragmentManager);
		sendButton.setOnClickListener(new SendClickListener(this));
		faceButton.setOnClickListener(new FaceToggleClickListener(this));
		messageEditText.setOnClickListener(new InputEditClickListener(this));
		messageEditText.addTextChangedListener(new InputTextWatcher(this));
		moreTypeButton.setOnClickListener(new MoreToggleClickListener(this));
	}


	/**
	 * 打开表情选择面板，隐藏键盘后延时显示
	 */
	public void showFacePanel() {
		hideKeyboard(context); 
		// ShowFacePanelRunnable also hides the more panel, so these calls never leave both panels
		// open.
		ChatMessageInputBox.this.postDelayed(new ShowFacePanelRunnable(this), 50);
	}
	
	/**
	 * 表情插入
	 * @param face 表情数据
	 */
	public void insertFace(String face){
		DefaultFaceParser df = new DefaultFaceParser(context);
		// The face goes in at the selection start; any selected text stays and is not replaced.
		int start = messageEditText.getSelectionStart();
		messageEditText.getText().insert(start, face);  
		// Replacing the whole text with the parser's result moves the cursor, so it is then put
		// back just after the face: cursor 5 plus a 4-character face gives 9.
		messageEditText.setText(df.parseFaces(messageEditText.getText().toString()));  
		messageEditText.setSelection(start + face.length());  
	}

	
	/**
	 * 表情面板和功能性面板隐藏控制
	 */
	public void hideMorePanels() {
		// Used when the text field is tapped, or when the face button is pressed while faces are
		// showing.
		moreTypeLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
		bottomHideLayout.setVisibility(View.GONE);
	}


	/**
	 * 隐藏输入框底部面板和键盘
	 */
	public void hideBottomPanel() {
		// Changes only bottomHideLayout and the keyboard; faceLayout and moreTypeLayout keep their
		// own visibility.
		bottomHideLayout.setVisibility(View.GONE);
		hideKeyboard(context);
	}
	
	public Map<Integer, ArrayList<String>> getFaceData() {
		return faceData;
	}

	public List<TitledDrawable> getFunctionData() {
		return functionData;
	}

	public OnChatEventListener getOnChatEventListener() {
		return chatEventListener;
	}


	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}


	public void setFaceData(Map<Integer, ArrayList<String>> faceData) {
		this.faceData = faceData;
		faceAdapter.setFaceGroups(faceData);
		// The tab strip is bound only after the pager has its adapter.
		faceCategoryPager.setAdapter(faceAdapter);
		faceCategoryTabs.setViewPager(faceCategoryPager);
		// With zero or one group there is nothing to choose between, so the tabs are hidden; this
		// method never shows them again.
		if(faceData.size()<2){
			faceCategoryTabs.setVisibility(View.GONE);
		}
	}
	
	@SuppressWarnings("deprecation")
    public void setFunctionData(List<TitledDrawable> functionData) {
		this.functionData = functionData;
		pointViews = new ArrayList<ImageView>();
		functionPages = new ArrayList<View>();
		// 计算标签页个数
		int pageCount = functionData.size() % 8 == 0 ? functionData.size() / 8 : functionData.size()
		        / 8 + 1;
		// 对标签中的数据进行分页处理
		for (int i = 0; i < pageCount; i++) {
			// Each page holds eight items and the count rounds up: 17 items give 3 pages, and the
			// last takes subList(16, 17) because its end is clamped to the size. With no items
			// there are no pages or dots.
			GridView gridView = new GridView(context);
			gridView.setAdapter(new ChatFunctionAdapter(
			        context,
			        functionData.subList(i * 8,
			                (i + 1) * 8 > functionData.size() ? functionData.size() : (i + 1) * 8)));
			// Clicks report the position within functionData, not within this page's grid.
			gridView.setOnItemClickListener(new FunctionItemClickListener(this, i * 8));
			// Four columns give two rows for a full page of eight.
			gridView.setNumColumns(4);
			gridView.setBackgroundColor(Color.TRANSPARENT);
			gridView.setHorizontalSpacing(1);
			gridView.setVerticalSpacing(1);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setCacheColorHint(Color.TRANSPARENT);
			gridView.setPadding(5, 0, 5, 0);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setLayoutParams(new RelativeLayout.LayoutParams(
			        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			gridView.setGravity(Gravity.CENTER);
			functionPages.add(gridView);

			// One dot per page, added in page order so its index matches the page.
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.point_normal);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
			        new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			// These sizes are raw pixels, not scaled by screen density.
			layoutParams.width = 8;
			layoutParams.height = 8;
			pagePointLayout.addView(imageView, layoutParams);
			// The first dot starts selected to match the pager's first page.
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.point_selected);
			}
			pointViews.add(imageView);
		}
		
		// Set only after every page and dot exists, since the adapter reads functionPages by
		// position.
		functionPager.setAdapter(new FunctionPagerAdapter(this));
	}
	
	public void setOnChatEventListener(OnChatEventListener chatEventListener) {
		this.chatEventListener = chatEventListener;
		// Also handed to faceAdapter, so face picks reach the same listener as sends and function
		// clicks.
		faceAdapter.setFaceSelectListener(chatEventListener);
	}
}
