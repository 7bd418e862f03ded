/*
 * Renders chat messages as rows, using a right-hand layout for flagged messages and a left-hand
 * one for the others. Two view types keep each recycled row on the matching layout. A row shows a
 * date header only when the day changes from the previous row, plus the time, the sender name and
 * an avatar loaded by picture id. The body is chosen by record id: a picture, parsed text, a
 * single face drawable or plain text. For flagged messages a failure icon and a sending progress
 * bar sit beside the body. Clicks on pictures go to PictureClickListener, which reads the
 * package-visible context.
 */
package com.cydarix.pocketdoc.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.ImageDisplayer;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.ArticleRecord;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.DefaultFaceParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

	private List<ArticleRecord> messages = null;
	/**
	 * Package-visible so PictureClickListener can start an activity from it.
	 */
	Context context;
	
	public ChatMessageAdapter(Context context, List<ArticleRecord> messages) {
		this.context = context;
		this.messages = messages;
	}
	/**
	 * True for an optional sign followed by digits with an optional fraction, or by a fraction
	 * alone: "-12", "3.50" and ".5" match, but "12a" and "1e3" do not. The fraction alternative is
	 * itself optional, so a bare sign also matches. Callers here use it to tell server picture ids
	 * from local file paths.
	 */
	public static boolean isNumeric(String str){
		 return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
		}
	
	/**
	 * Compares calendar year and day-of-year in the default time zone and ignores the time of day.
	 * For example, 23:59 and 00:01 the next morning differ in day-of-year and give false.
	 */
	public static boolean isSameDay(Date date1, Date date2) {
	    Calendar cal1 = Calendar.getInstance();
	    cal1.setTime(date1);

	    int year1 = cal1.get(Calendar.YEAR);
	    int day1 = cal1.get(Calendar.DAY_OF_YEAR);

	    Calendar cal2 = Calendar.getInstance();
	    cal2.setTime(date2);

	    int year2 = cal2.get(Calendar.YEAR);
	    int day2 = cal2.get(Calendar.DAY_OF_YEAR);

	    return ((year1 == year2) && (day1 == day2));
	}

	public List<ArticleRecord> getMessages() {
		return messages;
	}

	public int getCount() {
		// A null list is shown as empty.
		return messages != null ? messages.size() : 0;
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// One type for each of the two layouts, right for flagged and left for the others.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Must agree with the self flag that getView uses to pick a layout, so a view recycled for
		// this position was inflated from the same left or right layout.
		return messages.get(position).getFlagged() ? 1 : 0;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		ArticleRecord message = messages.get(position);
		boolean self = message.getFlagged();
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if(self){
				convertView = LayoutInflater.from(context).inflate(R.layout.widget_chat_msg_right, null);
			}
			else{
				convertView = LayoutInflater.from(context).inflate(R.layout.widget_chat_msg_left, null);
			}

			holder.sendDate = (TextView) convertView.findViewById(R.id.sendDateTextView);
			holder.sendTime = (TextView) convertView.findViewById(R.id.sendTimeTextView);
			holder.avatar = (ImageView) convertView.findViewById(R.id.userPhotoImageView);
			holder.userName = (TextView) convertView.findViewById(R.id.userNameTextView);
			holder.text = (TextView) convertView.findViewById(R.id.textTextView);
			holder.photo = (ImageView) convertView.findViewById(R.id.photoImageView);
			holder.face = (ImageView) convertView.findViewById(R.id.faceImageView);

			holder.fail = (ImageView) convertView.findViewById(R.id.failImageView);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.sendingProgressBar);
			// Records which of the two layouts this holder's view came from.
			holder.isSelf = self;
			
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Any exception while formatting or comparing days, such as a missing creation time, is
		// swallowed. The row then keeps whatever date and time text it already had.
		try {
			String sendTime = DateFormat.format("yyyy-MM-dd HH:mm", message.getCreatedAt()).toString();
			// The formatted text holds one space, so this yields the yyyy-MM-dd part and the HH:mm
			// part.
			String str[] = sendTime.split(" ");
			holder.sendDate.setText(str[0]);
			holder.sendTime.setText(str[1]);
			// The first row always shows its date; later rows hide it when the previous message
			// has the same day, so dates appear as headers between days.
			if(position==0){
				holder.sendDate.setVisibility(View.VISIBLE);
			}
			else{
				if(isSameDay(messages.get(position-1).getCreatedAt(), message.getCreatedAt())){
					holder.sendDate.setVisibility(View.GONE);
				}
				else{
					holder.sendDate.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
		}

		holder.userName.setText(message.getName());
		// Flagged messages take the avatar from the group id, others from the owner id; a null or
		// non-positive id loads nothing.
		Long photoId = message.getGroupId();
		if(!self){
			photoId = message.getOwnerId();	
				
		}
		if(photoId!=null&&photoId>0){
			DisplayImageOptions options = new DisplayImageOptions.Builder()
				.displayer(new ImageDisplayer())
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
			String userPhotoUrl = PictureService.getPictureUrl(photoId, IUEApplication.getToken(),
					PictureSize.PictureThumbnail);
			ImageLoader.getInstance().displayImage(userPhotoUrl, holder.avatar,options);
		}			
	
		// The record id picks the body: 1 is a picture, 0 is text passed through
		// DefaultFaceParser, 2 is a single face drawable and any other value is plain text.
		switch (message.getRecordId()) {
			case 1:			
				holder.text.setVisibility(View.GONE);
				holder.photo.setVisibility(View.VISIBLE);
				holder.face.setVisibility(View.GONE);
				if(message.getDisplayText()!=null&&!message.getDisplayText().isEmpty()){
					Boolean isNum = isNumeric(message.getDisplayText());
					DisplayImageOptions options = new DisplayImageOptions.Builder()
						.imageScaleType(ImageScaleType.EXACTLY)
						.cacheInMemory(true)
						.build();
					String localPictureURL = "file://" + message.getDisplayText();
					String pictureURL=localPictureURL;
					if(isNum){
						pictureURL = PictureService.getPictureUrl(Long.parseLong(message.getDisplayText()), IUEApplication.getToken(),
								PictureSize.PictureThumbnail);
					}
					ImageLoader.getInstance().displayImage(pictureURL, holder.photo,options);
				}

				// For flagged rows the time is placed left of the body.
				if(message.getFlagged()){
					
					RelativeLayout.LayoutParams timelayoutParams =	(RelativeLayout.LayoutParams) holder.sendTime.getLayoutParams(); 
					timelayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.photoImageView);
					holder.sendTime.setLayoutParams(timelayoutParams);

					// One params object, taken from the failure icon, positions both the failure
					// icon and the progress bar left of the body.
					RelativeLayout.LayoutParams warnlayoutParams =	(RelativeLayout.LayoutParams) holder.fail.getLayoutParams(); 
					warnlayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.photoImageView);
					// Only an enabled value of false shows the failure icon; null or true hides
					// it.
					if(message.getEnabled()!=null&&!message.getEnabled()){
						holder.fail.setVisibility(View.VISIBLE);
						holder.fail.setLayoutParams(warnlayoutParams);
					}
					else{
						holder.fail.setVisibility(View.GONE);
					}
					

					// Only a count of exactly 0 shows the progress bar; null or any other count
					// hides it.
					if(message.getCount()!=null&&message.getCount() ==0){
						holder.progress.setVisibility(View.VISIBLE);
						holder.progress.setLayoutParams(warnlayoutParams);
					}
					else{
						holder.progress.setVisibility(View.GONE);	
					}
				}
				else{
					// Non-flagged rows never show the failure icon, and their time sits right of
					// the body.
					holder.fail.setVisibility(View.GONE);
					RelativeLayout.LayoutParams timelayoutParams =	(RelativeLayout.LayoutParams) holder.sendTime.getLayoutParams(); 
					timelayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.photoImageView);
					holder.sendTime.setLayoutParams(timelayoutParams);
				}
			
				// A fresh listener on every bind, so a click opens the message now in this row and
				// not the one the view held before recycling.
				holder.photo.setOnClickListener(new PictureClickListener(this, message));
				break;
			case 0:
				DefaultFaceParser parser = new DefaultFaceParser(context);
				holder.text.setText(parser.parseFaces(message.getDisplayText()));
				holder.text.setVisibility(View.VISIBLE);
				holder.photo.setVisibility(View.GONE);
				holder.face.setVisibility(View.GONE);

				if(message.getFlagged()){
					
					RelativeLayout.LayoutParams timelayoutParams =	(RelativeLayout.LayoutParams) holder.sendTime.getLayoutParams(); 
					timelayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.textTextView);
					holder.sendTime.setLayoutParams(timelayoutParams);

					RelativeLayout.LayoutParams warnlayoutParams =	(RelativeLayout.LayoutParams) holder.fail.getLayoutParams(); 
					warnlayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.textTextView);
					if(message.getEnabled()!=null&&!message.getEnabled()){
						holder.fail.setVisibility(View.VISIBLE);
						holder.fail.setLayoutParams(warnlayoutParams);
					}
					else{
						holder.fail.setVisibility(View.GONE);
					}
					

					if(message.getCount()!=null&&message.getCount() ==0){
						holder.progress.setVisibility(View.VISIBLE);
						holder.progress.setLayoutParams(warnlayoutParams);
					}
					else{
						holder.progress.setVisibility(View.GONE);	
					}
				}
				else{
					holder.fail.setVisibility(View.GONE);
					holder.progress.setVisibility(View.GONE);
					RelativeLayout.LayoutParams timelayoutParams =	(RelativeLayout.LayoutParams) holder.sendTime.getLayoutParams(); 
					timelayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.textTextView);
					holder.sendTime.setLayoutParams(timelayoutParams);
				}
				break;
			case 2:						
				holder.photo.setVisibility(View.GONE);
				holder.text.setVisibility(View.GONE);
				holder.face.setVisibility(View.VISIBLE);
				// Here the display text is a drawable resource name in the app package;
				// getIdentifier gives 0 when none matches.
				int faceId = context.getResources().getIdentifier(message.getDisplayText(), "drawable", context.getPackageName());
				holder.face.setImageResource(faceId);
				if(message.getFlagged()){
					
					RelativeLayout.LayoutParams timelayoutParams =	(RelativeLayout.LayoutParams) holder.sendTime.getLayoutParams(); 
					timelayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.faceImageView);
					holder.sendTime.setLayoutParams(timelayoutParams);

					RelativeLayout.LayoutParams warnlayoutParams =	(RelativeLayout.LayoutParams) holder.fail.getLayoutParams(); 
					warnlayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.faceImageView);
					if(message.getEnabled()!=null&&!message.getEnabled()){
						holder.fail.setVisibility(View.VISIBLE);
						holder.fail.setLayoutParams(warnlayoutParams);
					}
					else{
						holder.fail.setVisibility(View.GONE);
					}
					

					if(message.getCount()!=null&&message.getCount()==0){
						holder.progress.setVisibility(View.VISIBLE);
						holder.progress.setLayoutParams(warnlayoutParams);
					}
					else{
						holder.progress.setVisibility(View.GONE);	
					}
				}
				else{
					holder.fail.setVisibility(View.GONE);
					RelativeLayout.LayoutParams timelayoutParams =	(RelativeLayout.LayoutParams) holder.sendTime.getLayoutParams(); 
					timelayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.faceImageView);
					holder.sendTime.setLayoutParams(timelayoutParams);
				}
				break;
			default:
				// Other record ids show the raw display text.
				holder.text.setText(message.getDisplayText());
				holder.photo.setVisibility(View.GONE);
				holder.face.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds the row's child views once they are looked up, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		public ImageView avatar;
		public TextView sendDate;
		public TextView sendTime;
		public TextView text;
		public TextView userName;
		public ImageView photo;
		public ImageView face;
		public ImageView fail;
		public ProgressBar progress;
		public boolean isSelf = true;
	}
}
