/*
 * Lists the doctor's service addresses and, when opened to pick a clinic address, returns a chosen
 * address with result 3. loadAddresses runs AddressListTask, whose result AddressListHandler
 * passes to showAddresses. Adding and editing open AddressActivity; a returned result 2 (saved) or
 * 6 (deleted) sets savedAddress or deletedAddress and reloads the list. Those flags, with
 * itemPicked and addingClinic, decide which entry the handler makes selectedAddress and whether
 * finish returns it.
 */
package com.cydarix.pocketdoc.common.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.adapter.ServiceAddressAdapter;
import com.cydarix.pocketdoc.common.widget.listener.ViewActionListener;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

public class AddressManagementActivity extends BaseActivity implements AdapterView.OnItemClickListener, ViewActionListener {

	ListView listView;

	ServiceAddressAdapter adapter;
	/**
	 * Set after AddressActivity reports a save; loads then copy default addresses into settings
	 * and select the first entry.
	 */
	boolean savedAddress=false;
	/**
	 * Set after AddressActivity reports a delete; in clinic-picking mode the next load selects the
	 * first entry.
	 */
	boolean deletedAddress=false;
	/**
	 * Set when the user taps an entry while picking, so finish keeps the result that onItemClick
	 * set.
	 */
	private boolean itemPicked=false;

	/**
	 * Read from the "isAddClinic" extra; stays false when the intent has no extras.
	 */
	boolean addingClinic;
	//选择填写完资料返回的地址
	ServiceAddress selectedAddress;

	/**
	 * Updated by AddressListTask and showAddresses; AddAddressClickListener treats 0 as an empty
	 * list.
	 */
	int addressCount=0; // 初始化时不知道

	/**
	 * Makes only the first load show the progress view; the handler clears it after the first
	 * successful result.
	 */
	boolean firstLoad = true;

	WeakHandler handler=new AddressListHandler(this,this);

	/**
	 * Copies the address parts into the cached DoctorSetting, in the same way as
	 * AddressActivity.saveDefaultAddress.
	 */
	private void applyDefaultAddress(ServiceAddress address){
		DoctorSetting tempSetting= IUEApplication.getDoctorSetting();
		tempSetting.setDefaultAddress(address.getServiceAddress());
		tempSetting.setDefaultCity(address.getServiceCity());
		tempSetting.setDefaultProvince(address.getServiceProvince());
		tempSetting.setDefaultRegion(address.getServiceRegion());

		IUEApplication.cacheDoctorSetting(tempSetting);
	}


	void showAddresses(List<ServiceAddress> datas){
		if (datas != null)
			addressCount = datas.size();

		// After a save, each entry flagged default is copied into settings in list order, so with
		// several such entries the last one wins.
		if (savedAddress){
			for (int i=0; i<datas.size(); i++){
				if (datas.get(i).getIsDefault())
					applyDefaultAddress(datas.get(i));
			}
		}
		// The adapter is built once with the initial selection. Later loads only swap the data,
		// and they move the selection only after a delete.
		if (adapter == null) {
			adapter = new ServiceAddressAdapter(this, datas, this,selectedAddress,addingClinic);
			listView.setAdapter(adapter);
		}else {
			adapter.setAddresses(datas);

			if (deletedAddress && selectedAddress != null) {
				adapter.setSelectedAddress(selectedAddress);
			}
		}
	}

	final void loadAddresses() {
		// Later reloads leave the current list on screen while fetching.
		if (firstLoad) {
			restoreProgress();
		}

		TaskExecutor.execute(new AddressListTask(this));
	}
	
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_addressmanagement);
		this.showProgress = true;
	}
	
	@Override
	public void onItemAction(int position, View view, int action) {
		switch (action) {
		// Action 4 from the adapter opens the entry for editing under request code 2; a save or
		// delete comes back through onActivityResult.
		case 4:// 编辑地址、设置为默认
			Intent intent =new Intent(this, AddressActivity.class);

			ServiceAddress entity = (ServiceAddress) adapter.getItem(position);
			intent.putExtra("service_address_entity", entity);

			startActivityForResult(intent,2);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void initData() {
		ImageView rightImg=(ImageView) findViewById(R.id.mRightImg);	
		rightImg.setVisibility(View.VISIBLE);
		rightImg.setImageResource(R.drawable.add);
		rightImg.setOnClickListener(new AddAddressClickListener(this));

		titleText.setText("地址管理");
		backView.setVisibility(View.VISIBLE);

	}

	@Override
	protected void initListener() {
		listView=(ListView) findViewById(R.id.mAddressmanagerLV);
		listView.setOnItemClickListener(this);
		// These extras are read before initOther starts the first load, so the adapter built by
		// that load sees the initial selection.
		if (getIntent().getExtras() != null) {
			addingClinic=getIntent().getBooleanExtra("isAddClinic", false);//是否是从诊所组件过来的
			selectedAddress=(ServiceAddress) getIntent().getExtras().get("selectAddress");
		}
	}



	@Override
	protected void initOther() {
		loadAddresses();

	}

	@Override
	public void finish() {
		// Example: opened from the clinic screen, the user deletes an address and presses back
		// without tapping an entry; the first entry of the reloaded list is returned with result
		// 3, or null after an empty reload.
		if (deletedAddress&&addingClinic&&!itemPicked) {//如果添加或者修改了选择诊所的地址，需要返回诊所组件，如果是已经选择了，就不需要了
			Intent intent=new Intent();
			intent.putExtra("service_address_entity", selectedAddress);
			setResult(3, intent);
		}


		// Same return after a save; when both flags are set, this second setResult repeats the
		// first.
		if (savedAddress&&addingClinic&&!itemPicked) {//添加地址后如果是在清理界面，如果是已经选择了，就不需要了
			Intent intent=new Intent();
			intent.putExtra("service_address_entity", selectedAddress);
			setResult(3, intent);
		}

		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only resultCode is checked here, because request code 2 is used both for adding and for
		// editing.
		if (resultCode==2) {
			//添加，从AddressActivity直接添加那里区分，isdefault为true，则设置为默认地址
			savedAddress=true;//添加地址后在编辑地址需要修改
			loadAddresses();
		}else if (resultCode==6) {
			deletedAddress=true;
			loadAddresses();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Outside clinic picking, taps on entries do nothing; editing goes through onItemAction
		// instead.
		if (addingClinic) {//从诊所组件进入做诊所地址选择 标志3
			itemPicked=true;

			Intent intent = new Intent();
			intent.putExtra("service_address_entity", (ServiceAddress) adapter.getItem(position));
			setResult(3, intent);
			finish();

		} 
	}
	
}
