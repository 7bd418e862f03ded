/*
 * Opens the state history of the 高血压 order by tapping the cloud's name in its row. Checks that its
 * three states are listed with their times, newest first.
 */
package com.cydarix.pocketdoc.cloud.activity;

import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.model.ServiceState;

import org.junit.Test;

/** 订单状态: an order's state history, newest first, from its row's order area. */
public class CloudOrderStateActivityTest extends CloudJobTest {

    @Test
    public void showsTheOrdersStatesNewestFirst() throws Exception {
        tapInRow(page(openCloud(MEMBER), ServiceState.Coordination), "高血压", "心血管协同云");
        CloudOrderStateActivity states = next(CloudOrderStateActivity.class);
        await(() -> texts(screen(states)).contains("订单状态|沟通中|2026-12-10 11:00:00|待接单|2026-12-10 10:00:00|病人预约|2026-12-10 09:00:00|"));
    }
}
