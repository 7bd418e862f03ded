/*
 * Shows a paged, pull-to-refresh list of cloud orders for the ServiceState passed in the
 * arguments. A pull calls onRefresh, which sets pullMode and pageNo and starts a background query.
 * For AllService that query is LoadOrderPageTask, which posts its page to OrderListHandler. The
 * handler reloads the locally stored pushed-order records, flags matching orders as updated, and
 * passes the list to showOrders. Row buttons reach onRecordClick, which either opens another
 * screen or asks for confirmation through one shared dialog builder. Tapping a flagged row clears
 * its flag and deletes its stored push record.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.activity.CloudOrderStateActivity;
import com.cydarix.pocketdoc.cloud.activity.CommitCloudActivity;
import com.cydarix.pocketdoc.cloud.activity.DiagnosisActivity;
import com.cydarix.pocketdoc.cloud.activity.DoctorIntroductionActivity;
import com.cydarix.pocketdoc.cloud.activity.OrderReceivingActivity;
import com.cydarix.pocketdoc.cloud.adapter.CloudOrderAdapter;
import com.cydarix.pocketdoc.cloud.listener.RecordClickListener;
import com.cydarix.pocketdoc.common.fragment.BaseFragment;
import com.cydarix.pocketdoc.common.widget.PullToRefreshBase;
import com.cydarix.pocketdoc.common.widget.PullToRefreshListView;
import com.cydarix.pocketdoc.db.CloudOrderPush;
import com.cydarix.pocketdoc.db.CloudOrderPushDao;
import com.cydarix.pocketdoc.enums.MemberType;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.model.ServiceState;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class CloudOrderListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        RecordClickListener, PullToRefreshBase.OnRefreshListener {

    /**
     * Read from the "service_state" argument in onCreate. It picks the query in loadOrders and
     * loadPushedOrders, and any other value makes both switches do nothing.
     */
    private ServiceState serviceState;
    PullToRefreshListView listView;

    /**
     * One builder is shared by every confirmation. Each click replaces its positive-button
     * listener just before show, so a dialog always confirms the row that was clicked last.
     */
    private AlertDialog.Builder dialogBuilder;

    /**
     * Built at field initialisation with this fragment as both target and owner. Background tasks
     * post their results here.
     */
    WeakHandler handler = new OrderListHandler(this, this);

    // 刷新的模式  1:下拉/首次加载, 其他:加载更多
    private int pullMode;
    /**
     * The 1-based page requested next. onRefresh raises it before a load-more, and
     * OrderListHandler lowers it again when a page load fails.
     */
    int pageNo = 1;
    /**
     * Taken from "totalPages" in the latest page result, and zero until the first page arrives.
     */
    int totalPages;

    // 历史订单
    private List<QuestionRecordSimplifyModel> orders= new ArrayList<QuestionRecordSimplifyModel> ();
    // 用户未查看的订单
    private List<CloudOrderPush> pushedOrders;
    /**
     * Stays null until the first showOrders. Whether it exists decides if showOrders creates the
     * adapter or updates its records.
     */
    private CloudOrderAdapter adapter;

    public static CloudOrderListFragment newInstance(Bundle bundle) {
        CloudOrderListFragment fragment = new CloudOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    void callPatient(long orderId) {
        TaskExecutor.execute(new PatientRequestTask(this, orderId));
    }

    /**
     * A doctorId of 0 is treated as no callable doctor: a toast is shown and no request is
     * started.
     */
    void callDoctor(long callerId, long doctorId) {
        if (doctorId != 0) {
            TaskExecutor.execute(new DoctorRequestTask(this, callerId,
                    doctorId));
        } else {
            ToastUtils.show(getActivity(), "无法通话");
        }
    }

    /**
     * Both cancel paths run in the background. On success the handler gets code 3 and refreshes
     * the parent pager.
     */
    void cancelOrderByDoctor(QuestionRecordSimplifyModel info) {
        TaskExecutor.execute(new OrderDoneQueryTask(this, info));
    }

    void cancelOrderByLead(QuestionRecordSimplifyModel model) {
        TaskExecutor.execute(new OrderFlagQueryTask(this, model));
    }


    /**
     * 展示订单
     */
    private void showOrders(List<QuestionRecordSimplifyModel> orders) {
        // An empty page shows the no-data view but does not return, so the adapter below is still
        // created or updated.
        if (orders.size() == 0) {
            showError(R.drawable.ic_nodata, "亲，您当天没有订单");
        }
        // The first result creates the adapter around this list and ignores pullMode. Later
        // results replace the list on a pull-down (pullMode 1) or append to it on load-more. For
        // example, two pages of 10 give 20 rows.
        if (adapter == null) {
            // The field now refers to the caller's list, so later appends through addAll grow that
            // same list.
            this.orders=orders;
            adapter = new CloudOrderAdapter(getActivity(), orders, this);
            ((ListView) listView.getRefreshableView()).setAdapter(adapter);
        } else {
            if (pullMode == 1) {
                this.orders=orders;
            } else {
                this.orders.addAll(orders);
            }
            adapter.setRecords(this.orders);
        }
    }

    /**
     * Wires row taps to onItemClick and pulls to onRefresh.
     */
    private void initViews(View view) {
        bindProgressView(view);
        listView = (PullToRefreshListView) view.findViewById(R.id.mCoordinationPullLV);
        ((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
    }


    /**
     * For each pushed record, flags the first order with the same order id and stops scanning for
     * that record. When pushedOrders is null nothing is flagged, and the list is still shown.
     */
    void markUpdatedOrders(List<QuestionRecordSimplifyModel> orders) {
        if (pushedOrders != null) {
            for (int i = 0; i < pushedOrders.size(); i++) {
                for (int j = 0; j < orders.size(); j++) {
                    if (orders.get(j).getOrderID().equals(pushedOrders.get(i).getOrderID())) {
                        orders.get(j).setUpdate(true);
                        break;
                    }
                }
            }
        }
        showOrders(orders);
    }

    /**
     * 加载云端订单
     */
    final void loadOrders() {
        // hideProgress runs when there is no adapter yet, when the adapter is empty, or when it
        // has rows but the list is not visible. Only a visible, non-empty list skips it.
        if(adapter==null){
            hideProgress();
        }else if(adapter!=null){
            if ((adapter.getCount() != 0)) {
                if(listView.getVisibility() != View.VISIBLE){
                    hideProgress();
                }
            }else{
                hideProgress();
            }
        }

        switch (serviceState) {
            case AllService:
                requestOrderPage();
                break;
            case Coordination:
                requestCoordinationPage();
                break;
        }
    }

    /**
     * 加载更新的订单
     */
    final void loadPushedOrders() {
        // Replaces pushedOrders with the stored push records: all of them for AllService, or those
        // returned by queryByOrderStates for Coordination. OrderListHandler calls this just before
        // markUpdatedOrders.
        switch (serviceState) {
            case AllService:
                pushedOrders = CloudOrderPushDao.queryAll();
                break;
            case Coordination:
                pushedOrders = CloudOrderPushDao.queryByOrderStates();
                break;
        }
    }

    /**
     * 请求订单
     */
    private void requestOrderPage() {
        TaskExecutor.execute(new LoadOrderPageTask(this));
    }


    /**
     * 请求协调订单
     */
    private void requestCoordinationPage() {
        TaskExecutor.execute(new DelayedQueryTask(this));
    }

    /**
     * Starts again from page 1 and puts the list into its refreshing state.
     */
    @Override
    public void loadData() {
        pageNo = 1;
        listView.setRefreshing();
    }

    /**
     * refreashType 1 is a pull-down and restarts at page 1. Any other value is a load-more.
     */
    @Override
    public void onRefresh(int refreashType) {
        pullMode = refreashType;
        if (refreashType == 1) {
            pageNo = 1;
            loadOrders();
        } else {
            // A load-more stops when pageNo has reached totalPages. With pageNo 3 and totalPages 3
            // the "all loaded" toast is shown; with pageNo 2 it moves to page 3 and loads. Before
            // any page has arrived totalPages is 0, so pageNo 1 also stops here.
            if (pageNo != 0 && pageNo >= totalPages) {
                ToastUtils.show(getActivity(), "已全部加载");
                listView.onRefreshComplete();
            } else {
                pageNo++;
                loadOrders();
            }
        }
    }

    /**
     * clickType is the row action reported by CloudOrderAdapter. The confirmation cases only set
     * the positive button, because the cancel button was set once in onCreate.
     */
    @Override
    public void onRecordClick(int position, View view, int clickType, QuestionRecordSimplifyModel model) {
        Intent intent;
        switch (clickType) {
            // 接受订单
            case 0:
                // Opens the accept screen only when the order is neither patient-cancelled nor in
                // PatientAppointments; in those states the click does nothing.
                if (model.getOrderState() != OrderState.PatientCancel && model.getOrderState() != OrderState.PatientAppointments) {
                    intent = new Intent(getActivity(), OrderReceivingActivity.class);
                    intent.putExtra("questionId", model.getQuestionRecordID());
                    intent.putExtra("orderID", model.getOrderID());
                    intent.putExtra("info", model);
                    startActivity(intent);
                }
                break;

            // 打电话
            case 1:
                dialogBuilder.setPositiveButton("确认", new CallDoctorClickListener(this, model));
                dialogBuilder.show();
                break;

            // 取消订单
            case 2:
                dialogBuilder.setPositiveButton("确认", new CancelOrderClickListener(
                        this, model));
                dialogBuilder.show();
                break;
            // 订单详情
            case 3:
                intent = new Intent(getActivity(), CloudOrderStateActivity.class);
                intent.putExtra("passdata", model.getOrderDetailID());
                startActivity(intent);
                break;
            // 普通会员协调云信息提交
            case 4:
                // Ordinary members open CommitCloudActivity while in PatientAppointments. In the
                // two conclusion states they open DiagnosisActivity with backdata 2 or 1. Other
                // members open it with backdata 5 in LeadAccept, or with 4 in either conclusion
                // state. Any other state does nothing.
                if (model.getMemberType() == MemberType.OrdinaryMember) {
                    if (model.getOrderState() == OrderState.PatientAppointments) {
                        intent = new Intent(getActivity(), CommitCloudActivity.class);
                        intent.putExtra("passdata", model);
                        startActivity(intent);
                    } else if (model.getOrderState() == OrderState.LeadConclusion) {
                        intent = new Intent(getActivity(), DiagnosisActivity.class);
                        intent.putExtra("passdata", model);
                        intent.putExtra("backdata", 2);
                        startActivity(intent);
                    } else if (model.getOrderState() == OrderState.LeaConclusion) {
                        intent = new Intent(getActivity(), DiagnosisActivity.class);
                        intent.putExtra("questionId", model.getQuestionRecordID());
                        intent.putExtra("passdata", model);
                        intent.putExtra("backdata", 1);
                        startActivity(intent);
                    }
                } else {
                    if (model.getOrderState() == OrderState.LeadAccept) {
                        intent = new Intent(getActivity(), DiagnosisActivity.class);
                        intent.putExtra("passdata", model);
                        intent.putExtra("backdata", 5);
                        startActivity(intent);
                    }else if(model.getOrderState() == OrderState.LeadConclusion||model.getOrderState() == OrderState.LeaConclusion) {
                        intent = new Intent(getActivity(), DiagnosisActivity.class);
                        intent.putExtra("questionId", model.getQuestionRecordID());
                        intent.putExtra("backdata", 4);
                        intent.putExtra("passdata", model);
                        startActivity(intent);
                    }
                }
                break;
            // 终止协调云
            case 5:
                // In either conclusion state DiagnosisActivity opens with backdata 0 for ordinary
                // members and 3 for others. Any other state asks for confirmation and then runs
                // OrderActionClickListener.
                if (model.getOrderState() == OrderState.LeadConclusion||model.getOrderState() == OrderState.LeaConclusion) {
                    if (model.getMemberType() == MemberType.OrdinaryMember) {
                        intent = new Intent(getActivity(), DiagnosisActivity.class);
                        intent.putExtra("questionId", model.getQuestionRecordID());
                        intent.putExtra("backdata", 0);
                        intent.putExtra("passdata", model);
                        startActivity(intent);

                    } else {
                        intent = new Intent(getActivity(), DiagnosisActivity.class);
                        intent.putExtra("questionId", model.getQuestionRecordID());
                        intent.putExtra("passdata", model);
                        intent.putExtra("backdata", 3);
                        startActivity(intent);
                    }
                } else {
                    dialogBuilder.setPositiveButton("确认", new OrderActionClickListener(this, model));
                    dialogBuilder.show();
                }
                break;
            // 医生简介
            case 6:
                intent = new Intent(getActivity(), DoctorIntroductionActivity.class);
                Bundle bundle = new Bundle();
                // The doctor id travels as a Serializable under "doctorID".
                bundle.putSerializable("doctorID", model.getShowDoctorID());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * getArguments must be non-null, as newInstance ensures. The dialog builder is built once with
     * its title, cancellable flag and cancel button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceState = (ServiceState) getArguments().getSerializable("service_state");
        dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle("确认操作");
        dialogBuilder.setCancelable(true);
        dialogBuilder.setNegativeButton("取消", new DialogCancelListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud, container, false);
        initViews(view);
        bindProgressView(view);
        return view;
    }

    /**
     * Only a row flagged as updated reacts: its flag is cleared, its stored push record is
     * deleted, the list is redrawn, and the in-memory pushed record with the same order id is
     * dropped.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        QuestionRecordSimplifyModel record = (QuestionRecordSimplifyModel) adapter.getItem(position);
        if (record.isUpdate()) {
            record.setUpdate(false);
            CloudOrderPushDao.deleteByOrderId(record.getOrderID());
            adapter.notifyDataSetChanged();
            for (int i = 0; i < pushedOrders.size(); i++) {
                if (pushedOrders.get(i).getOrderID().equals(record.getOrderID())) {
                    pushedOrders.remove(i);
                }
            }
        }

    }

}
