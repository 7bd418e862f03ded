/*
 * Keeps the guide's page indicator and tip text in step with the ViewPager. Each page selection
 * highlights the matching indicator dot and then animates the tip text. Page 2 sets its text at
 * once and fades it in from 0.3 to full opacity over 300 ms. Pages 1 and 0 fade the current text
 * out over 200 ms, and an animation listener swaps in the new text when the fade ends.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.animation.AlphaAnimation;

import com.cydarix.pocketdoc.android.R;

class GuidePageChangeListener implements OnPageChangeListener {

    final GuideActivity guideActivity;

    GuidePageChangeListener(final GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void onPageSelected(int arg0) {
        guideActivity.loadingAnim.setHighlight(arg0, R.color.circle_white, R.color.circle_gray);
        // Only indexes 0 to 2 change the text; any other index only moves the highlight.
        if (arg0 == 2) {
            guideActivity.tipText.setText("遇到需要帮助转诊的病例，可以用协同云");
            // Starting at 0.3 rather than 0 keeps the new text faintly visible from the first
            // frame.
            AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
            aa.setDuration(300);
            aa.setAnimationListener(new GuideTextSwitchPage2Listener(this));
            guideActivity.tipText.setAnimation(aa);
        } else if (arg0 == 1) {
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
            aa.setDuration(200);
            aa.setAnimationListener(new GuideTextSwitchPage1Listener(this));
            guideActivity.tipText.setAnimation(aa);
        } else if (arg0 == 0) {
            AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
            aa.setDuration(200);
            aa.setAnimationListener(new GuideTextSwitchPage0Listener(this));
            guideActivity.tipText.setAnimation(aa);
        }
    }

    public void onPageScrollStateChanged(int arg0) {

    }

}
