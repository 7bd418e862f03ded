/*
 * Acknowledges one system message on its own short-lived connection to the message server, then
 * runs it through SocketManager.dispatchSystemMessage with the clicked-notification flag set.
 * Nothing happens unless a user id is set, dispatch only follows a successful connect, and any
 * exception is swallowed.
 */
package com.cydarix.pocketdoc.connection;

import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.SystemMessage;

/**
 *    Reports a system message as handled to the server, then dispatches it.
 */   
class HandledMessageThread extends Thread{
	
	/*
 	 * Message to report as handled
 	 */
	private final SystemMessage message;
	
	HandledMessageThread(SystemMessage msg){
		message = msg;
	}
	
	@Override
	public void run() {
		if (IUEApplication.userId > 0L){
			SocketClient client = null;
			try{
				client =  new SocketClient(ServerConfig.msgServerIp, ServerConfig.msgServerPort);    				
		        SystemMessage ack = new SystemMessage();
		        ack.setCmd(SystemCmdType.HandledSystemMessage);
		        // The parameter is the user id and the command's string form joined by a comma,
		        // such as 42 followed by the command name.
		        ack.setCmdPara(IUEApplication.userId + "," + this.message.getCmd().toString());    				
		        if (client.connect()){
		          client.sendString(JsonParser.toJson(ack));
		          SocketManager.dispatchSystemMessage(message, true);
		          Thread.sleep(5000L);
		          client.close();
		        }
			}catch (Exception e){    				
			}
		}
	}
}
