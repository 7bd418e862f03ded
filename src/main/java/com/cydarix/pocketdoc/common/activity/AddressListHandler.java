/*
 * Applies AddressListTask results to AddressManagementActivity. On what 1 it shows the list and,
 * after a save or a delete made while picking for a clinic, moves the selection. For an empty or
 * null list it shows the empty-state message instead. On what 100 it shows a retry view for the
 * no-network text and toasts any other text. On what 2 it reloads the list.
 */
package com.cydarix.pocketdoc.common.activity;

import android.os.Message;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;
import java.util.List;

class AddressListHandler extends WeakHandler {

	final AddressManagementActivity activity;

	AddressListHandler(AddressManagementActivity activity,Object mOwner) {
		super(mOwner);
		this.activity=activity;
	}

	@SuppressWarnings({ "unchecked", "unused" })
	@Override
	public void processMessage(Message msg) {
		activity.dismissProgress();
		
		switch (msg.what) {

		case 1:

			activity.listView.setVisibility(View.VISIBLE);

			List<ServiceAddress> dataObjs = (List<ServiceAddress>) msg.obj;

			// After a delete while picking for a clinic, or after a save, the first entry of the
			// list becomes the selection that finish returns.
			if (dataObjs != null && dataObjs.size() != 0) {
				
				//保存修改过，或者添加的地址，为了返回预约诊所的时候需要显示之前选中的地址
				if (activity.deletedAddress&&activity.addingClinic) {
					activity.selectedAddress=dataObjs.get(0);
				}else if (activity.savedAddress) {
					// Once savedAddress is set, each later non-empty load moves the selection to
					// the first entry, whatever order the server returns.
					activity.selectedAddress=dataObjs.get(0);
				}
				
				activity.showAddresses(dataObjs);
			} else {
				// When an adapter already exists, an empty or null list clears its rows and the
				// selection, so finish then returns null. Before the first adapter exists, only
				// the empty-state message is shown.
				if (activity.adapter!=null) {
					activity.adapter.setAddresses(new ArrayList<ServiceAddress>());
					activity.selectedAddress=null;

				}
				activity.showProgressMessage(R.drawable.ic_noaddress, "您还没有地址，赶快创建吧");
			}
			// Cleared only after a successful result, so a failed first load still shows the
			// progress view on the next attempt.
			activity.firstLoad = false;

			break;

		case 100:
			String message = (String) msg.obj;
			// Only this exact error text counts as a network failure; the retry button reruns
			// initOther, which reloads the list.
			if (message.equals("无法访问网络")) {
				activity.listView.setVisibility(View.INVISIBLE);
				
				activity.showProgressAction("你的网络好像不太给力\n请检查您的手机是否联网", (String) msg.obj,
						new RetryClickListener(this));

			} else {
				ToastUtils.show(activity, message);

			}
			break;

		case 2:
			activity.loadAddresses();
			break;

		default:
			break;
		}
	}

}
