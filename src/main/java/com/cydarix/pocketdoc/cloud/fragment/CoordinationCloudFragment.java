/*
 * Hosts a three-tab ViewPager built by TabController, with one header button that opens
 * CloudActivity and another that opens LeadOrderActivity. The tabs refresh lazily either through
 * refresh(), which OrderListHandler calls after a cancel, or when a "consult_refersh" broadcast
 * arrives. The broadcast receiver lives from onCreate to onDestroy, and OrderStateTracker is
 * registered with SocketManager only while the fragment is resumed. loadData must run before
 * refresh() or any broadcast, because both use pagerAdapter, which loadData creates.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.activity.CloudActivity;
import com.cydarix.pocketdoc.cloud.activity.LeadOrderActivity;
import com.cydarix.pocketdoc.common.adapter.TabController;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.connection.MessageListener;
import com.cydarix.pocketdoc.connection.SocketManager;

public class CoordinationCloudFragment extends BaseFragment implements View.OnClickListener {

    private ImageView myCloudsButton, newOrdersButton;
    private LinearLayout tabLayout;
    private ViewPager viewPager;
    private TabController pagerAdapter;
    /**
     * The same instance is added in onResume and removed in onPause, so removal matches the object
     * that was added.
     */
    private MessageListener stateTracker = new OrderStateTracker();

    private ConsultRefreshReceiver consultRefreshReceiver;

    public static CoordinationCloudFragment newInstance(Bundle bundle) {
        CoordinationCloudFragment fragment = new CoordinationCloudFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews(View view) {
        newOrdersButton = ((ImageView) view.findViewById(R.id.mCoordinationCloudImg));
        viewPager = (ViewPager) view.findViewById(R.id.mCoordinationCloudVP);
        tabLayout = (LinearLayout) view.findViewById(R.id.mCoordinationCloudTabLiL);
        myCloudsButton = ((ImageView) view.findViewById(R.id.mLeftImg));
        myCloudsButton.setOnClickListener(this);
        newOrdersButton.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Three tabs, built on the child fragment manager and opened on the first tab.
        pagerAdapter = new TabController(viewPager, tabLayout, getActivity(), 3, getChildFragmentManager());
        pagerAdapter.setCurrentTab(0);
    }

    /**
     * OrderListHandler reaches this through getParentFragment after an order is cancelled.
     */
    public void refresh() {
        pagerAdapter.updateFragmentLazy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLeftImg:
                Intent intent = new Intent(getActivity(), CloudActivity.class);
                startActivity(intent);
                break;
            case R.id.mCoordinationCloudImg:
                startActivity(new Intent(getActivity(), LeadOrderActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        consultRefreshReceiver = new ConsultRefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("consult_refersh");
        // The receiver is registered on the activity here and unregistered in onDestroy. The two
        // calls must stay paired, because unregistering a receiver that was never registered
        // throws.
        getActivity().registerReceiver(consultRefreshReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coordinationcloud, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(consultRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Socket updates are listened to only while the fragment is resumed.
        SocketManager.removeListener(stateTracker);
        super.onPause();
    }

    @Override
    public void onResume() {
        SocketManager.addListener(stateTracker);
        super.onResume();
    }

    public class ConsultRefreshReceiver extends BroadcastReceiver {
        public ConsultRefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, but the check still guards the lazy tab refresh.
            if (intent.getAction().equals("consult_refersh")) {
                pagerAdapter.updateFragmentLazy();
            }
        }
    }
}
