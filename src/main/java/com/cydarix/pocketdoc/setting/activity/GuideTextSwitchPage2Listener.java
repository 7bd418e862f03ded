/*
 * AnimationListener for the guide's second-page text switch; all three callbacks do nothing, so
 * attaching it leaves the animation's behaviour unchanged.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class GuideTextSwitchPage2Listener implements AnimationListener {

    GuideTextSwitchPage2Listener(final GuidePageChangeListener pageListener) {
    }

    /**
     * The page 2 text is set before the fade-in starts, so nothing is left to do here.
     */
    public void onAnimationEnd(Animation arg0) {

    }

    public void onAnimationRepeat(Animation arg0) {

    }

    public void onAnimationStart(Animation arg0) {

    }

}
