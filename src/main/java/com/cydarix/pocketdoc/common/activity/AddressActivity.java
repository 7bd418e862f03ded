/*
 * Screen for adding or editing one service address. initOther picks the mode from the
 * "service_address_entity" extra and builds one switch row for the default flag. The region row
 * opens MapActivity under request 1, and its result fills in the coordinates and the place name.
 * saveAddress joins the place name and the detail text into address and runs AddAddressTask or
 * UpdateAddressTask, while the delete row runs AddressLoadTask. All three report to
 * AddressHandler, which caches a default address and finishes with result 2 after a save, or with
 * result 6 after a delete.
 */
package com.cydarix.pocketdoc.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.common.widget.group.SlipButtonRowItem;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.map.activity.MapActivity;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.model.LocationModel;
import com.cydarix.pocketdoc.model.ServiceAddress;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;

public class AddressActivity  extends BaseActivity implements RowClickListener {
	private ContainerView container;
	private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();

	private EditText detailEdit;
	private RelativeLayout operatorLayout,addressLayout;//地址删除
	private LinearLayout regionLayout;
	private TextView regionText;

	//是否是添加或者编辑true编辑 false添加
	private boolean editing;

	/**
	 * Object sent to the server; in edit mode it is replaced by the passed entity, so edits go
	 * into that instance.
	 */
	ServiceAddress address=new ServiceAddress();

	/**
	 * Non-null only in edit mode; AddressIdClickListener reads its id, and the delete row is
	 * hidden when adding.
	 */
	ServiceAddress serviceAddress;

	/**
	 * Receives the what codes posted by the add, update and delete tasks.
	 */
	WeakHandler handler=new AddressHandler(this,this);

	/**
	 * The task deletes the address with this id on the server.
	 */
	void deleteAddress(long addressId){
		// On success the handler finishes with result 6, which makes the list screen reload.
		TaskExecutor.execute(new AddressLoadTask(this,addressId));
	}

	/**
	 * 打开地图
	 */
	final void openMap() {
		// The map screen gets the current address and the edit flag; its result comes back in
		// onActivityResult under request code 1.
		Intent intent = new Intent(this,MapActivity.class);
		intent.putExtra("passdata", address);
		intent.putExtra("addorupdateflag",editing);
		startActivityForResult(intent, 1);
	}

	/**
	 * 选中的地址同步之后的更新	
	 */
	final void saveDefaultAddress() {
		// Only a default address is copied into the cached DoctorSetting. saveAddress sets
		// isDefault before any request runs, so the flag is already filled when the handler calls
		// this.
		if(address.getIsDefault()){
			DoctorSetting tempSetting=IUEApplication.getDoctorSetting();
			tempSetting.setDefaultAddress(address.getServiceAddress());
			tempSetting.setDefaultCity(address.getServiceCity());
			tempSetting.setDefaultProvince(address.getServiceProvince());
			tempSetting.setDefaultRegion(address.getServiceRegion());

			IUEApplication.cacheDoctorSetting(tempSetting);
		}
	}
	

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_address);
	}

	@Override
	public void onRowClick(int position) {

	}

	@Override
	protected void initData() {
		titleText.setText("地址修改");
		backView.setVisibility(View.VISIBLE);
		rightText.setText("保存");
		rightText.setVisibility(View.VISIBLE);
		// The title-bar save button calls saveAddress.
		rightText.setOnClickListener(new AddressSaveListener(this));

	}

	@Override
	protected void initListener() {
		container = (ContainerView) findViewById(R.id.mAddressContainView);
		container.setMargin(0);
		
		detailEdit = (EditText) findViewById(R.id.mAddressDetailEdt);
		
		addressLayout=(RelativeLayout) findViewById(R.id.mAddressReL);
		regionText = (TextView) findViewById(R.id.mRegionTxt);
		regionLayout=(LinearLayout) findViewById(R.id.mRegionLiL);
		operatorLayout=(RelativeLayout) findViewById(R.id.mAddressOperaterRel);

		// The delete row is hidden again in initOther when adding.
		operatorLayout.setOnClickListener(new AddressIdClickListener(this));
		regionLayout.setOnClickListener(new MapClickListener(this));


	}

	@Override
	protected void initOther() {
		serviceAddress = (ServiceAddress) getIntent().getSerializableExtra("service_address_entity");

		// Edit mode keeps the detail row hidden until a new place is picked on the map, and the
		// region text shows the whole stored address string.
		if (serviceAddress != null) {
			address = serviceAddress;
			editing=true;
			addressLayout.setVisibility(View.GONE);
			regionText.setText(serviceAddress.getServiceAddress());

		} else {

			regionText.setHint("点击选择你所在的小区、大厦");
			operatorLayout.setVisibility(View.GONE);
			editing=false;

			titleText.setText("地址添加");
			detailEdit.setHint("输入您的门牌号、房号等详细地址");
			detailEdit.setHintTextColor(getResources().getColor(R.color.address_gray));

		}
		
		ArrayList<RowItem> rows = new ArrayList<RowItem>();
		// The default switch is added only for an address that is not already default, so a
		// default address cannot be unset here, and its row list stays empty.
		if(address.getIsDefault()==null||!address.getIsDefault()){
			// Only AddAddressClickListener puts isEmpty; the edit intent from the list lacks it,
			// so Bundle.getBoolean returns false there.
			boolean isEmpty=getIntent().getExtras().getBoolean("isEmpty");
			rows.add(new SlipButtonRowItem(0, "默认坐诊地址", !editing ,false, R.color.address_gray,!isEmpty));//第一次添加的时候，不可以点击，需要是默认的
		}

		groups.add(new RowGroup(rows));
        container.bind(groups, this,null);
        container.update();
	}

	public void saveAddress(){
		RowGroup group=groups.get(0);

		// The saved address string is the picked place name followed directly by the detail text,
		// with no separator.
		String regionString=regionText.getText().toString()+detailEdit.getText().toString();

		// An address already marked default stays default; otherwise the switch decides. The
		// switch row is read only in that second case, which is exactly when initOther added it,
		// so the empty row list of a default address is never indexed.
		boolean isDefaultAddress=(address.getIsDefault()!=null&&address.getIsDefault()?address.getIsDefault():((SlipButtonRowItem)group.getRows().get(0)).isChecked());

		// If the combined text fails Validator.isFilled, nothing is sent and no message is shown.
		if(Validator.isFilled(regionString)){
			address.setServiceAddress(regionString);
			address.setIsDefault(isDefaultAddress);
			address.setUserID(IUEApplication.userId);
			if (editing) {
				updateAddress();
			}else {
				addAddress();
			}
		}

	}
	
	public void addAddress(){
		// Only adding shows the loading view; AddressHandler dismisses progress for every message
		// anyway.
		showLoading();
		TaskExecutor.execute(new AddAddressTask(this));
	}

	public void updateAddress(){
		TaskExecutor.execute(new UpdateAddressTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data, such as a map screen closed without a pick, are ignored entirely,
		// including the call to super.
		if (data!=null) {
			switch (requestCode) {
			case 1:
				LocationModel locationModel=(LocationModel) data.getSerializableExtra("backdata");
				if (locationModel!=null) {
					regionText.setTextColor(Color.BLACK);
					regionText.setText(locationModel.getName());
					// The coordinates go straight into address, but the place name goes only into
					// regionText; saveAddress copies it into address when saving.
					address.setLatitude(locationModel.getLatitude());
					address.setLongitude(locationModel.getLongitude());
					// Shows the detail row, which edit mode hides until a place is picked.
					addressLayout.setVisibility(View.VISIBLE);
				}

				break;

			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
