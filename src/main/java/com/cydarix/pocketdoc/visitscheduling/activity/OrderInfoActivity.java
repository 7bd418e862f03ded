/*
 * Hosts one OrderFragment for each OrderChoiceType and shows one of them at a time in
 * mVisitOrderFrame. Tapping the title opens a full-width dropdown with three filter names, and
 * DropdownItemClickListener handles the chosen item. showFragment hides the current fragment, adds
 * the target the first time it is needed and shows it, so fragments shown before are only hidden
 * and keep their state.
 */
package com.cydarix.pocketdoc.visitscheduling.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseFragmentActivity;
import com.cydarix.pocketdoc.common.adapter.StringOptionAdapter;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.enums.OrderChoiceType;
import com.cydarix.pocketdoc.main.OrderFragment;
import com.cydarix.pocketdoc.utilities.DisplayUtils;

import java.util.ArrayList;

/**
 * 我的订单查看界面，设置订单类型，查看相关订单。
 */
public class OrderInfoActivity extends BaseFragmentActivity {
    private ArrayList<BaseFragment> orderFragments;
    StringOptionAdapter filterAdapter;
    /**
     * This starts at 0, which matches the fragment that initOther adds and shows.
     */
    private int currentIndex;
    PopupWindow filterPopup;
    TextView titleText;

    /**
     * 显示相应的fragment
     * 
     * @param index int
     */
    final void showFragment(int index) {
        // Choosing the index already shown skips the transaction.
        if (this.currentIndex != index) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(orderFragments.get(currentIndex));

            // Fragments are added only on their first use; later switches just hide and show them.
            if (!orderFragments.get(index).isAdded()) {
                ft.add(R.id.mVisitOrderFrame, orderFragments.get(index));
            }

            ft.show(orderFragments.get(index)).commit();
        }

        // The index must be inside orderFragments, whose order follows OrderChoiceType.getAll().
        this.currentIndex = index;
    }

    /**
     * 显示下拉窗口
     */
    final void showFilterPopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.common_popup_listview, null);

        ListView listView = (ListView) popupView.findViewById(R.id.mCommonLv);
        String[] filterNames = new String[] { "今日订单", "历史订单", "预约订单" };
        // The adapter also receives the current title text.
        this.filterAdapter = new StringOptionAdapter(this, R.layout.popup_item, filterNames, true, this.titleText.getText()
                .toString());
        listView.setAdapter(this.filterAdapter);

        // A new popup and adapter are built on every open; the popup is as wide as the screen and
        // as tall as its content.
        this.filterPopup = new PopupWindow(popupView, DisplayUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        this.filterPopup.setBackgroundDrawable(dw);
        this.filterPopup.setOutsideTouchable(false);
        // DropdownDismissListener receives the popup's dismiss events.
        this.filterPopup.setOnDismissListener(new DropdownDismissListener(this));
        this.filterPopup.setFocusable(true);

        listView.setOnItemClickListener(new DropdownItemClickListener(this));
        this.filterPopup.showAsDropDown(this.titleText, 0, 0);
    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_orderinfo);
        this.showTitle = false;
    }

    @Override
    protected void initListener() {
        ImageView leftView = (ImageView) this.findViewById(R.id.mTitleBack);
        leftView.setOnClickListener(new BackClickListener(this));

        this.titleText = (TextView) this.findViewById(R.id.mTitle);
        this.titleText.setText("今日订单");
        this.titleText.setSelected(false);
        this.titleText.setOnClickListener(new ShowDropdownListener(this));
    }

    @Override
    protected void initOther() {
        orderFragments = new ArrayList<BaseFragment>();

        // One fragment is built per OrderChoiceType, each receiving its type under "passdata", so
        // list index i matches getAll() index i.
        for (int i = 0; i < OrderChoiceType.getAll().size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("passdata", OrderChoiceType.getAll().get(i));

            OrderFragment fragment = OrderFragment.newInstance(bundle);
            orderFragments.add(fragment);
        }

        // Only the first fragment is added at start; the others are added lazily by showFragment.
        getSupportFragmentManager().beginTransaction().add(R.id.mVisitOrderFrame, orderFragments.get(0))
                .show(orderFragments.get(0)).commit();
    }
}
