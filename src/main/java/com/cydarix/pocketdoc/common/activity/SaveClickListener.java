/*
 * Save handler that routes the trimmed editor text by the input title: the four profile titles
 * write a field of the introduction and call saveContent, and the consult titles store the text on
 * inputModel and leave through onBackPressed.
 */
package com.cydarix.pocketdoc.common.activity;

import android.view.View;

import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;

class SaveClickListener implements View.OnClickListener {

    final MuitiContentActivity activity;

    SaveClickListener(MuitiContentActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	String content = activity.contentEdit.getText().toString().trim();
	//INFO
	if(activity.inputModel.getTitle() != null && activity.introduction != null)
	{
	    if(activity.inputModel.getTitle() .equals("工作单位"))
	    {
		activity.introduction.setStudioTitle(content);
		activity.saveContent();
	    }else if(activity.inputModel.getTitle().equals("简介"))
	    {	
		activity.introduction.setIntroduction(content);
		activity.saveContent();	    
	    }else if(activity.inputModel.getTitle() .equals("擅长"))
	    {
		activity.introduction.setSpecialty(content);
		activity.saveContent();
	    }else if(activity.inputModel.getTitle() .equals("联系手机"))
	    {
		// The phone is stored and sent only when Validator accepts it as a mobile number;
		// otherwise a toast asks for a correct one and nothing is saved.
		boolean b = Validator.isMobileNumber(content);
		if(b)
		{
		    activity.introduction.setPhone(content);
		    activity.saveContent();
		}else
		{
		    ToastUtils.show(activity, "请输入正确的手机号");
		}
	    }
	}else if(activity.inputModel.getTitle() .equals("病名")|| activity.inputModel.getTitle() .equals("症状描述")||activity.inputModel.getTitle() .equals("初步诊断")||activity.inputModel.getTitle() .equals("处置")){	//consult
	    activity.inputModel.setContent(content);	    
	    activity.onBackPressed();
	}
    }
}
