/*
 * Runs the login screen. onClick trims and validates the username and password, shows the loading
 * view, disables the submit button and starts LoginTask on TaskExecutor, with LoginHandler held
 * for the results. If a stored DoctorSetting exists but the user is logged out, its user name is
 * prefilled. A touch outside both input fields hides the soft keyboard. A global layout listener
 * on the scroll view receives the screen height.
 */
package com.cydarix.pocketdoc.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.EditorView;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DisplayUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;

public class LoginActivity extends BaseActivity implements OnClickListener {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
        // Assigned here because watchKeyboard reads it, so initLayout must run before
        // initListener.
        context = LoginActivity.this;
    }

    @Override
    protected void initData() {
        titleLayout.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);
    }

    private EditorView usernameEditor;
    private EditorView passwordEditor;
    Button submitButton;

    private TextView registerText;
    private TextView forgetPasswordText;

    String username;
    String password;

    ScrollView scrollView;
    private Context context;
    WeakHandler handler = new LoginHandler(this, this);

    @Override
    protected void initListener() {
        usernameEditor = (EditorView) findViewById(R.id.mLoginUserNameEdt);
        passwordEditor = (EditorView) findViewById(R.id.mLoginPasswordEdt);
        submitButton = (Button) findViewById(R.id.mLoginSubmitBtn);
        scrollView = (ScrollView) findViewById(R.id.mLoginScV);
        forgetPasswordText = (TextView) findViewById(R.id.mLoginForgetPasswordTxt);
        registerText = (TextView) findViewById(R.id.mLoginRegisterTxt);
        forgetPasswordText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        passwordEditor.getEditText().setOnKeyListener(new LoginKeyListener(this));
        watchKeyboard();
    }

    @Override
    protected void initOther() {
        // Only a logged-out user with a stored setting gets the name filled in; when loggedIn is
        // true the field stays empty.
        if (!IUEApplication.loggedIn && IUEApplication.getDoctorSetting() != null) {
            usernameEditor.setText(IUEApplication.getDoctorSetting().getUserName());
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard(final IBinder token) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. A null token
        // does nothing.
        if (token != null) {
            final InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断对象是否是输入框，不是输入框则隐藏输入法
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event always continues to super, so touches on
        // other views still work. With nothing focused, v is null, isTouchOutsideInputs returns
        // false and v is never dereferenced.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View v = getCurrentFocus();
            if (isTouchOutsideInputs(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据点击位置判断是否为EditText
     */
    private boolean isTouchOutsideInputs(final View v, final MotionEvent event) {
        boolean isTouchOutside = false;
        // Only applies when focus is on an EditText; any other focused view counts as not outside.
        if (v != null && v instanceof EditText) {
            final int[] leftTop = {
                    0, 0
            };
            // Field origins come from getLocationInWindow and are compared with the event's
            // coordinates using strict bounds, so a touch exactly on an edge counts as outside.
            // Example: a field at left 40 and top 300, 600 wide and 100 high, contains a touch at
            // (100, 350), so the keyboard stays open.
            usernameEditor.getEditText().getLocationInWindow(leftTop);
            final int[] passwordTop = {
                    0, 0
            };
            passwordEditor.getEditText().getLocationInWindow(passwordTop);
            final int userLeft = leftTop[0];
            final int userTop = leftTop[1];
            final int userBottom = userTop + v.getHeight();
            final int userRight = userLeft + v.getWidth();
            final int passwordLeft = passwordTop[0];
            final int passwordBottom = passwordTop[1] + v.getHeight();
            final int passwordRight = passwordLeft + v.getWidth();
            if (!((event.getX() > userLeft && event.getX() < userRight && event.getY() > userTop && event.getY() < userBottom) || (event
                    .getX() > passwordLeft && event.getX() < passwordRight
                    && event.getY() > passwordTop[1] && event.getY() < passwordBottom))) {
                isTouchOutside = true;
            }

        }
        return isTouchOutside;
    }

    private void watchKeyboard() {
    	// Passes the screen height to LoginLayoutListener, which is called on every global layout
    	// of the scroll view.
    	final int screenHeight = DisplayUtils.getScreenHeight(context);
    	scrollView.getViewTreeObserver()
    	.addOnGlobalLayoutListener(new LoginLayoutListener(this, screenHeight));
    }

    private void login() {
        TaskExecutor.execute(new LoginTask(this));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.mLoginSubmitBtn:
                // Both values are trimmed, so leading and trailing blanks are stripped before
                // validation and before they are kept in these fields.
                username = usernameEditor.getText().toString().trim();
                password = passwordEditor.getText().toString().trim();
                if (Validator.isNotEmpty(username, password)
                        && Validator.isValidUserName(username)) {
                    showLoading();
                    login();
                    // Disabling the button stops a second tap from starting another LoginTask.
                    submitButton.setEnabled(false);
                } else {
                    Toast.makeText(this, "请输入有效的用户名和密码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mLoginRegisterTxt:
                final Intent intentRegister = new Intent(this,
                        RegisteredActivity.class);
                startActivity(intentRegister);
                break;
            case R.id.mLoginForgetPasswordTxt:
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // An existing instance that receives a new Intent closes itself.
        finish();
        super.onNewIntent(intent);
    }
}
