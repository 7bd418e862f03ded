/*
 * Renders question order records as list rows. Each row's buttons, call areas and labels depend on
 * the record's member type and order state. Taps in a row become calls on a RecordClickListener.
 * getView fetches or creates the row holder and stores it in the shared holder field. bindItem
 * then sets every view from the record, and bindClickListeners attaches fresh listeners; both work
 * through that field, so they must follow getView's holder step. Each listener sends a fixed
 * action code (0 title, 1 call doctor, 2 call patient, 3 row, 4 right button, 5 left button, 6
 * doctor name) together with the position and record.
 */
package com.cydarix.pocketdoc.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.listener.RecordClickListener;
import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CloudOrderAdapter extends BaseAdapter {

	private Context context;
	private List<QuestionRecordSimplifyModel> records;
	private LayoutInflater inflater;
	/**
	 * Holder of the row bound in the current getView call. bindViews, bindItem and
	 * bindClickListeners all read it.
	 */
	private CloudOrderViewHolder holder;
	/**
	 * Package-private so the click listener classes in this package can call it directly from
	 * onClick.
	 */
	RecordClickListener listener;

	public CloudOrderAdapter(Context context,
			List<QuestionRecordSimplifyModel> records,
			RecordClickListener recordClickListener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.records = records;
		this.listener = recordClickListener;
	}

	/**
	 * The position argument is unused; which views are found depends only on the inflated layout.
	 */
	private void bindViews(View convertView, int position) {
		holder.money = (TextView) convertView.findViewById(R.id.mCloudMoneyTxt);
		holder.questionTitle = (TextView) convertView
				.findViewById(R.id.mQuestionTitleTxt);
		holder.orderState = (TextView) convertView
				.findViewById(R.id.mCloudOrderStateTxt);
		holder.orderTime = (TextView) convertView
				.findViewById(R.id.mCloudOrderTimeTxt);
		holder.coorDoctor = (TextView) convertView
				.findViewById(R.id.mCoorDoctorTxt);
		holder.cloudName = (TextView) convertView.findViewById(R.id.mCloudNameTxt);
		holder.callDoctorLayout = (RelativeLayout) convertView
				.findViewById(R.id.mCallDoctorLayout);
		holder.callPatientView = convertView.findViewById(R.id.mCallPacientView);
		holder.callDoctorView = convertView.findViewById(R.id.mCallDoctorView);
		holder.coorPatient = (TextView) convertView
				.findViewById(R.id.mCoorPacientTxt);
		holder.callPatientLayout = (RelativeLayout) convertView
				.findViewById(R.id.mCallPacientLayout);
		holder.questionTitleLayout = (RelativeLayout) convertView
				.findViewById(R.id.mQuestionTitleLayout);
		holder.coorDoctorLayout = (RelativeLayout) convertView
				.findViewById(R.id.mCoorDoctorLayout);
		holder.cloudOrderLayout = (RelativeLayout) convertView
				.findViewById(R.id.mCloudOrderLayout);
		holder.rightButton=(Button) convertView.findViewById(R.id.mRightBtn);
		holder.leftButton=(Button) convertView.findViewById(R.id.mLeftBtn);
		holder.thumbnail=(ImageView) convertView.findViewById(R.id.mQuestionTitleImg);
		holder.stateIcon=(ImageView) convertView.findViewById(R.id.mCloudOrderStateImg);
		holder.patientPicture = (ImageView) convertView.findViewById(R.id.mCloudImg);
	}

	private void bindItem(int position) {
		// Both switch branches set the visibility of both buttons and all call areas, because a
		// recycled row still carries the previous record's settings.
		QuestionRecordSimplifyModel model = records.get(position);
		// This is an enum switch, so a null member type throws NullPointerException.
		// OrdinaryMember takes the first branch and every other type takes the default.
		switch (model.getMemberType()) {
		case OrdinaryMember:
			holder.coorDoctor.setText("云上医生：" + model.getShowDoctorName());

			// Buttons for ordinary members: PatientAppointments shows only the right button in
			// style 2, and LeaSubmit only the left in style 0. LeadConclusion shows both, left in
			// style 1 and right in style 2. LeaConclusion shows both in style 1, and any other
			// state hides both.
			if (model.getOrderState() == OrderState.PatientAppointments) {
				holder.leftButton.setVisibility(View.GONE);
				holder.rightButton.setVisibility(View.VISIBLE);
				holder.rightButton.setText("发起协同");
				applyButtonStyle(2,holder.rightButton);
			} else if (model.getOrderState() == OrderState.LeaSubmit) {
				holder.leftButton.setVisibility(View.VISIBLE);
				holder.leftButton.setText("取消协同");
				holder.rightButton.setVisibility(View.GONE);
				applyButtonStyle(0,holder.leftButton);
			} else if (model.getOrderState() == OrderState.LeadConclusion) {
				holder.leftButton.setVisibility(View.VISIBLE);
				holder.leftButton.setText("云医结论");
				holder.rightButton.setVisibility(View.VISIBLE);
				holder.rightButton.setText("完成协同");
				applyButtonStyle(2,holder.rightButton);
				applyButtonStyle(1,holder.leftButton);
			} else if (model.getOrderState() == OrderState.LeaConclusion) {
				holder.leftButton.setText("云医结论");
				holder.leftButton.setVisibility(View.VISIBLE);
				holder.rightButton.setText("协同结论");
				holder.rightButton.setVisibility(View.VISIBLE);
				applyButtonStyle(1,holder.leftButton);
				applyButtonStyle(1,holder.rightButton);
			} else {
				holder.rightButton.setVisibility(View.GONE);
				holder.leftButton.setVisibility(View.GONE);
			}

			// The three cancel states drop the call-patient area and its companion view entirely.
			// LeaConclusion keeps their space but shows them only when getAbleToCallUser is true.
			// Every other state shows them.
			if (model.getOrderState() == OrderState.LeadCancel
					|| model.getOrderState() == OrderState.DoctorCancel
					|| model.getOrderState() == OrderState.PatientCancel) {
				holder.callPatientLayout.setVisibility(View.GONE);
				holder.callPatientView.setVisibility(View.GONE);
			} else if (model.getOrderState() == OrderState.LeaConclusion) {
				holder.callPatientLayout
						.setVisibility(model.getAbleToCallUser() == true ? View.VISIBLE
								: View.INVISIBLE);
				holder.callPatientView
						.setVisibility(model.getAbleToCallUser() == true ? View.VISIBLE
								: View.INVISIBLE);
			} else {
				holder.callPatientLayout.setVisibility(View.VISIBLE);
				holder.callPatientView.setVisibility(View.VISIBLE);
			}

			// PatientAppointments, LeaSubmit and the three cancel states remove the call-doctor
			// area. LeaConclusion follows getAbleToCallDoctor, and the remaining states show it.
			if (model.getOrderState() == OrderState.PatientAppointments
					|| model.getOrderState() == OrderState.LeaSubmit
					|| model.getOrderState() == OrderState.PatientCancel
					|| model.getOrderState() == OrderState.DoctorCancel
					|| model.getOrderState() == OrderState.LeadCancel) {
				holder.callDoctorLayout.setVisibility(View.GONE);
				holder.callDoctorView.setVisibility(View.GONE);
			} else if (model.getOrderState() == OrderState.LeaConclusion) {
				holder.callDoctorLayout
						.setVisibility(model.getAbleToCallDoctor() == true ? View.VISIBLE
								: View.INVISIBLE);
				holder.callDoctorView
						.setVisibility(model.getAbleToCallDoctor() == true ? View.VISIBLE
								: View.INVISIBLE);
			} else {
				holder.callDoctorLayout.setVisibility(View.VISIBLE);
				holder.callDoctorView.setVisibility(View.VISIBLE);
			}

			// LeadCancel is not in this list, so a lead-cancelled order still shows the doctor
			// row, unlike the other two cancel states.
			if (model.getOrderState() == OrderState.PatientAppointments
					|| model.getOrderState() == OrderState.LeaSubmit
					|| model.getOrderState() == OrderState.PatientCancel
					|| model.getOrderState() == OrderState.DoctorCancel) {
				holder.coorDoctorLayout.setVisibility(View.GONE);
			} else {
				holder.coorDoctorLayout.setVisibility(View.VISIBLE);
			}
			
			holder.stateIcon.setVisibility(View.VISIBLE);                                    
			// Only PatientAppointments hides the thumbnail, using INVISIBLE so the row layout does
			// not shift.
			holder.thumbnail.setVisibility((model.getOrderState() == OrderState.PatientAppointments) ? View.INVISIBLE
					: View.VISIBLE);
			
			
			
			break;
		default:
			// Every member type other than OrdinaryMember lands here, and the doctor row and
			// thumbnail are always shown.
			holder.coorDoctor.setText("协同医生：" + model.getShowDoctorName());
			holder.coorDoctorLayout.setVisibility(View.VISIBLE);
			holder.thumbnail.setVisibility(View.VISIBLE);
			// LeadAccept shows the right button in style 2 and the left in style 0. LeadConclusion
			// shows only the right button in style 1. LeaConclusion shows both in style 1, and
			// other states show none. For LeaConclusion the two labels sit on the opposite buttons
			// from the ordinary branch, so the same action code 4 or 5 reaches the listener under
			// different labels.
			if (model.getOrderState() == OrderState.LeadAccept) {
				holder.rightButton.setVisibility(View.VISIBLE);
				holder.leftButton.setVisibility(View.VISIBLE);
				holder.rightButton.setText("沟通完成");
				holder.leftButton.setText("取消咨询");
				applyButtonStyle(2,holder.rightButton);
				applyButtonStyle(0,holder.leftButton);
			} else if (model.getOrderState() == OrderState.LeadConclusion) {
				holder.rightButton.setVisibility(View.VISIBLE);
				holder.leftButton.setVisibility(View.GONE);
				holder.rightButton.setText("云医结论");
				applyButtonStyle(1,holder.rightButton);
			} else if (model.getOrderState() == OrderState.LeaConclusion) {
				holder.rightButton.setVisibility(View.VISIBLE);
				holder.leftButton.setVisibility(View.VISIBLE);
				holder.rightButton.setText("云医结论");
				holder.leftButton.setText("协同结论");
				applyButtonStyle(1,holder.leftButton);
				applyButtonStyle(1,holder.rightButton);
			} else {
				holder.rightButton.setVisibility(View.GONE);
				holder.leftButton.setVisibility(View.GONE);
			}

			// The call-doctor area shows for LeadAccept and LeadConclusion, follows
			// getAbleToCallDoctor for LeaConclusion, and is GONE otherwise.
			if (model.getOrderState() == OrderState.LeadAccept
					|| model.getOrderState() == OrderState.LeadConclusion) {
				holder.callDoctorLayout.setVisibility(View.VISIBLE);
				holder.callDoctorView.setVisibility(View.VISIBLE);
			} else if (model.getOrderState() == OrderState.LeaConclusion) {
				holder.callDoctorLayout
						.setVisibility(model.getAbleToCallDoctor() == true ? View.VISIBLE
								: View.INVISIBLE);
				holder.callDoctorView
						.setVisibility(model.getAbleToCallDoctor() == true ? View.VISIBLE
								: View.INVISIBLE);
			} else {
				holder.callDoctorLayout.setVisibility(View.GONE);
				holder.callDoctorView.setVisibility(View.GONE);
			}
			// Members in this branch never get the call-patient area, whatever the state.
			holder.callPatientLayout.setVisibility(View.GONE);
			holder.callPatientView.setVisibility(View.GONE);
			break;
		}

		holder.coorPatient.setText("患者：" + model.getPatientName());
		
		// With a null picture ID no load is started and the image view is cleared.
		if (model.getPictureID() != null) {
			ImageLoader.getInstance().displayImage(
					PictureService.getPictureUrl(model.getPictureID(),
							IUEApplication.getToken(),
							PictureSize.PictureThumbnail), holder.patientPicture,
					ImageUtils
							.createDisplayOptionsWithDisplayer(R.drawable.ratingbar_progress));
		} else {
			// Cancelling matters for recycled rows: a load started for an earlier record could
			// otherwise finish later and put that record's picture here.
			ImageLoader.getInstance().cancelDisplayTask(holder.patientPicture);
			holder.patientPicture.setImageDrawable(null);
		}
		holder.cloudName.setText(model.getCloudTitle());
		// The pattern keeps only the day, as year-month-day joined by dashes, and drops the time
		// of day.
		holder.orderTime.setText(DateUtils.formatDate(model.getCreateTime(),
				"yyyy-MM-dd"));
		holder.questionTitle.setText(model.getShowTitle());
		// The status text uses the doctor-side description of the order state.
		holder.orderState.setText(model.getOrderState()
				.getDoctorStateDescription());
		// The price is appended in its plain string form, with no rounding or formatting.
		holder.money.setText("￥" + model.getPayMentPrice());
		
        if(model.isUpdate()){
        	holder.orderState.setText(model.getOrderState().getDoctorStateDescription());
        }else{
        	holder.orderState.setText(model.getOrderState().getDoctorStateDescription());
        }
	}

	/**
	 * Listeners are rebuilt on every bind, so a recycled row never reports the position and record
	 * it held before. Each listener snapshots both at this moment.
	 */
	private void bindClickListeners(int position) {
		QuestionRecordSimplifyModel model = records.get(position);
		holder.questionTitleLayout.setOnClickListener(new QuestionTitleClickListener(this, position, model));
		holder.coorDoctor.setOnClickListener(new CoorDoctorClickListener(this, position, model));
		holder.callDoctorLayout.setOnClickListener(new CallDoctorClickListener(
				this, position, model));
		holder.callPatientLayout.setOnClickListener(new CallPatientClickListener(
				this, position, model));
		holder.cloudOrderLayout.setOnClickListener(new CloudOrderClickListener(
				this, position, model));
		holder.rightButton.setOnClickListener(new RightButtonClickListener(this, position, model));
		holder.leftButton.setOnClickListener(new LeftButtonClickListener(this, position, model));
	}
    
    /**
     * Keeps the list passed in, not a copy, and notifies so the list asks again for the count and
     * rows. Later changes to that list by the caller are read on the next bind.
     */
    public void setRecords(List<QuestionRecordSimplifyModel> records) {
		this.records = records;
		notifyDataSetChanged();
	}	
    
    
    /**
     * Style 0 gives a gray background and text, 1 black, and 2 green with the plain button_click
     * background. Any other number leaves the button unchanged. Case 2 falls through into default,
     * which does nothing.
     */
    private void applyButtonStyle(int style,Button button){
    	switch (style) {
		case 0:
			button.setBackgroundResource(R.drawable.button_click_gray);
			button.setTextColor(context.getResources().getColor(R.color.index_button_gray));
			break;
		case 1:
			button.setTextColor(context.getResources().getColor(R.color.black));
			button.setBackgroundResource(R.drawable.button_click_black);
			break;
		case 2:
			button.setTextColor(context.getResources().getColor(R.color.common_green));
			button.setBackgroundResource(R.drawable.button_click);
		default:
			break;
		}
    } 

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so IDs do not stay stable across setRecords.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 查看页面
		holder = new CloudOrderViewHolder();
		// The holder created just above is used only for a freshly inflated row; recycled rows
		// switch to the holder in their tag.
		if (convertView == null) {
			// Inflated against the parent without attaching it, so the row keeps its declared
			// layout parameters.
			convertView = inflater.inflate(R.layout.listview_cloudorder_new,
					parent, false);
			bindViews(convertView, position);
			convertView.setTag(holder);
		} else {
			holder = (CloudOrderViewHolder) convertView.getTag();
		}
		bindItem(position);
		bindClickListeners(position);
		return convertView;
	}

	/**
	 * One holder per inflated row, stored in its tag. callPatientView and callDoctorView are
	 * always set to the same visibility as their layouts.
	 */
	class CloudOrderViewHolder {
		TextView questionTitle;
		TextView cloudName;
		TextView coorDoctor;
		TextView coorPatient;
		TextView money;
		TextView orderState;
		TextView orderTime;
		Button rightButton;
		Button leftButton;
		ImageView thumbnail;
		ImageView stateIcon;
		ImageView patientPicture;
		
		RelativeLayout callDoctorLayout;
		RelativeLayout callPatientLayout;
		RelativeLayout questionTitleLayout;
		RelativeLayout cloudOrderLayout;
		RelativeLayout coorDoctorLayout;
		View callPatientView;
		View callDoctorView;
	}
}
