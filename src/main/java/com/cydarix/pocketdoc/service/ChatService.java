/*
 * Wraps the chat-help requests as remote service calls. Each method puts its arguments into a map
 * under fixed key names, passes it with an operation name to the inherited callService, and turns
 * the returned WSResponse into a model object, list, id or flag. Failures come back as null, false
 * or -1, and the response's error text is stored in the inherited errorMessage field for the
 * caller to read afterwards. sendMessage and markMessagesReceived copy that text on every call, so
 * after a success it holds whatever the response reported; the other methods write it only on
 * failure.
 */
package com.cydarix.pocketdoc.service;

import com.cydarix.pocketdoc.model.ChatMessage;
import com.cydarix.pocketdoc.model.ChatUserInfo;
import com.cydarix.pocketdoc.ws.WSResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 封装聊天求助功能的请求 */
public class ChatService extends BaseService {

    /**
     * Sets the inherited service name used for this group of operations.
     */
    public ChatService() {
        this.serviceName = "ChatService";
    }

    /** 获取聊天的用户信息 */
    public ChatUserInfo getChatUserInfo(Long userId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        WSResponse res = callService("csGetChatUserInfo", params);
        if (res.isFailed()) {
            errorMessage = res.getErrorMsg();
            return null;
        }
        return res.getValue(ChatUserInfo.class);
    }

    /** 发送消息 */
    public Long sendMessage(ChatMessage msg) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole ChatMessage object is sent as one parameter.
        params.put("msg", msg);
        WSResponse res = callService("csSendMessage", params);
        errorMessage = res.getErrorMsg();
        if (res.isFailed()) {
            // -1 stands for "no id" on failure; the cast turns the double literal into the long
            // value -1.
            return (long) -1.0;
        }
        else {
            // On success the response's string value is parsed as the message id; a non-numeric
            // string throws NumberFormatException.
            return Long.parseLong(res.getStrValue());
        }
    }

    /** 获取指定用户发给医生的消息 */
    public List<ChatMessage> getSpecifiedUserMessages(Long receiveUserId, Long sendUserId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("receiveUserId", receiveUserId);
        params.put("sendUserId", sendUserId);
        WSResponse res = callService("csReceiveSpecifiedSendUserMessage", params);
        if (res.isFailed()) {
            errorMessage = res.getErrorMsg();
            return null;
        }
        // The list is built from an array type because the element type cannot be passed as a
        // generic class.
        return res.getListValue(ChatMessage[].class);
    }

    /** 将消息标记为已读 */
    public boolean markMessagesReceived(Long ids[]) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole id array goes in as a single map value, so all messages are marked in one
        // request.
        params.put("ids", ids);
        WSResponse res = callService("csMarkAsReceived", params);
        errorMessage = res.getErrorMsg();
        if (res.isFailed()) {
            return false;
        }
        return true;
    }

    /** 获取医生在某次求助中的所有聊天记录 */
    public List<ChatMessage> getOrderHistoryMessages(Long orderId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderId);
        WSResponse res = callService("csGetOrderHistoryMessage", params);
        if (res.isFailed()) {
            errorMessage = res.getErrorMsg();
            return null;
        }
        return res.getListValue(ChatMessage[].class);
    }

    /** 获取某次求助中发给该用户的消息 */
    public List<ChatMessage> getOrderMessages(Long userId, Long orderId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        WSResponse res = callService("csReceiveOrderMessage", params);
        if (res.isFailed()) {
            errorMessage = res.getErrorMsg();
            return null;
        }
        return res.getListValue(ChatMessage[].class);
    }

    /** 获取患者曾经发给医生的消息 */
    public List<ChatMessage> getHistoryMessages(Long userId, Long patientId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Uses the same receiveUserId and sendUserId keys as getSpecifiedUserMessages but a
        // different operation, with the user as receiver and the patient as sender.
        params.put("receiveUserId", userId);
        params.put("sendUserId", patientId);
        WSResponse res = callService("csGetHistoryMessage", params);
        if (res.isFailed()) {
            errorMessage = res.getErrorMsg();
            return null;
        }
        return res.getListValue(ChatMessage[].class);
    }
}
