package com.cydarix.pocketdoc.main;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydarix.pocketdoc.JobTest;

import org.junit.Test;

public class MainActivityTest extends JobTest {

    @Test
    public void opensAfterLoginWithThreeTabsEachLoadedFromTheServer() throws Exception {
        MainActivity main = logIn("13800000001", "123456", MainActivity.class);
        View screen = main.getWindow().getDecorView();

        // 协同云: its first page (协同) is answered with the doctor's cloud orders, none.
        await(() -> shows(screen, "亲，您当天没有订单"));
        // 有医: today's clinic schedules, none.
        main.tabLayout.getChildAt(1).performClick();
        await(() -> main.visitFragment.emptyTipView.isShown() && text(main.visitFragment.emptyTipView).equals("今日\n没有新的订单"));
        // 设置: the menu, which loads nothing.
        main.tabLayout.getChildAt(2).performClick();
        await(() -> shows(screen, "账户安全"));
        assertTrue(main.tabLayout.getChildAt(2).isSelected());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text((TextView) view).equals(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
