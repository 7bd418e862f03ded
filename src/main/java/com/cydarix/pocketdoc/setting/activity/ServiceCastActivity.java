/*
 * Edits one service price, a duration in minutes and a fee in yuan, in a two-row editable group.
 * The "passdata" extra picks the mode: 1 loads the clinic price and 2 the care-package price on a
 * worker task. fillServiceInfo builds the rows from servicePrice, and the save button validates
 * them and sends a one-element price list. In mode 1, finishWithResult returns the updated price
 * to the caller.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.view.View;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.EditTextRow2Item;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.model.ServicePrice;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServiceCastActivity extends BaseActivity {

	private ContainerView containerView;
	private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();
	WeakHandler handler = new ServiceCastHandler(this, this);
	ServicePrice servicePrice;
	/**
	 * Read in initLayout; any value other than 1 or 2 loads nothing, so no rows appear and saving
	 * does nothing.
	 */
	int mode;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_servicesetting);
		mode = getIntent().getIntExtra("passdata", 0);
	}

	@Override
	protected void initData() {
		backView.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.INVISIBLE);
		titleText.setText("服务费用");
		rightText.setText("保存");
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(new ServiceCastClickListener(this));
	}

	private String getItemValue(int position) {
		// Index 0 is the duration row and index 1 the fee row, as added by fillServiceInfo; a row
		// that is not an EditTextRow2Item yields "".
		RowItem item = groups.get(0).getRows().get(position);
		if (item instanceof EditTextRow2Item) {
			return ((EditTextRow2Item) item).getValue();
		}

		return "";
	}

	private void savePrices(List<ServicePrice> prices) {
		TaskExecutor.execute(new ServiceDepartmentSaveTask(this, prices));
	}

	final void saveServicePrice() {
		// When nothing has been loaded, or the mode loads nothing, there are no rows to read.
		if (groups.isEmpty()) {
			return;
		}
		String time = getItemValue(0);
		String fee = getItemValue(1);

		if (Validator.validateServiceInput(time, fee)) {
			// Parsing runs only after validateServiceInput accepts both strings; for example, "30"
			// and "12.9" become 30 minutes and a fee of 12.9.
			servicePrice.setOnceTime(Integer.parseInt(time));
			servicePrice.setServicePrice(Double.parseDouble(fee));
			List<ServicePrice> prices = new ArrayList<ServicePrice>();
			prices.add(servicePrice);
			showLoading();
			savePrices(prices);
		}
	}

	/**
	 * 填入信息
	 */
	final void fillServiceInfo() {

		// servicePrice must be set before this is called, because both rows read it.
		ArrayList<RowItem> rows = new ArrayList<RowItem>();

		rows.add(new EditTextRow2Item("服务时间", String.valueOf(servicePrice
				.getOnceTime()), false, 0, "分钟", true));

		// The fee is shown without trailing zeros: 50.0 shows as "50" and 12.9 as "12.9", so a save
		// without an edit writes the same fee back.
		String fee = BigDecimal.valueOf(servicePrice.getServicePrice()).stripTrailingZeros().toPlainString();
		rows.add(new EditTextRow2Item("服务费用",
				fee , false, 1, "元"));

		groups.add(new RowGroup(rows));
		// No row click listener is passed, because both rows are edited in place.
		containerView.bind(groups, null, null);
		containerView.update();
	}

	@Override
	protected void initListener() {
		containerView = (ContainerView) findViewById(R.id.mServiceContainView);
		containerView.setMargin(0);
	}

	@Override
	protected void initOther() {
		if (mode == 1) {
			loadClinicPrice();
		} else if (mode == 2) {
			loadCarePackagePrice();
		}
	}

	private void loadCarePackagePrice() {
		TaskExecutor.execute(new CarePackagePriceLoadTask(this));
	}

	private void loadClinicPrice() {
		TaskExecutor.execute(new ClinicPriceLoadTask(this));
	}

	final void finishWithResult() {
		// Only mode 1 sets a result: code 1, which equals Activity.RESULT_FIRST_USER, with the
		// price under "service_manager_entity". Mode 2 finishes with no result set.
		if (mode == 1) {
			Intent intent = new Intent();
			intent.putExtra("service_manager_entity", servicePrice);
			setResult(1, intent);
		}

		finish();
	}
}
