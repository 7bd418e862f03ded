/*
 * Builds a paged emoji picker from the string list passed as the "ARG_FACE_DATA" argument. The
 * list is cut into runs of pageSize, each run shown as a seven-column GridView page of a
 * ViewPager, with one dot per page in the layout below it. onCreateView sets up pages, dots and
 * pager in one pass. The item-click and page-change listeners are each given this fragment, and
 * the fields are package-private.
 */
package com.cydarix.pocketdoc.chat.facepicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.chat.adapter.ChatFaceAdapter;
import com.cydarix.pocketdoc.chat.widget.OnChatEventListener;
import com.cydarix.pocketdoc.visitscheduling.widget.ViewArrayPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组表情的选择面板：表情按pageSize分页显示，下方小圆点指示当前页
 */
public class FaceFragment extends Fragment {

	List<String> faceList;	// 表情资源名
	/**
	 * Page shown when the view is built; it starts at 0, and the dot drawn as selected in the loop
	 * is this page's dot.
	 */
	int currentPage;
	int pageSize = 20;
	OnChatEventListener listener;
	List<ImageView> pointViews;

	public void setFaceSelectListener(OnChatEventListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.widget_chat_face_panel, container, false);
		ViewPager facePager = (ViewPager) view.findViewById(R.id.facePager);
		LinearLayout pointLayout = (LinearLayout) view.findViewById(R.id.facePointLayout);
		// Arguments must already hold the list when the view is created; the page count below
		// reads its size.
		faceList = getArguments().getStringArrayList("ARG_FACE_DATA");
		pointViews = new ArrayList<ImageView>();
		// 计算页数，每页pageSize个表情
		GridView[] pages = new GridView[(faceList.size() + pageSize - 1) / pageSize];
		// Ceiling division: 45 faces with pageSize 20 give (45 + 19) / 20 = 3 pages, and an empty
		// list gives no pages and no dots.
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new GridView(getActivity());
			pages[i].setNumColumns(7);
			// Each page gets a subList view of faceList; for 45 faces page 2 gets indices 40 to
			// 44, because Math.min caps the end at the list size.
			pages[i].setAdapter(new ChatFaceAdapter(getActivity(),
					faceList.subList(i * pageSize, Math.min((i + 1) * pageSize, faceList.size()))));
			pages[i].setOnItemClickListener(new FaceItemClickListener(this));

			ImageView point = new ImageView(getActivity());
			point.setBackgroundResource(i == currentPage ? R.drawable.point_selected : R.drawable.point_normal);
			// These LayoutParams sizes and margins are raw pixels, not density-scaled.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(8, 8);
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			pointLayout.addView(point, layoutParams);
			pointViews.add(point);
		}
		facePager.setAdapter(new ViewArrayPagerAdapter<GridView>(pages, pages.length));
		facePager.setOnPageChangeListener(new FacePageChangeListener(this));
		// Shows the page whose dot was marked selected in the loop above.
		facePager.setCurrentItem(currentPage);
		return view;
	}

}
