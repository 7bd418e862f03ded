/*
 * Animation listener that sets page 0's tip text when the fade-out started for page 0 finishes, so
 * the text changes only once it is invisible. The repeat and start callbacks do nothing.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class GuideTextSwitchPage0Listener implements AnimationListener {

    final GuidePageChangeListener pageListener;

    GuideTextSwitchPage0Listener(final GuidePageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public void onAnimationEnd(Animation arg0) {

        pageListener.guideActivity.tipText.setText("只要拥有网络接口或移动信号即可实现协同云");
    }

    public void onAnimationRepeat(Animation arg0) {

    }

    public void onAnimationStart(Animation arg0) {

    }

}
