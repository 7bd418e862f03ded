/*
 * Splash screen: it inflates the launcher view, clears every notification of the app and starts
 * push. If the "guide_flag" preference is true, it plays a two-second fade-in whose listener takes
 * over when it ends. Otherwise it opens GuideActivity and finishes. loadDoctorSetting starts a
 * LauncherLoadTask only when the user is logged in and no doctor setting is cached.
 * handleSettingMessage then caches the result, marks the session logged in and stores today's
 * date.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.push.PushStarter;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.DateUtils;
import com.cydarix.pocketdoc.utilities.FileCache;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;
import com.cydarix.pocketdoc.utilities.WeakHandler;

public class LauncherActivity extends BaseActivity {
    View splashView;
    private final int initialDelay = 1;
    WeakHandler callback = new LauncherHandler(this, this);

    /**
     * message.obj must be a DoctorSetting, or the cast throws ClassCastException.
     */
    final void handleSettingMessage(Message message) {
        DoctorSetting doctorSetting = (DoctorSetting) message.obj;
        IUEApplication.cacheDoctorSetting(doctorSetting);
        IUEApplication.loggedIn = true;
        // Stores only the day, as yyyy-MM-dd text, under "token_time", so later readers see the
        // date of the last successful load.
        FileCache.getInstance(this).putString("token_time", DateUtils.formatNow("yyyy-MM-dd"));
    }

    final void loadDoctorSetting() {
        // Skips the load when logged out or when a setting is already cached, so a cached setting
        // is never fetched again.
        if (IUEApplication.loggedIn && IUEApplication.getDoctorSetting() == null) {
            TaskExecutor.execute(new LauncherLoadTask(this));
        }
    }

    @Override
    protected void initLayout() {
        // Kept in a field because initListener attaches the fade animation to it.
        splashView = LayoutInflater.from(this).inflate(R.layout.activity_launcher, null);
        setContentView(splashView);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        PushStarter.start();
        showTitle = false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // The guide is shown until its flag has been stored.
        if (PreferenceHelper.getInstance().getBoolean("guide_flag", new boolean[]{false})) {
            // Fades from 30% to full opacity over 2000 ms.
            AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(2000);
            anim.setAnimationListener(new LauncherAnimationListener(this));
            splashView.setAnimation(anim);
        } else {
            // finish removes the splash from the back stack, so pressing back from the guide does
            // not return here.
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }

    @Override
    protected void initOther() {
    }

}
