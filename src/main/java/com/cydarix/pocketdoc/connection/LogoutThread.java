package com.cydarix.pocketdoc.connection;

import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.SystemMessage;
import com.cydarix.pocketdoc.push.PushChannel;

/**
 * Sends a logout command to the message server over a separate connection.
 */
class LogoutThread extends Thread{
	// Taken when the thread is made: the caller clears the user right after starting it.
	private final long userId = IUEApplication.userId;
	
	@Override
	public void run() {
	    String channelId = PushChannel.getChannelId();
	    // Requires a logged-in user and a non-empty channel id; otherwise nothing is sent.
	    if ((userId > 0L) && (channelId != null) && (!channelId.equals("")))
	    {
	      SocketClient client = null;
	      try
	      {
	        SystemMessage msg = new SystemMessage();
	        msg.setCmd(SystemCmdType.Logout);
	        msg.setCmdPara(userId + "," + channelId);

	        // Uses its own connection and leaves the shared SocketManager socket untouched.
	        client = new SocketClient(ServerConfig.msgServerIp, ServerConfig.msgServerPort);
	        if (client.connect())
	        {
	          client.sendString(JsonParser.toJson(msg));
	          // The connection stays open 5 s after sending. Any failure is swallowed without
	          // notice.
	          Thread.sleep(5000L);
	          client.close();
	        }
	      }catch (Exception ex) {
	      }
	    }
	}
}
