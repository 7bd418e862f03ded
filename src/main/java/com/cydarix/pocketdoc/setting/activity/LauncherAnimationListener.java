/*
 * Drives the launch screen from its animation. When the animation starts it asks the launcher to
 * load the doctor's settings, so loading runs while the animation plays. When it ends it picks the
 * next screen and finishes the launcher. Logged-in users whose registration state is neither
 * unPass nor unRegister go to the main screen, other logged-in users go to the doctor application
 * screen, and everyone else goes to login.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.cydarix.pocketdoc.enums.RegisterState;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.login.activity.ApplyDoctorActivity;
import com.cydarix.pocketdoc.login.activity.LoginActivity;
import com.cydarix.pocketdoc.main.MainActivity;

class LauncherAnimationListener implements AnimationListener {

    final LauncherActivity launcherActivity;

    LauncherAnimationListener(final LauncherActivity launcherActivity) {
        this.launcherActivity = launcherActivity;
    }

    public void onAnimationEnd(Animation arg0) {

        if (IUEApplication.loggedIn) {
            // The state is read from the global doctor setting as it stands when the animation
            // ends.
            if (IUEApplication.getDoctorSetting().getRegisterState() != RegisterState.unPass
                    && IUEApplication.getDoctorSetting().getRegisterState() != RegisterState.unRegister) {
                launcherActivity.startActivity(new Intent(launcherActivity, MainActivity.class));
            } else {
                launcherActivity.startActivity(new Intent(launcherActivity, ApplyDoctorActivity.class));
            }
        } else {
            launcherActivity.startActivity(new Intent(launcherActivity, LoginActivity.class));
        }

        // Finishing the launcher takes it off the back stack, so Back from the next screen does
        // not return to the splash.
        launcherActivity.finish();
    }

    public void onAnimationRepeat(Animation arg0) {

    }

    public void onAnimationStart(Animation arg0) {

        launcherActivity.loadDoctorSetting();
    }

}
