/*
 * Shows an intro pager of full-screen images with register and login buttons and a loading
 * animation widget. The pager adapter builds one stretched ImageView per page from pageImages and
 * removes it when the page is destroyed. initViews stores this activity in the static instance,
 * which both the adapter and getActivity read. The click and page-change listeners each receive
 * the activity.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.IueLoadingAnimView;

public class GuideActivity extends Activity {

    /**
     * Holds the most recently created guide screen, set in initViews.
     */
    static Context instance;
    private ViewPager viewPager;
    private Button loginButton;
    private Button registerButton;
    /**
     * Must not exceed pageImages.length, because instantiateItem indexes that array by position
     * and would throw for a larger count.
     */
    private int pageCount = 3;
    private int[] pageImages = {R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};
    TextView tipText;
    IueLoadingAnimView loadingAnim;

    class GuidePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // instance is set in initViews before the adapter is attached, so it is never null
            // here.
            ImageView imageView = new ImageView(instance);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // getResources resolves against the enclosing activity, because this is an inner
            // class.
            imageView.setImageDrawable(getResources().getDrawable(pageImages[position]));
            container.addView(imageView);
            return imageView;
        }

    }

    public static Activity getActivity() {
        // The cast holds only because instance is only ever assigned an activity.
        return (Activity) instance;
    }

    private void initViews() {
        // Must come before setAdapter, since page creation reads instance.
        instance = this;
        registerButton = (Button) findViewById(R.id.mGuideRegisterBtn);
        loginButton = (Button) findViewById(R.id.mGuideLoginBtn);
        tipText = (TextView) findViewById(R.id.mGuideTxt);
        loadingAnim = (IueLoadingAnimView) findViewById(R.id.mLoadingAnim);
        tipText.setText("只要拥有网络接口或移动信号即可实现协同云");
        loadingAnim.setType(1);
        loadingAnim.setRadius(3);
        loadingAnim.setHighlight(0, R.color.circle_white, R.color.circle_gray);
        loadingAnim.setDistance(27);
        registerButton.setOnClickListener(new GuideRegisterClickListener(this));
        loginButton.setOnClickListener(new GuideLoginClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.mGuideVP);
        viewPager.setAdapter(new GuidePageAdapter());
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

}
