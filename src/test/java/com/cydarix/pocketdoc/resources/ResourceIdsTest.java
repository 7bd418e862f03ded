/*
 * Checks that the styleable attribute arrays kept by hand in ResourceIds equal the ones aapt
 * generates in R, element by element and in order. Code that indexes attributes through
 * ResourceIds then reads the same attributes as code using R.
 */
package com.cydarix.pocketdoc.resources;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import com.cydarix.pocketdoc.android.R;

/**
 * The ids the code hard-codes must be the ones aapt gives (res/values/public.xml pins them).
 */
public class ResourceIdsTest {

	@Test
	public void styleableArraysMatchGeneratedAttrs() {
		// assertArrayEquals fails on a length difference or on the first differing element, giving
		// its index.
		assertArrayEquals(ResourceIds.Styleable.AbsSpinner, R.styleable.AbsSpinner);
		assertArrayEquals(ResourceIds.Styleable.Calender, R.styleable.Calender);
		assertArrayEquals(ResourceIds.Styleable.CircularImageView, R.styleable.CircularImageView);
		assertArrayEquals(ResourceIds.Styleable.CustomCircularImageViewTheme, R.styleable.CustomCircularImageViewTheme);
		assertArrayEquals(ResourceIds.Styleable.DateRowView, R.styleable.DateRowView);
		assertArrayEquals(ResourceIds.Styleable.editor, R.styleable.editor);
		assertArrayEquals(ResourceIds.Styleable.ExpandableTextView, R.styleable.ExpandableTextView);
		assertArrayEquals(ResourceIds.Styleable.Gallery, R.styleable.Gallery);
		assertArrayEquals(ResourceIds.Styleable.PagerSlidingTabStrip, R.styleable.PagerSlidingTabStrip);
		assertArrayEquals(ResourceIds.Styleable.PullToRefresh, R.styleable.PullToRefresh);
		assertArrayEquals(ResourceIds.Styleable.RoundProgressBar, R.styleable.RoundProgressBar);
	}
}
