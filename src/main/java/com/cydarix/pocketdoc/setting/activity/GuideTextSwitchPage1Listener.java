package com.cydarix.pocketdoc.setting.activity;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Animation listener that puts page 1's tip text in place at the end of the 200 ms fade-out, so
 * the old text never visibly changes. The repeat and start callbacks do nothing.
 */
class GuideTextSwitchPage1Listener implements AnimationListener {

    final GuidePageChangeListener pageListener;

    GuideTextSwitchPage1Listener(final GuidePageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    public void onAnimationEnd(Animation arg0) {

        pageListener.guideActivity.tipText.setText("通过崭新模式解决医疗资源匹配问题");
    }

    public void onAnimationRepeat(Animation arg0) {

    }

    public void onAnimationStart(Animation arg0) {

    }

}
