package com.cydarix.pocketdoc.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.resources.ResourceIds;
import com.cydarix.pocketdoc.android.R;

/**
 * 可伸缩的TextView
 *
 *
 */
public class ExpandableTextView extends RelativeLayout{
    
    private String title = "";
    private int resourceId;
    private float topPadding;
    private float contentTextSize;
    private float titleTextSize;
    private int contentColor, titleColor;
    
    /** The short content view. */
    TextView fullContentView, shortContentView;
    /** The title view. */
    private TextView titleView;
    
    /** The more icon. */
    ImageView moreIcon;
    
    /** The container. */
    private LinearLayout container;
    
    /** The collapsed lines. */
    int collapsedLines = 1;

    /** The content. */
    private String content;
    
    /** True while the short (collapsed) text is shown. */
    boolean collapsed = true;
    
    /**
     * Instantiates a new expandable text view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices read here: 0 collapsed lines, 1 resource id, 2 title, 3 title colour, 4 title
        // size, 5 content, 6 content colour, 7 content size, 8 top padding.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ExpandableTextView);
        collapsedLines = a.getInt(ResourceIds.Styleable.ExpandableTextView_nomalDisplayLineNum, 1);
        resourceId = a.getResourceId(ResourceIds.Styleable.ExpandableTextView_titleIcon, 0);
        // Without the attribute this is null, and the title is then shown empty.
        title = a.getString(ResourceIds.Styleable.ExpandableTextView_titleContent);
        
        contentColor = a.getColor(ResourceIds.Styleable.ExpandableTextView_contentTextColor, getResources().getColor(R.color.text_gray));
        titleColor = a.getColor(ResourceIds.Styleable.ExpandableTextView_titletextColor, getResources().getColor(R.color.black));
        // -1 marks "not set" and is checked in initViews; an actual value of exactly -1 px would
        // be ignored as well.
        topPadding = a.getDimension(ResourceIds.Styleable.ExpandableTextView_contentpaddingTop, -1);
        // 0 marks "not set"; dimensions are in pixels, which is why sizes are later applied with
        // COMPLEX_UNIT_PX.
        titleTextSize = a.getDimension(ResourceIds.Styleable.ExpandableTextView_titleTextSize, 0f);
        contentTextSize = a.getDimension(ResourceIds.Styleable.ExpandableTextView_contentTextSize, 0f);
        try {
        	content = a.getString(ResourceIds.Styleable.ExpandableTextView_content);
		} catch (Exception e) {
			content = "";
		}
        // Every value is copied into fields before the array is released.
        a.recycle();
        
        // The order matters: inflate, then look up, then initialise, because initViews uses every
        // view found.
        setContentView(context);
        findViews();
        initViews(context);
        if (content != null) {
            setContent(content);
        }
    }
	
    /**
     * Instantiates a new expandable text view.
     *
     * @param context the context
     */
    public ExpandableTextView(Context context) {
        // Here the colours take the same defaults as in the XML constructor; the other fields keep
        // theirs: title "", and topPadding 0, which is not -1, so both content views get zero top
        // padding.
        super(context);
        contentColor = getResources().getColor(R.color.text_gray);
        titleColor = getResources().getColor(R.color.black);
        setContentView(context);
        findViews();
        initViews(context);
    }
    
    /**
     * Find views.
     */
    private void findViews() {
        titleView = (TextView) findViewById(R.id.expandable_textview_title);
        moreIcon = (ImageView) findViewById(R.id.expandable_textview_more);
        shortContentView = (TextView) findViewById(R.id.expandable_textview_content_short);
        fullContentView = (TextView) findViewById(R.id.expandable_textview_content_long);
        container = (LinearLayout) findViewById(R.id.expandable_textview_ll);
    }
	
    /**
     * Inits the views.
     *
     * @param context the context
     */
    private void initViews(Context context) {
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        if(topPadding != -1){
        	shortContentView.setPadding(0, (int)topPadding, 0, 0);
        	fullContentView.setPadding(0, (int)topPadding, 0, 0);
        }
        if(titleTextSize != 0){
        	titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        shortContentView.setTextColor(contentColor);
        fullContentView.setTextColor(contentColor);
        if(contentTextSize != 0){
        	shortContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        	fullContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }
        // Only the short view is shown at first.
        fullContentView.setVisibility(View.GONE);

        // The click handler sits on the whole container, not on the text views.
        container.setOnClickListener(new ExpandClickListener(this));
    }
	
    /**
     * Sets the content view.
     *
     * @param context the new content view
     */
    private void setContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.expandable_textview, this);
    }
    
    /**
     * Sets the content with expand.
     *
     * @param content the content
     * @param mustExpand the must expand
     */
    public void setContentWithExpand(String content, boolean mustExpand) {
        // Null, empty or whitespace-only content is replaced with the placeholder, so getContent
        // never returns those after this call.
        if (content == null || content.trim().equals("")) {
            content = "该医生暂未填写";
        }
    	this.content = content;
        fullContentView.setText(content);
        // The checks are posted, so they run later on the UI thread and not during this call.
        fullContentView.post(new CollapsedLineCheckRunnable(this));
        
        shortContentView.setText(content);
        shortContentView.post(new ExpandVisibilityRunnable(this, mustExpand));
        // Without mustExpand, the short view's line limit is left as it was.
        if (mustExpand){
        	shortContentView.setMaxLines(collapsedLines);
        }
    }
    
    /**
     * Gets the content.
     *
     * @return the content
     */
    public String getContent() {
		return content;
	}
	
	/**
	 * Sets the content.
	 *
	 * @param content the new content
	 */
	public void setContent(String content) {
		if (content == null || content.trim().equals("")) {
            content = "该医生暂未填写";
        }
		this.content = content;
		fullContentView.setText(content);
	        fullContentView.post(new FullContentLineCheckRunnable(this));
	
	        shortContentView.setText(content);
	        shortContentView.post(new ExpandedLineCheckRunnable(this));
	        // Unlike setContentWithExpand, this always collapses the short view to collapsedLines.
	        shortContentView.setMaxLines(collapsedLines);
		
	}
}
