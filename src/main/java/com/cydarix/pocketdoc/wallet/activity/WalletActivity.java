/*
 * Shows the wallet balance and a paged transaction list grouped by month, with pull-to-refresh.
 * initOther starts WalletDoctorLoader for the balance and a list refresh from page 1; onRefresh
 * either reloads page 1 or advances pageIndex, and then runs WalletRefresher. fillTradingList
 * turns a page of WalletTradingInfo into maps of display strings and inserts a section map before
 * each new year and month; initAdapter must have created the adapter first. The year and month
 * fields carry the last month seen across pages.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.PullToRefreshBase;
import com.cydarix.pocketdoc.enums.PendState;
import com.cydarix.pocketdoc.enums.WalletTradingType;
import com.cydarix.pocketdoc.model.WalletTradingInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.cydarix.pocketdoc.wallet.adapter.WalletAdapter;
import com.cydarix.pocketdoc.wallet.widget.PinnedHeaderListView;
import com.cydarix.pocketdoc.wallet.widget.PinnerPullToRefreshListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

	WeakHandler handler = new WalletMessageHandler(
			this, this);

	private RelativeLayout withdrawLayout;
	private RelativeLayout creditCardLayout;

	PinnerPullToRefreshListView listView;

	TextView balanceText;

	WalletAdapter adapter;

	/**
	 * Starting values only; the first item of page 1 overwrites year and month before any
	 * comparison.
	 */
	int year = 2015;

	int month = 1;
	
	/**
	 * 1-based number of the last requested page; onRefresh treats pageCount as its upper bound.
	 */
	int pageIndex;

	int pageCount;
	
	int refreshMode;
	
	List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	/**
	 * Rebuilt on each fillTradingList call, so it holds only the latest page's rows, while the
	 * adapter keeps every row added so far.
	 */
	List<Map<String, String>> groupedItems = new ArrayList<Map<String, String>>();

	void initAdapter(List<WalletTradingInfo> list) {
		// Runs once; later calls keep the existing adapter and its items.
		if (adapter != null) {
			return;
		}
		
		adapter = new WalletAdapter(this);
		View sectionHeader = LayoutInflater.from(this).inflate(
				R.layout.listview_wallet_separator, listView, false);
		TextView sectionTxt = (TextView) sectionHeader
				.findViewById(R.id.mWalletSeparator);
		sectionTxt.setText("year");
		((PinnedHeaderListView) listView.getRefreshableView())
				.setPinnedHeaderView(sectionHeader);
		((ListView) listView.getRefreshableView()).setAdapter(adapter);
		listView.setOnScrollListener(adapter);
	}

	final void fillTradingList(List<WalletTradingInfo> walletTradingInfo) {		
		groupedItems = new ArrayList<Map<String, String>>();
		
		for (int i = 0; i < walletTradingInfo.size(); i++) {
			WalletTradingInfo tempTrading = walletTradingInfo.get(i);			
			Map<String, String> tempMap = new HashMap<String, String>();
			
			Date sectionTime = tempTrading.getTradingTime();
			Calendar sectionCal = Calendar.getInstance();
			sectionCal.setTime(sectionTime);
			int sectionYear = sectionCal.get(Calendar.YEAR);
			int sectionMonth = sectionCal.get(Calendar.MONTH) + 1;
			
			// Page 1 always starts with a header, and because year and month are set here, the
			// next check cannot add a second one for the same item. Example: March, March,
			// February 2015 on page 1 give "2015年3月" before the first item and "2015年2月" before
			// the third; a page 2 starting in February adds none.
			if ( i == 0 && pageIndex == 1) {
				year = sectionYear;
				month = sectionMonth;
				
				Map<String, String> yearTempMap = new HashMap<String, String>();
				yearTempMap.put("year", sectionYear + "年" + sectionMonth+ "月");
				adapter.addSectionItem(yearTempMap);
				groupedItems.add(yearTempMap);
			}
			
			if (year != sectionYear || month != sectionMonth) {
				
				Map<String, String> yearTempMap = new HashMap<String, String>();
				yearTempMap.put("year", sectionYear + "年" + sectionMonth + "月");
				adapter.addSectionItem(yearTempMap);
				groupedItems.add(yearTempMap);
			}
			
			year = sectionYear;
			month = sectionMonth;
			
			// The fee is in cents: 1500 gives "+15.0", -200 gives "-2.0", and 0 gives "0.0" with
			// no sign.
			Double fee = walletTradingInfo.get(i).getTradingFee().intValue() / 100.0;
			
			String statusText;
			boolean isCloud = walletTradingInfo.get(i).getWalletTradingType().equals(WalletTradingType.CloudCommission);
			PendState pendState = walletTradingInfo.get(i).getPendState();
			// On success only CloudCommission rows get status text; failures read as an allocation
			// or withdrawal failure, Unknown stays blank, and any other state shows "未知".
			switch (pendState) {
			case PendSuccess:
				statusText = isCloud ? "分配成功" : "";
				break;
			case PendFail:
				statusText = isCloud ? "分配失败" : "提现失败";
				break;
			case Unknown:
				statusText = "";
				break;
			default:
				statusText = "未知";
				break;
			}
			
			tempMap.put("tradingType", walletTradingInfo.get(i).getWalletTradingType().name());
			tempMap.put("date", DateUtils.formatDate(sectionTime,
					"MM-dd"));
			tempMap.put("week", DateUtils.weekdayName(sectionCal.get(Calendar.DAY_OF_WEEK)));
			tempMap.put("amount", fee > 0 ? ("+" + fee.toString())
					: fee.toString());
			tempMap.put("remark", walletTradingInfo.get(i).getTradingTitle());
			tempMap.put("status", statusText);
			groupedItems.add(tempMap);
			adapter.addItem(tempMap);
		}
	}

	private void loadBalance() {
		TaskExecutor.execute(new WalletDoctorLoader(this));
	}

	private void loadTradingPage() {
		TaskExecutor.execute(new WalletRefresher(this));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_wallet);
		showProgress = true;
	}

	@Override
	protected void initData() {
		titleText.setText("钱包");
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initOther() {
		restoreProgress();
		loadBalance();
		pageIndex = 1;
		listView.startRefresh();
	}

	@Override
	protected void initListener() {
		withdrawLayout = (RelativeLayout) findViewById(R.id.mWalletWithdrawcashRaL);
		creditCardLayout = (RelativeLayout) findViewById(R.id.mWalletCreditCardRal);
		balanceText = (TextView) findViewById(R.id.mWalletRemainderAmountTxt);
		listView = (PinnerPullToRefreshListView) findViewById(R.id.mWalletPullLV);

		((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		withdrawLayout.setOnClickListener(new OpenWithdrawListener(
				WalletActivity.this));
		creditCardLayout.setOnClickListener(new OpenCreditCardListener(
				WalletActivity.this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent reloads the balance and restarts the list from page 1.
		initOther();
		super.onNewIntent(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onRefresh(int mode) {
		refreshMode = mode;
		// Mode 1 reloads from page 1; other modes load the next page unless pageCount has been
		// reached. Example: with pageCount 3, pageIndex 3 only toasts and ends the refresh,
		// pageIndex 2 moves to 3 and loads, and pageIndex 0 loads page 1.
		if (mode == 1) {
			pageIndex = 1;
			loadTradingPage();
		} else {
			if (pageIndex != 0 && pageIndex >= pageCount ) {
				ToastUtils.showToast(this, "已全部加载");
				listView.onRefreshComplete();
			} else {
				pageIndex += 1;
				loadTradingPage();
			}
			
		}
	}

}
