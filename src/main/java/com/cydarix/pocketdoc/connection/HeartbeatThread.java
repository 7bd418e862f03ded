/*
 * Runs the long-lived read loop for SocketManager. It opens the shared socket and sends a beat
 * with an update check. Then, while running is true, it reads one message at a time, acknowledges
 * it and passes the parsed message to handleMessage. Empty reads raise heartbeatCount, and the
 * connection is rebuilt once that count reaches maxHeartbeatMiss.
 */
package com.cydarix.pocketdoc.connection;

import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.SystemMessage;

class HeartbeatThread extends Thread {

	@Override
	public void run() {
		SocketManager.reconnect();

		SocketManager.socket.connect();

		SocketManager.sendBeat(false, true);
		try {
			Thread.sleep(3000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		while (SocketManager.running.booleanValue()) {
			try {
				// rebuild the connection when it dropped or stayed silent too long
				if ((!SocketManager.socket.isConnected()) || (SocketManager.heartbeatCount.intValue() >= SocketManager.maxHeartbeatMiss.intValue())) {
					SocketManager.reconnect();

					// Retries with a fresh client each time, with no pause, until a connect
					// succeeds.
					while (SocketManager.socket.connect() != true) {
						SocketManager.reconnect();
					}
					SocketManager.sendBeat(false, false);
					SocketManager.heartbeatCount = Integer.valueOf(0);
				}

				String jsonString = SocketManager.socket.receiveString();
				if ((jsonString == null) || (jsonString == "")) {
					SocketManager.heartbeatCount++;
				} else {
					SocketManager.heartbeatCount = Integer.valueOf(0);
					SystemMessage ack = new SystemMessage();
					ack.setCmd(SystemCmdType.Ack);

					// The Ack goes out before parsing, so text that fails to parse is still
					// acknowledged.
					SocketManager.socket.sendString(JsonParser.toJson(ack));

					SystemMessage msg = JsonParser.fromJson(jsonString, SystemMessage.class);
					if (msg != null)
						SocketManager.handleMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
