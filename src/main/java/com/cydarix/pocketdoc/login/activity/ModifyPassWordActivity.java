/*
 * Changes the password. The submit button's ModifyPasswordClickListener calls
 * submitPasswordChange, which checks the three fields and starts ModifyPasswordTask on
 * TaskExecutor. ModifyPasswordHandler is the handler kept for the result.
 */
package com.cydarix.pocketdoc.login.activity;

import android.view.View;
import android.widget.Button;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.EditorView;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

public class ModifyPassWordActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modifypassword);

    }

    @Override
    protected void initData() {
        titleText.setText("修改密码");
        backView.setVisibility(View.VISIBLE);

    }
    
    private EditorView oldPasswordEditor;
    private EditorView newPasswordEditor;
    private EditorView newPasswordAgainEditor;
    private Button submitButton;
    WeakHandler handler = new ModifyPasswordHandler(this, this);
    @Override
    protected void initListener() {
        submitButton = (Button) findViewById(R.id.mModifySubmitBtn);
        oldPasswordEditor = (EditorView) findViewById(R.id.mModifyOldPasswordEdt);
        newPasswordEditor = (EditorView) findViewById(R.id.mModifyNewPasswordEdt);
        newPasswordAgainEditor = (EditorView) findViewById(R.id.mModifyNewPasswordAgainEdt);
        submitButton.setOnClickListener(new ModifyPasswordClickListener(this));
    }

    @Override
    protected void initOther() {
    }

    /**
     * All three fields are trimmed first. A mismatch between the new password and its repeat is
     * reported before anything else. After that, an empty old or new password, or a new password
     * that Validator rejects, stops the task. If only the old password is empty and the new one
     * passes, no message shows and nothing happens.
     */
    final void submitPasswordChange(){
        final String password = oldPasswordEditor.getText().toString().trim();
        final String newPassword = newPasswordEditor.getText().toString().trim();
        final String newPasswordAgain = newPasswordAgainEditor.getText().toString().trim();
        if (!newPasswordAgain.equals(newPassword)) {
            ToastUtils.show(this, "输入的两次新密码不一致");
        } else if (Validator.isNotEmpty(password, newPassword)
                && Validator.isValidPassword(newPassword)) {
                // The loading view appears before the task starts on TaskExecutor with the old and
                // new passwords.
                showLoading();
                TaskExecutor.execute(new ModifyPasswordTask(this,password,
                                newPassword));
            } else if (!Validator.isValidPassword(newPassword)) {
                ToastUtils.show(this, "新密码不符合要求");
            }
    }
    
}
