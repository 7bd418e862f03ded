package com.cydarix.pocketdoc.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.cydarix.pocketdoc.android.R;
import com.google.gson.JsonElement;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The wallet: its balance, and its records newest first under month headers, a page of ten at a time. */
public class WalletActivityTest extends WalletJobTest {

    @Test
    public void showsTheBalanceAndTheRecordsPageByPage() throws Exception {
        WalletActivity wallet = openWallet("13800000004").get();
        await(() -> wallet.adapter != null && wallet.adapter.getCount() == 12 && text(wallet, R.id.mWalletRemainderAmountTxt).length() > 0);
        assertEquals("￥520.0", text(wallet, R.id.mWalletRemainderAmountTxt));
        assertEquals("2025年5月", row(wallet, 0).get("year"));
        assertEquals("+300.0 协同云会诊佣金 分配成功", describe(row(wallet, 1)));
        assertEquals("-200.0 提现到工商银行(尾号1234) 提现失败", describe(row(wallet, 4)));
        assertEquals("2025年4月", row(wallet, 6).get("year"));

        // Pulled up at the end, the list gets the second page, the last; a failed try asks for the same page again.
        AdapterView<?> list = (AdapterView<?>) wallet.listView.getRefreshableView();
        JsonElement records;
        synchronized (server.state()) {
            records = server.state().remove("walletTradings");
        }
        pullUp(wallet.listView, list);
        await(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()) && !wallet.listView.isRefreshing());
        synchronized (server.state()) {
            server.state().add("walletTradings", records);
        }
        pullUp(wallet.listView, list);
        await(() -> wallet.adapter.getCount() == 14);
        assertEquals("2025年3月", row(wallet, 12).get("year"));
        assertEquals("+316.0 协同云会诊佣金 分配成功", describe(row(wallet, 13)));
        pullUp(wallet.listView, list);
        await(() -> "已全部加载".equals(ShadowToast.getTextOfLatestToast()) && !wallet.listView.isRefreshing());
        assertEquals(14, wallet.adapter.getCount());
    }

    /** Scrolls a pull-to-refresh list to its end and drags it further up, as a person asks for more. */
    private static void pullUp(View pull, AdapterView<?> list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        int x = pull.getWidth() / 2, y = pull.getHeight() / 2, dy = pull.getHeight() / 8;
        touch(pull, MotionEvent.ACTION_DOWN, x, y);
        touch(pull, MotionEvent.ACTION_MOVE, x, y - dy);
        touch(pull, MotionEvent.ACTION_MOVE, x, y - 3 * dy);
        touch(pull, MotionEvent.ACTION_UP, x, y - 3 * dy);
    }

    private static Map<String, String> row(WalletActivity wallet, int position) {
        return wallet.adapter.getItems().get(position);
    }

    private static String describe(Map<String, String> row) {
        return row.get("amount") + " " + row.get("remark") + " " + row.get("status");
    }
}
