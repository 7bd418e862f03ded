/*
 * Single-field text editor launched with an InputModel (title, hint, content, word limit) and a
 * DoctorIntroduction. initListener fills the field, applies the length limit and counter, and
 * attaches EmojiTextWatcher. The save button calls saveContent, which checks the introduction's
 * values and sends them with RequestTask. A back press compares the trimmed text with the stored
 * value chosen by title, then either returns the text with RESULT_OK or asks for confirmation
 * first.
 */
package com.cydarix.pocketdoc.common.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.model.InputModel;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

public class MuitiContentActivity extends BaseActivity {

	EditText contentEdit;
	
	TextView remainingText;
	
	InputModel inputModel;
	
	boolean revertingPaste;
	
	String originalText;
	
	WeakHandler handler=new ContentHandler(this,this);
	
	/**
	 * Profile data from the "personData" extra; originalContent reads it, and saveContent writes
	 * trimmed values back into it before sending.
	 */
	DoctorIntroduction introduction;

	
	//EditText过滤表情符  
    private static boolean isValidChar(char c) {  
        // Accepts NUL, tab, newline, carriage return and the listed ranges. UTF-16 surrogate units
        // (0xD800 to 0xDFFF) fall in the gap between them, so any character stored as a surrogate
        // pair is rejected.
        if ((c == 0x0)|| (c == 0x9)|| (c == 0xA)|| (c == 0xD)|| ((c >= 0x20) && (c <= 0xD7ff))|| ((c >= 0xE000) && (c <= 0xFFFD))  
                || ((c >= 0x10000) && (c <= 0x10FFFF))) {  
  
            return true;  
        }  
        return false;  
    }  
      
    public static boolean hasInvalidChar(String txt) {  
        boolean isHasInvalid = false;  
        // Stops at the first rejected char; an empty string returns false. Example: "ab" followed
        // by one surrogate-pair character returns true at index 2.
        for (int i = 0, length = txt.length(); i < length; i++) {  
            if (!isValidChar(txt.charAt(i))) {  
                isHasInvalid = true;  
                break;  
            }  
        }         
        return isHasInvalid;  
    }  

	private String originalContent() {
		// Picks the stored value to compare against by title. The four profile titles read from
		// introduction, and the four record titles use the content passed in. Any other title
		// compares against "", so any non-empty text there counts as changed.
		return inputModel.getTitle().equals("工作单位")?introduction.getStudioTitle():inputModel.getTitle().equals("简介")?introduction.getIntroduction():inputModel.getTitle().equals("擅长")?introduction.getSpecialty():inputModel.getTitle().equals("联系手机")?introduction.getPhone():inputModel.getTitle().equals("病名")||inputModel.getTitle().equals("症状描述")||inputModel.getTitle().equals("初步诊断")||inputModel.getTitle().equals("处置")?inputModel.getContent():"";
	}
	
	/**
	 * 推出键盘
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	
	
	final void saveContent(){
		// The values come from introduction. The introduction, specialty and studio title are
		// trimmed; the phone is not.
		String tempContent=introduction.getIntroduction().trim();
		String tempPhone=introduction.getPhone().toString();
		String tempSpecialty=introduction.getSpecialty().trim();
		String tempTitle=introduction.getStudioTitle().toString().trim();


				
		// Phone, introduction and specialty must pass Validator.isFilled; the studio title is not
		// checked.
		if (!Validator.isFilled(tempPhone,tempContent,tempSpecialty)) {
			
			ToastUtils.show(this,"请完善信息");
			
		}else {
			
			introduction.setIntroduction(tempContent);
		    introduction.setSpecialty(tempSpecialty);
		    introduction.setPhone(tempPhone);
			introduction.setStudioTitle(tempTitle);
			// The user id comes from the cached DoctorSetting, not from the incoming introduction.
			introduction.setUserID(IUEApplication.getDoctorSetting().getUserID());
			
			
			showLoading();

			// RequestTask is handed this activity and runs through TaskExecutor.
			TaskExecutor.execute(new RequestTask(this));
		}
	}
	
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_muitcontent);
		// inputModel is used without a null check in initData, initListener and onBackPressed, so
		// the launching intent must carry "muiticontent_type".
		inputModel=(InputModel) getIntent().getSerializableExtra("muiticontent_type");
		introduction=(DoctorIntroduction) getIntent().getSerializableExtra("personData");

	}

	@Override
	protected void initData() {
		backView.setVisibility(View.VISIBLE);
		if (inputModel.getTitle()!=null) {
			titleText.setText(inputModel.getTitle());
		}
		
		rightText.setText("保存");
		rightText.setVisibility(View.VISIBLE);
		rightText.setTextColor(getResources().getColor(R.color.common_green));
		rightText.setOnClickListener(new SaveClickListener(this));
		
	}

	@Override
	protected void initListener() {
		contentEdit=(EditText) findViewById(R.id.mMuitiContentEdt);
		contentEdit.setHintTextColor(getResources().getColor(R.color.visit_textend_color));
		contentEdit.setFocusable(true);
		remainingText=(TextView) findViewById(R.id.mRemainingWordsTxt);
		
		String tempContent=inputModel.getContent();
		
		if (tempContent!=null) {
			contentEdit.setText(tempContent);
		}
		
		contentEdit.setHint(inputModel.getHint());
		
		//只有大于0的时候才会起到效果，如果等于0的时候，是长期
		if (inputModel.getWordnumber()>0) {
			// Example: a word number of 200 caps the field at 200 chars.
			contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputModel.getWordnumber())});
		}
		
		// A negative word number still shows the counter, although no length filter was set.
		if (inputModel.getWordnumber()!=0) {//表示就是有显示，有字数控制，否则为0就初始化就是隐藏的
			
			contentEdit.setMinHeight(DisplayUtils.dipToPx(this, 90));
			if (Validator.isFilled(tempContent)) {
				// Example: a limit of 200 with 50 chars of initial content shows "(150/200)".
				remainingText.setText("("+(inputModel.getWordnumber()-tempContent.length())+"/"+inputModel.getWordnumber()+")");
			}else {
				remainingText.setText("(0/"+inputModel.getWordnumber()+")");
			}
		}else {
			remainingText.setVisibility(View.GONE);
			
		} 
		
		contentEdit.addTextChangedListener(new EmojiTextWatcher(this));
		
        // Moves the cursor to the end of any prefilled text.
        CharSequence text = contentEdit.getText();  
        if (text instanceof Spannable) {  
            Spannable spanText = (Spannable)text;  
            Selection.setSelection(spanText, text.length());  
        }  

	}

	@Override
	protected void initOther() {

	}
	
	/**
	 * 点击回退键，做什么
	 */
	@Override
	public void onBackPressed() {
		String tempContent=contentEdit.getText().toString().trim();
		
		// Blank or whitespace-only input is treated as an empty string before comparing.
		if (!Validator.isFilled(tempContent)) {
			tempContent="";
		}
		
		// If originalContent returns null, equals is false and the confirmation dialog is shown.
		boolean unchanged = tempContent.equals(originalContent());
		
		if (!unchanged) {//如果是修改过了,提醒用户是否需要返回
		
			// Cancel goes to DismissDialogListener and confirm to FinishDialogListener; the back
			// press is not passed to super in either branch.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("确认返回?");
			builder.setCancelable(true);
			builder.setNegativeButton("取消", new DismissDialogListener(this));
			builder.setPositiveButton("确认",new FinishDialogListener(this));
			builder.show();
			
		}else {
			hideKeyboard();

			// Unchanged text goes back to the caller as "backdata" with RESULT_OK.
			Intent intent =new Intent();
			intent.putExtra("backdata",tempContent);
			setResult(RESULT_OK,intent);
			finish();
		}
		
	}

}
