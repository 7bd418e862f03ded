/*
 * Updates WalletActivity from wallet requests. Code 0 shows the balance, code 1 fills the trading
 * list page by page, and code 100 handles errors, switching to a retry screen when the network is
 * unreachable.
 */
package com.cydarix.pocketdoc.wallet.activity;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.ReturnResult;
import com.cydarix.pocketdoc.model.WalletTradingInfo;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

class WalletMessageHandler extends WeakHandler {

    final WalletActivity activity;

    WalletMessageHandler(WalletActivity activity, Object obj) {
        super(obj);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // The balance arrives as an integer in hundredths, e.g. 1250 becomes 12.5 and shows as
            // ￥12.5.
            Integer amount = (Integer) msg.obj;
            Double amountdb = amount / 100.0;
            activity.balanceText.setText("￥" + amountdb.toString());
            break;
        case 1:
            activity.dismissProgress();
            activity.listView.setVisibility(View.VISIBLE);
            activity.listView.finishRefresh();
            ReturnResult result = (ReturnResult) msg.obj;
            List<WalletTradingInfo> listTrading = result.getListValue("walletTradingInfo",
                    WalletTradingInfo[].class);
            if (result != null) {
                // Stores the server's totalPages in pageCount before the adapter is set up with
                // this page.
                activity.pageCount = result.getValue("totalPages", Integer.class);
                activity.initAdapter(listTrading);
            }
            if (listTrading.size() == 0) {
                // An empty page shows the empty-wallet picture and message in place of the list.
                activity.showProgressMessage(R.drawable.ic_nomoney, "你的钱包空空如也");
            } else {
                // A refresh (refreshMode 1) that loads page 1 clears the adapter's sections and
                // items first, so old rows are not kept alongside the new ones.
                if(activity.refreshMode == 1 && activity.pageIndex == 1) {
                    activity.adapter.getSections().clear();
                    activity.adapter.getItems().clear();
                }
                activity.fillTradingList(listTrading);
                // In refresh mode the adapter is given groupedItems; otherwise the items list is
                // passed as it stands after fillTradingList.
                if (activity.refreshMode == 1) {
                    activity.items = activity.groupedItems;
                }
                activity.adapter.setItems(activity.items);
            }
            break;
        case 100:
            // A failed load-more steps pageIndex back, so the next pull asks for the same page.
            if (msg.arg1 == 1 && activity.refreshMode != 1) {
                activity.pageIndex -= 1;
            }
            activity.dismissProgress();
            if (activity.listView.isRefreshing()) {
                activity.listView.finishRefresh();
            }
            String errorMsg = (String) msg.obj;
            // Only this exact text hides the list and shows the offline notice, whose retry button
            // reruns initOther; any other error is only toasted.
            if (errorMsg.equals("无法访问网络")) {
                activity.listView.setVisibility(View.INVISIBLE);
                activity.showProgressAction(
                        "你的网络好像不太给力\n请检查您的手机是否联网",
                        errorMsg, new RetryNetworkClickListener(this));

            } else {
                ToastUtils.show(activity, errorMsg);
            }
            break;
        }
    }

}
