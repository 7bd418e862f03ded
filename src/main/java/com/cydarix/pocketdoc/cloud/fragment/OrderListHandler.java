/*
 * Applies background results to the order list. Every message first ends the refresh animation,
 * resets the progress view and makes the list visible. Code 0 unpacks a page, stores totalPages
 * and flags updated orders. Codes 1 and 2 show text, and code 3 refreshes the parent pager. Code
 * 100 winds back a failed page and either shows a retry view or a toast.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class OrderListHandler extends WeakHandler {

    final CloudOrderListFragment fragment;

    OrderListHandler(CloudOrderListFragment fragment, Object owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void processMessage(Message msg) {
        fragment.listView.onRefreshComplete();
        fragment.resetProgress();
        fragment.listView.setVisibility(View.VISIBLE);
        switch (msg.what) {
            case 0:
                ReturnResult result = (ReturnResult) msg.obj;
                List<QuestionRecordSimplifyModel> orders = result.getListValue(
                        "questionRecordDisplayInfo", QuestionRecordSimplifyModel[].class);
                // "totalPages" must be present: the returned Integer is unboxed into an int.
                fragment.totalPages = result.getValue("totalPages", Integer.class);
                // Pushed records must be reloaded before marking, because markUpdatedOrders reads
                // pushedOrders.
                fragment.loadPushedOrders();
                fragment.markUpdatedOrders(orders);
                break;

            case 1:
                ToastUtils.show(fragment.getActivity(), (String) msg.obj);
                break;

            case 2:
                ToastUtils.show(fragment.getActivity(), (String) msg.obj);
                break;

            case 3:
                // Assumes the parent is a CoordinationCloudFragment; any other parent throws
                // ClassCastException.
                CoordinationCloudFragment cloudFragment = (CoordinationCloudFragment) fragment.getParentFragment();
                cloudFragment.refresh();
                break;

            case 100:
                if (msg.arg1 == 1) {
                    // Undoes the raise made in onRefresh. For example, a failed load of page 3
                    // leaves pageNo at 2.
                    fragment.pageNo--;
                }
                String error = (String) msg.obj;
                // Only this exact error text switches to the retry view and hides the list; any
                // other error is shown as a toast.
                if (error.equals("无法访问网络")) {
                    fragment.listView.setVisibility(View.INVISIBLE);
                    fragment.showRetryView("你的网络好像不太给力\n请检查您的手机是否联网", (String) msg.obj, new RetryClickListener(this));
                } else {
                    ToastUtils.show(fragment.getActivity(), error);
                }
                break;
            default:
        }
    }
}
