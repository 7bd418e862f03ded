/*
 * Reacts only to CloudOrderChange system messages; every other command is ignored. It parses the
 * message's JSON parameter, copies order id, state and message into a database row, saves it, and
 * then broadcasts. Nothing is returned to the caller.
 */
package com.cydarix.pocketdoc.cloud.fragment;

import android.content.Intent;

import com.cydarix.pocketdoc.connection.MessageListener;
import com.cydarix.pocketdoc.db.CloudOrderPush;
import com.cydarix.pocketdoc.db.CloudOrderPushDao;
import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.SystemMessage;

import java.sql.SQLException;

/**
 * Keeps each CloudOrderChange push as an unseen order in the local store, then has the tab pages
 * reload through the "consult_refersh" broadcast, which also brings the work to the UI thread.
 */
class OrderStateTracker implements MessageListener {

    @Override
    public void onMessage(SystemMessage message) {
        if (message.getCmd() == SystemCmdType.CloudOrderChange) {
            // Two classes share the name CloudOrderPush: the fully qualified model class is the
            // parsed JSON, and the imported db class is the stored row.
            com.cydarix.pocketdoc.model.CloudOrderPush push = JsonParser.fromJson(message.getCmdPara(),
                    com.cydarix.pocketdoc.model.CloudOrderPush.class);
            CloudOrderPush row = new CloudOrderPush();
            row.setOrderID(push.getOrderID());
            row.setOrderState(push.getOrderState());
            row.setMessage(push.getMessage());
            try {
                // A failed save is only printed, and the broadcast below still goes out, so the
                // pages reload without the new row.
                CloudOrderPushDao.getDao().createOrUpdate(row);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            IUEApplication.getInstance().sendBroadcast(new Intent("consult_refersh"));
        }
    }
}
