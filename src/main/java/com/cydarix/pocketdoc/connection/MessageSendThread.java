package com.cydarix.pocketdoc.connection;

import java.util.List;

/**
 * Moves sendListSync off the caller so its 1.5 s pauses do not block it.
 */
class MessageSendThread extends Thread{
	
	/*
	 * Lists a set of SystemMessage items
	 */
	private final List list;
	
	MessageSendThread(List l){
		list = l;
	}
	
	@Override
	public void run() {
		SocketManager.sendListSync(list);
	}
}
