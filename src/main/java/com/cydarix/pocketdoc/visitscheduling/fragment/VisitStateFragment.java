/*
 * Lists the state history of one order. onCreate takes the order id from the "passdata" argument,
 * and loadData starts a LoadVisitStateTask on TaskExecutor. The task's reply reaches
 * VisitStateHandler, which calls showRecords to put the records on the list view through a new
 * OrderStateAdapter.
 */
package com.cydarix.pocketdoc.visitscheduling.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.OrderStateAdapter;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.model.OrderStateRecord;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

public class VisitStateFragment extends BaseFragment {

	/**
	 * Package-visible so LoadVisitStateTask can read it; 0 when the argument is missing.
	 */
	long						orderId;
	/**
	 * Created at field initialisation, so it exists before any task can post to it.
	 */
	WeakHandler					handler	= new VisitStateHandler(this, this);
	private ListView			listView;
	private OrderStateAdapter	adapter;

	public static VisitStateFragment newInstance(Bundle args) {
		VisitStateFragment fragment = new VisitStateFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Replaces the adapter on each call and needs onCreateView to have set listView.
	 */
	void showRecords(List<OrderStateRecord> records) {
		adapter = new OrderStateAdapter(getActivity(), records);
		listView.setAdapter(adapter);
	}

	private void loadRecords() {
		TaskExecutor.execute(new LoadVisitStateTask(this));
	}

	private void initViews(View root) {
		listView = (ListView) root.findViewById(R.id.mVisitLV);
		// Height 0 together with a null divider removes the row separators entirely.
		listView.setDividerHeight(0);
		listView.setDivider(null);
	}

	@Override
	public void loadData() {
		loadRecords();
	}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		orderId = getArguments().getLong("passdata", 0L);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_visitstate, container, false);
		initViews(root);
		return root;
	}

}
