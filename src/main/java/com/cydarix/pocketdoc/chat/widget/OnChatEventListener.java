package com.cydarix.pocketdoc.chat.widget;

/**
 * Callbacks are skipped while no listener is set. functionIndex counts from 0 over all the pages
 * of the more panel, in the order of the function data.
 */
public interface OnChatEventListener {

	
	/**
	 * 发送消息时的事件处理
	 * @param content 用户输入的内容
	 */
	void onSendMessage(String content);
	
	/**
	 * 更多面板中的标签页点击事件
	 * @param functionIndex 标签页编号
	 */
	void onFunctionItemClick(int functionIndex);
	
	/**
	 * 表情选择时的事件处理
	 * @param faceSign 表情标示
	 */
	void onFaceSelected(String faceSign);
	
}
