/*
 * Shared steps for the cloud tests: logging in as the cloud's ordinary member or its lead, finding
 * the list on the 协同 or 全部 page of the 协同云 tab, and tapping a control inside one order's row.
 * openCloud logs in and then waits on page. page searches the fragment tree through list until the
 * page for the wanted ServiceState has a view, has an adapter and is shown. tapInRow then works on
 * the ListView that page returns. The lookups are retried because the fragments and their lists
 * fill in only after the server answers.
 */
package com.cydarix.pocketdoc.cloud;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.cydarix.pocketdoc.JobTest;
import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.fragment.CoordinationCloudFragment;
import com.cydarix.pocketdoc.common.widget.PullToRefreshListView;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.model.ServiceState;

/**
 * Cloud jobs against data.json's 心血管协同云: doctor 13800000006 (孙丽, an ordinary member) has orders 401-405 of patient
 * 赵敏, one in each state (胸闷气短 已预约, 心悸 待接单, 高血压 沟通中, 冠心病 沟通完成, 心律不齐 协同完成), and 13800000005
 * (陈刚, the cloud's owner) is their lead.
 */
public abstract class CloudJobTest extends JobTest {
    /**
     * Login phone numbers: MEMBER is the ordinary member who holds the orders, and LEAD is the
     * cloud's owner who leads them.
     */
    public static final String MEMBER = "13800000006", LEAD = "13800000005";

    /** Logs in and waits for the 协同云 tab's 协同 page. */
    protected static MainActivity openCloud(String phone) throws InterruptedException {
        MainActivity main = logIn(phone, "123456", MainActivity.class);
        page(main, ServiceState.Coordination);
        return main;
    }

    /** The list of the 协同云 tab's page (协同 or 全部), once it has loaded. */
    protected static ListView page(MainActivity main, ServiceState state) throws InterruptedException {
        // A one-element array lets the lambda passed to await store the list it finds, because a
        // lambda cannot assign to a local variable.
        ListView[] list = new ListView[1];
        // All three checks must pass: the page exists, its adapter is set and it is on screen.
        // Short-circuiting keeps getAdapter from being called on null.
        await(() -> (list[0] = list(main, state)) != null && list[0].getAdapter() != null && list[0].isShown());
        return list[0];
    }

    private static ListView list(MainActivity main, ServiceState state) {
        // Walks the top-level fragments to the CoordinationCloudFragment and then through its
        // child pages, matching each page's service_state argument with ==. Returns null while no
        // page matches or the matching page has no view yet, and page treats that as not ready.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof CoordinationCloudFragment)
                for (Fragment page : f.getChildFragmentManager().getFragments())
                    if (page.getArguments().getSerializable("service_state") == state && page.getView() != null)
                        return (ListView) ((PullToRefreshListView) page.getView().findViewById(R.id.mCoordinationPullLV)).getRefreshableView();
        return null;
    }

    /** Taps what shows this text in the row of the order so titled, scrolled into view as a person would. */
    protected static void tapInRow(ListView list, String title, String text) throws InterruptedException {
        int n = 0;
        // Scans the adapter from position 0 for the first order whose shown title equals title.
        // The title must be in the list, because the loop has no other end.
        while (!((QuestionRecordSimplifyModel) list.getItemAtPosition(n)).getShowTitle().equals(title))
            n++;
        // Copied to an effectively final local so the lambda below can use it.
        int row = n;
        list.setSelection(row);
        // Child views exist only for visible rows, so a row's child index is its adapter position
        // minus the first visible position. For example, row 3 with positions 2 to 5 visible is
        // child 1.
        await(() -> row >= list.getFirstVisiblePosition() && row <= list.getLastVisiblePosition()
                && tap(list.getChildAt(row - list.getFirstVisiblePosition()), text));
    }
}
