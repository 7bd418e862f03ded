/*
 * Uploads a byte array to the file server over a SocketClient as a resumable, chunked exchange.
 * uploadFile first tries to resume a record saved in PreferenceHelper under a date-based key.
 * Otherwise it asks the server to start a new upload and saves the returned file id. It then sends
 * the unsent bytes in acknowledged chunks and ends with a finish message whose reply carries the
 * final id. Progress and errors reach every registered StatusListener, and statusMessage keeps the
 * last error text.
 */
package com.cydarix.pocketdoc.connection;

import android.annotation.SuppressLint;

import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.enums.SystemCmdType;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.json.DateUtils;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.SystemMessage;
import com.cydarix.pocketdoc.model.UploadFileInfo;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;

import java.util.Date;
import java.util.Vector;

/**
 * 用于向文件服务器上传文件类
 *
 */
@SuppressLint("UseValueOf")
public class FileUploader {
    // 用于告知程序的执行进度
    private Vector<StatusListener> listeners;
    // 执行过程中发生的事件信息
    private String statusMessage;
    // 分片大小
    private int chunkSize;

    /**
     * 构造函数
     */
    public FileUploader() {
        statusMessage="";
        // Each chunk is 65535 bytes unless uploadPicture overrides it, and an override stays on
        // the instance for later calls.
        chunkSize=65535;
        listeners=new Vector<StatusListener>();
    }
    /**
     * 执行文件上传操作，返回值为0表示上传失败；其他为文件ID
     * @param userId:上传用户的ID
     * @param isPicture:上传的是否图片
     * @param pictureTye:如果是图片则给出图片类型
     * @param fileName:文件名
     * @param contents:文件的二进制内容
     * @return 返回值为0表示上传失败；其他为上传成功的文件ID
     */

    private Long uploadFile(Long userId,Boolean isPicture,PictureType pictureTye,String fileName,byte[] contents){
        // 0 signals failure to callers and is only replaced when the finish message is
        // acknowledged.
        Long ret=0L;
        int fileSize=contents.length;
        // 连接文件服务器
        this.notifyProgress("正在连接服务器...",contents.length, 0);
        // A new connection is opened for each upload and closed before each of the returns below.
        SocketClient client=new SocketClient(ServerConfig.fileServerIp,ServerConfig.fileServerPort);
        // Replies must arrive within 15 seconds; a slower reply makes receiveBytes give up and
        // return null.
        client.setReadTimeout(15000);
        if(client.connect()) {
            // 看是否有未完成的任务
            UploadFileInfo info = null;
            // The resume record is keyed by the current date as formatted by DateUtils, so a saved
            // record is only found while that key matches. The same string is sent to the server
            // as the upload's checksum.
            String checksum= DateUtils.format(new Date());
            String strInfo= PreferenceHelper.getInstance().getString(checksum);
            if (strInfo!=null&&!strInfo.isEmpty()) {
                info = JsonParser.fromJson(strInfo, UploadFileInfo.class);
                // 继续上次的操作
                SystemMessage msg=new SystemMessage();
                msg.setCmd(SystemCmdType.ContinueUploadingFile);
                msg.setCmdPara(info.getFileId().toString());
                byte[] msgBytes=client.encodeUtf8(JsonParser.toJson(msg));
                byte[] newMsgBytes=new byte[msgBytes.length + 1];
                // Control messages are UTF-8 JSON behind a type byte of 0, while data chunks use
                // type 1.
                newMsgBytes[0]=0;
                System.arraycopy(msgBytes, 0, newMsgBytes, 1, msgBytes.length);
                // 发送告知消息
                client.sendBytes(newMsgBytes);
                // 接收消息
                msg=JsonParser.fromJson(client.receiveString(),SystemMessage.class);
                // Any reply other than Ack drops the saved record and falls through to a fresh
                // start.
                if (msg!=null&&msg.getCmd()== SystemCmdType.Ack) {
                    // The Ack parameter is the byte count the server already holds, parsed as a
                    // double so that "131070.0" is accepted too.
                    info.setUploadedSize((int) Double.parseDouble(msg.getCmdPara()));
                }
                else
                    info=null;
            }
            // For a fresh upload the server gets the file metadata and must reply with the new
            // file id.
            if (info==null) {
                info=new UploadFileInfo();
                info.setFileName(fileName);
                info.setChecksum(checksum);
                info.setFileSize(contents.length);
                info.setIsPicture(isPicture);
                info.setPictureType(pictureTye);
                info.setUserId(userId);
                // 告知服务器准备上传文件
                SystemMessage msg=new SystemMessage();
                msg.setCmd(SystemCmdType.StartUploadingFile);
                msg.setCmdPara(JsonParser.toJson(info));
                byte[] msgBytes=client.encodeUtf8(JsonParser.toJson(msg));
                byte[] newMsgBytes=new byte[msgBytes.length + 1];
                newMsgBytes[0]=0;
                System.arraycopy(msgBytes, 0, newMsgBytes, 1, msgBytes.length);
                // 发送告知消息
                client.sendBytes(newMsgBytes);
                // 接收消息
                msg=JsonParser.fromJson(client.receiveString(),SystemMessage.class);
                // On refusal nothing is saved, so a retry starts a new upload.
                if (msg==null||msg.getCmd()== SystemCmdType.Nack) {
                    // 通信失败
                    this.statusMessage="上传失败！与文件服务器通信时发生错误";
                    this.notifyProgress(statusMessage, fileSize, 0);
                    client.close();
                    return ret;
                }
                else {
                    // The record is stored with its file id right away so that a later call under
                    // the same key can resume an interrupted transfer.
                    info.setFileId(Long.parseLong(msg.getCmdPara()));
                    // 存到配置文件中
                    PreferenceHelper.getInstance().putString(checksum, JsonParser.toJson(info));
                }
            }
            // 调整内容
            if (info.getUploadedSize()>0&&contents.length>info.getUploadedSize()) {
                // 重新制作内容
                byte[] newcontents=new byte[contents.length-info.getUploadedSize()];
                // Only the unsent tail is uploaded: a 200000-byte file with 131070 bytes already
                // held leaves 68930 bytes. If the server holds the whole file or more, nothing
                // is left to send.
                System.arraycopy(contents, info.getUploadedSize(), newcontents, 0, newcontents.length);
                contents=newcontents;
            }
            else if (info.getUploadedSize()>0)
                contents=new byte[0];
            // 计算总共需要几个部分
            int chunkCount=contents.length/this.chunkSize;
            // This is ceiling division: 200000 bytes in 65535-byte chunks is 3 full chunks plus
            // 3395 bytes, giving 4. When nothing is left the count is 0 and only the finish
            // message is sent.
            if (contents.length%this.chunkSize!=0)
                chunkCount+=1;
            // 按分片上传文件
            this.notifyProgress("正在上传文件"+fileName+"...", fileSize, info.getUploadedSize());
            for (int i=0; i<chunkCount; i++) {
                int size=this.chunkSize;
                // The last chunk takes the remainder, which is 3395 bytes in the example above.
                if (i==chunkCount-1)
                    size=contents.length-this.chunkSize*i;
                byte[] bytes=new byte[size];
                System.arraycopy(contents, this.chunkSize*i, bytes, 0, size);
                // In a chunk frame, byte 0 is type 1, bytes 1 to 8 hold the file id and the data
                // starts at byte 9. SocketClient adds its own length header on top.
                byte[] newBytes = new byte[size + 9];
                newBytes[0] = (byte) 1;
                byte[] fileIdBytes= ByteUtils.longToBytes(info.getFileId());
                System.arraycopy(fileIdBytes, 0, newBytes, 1, fileIdBytes.length);
                System.arraycopy(bytes, 0, newBytes, 9, bytes.length);
                // 发送
                client.sendBytes(newBytes);
                // 接收消息
                SystemMessage msg=JsonParser.fromJson(client.receiveString(),SystemMessage.class);
                if (msg==null||msg.getCmd()== SystemCmdType.Nack) {
                    // 通信失败
                    this.statusMessage="上传失败！与文件服务器通信时发生错误";
                    this.notifyProgress(statusMessage, contents.length, info.getUploadedSize());
                    client.close();
                    return ret;
                }
                else {
                    // Each Ack reports the server's running total, and that total drives progress
                    // instead of a local count.
                    int uploadedSize=(int) Double.parseDouble(msg.getCmdPara());
                    this.notifyProgress("正在上传文件"+fileName+"...", fileSize, uploadedSize);
                }
            }
            // 发送文件结束消息
            SystemMessage msg=new SystemMessage();
            msg.setCmd(SystemCmdType.FinishUploadingFile);
            msg.setCmdPara(info.getFileId().toString());
            byte[] msgBytes=client.encodeUtf8(JsonParser.toJson(msg));
            byte[] newMsgBytes=new byte[msgBytes.length + 1];
            newMsgBytes[0]=0;
            System.arraycopy(msgBytes, 0, newMsgBytes, 1, msgBytes.length);
            // 发送告知消息
            client.sendBytes(newMsgBytes);
            // 接收消息
            msg=JsonParser.fromJson(client.receiveString(),SystemMessage.class);
            // A Nack here can also mean the server rejected the assembled file.
            if (msg==null||msg.getCmd()== SystemCmdType.Nack)
                // 通信失败
                this.statusMessage="上传失败！与文件服务器通信发生错误或文件校验失败，请重试";
            else {
                // The final Ack carries the stored file id.
                ret=new Long((long) Double.parseDouble(msg.getCmdPara()));
                // 清除配置
                PreferenceHelper.getInstance().putString(checksum, "");
                this.notifyProgress("上传成功！", fileSize, fileSize);
                client.close();
                return ret;
            }
            // 清除配置
            PreferenceHelper.getInstance().putString(checksum, "");
            this.notifyProgress(statusMessage, fileSize, info.getUploadedSize());
            client.close();
        }
        else {
            this.statusMessage="无法连接文件服务器！";
            this.notifyProgress(statusMessage,fileSize, 0);
        }
        return ret;
    }

    /**
     * Listeners are called synchronously on the uploading thread in registration order, and null
     * entries are skipped.
     */
    private void notifyProgress(String message,int totalSize,int currentSize){
        for (int i=0;i<listeners.size();i++) {
            StatusListener listener=listeners.get(i);
            if(listener!=null)
            listener.onEvent(message,totalSize,  currentSize);
        }
    }

    /**
     * 执行头像上传，成功则返回图片ID
     *
     * @param userId:用户ID
     * @param pictureTye:图片类型
     * @param contents:图片二进制内容
     * @return 成功则返回图片ID，否则为0L
     */
    public Long uploadPicture(Long userId,PictureType pictureTye,byte[] contents){
        // This sends the whole picture as a single chunk.
        this.chunkSize=contents.length;
        return uploadFile(userId, true, pictureTye,"" ,contents);

    }
    /**
     * 添加监听器
     *
     * @param listener 监听器
     */
    public void addListener(StatusListener listener ){
        listeners.add(listener);
    }


}
