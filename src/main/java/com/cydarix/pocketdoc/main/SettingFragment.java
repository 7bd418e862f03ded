/*
 * Settings page that lays out three groups of rows in a ContainerView and receives row taps as
 * integer action codes. buildGroups sets each row's code as the fourth TextGroupItem argument.
 * onRowClick maps that code to an activity or to the customer-service dialog. The profile and
 * address rows act only when the cached doctor setting's registration state is Pass. The layout
 * must be inflated and containerView found before rows are built, which onCreateView does through
 * initViews.
 */
package com.cydarix.pocketdoc.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.chat.activity.ChatActivity;
import com.cydarix.pocketdoc.common.activity.AddressManagementActivity;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.common.widget.group.TextGroupItem;
import com.cydarix.pocketdoc.enums.RegisterState;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.setting.activity.AboutActivity;
import com.cydarix.pocketdoc.setting.activity.AccountActivity;
import com.cydarix.pocketdoc.setting.activity.PersonDataActivity;
import com.cydarix.pocketdoc.utilities.AppInfoUtil;
import com.cydarix.pocketdoc.wallet.activity.WalletActivity;

import java.util.ArrayList;

/**
 * SettingFragment.java
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, RowClickListener {

	private ContainerView containerView;
	private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();
	
	/**
	 * 根据参数获取实体
	 * * @return
	 */
	public static SettingFragment newInstance(Bundle args) {
		SettingFragment settingFragment = new SettingFragment();
		settingFragment.setArguments(args);
		return settingFragment;
	}
	
	/**
	 * 拨打客服
	 */
	private void callCustomerService() {
		// Confirm goes to CallServiceConfirmListener with this fragment, and cancel only dismisses
		// through CancelDialogListener. A fresh dialog is built and shown on each call.
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
				.setMessage("是否拨打客服")
				.setPositiveButton("确认",new CallServiceConfirmListener(this))
				.setNegativeButton("取消", new CancelDialogListener(this)).create();
		alertDialog.show();
	}

	/* (non-Javadoc)
	 * @see com.cydarix.pocketdoc.common.fragment.BaseFragment#loadData()
	 */
	@Override
	public void loadData() {
		
	}
	
	/* (non-Javadoc)
	 * @see com.cydarix.pocketdoc.common.widget.group.RowClickListener#onRowClick(int)
	 */
	@Override
	public void onRowClick(int action) {
		// Codes with no case here, such as 2 or 4, do nothing.
		switch (action) {
		case 0:
			// Taps on the profile row are ignored until the registration state is Pass;
			// getDoctorSetting must return a setting at this point.
			if ((IUEApplication.getDoctorSetting().getRegisterState() == RegisterState.Pass)) {
				startActivity(new Intent(getActivity(), PersonDataActivity.class));
			}
			break;
		case 1:
			if ((IUEApplication.getDoctorSetting().getRegisterState() == RegisterState.Pass)) {
				startActivity(new Intent(getActivity(), AddressManagementActivity.class));
			} 
			break;
		case 3:
			startActivity(new Intent(getActivity(), AccountActivity.class));
			break;
		case 5:
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;
		case 6:
			callCustomerService();
			break;
		case 7:
			// The target id is put as a long, 106L, so the receiver must read it with a long
			// getter.
			Intent intent = new Intent(getActivity(),ChatActivity.class);
			intent.putExtra("targetUserId", 106L);
			startActivity(intent);
			break;
		case 8:
			startActivity(new Intent(getActivity(), WalletActivity.class));
			break;
		}
	}

	/**
	 * 构造List实体(获取list数据，向Adapter提供数据源)
	 */
	protected void buildGroups(){
		ArrayList<RowItem> lists1 = new ArrayList<RowItem>();
		ArrayList<RowItem> lists2 = new ArrayList<RowItem>();
		ArrayList<RowItem> lists3 = new ArrayList<RowItem>();
		
		// The fourth argument is the action code sent to onRowClick; for example, a tap on the
		// wallet row delivers 8 and opens WalletActivity.
		lists1.add(new TextGroupItem("个人资料", "", true, 0, R.drawable.ic_login_icon));
		lists1.add(new TextGroupItem("钱包", "", true, 8, R.drawable.ic_wallet));
		
		lists2.add(new TextGroupItem("地址管理", "", true, 1, R.drawable.ic_clinic_icon));
		lists2.add(new TextGroupItem("账户安全", "", true, 3, R.drawable.ic_safe));
		
		lists3.add(new TextGroupItem("电话客服", "4000-000-000", true, 6, R.drawable.ic_custom_call));
		// The second argument is the row's secondary text, here the app's version name.
		lists3.add(new TextGroupItem("关于有医", AppInfoUtil.getVersionName(getActivity()), true, 5, R.drawable.ic_soft));
		
		
		// Groups are rebuilt in the field, so calling buildGroups a second time replaces the rows.
		groups.clear();
		groups.add(new RowGroup(lists1));
		groups.add(new RowGroup(lists2));
		groups.add(new RowGroup(lists3));
		// This fragment is passed as the row listener, and update runs only after bind has taken
		// the new groups.
		containerView.bind(groups, this, null);
		containerView.update();
	}

	/**
	 * 初始化控件
	 */
	protected void initViews(View view) {
		// containerView must be assigned before buildGroups, which binds to it at once.
		this.containerView = (ContainerView) view.findViewById(R.id.mSettingContainView);
		this.buildGroups();
	}
	
	/* (非 Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 设置默认行为
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentLayout = inflater.inflate(R.layout.fragment_setting,
				container, false);
		this.initViews(fragmentLayout);
		return fragmentLayout;
	}
}
