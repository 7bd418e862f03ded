/*
 * Holds attribute tables for custom views. Each int array lists attribute ids in a fixed order,
 * and each Name_attr constant is an index into the array of the same name, as in Android's
 * generated styleable tables read through obtainStyledAttributes. For example,
 * CircularImageView_border_width is 2, which picks the third entry, 0x7f010002. Because the
 * indexes are positions, adding or removing an id in an array shifts every index after it, so the
 * array and its constants must change together.
 */
package com.cydarix.pocketdoc.resources;

public final class ResourceIds {

public static final class Styleable {
    public static final int AbsSpinner_entries = 0;
    /**
     * A one-entry array pairs with index 0, as AbsSpinner_entries does here.
     */
    public static final int AbsSpinner[]  = new int[] { 
        0x7f010033
    };
    public static final int Calender_CalenderHeight = 0;
    public static final int Calender[]  = new int[] { 
        0x7f010009
    };
    public static final int CircularImageView_border = 0;
    public static final int CircularImageView_border_color = 1;
    public static final int CircularImageView_border_width = 2;
    public static final int CircularImageView_selector = 3;
    public static final int CircularImageView_selector_color = 4;
    public static final int CircularImageView_selector_stroke_color = 5;
    public static final int CircularImageView_selector_stroke_width = 6;
    public static final int CircularImageView_shadow = 7;
    public static final int CircularImageView[]  = new int[] { 
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
        0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
    };
    public static final int CustomCircularImageViewTheme_circularImageViewStyle = 0;
    public static final int CustomCircularImageViewTheme[]  = new int[] { 
        0x7f010008
    };
    public static final int DateRowView_LeftTextViewValue = 0;
    public static final int DateRowView_Clickable = 1;
    public static final int DateRowView_DataFormat = 2;
    public static final int DateRowView_DeleteDateable = 3;
    public static final int DateRowView_Type = 4;
    public static final int DateRowView_FirstValue = 5;
    public static final int DateRowView_IntervalValue = 6;
    public static final int DateRowView_Count = 7;
    /**
     * The DateRowView indexes run 0 through 7 in the same order as its eight ids, so
     * DateRowView_Count reads the last entry, 0x7f010011.
     */
    public static final int DateRowView[]  = new int[] { 
        0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 
        0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011
    };
    /**
     * The six android_ indexes take positions 0 to 5, ahead of hint at 6 and text at 7, matching
     * the order of the ids in the array below.
     */
    public static final int editor_android_gravity = 0;
    public static final int editor_android_maxEms = 1;
    public static final int editor_android_minEms = 2;
    public static final int editor_android_singleLine = 3;
    public static final int editor_android_drawableLeft = 4;
    public static final int editor_android_inputType = 5;
    public static final int editor_hint = 6;
    public static final int editor_text = 7;
    public static final int editor[]  = new int[] { 
        0x10100af, 0x1010157, 0x101015a, 0x101015d, 
        0x101016f, 0x1010220, 0x7f010015, 0x7f010016
    };
    public static final int ExpandableTextView_nomalDisplayLineNum = 0;
    public static final int ExpandableTextView_titleIcon = 1;
    public static final int ExpandableTextView_titleContent = 2;
    public static final int ExpandableTextView_titletextColor = 3;
    public static final int ExpandableTextView_titleTextSize = 4;
    public static final int ExpandableTextView_content = 5;
    public static final int ExpandableTextView_contentTextColor = 6;
    public static final int ExpandableTextView_contentTextSize = 7;
    public static final int ExpandableTextView_contentpaddingTop = 8;
    /**
     * There are nine entries, so the indexes run 0 to 8; ExpandableTextView_contentpaddingTop = 8
     * reads 0x7f01002a.
     */
    public static final int ExpandableTextView[]  = new int[] { 
        0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 
        0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 
        0x7f01002a
    };
    public static final int Gallery_gravity = 0;
    public static final int Gallery_animationDuration = 1;
    public static final int Gallery_spacing = 2;
    public static final int Gallery_unselectedAlpha = 3;
    /**
     * The ids are not consecutive: 0x7f010035 is absent, so Gallery_animationDuration = 1 reads
     * 0x7f010036. An index cannot be worked out by subtracting ids.
     */
    public static final int Gallery[]  = new int[] { 
        0x7f010034, 0x7f010036, 0x7f010037, 0x7f010038
    };
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
    /**
     * There are eleven entries at positions 0 to 10; PagerSlidingTabStrip_pstsTextAllCaps = 10
     * reads 0x7f010021.
     */
    public static final int PagerSlidingTabStrip[]  = new int[] { 
        0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 
        0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 
        0x7f01001f, 0x7f010020, 0x7f010021
    };
    public static final int PullToRefresh_adapterViewBackground = 0;
    public static final int PullToRefresh_headerBackground = 1;
    public static final int PullToRefresh_mode = 2;
    /**
     * PullToRefresh_mode = 2 reads the last entry, 0x7f010014.
     */
    public static final int PullToRefresh[]  = new int[] { 
        0x7f010012, 0x7f010013, 0x7f010014
    };
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textSize = 4;
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_style = 7;
    /**
     * RoundProgressBar_style = 7 reads 0x7f010032, the last of eight entries.
     */
    public static final int RoundProgressBar[]  = new int[] { 
        0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 
        0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032
    };
}
}
