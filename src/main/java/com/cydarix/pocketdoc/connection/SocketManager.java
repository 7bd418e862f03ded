/*
 * Manages one shared SocketClient to the message server and the HeartbeatThread that reads from
 * it. start launches the thread, reconnect swaps in a fresh client, and stop clears running and
 * closes both. Incoming messages go from HeartbeatThread through handleMessage to
 * dispatchSystemMessage, which acts on a few commands itself and then hands the message to the
 * registered listeners. Beats are written on the shared socket by sendListSync, either directly or
 * from a MessageSendThread. Acknowledgements and logout open separate short-lived connections.
 */
package com.cydarix.pocketdoc.connection;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cydarix.pocketdoc.chat.activity.ChatActivity;
import com.cydarix.pocketdoc.common.service.UpdateService;
import com.cydarix.pocketdoc.enums.RegisterState;
import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.SystemMessage;
import com.cydarix.pocketdoc.push.PushChannel;
import com.cydarix.pocketdoc.utilities.AppInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SocketManager
{
  private static Thread worker = null;
  /**
   * Walked by index in dispatchSystemMessage, with the size read at each step, so a listener added
   * during a dispatch is reached in that same pass.
   */
  private static Vector<MessageListener> listeners = new Vector();
  /**
   * Toast requests are posted here with what = 1 instead of being shown directly from the socket
   * threads.
   */
  private static Handler handler = new MessageHandler();
  /**
   * Replaced by reconnect and set to null by stop; sendListSync copies it to a local before use.
   */
  static SocketClient socket = null;
  /**
   * This is the loop condition of HeartbeatThread; start acts only while it is false.
   */
  static Boolean running = Boolean.valueOf(false);
  // number of consecutive empty reads
  static Integer heartbeatCount = Integer.valueOf(0);
  // empty reads tolerated before the connection is rebuilt
  static Integer maxHeartbeatMiss = Integer.valueOf(30);
 
public static void logout(){
	LogoutThread logout = new LogoutThread();
	logout.start();
  }

 
  public static void start()
  {
    // stop runs first so a socket or worker left from an earlier run is closed. running is set
    // before the thread starts so its loop does not exit at once.
    if (!running.booleanValue())
    {
      stop();
      running = Boolean.valueOf(true);
      worker = new HeartbeatThread();
      worker.start();
    }
  }

  public static void addListener(MessageListener listener)
  {
    listeners.add(listener);
  }

  public static void removeListener(MessageListener listener)
  {
    listeners.remove(listener);
  }

    /**
     * Hands the list to a new thread, since sendListSync pauses 1.5 seconds after each message.
     */
    public static void sendListAsync(List<SystemMessage> msgList)
    { 	
    	MessageSendThread thread = new MessageSendThread(msgList);
    	thread.start();
    }

  public static void sendMessageAsync(SystemMessage sysMsg)
  {
      HandledMessageThread thread = new HandledMessageThread(sysMsg);
      thread.start();
  }

/**
 * This is the path for messages read from the socket; the false flag makes chat messages raise a
 * toast instead of opening the chat screen.
 */
public static void handleMessage(SystemMessage msg){
    dispatchSystemMessage(msg, false);
  }
  
  public static void dispatchSystemMessage(SystemMessage msg, Boolean fromClickNotify)
  {
    // Neither the built-in handling nor the listeners run while the app is not running.
    if (AppInfoUtil.isAppRunning(IUEApplication.instance))
    {
      // CloudOrderChange skips the built-in handling but still reaches the listeners below.
      if (msg.getCmd() != SystemCmdType.CloudOrderChange)
      {
        if (msg.getCmd() == SystemCmdType.HasNewVersion) {
          Intent intent = new Intent(IUEApplication.instance, UpdateService.class);           

          IUEApplication.instance.startService(intent);
        }
        else if (msg.getCmd() == SystemCmdType.SSO) {
          // The parameter is userId,channelId, the layout sendSsoBeat builds. With 42,abc the
          // message is ignored unless 42 is the current user and abc differs from this device's
          // channel id; in that case the session is ended.
          String[] para = msg.getCmdPara().split(",");           

          Long userId = Long.valueOf(Long.parseLong(para[0]));           

          String cId = para[1];
          if (!userId.equals(Long.valueOf(IUEApplication.userId)))
            return;
          if (cId.equals(PushChannel.getChannelId())) {
            return;
          }

          logout();

          IUEApplication.saveDoctorSetting(null);

          Message m = new Message();
          m.obj = "您已在其它终端登录，本会话将结束";
          m.what = 1;
          handler.sendMessage(m); 

          Intent intent = new Intent(IUEApplication.getInstance(), MainActivity.class);
          intent.putExtra("go_login", true);
          // Intent.FLAG_ACTIVITY_NEW_TASK is required to start an activity from an application
          // context.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          IUEApplication.getInstance().startActivity(intent);
        }
        else if (msg.getCmd() == SystemCmdType.DoctorCheckingCompleted){ 
          if (IUEApplication.instance != null) {
            IUEApplication.getDoctorSetting().setRegisterState(RegisterState.Pass);
            IUEApplication.cacheDoctorSetting(IUEApplication.getDoctorSetting());
          }
        }
        else if (msg.getCmd() == SystemCmdType.RecvChatMsg) {
          // The parameter needs at least three comma-separated fields. 7,x,1001 yields
          // targetUserId 7 and orderId 1001; the middle field is not read.
          String[] para = msg.getCmdPara().split(",");

          Long targetUserId = Long.valueOf(Long.parseLong(para[0]));
          Long orderId = Long.valueOf(Long.parseLong(para[2]));

          // HandledMessageThread passes true, which opens the chat; handleMessage passes false,
          // which only shows a toast.
          if (fromClickNotify.booleanValue()) {
            Intent intent = new Intent(IUEApplication.getInstance(), ChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("targetUserId", targetUserId);
            intent.putExtra("orderId", orderId.longValue());
            IUEApplication.getInstance().startActivity(intent);
          }
          else
          {
            Message m = new Message();
            m.obj = "你有新的聊天消息";
            m.what = 1;
            handler.sendMessage(m); 
          }
        }
      }

      for (int i = 0; i < listeners.size(); i++) {
        MessageListener l = listeners.get(i);
        if (l != null)
          l.onMessage(msg);
      }
    }
  }

  public static void stop()
  {
    try
    {
      // running is cleared first so the heartbeat loop stops at its next check.
      running = Boolean.valueOf(false);
      if (socket != null) {
        socket.close();
        socket = null;
      }
      if (worker != null) {
        worker.interrupt();
        worker = null;
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void sendBeat(Boolean sendAsync, Boolean checkForUpdate)
  {
    if ((IUEApplication.userId > 0L) && (!PushChannel.getChannelId().equals("")))
    {
      List msgList = new ArrayList();
      SystemMessage msg = new SystemMessage();
      msg.setCmd(SystemCmdType.Beat);
      // The beat parameter is userId,android_doc,channelId, for example 42,android_doc,abc.
      msg.setCmdPara(IUEApplication.userId + "," + "android_doc" + "," + PushChannel.getChannelId());
      msgList.add(msg);
      if (checkForUpdate.booleanValue()) {
        SystemMessage clientMsg = new SystemMessage();
        clientMsg.setCmd(SystemCmdType.CheckForUpdate);
        clientMsg.setCmdPara("android_doc" + "," + AppInfoUtil.getVersion(IUEApplication.instance));
        msgList.add(clientMsg);
      }
      // HeartbeatThread passes false, so its startup and reconnect beats are written before
      // reading resumes; sendBeatWithUpdateCheck passes true.
      if (sendAsync.booleanValue())
        sendListAsync(msgList);
      else
        sendListSync(msgList);
    }
  }

  public static void sendBeatWithUpdateCheck()
  {
    sendBeat(Boolean.valueOf(true), Boolean.valueOf(true));
  }

  static void sendListSync(List<SystemMessage> msgList)
  {
    SocketClient client = socket;
    if (client != null)
      for (SystemMessage msg : msgList) {
        String jsonStr = JsonParser.toJson(msg);
        Boolean bSend = client.sendString(jsonStr);
        try {
          // The pause follows every message, so a two-message list holds the caller about three
          // seconds.
          Thread.sleep(1500L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        if (!bSend.booleanValue()) {
          // a failed send is not retried
        }
      }
  }

  public static void sendSsoBeat()
  {
    if ((IUEApplication.userId > 0L) && (!PushChannel.getChannelId().equals("")))
    {
      List msgList = new ArrayList();
      SystemMessage msg = new SystemMessage();
      msg.setCmd(SystemCmdType.Beat);
      // The fourth field SSOBeat marks this beat. The SSO message that follows carries
      // userId,channelId, the layout dispatchSystemMessage parses for SSO.
      msg.setCmdPara(IUEApplication.userId + "," + "android_doc" + "," + PushChannel.getChannelId() + "," + "SSOBeat");

      SystemMessage ssoMsg = new SystemMessage();
      ssoMsg.setCmd(SystemCmdType.SSO);
      ssoMsg.setCmdPara(IUEApplication.userId + "," + PushChannel.getChannelId());

      msgList.add(msg);
      msgList.add(ssoMsg);

      sendListAsync(msgList);
    }
  }

  // replaces the shared socket with a fresh, not yet connected client
  static void reconnect()
  {
    if (socket != null) {
      try {
        // Both directions are shut down before close, and shutdown errors are ignored so close
        // still runs.
        socket.getSocket().shutdownInput();
        socket.getSocket().shutdownOutput();
      } catch (Exception ex) {
      }
      socket.close();
    }
    socket = new SocketClient(ServerConfig.msgServerIp, ServerConfig.msgServerPort);
    socket.setKeepAlive(Boolean.valueOf(true));
    socket.setReadTimeout(6000);
  }
}
