/*
 * Sends and receives length-prefixed messages over a single TCP socket. Each frame written by
 * sendBytes is a 4-byte length from ByteUtils.intToBytes followed by the payload. receiveBytes
 * reads the same layout back, looping until the header and the whole body have arrived. Failures
 * are recorded in lastError rather than thrown, and send or receive errors other than a read
 * timeout close the socket. connect must succeed before any send or receive. Separate locks keep
 * frames whole in each direction while a send and a receive can still run at once.
 */
package com.cydarix.pocketdoc.connection;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 通信客户端类
 *
 */
public class SocketClient {
    private Socket socket;
    private java.net.InetSocketAddress remoteAddress;
    private String lastError;
    /**
     * connect waits up to 6 seconds, while readTimeout only mirrors the last value given to
     * setReadTimeout.
     */
    private int connectTimeout = 6000;
    private int readTimeout = 10000;
    private Object sendLock = new Object();
    private Object receiveLock = new Object();

    /**
     * 构造函数
     *
     * @param host 服务器IP或域名
     * @param port 服务器端口号
     */
    public SocketClient(String host, int port) {
        remoteAddress = new java.net.InetSocketAddress(host, port);
        socket = new Socket();
        try {
            // Disabling Nagle's algorithm sends each small frame at once instead of holding it
            // back for batching.
            socket.setTcpNoDelay(true);
            // A linger time of 0 makes close() reset the connection and drop any unsent data
            // instead of shutting down gracefully.
            socket.setSoLinger(true, 0);
        } catch (SocketException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置接收超时时间，单位为毫秒
     *
     * @param timeout 超时时间，单位为毫秒
     * @return 设置结果
     */
    public Boolean setReadTimeout(int timeout) {
        if (socket != null) {
            try {
                readTimeout = timeout;
                // The timeout applies to every later read, including the header and body loops in
                // receiveBytes.
                socket.setSoTimeout(timeout);
                return true;
            } catch (SocketException e) {
                lastError = "设置超时失败:" + e.getMessage();
            }
        }
        return false;
    }

    /**
     * 设置长连接状态
     *
     * @param keepAlive 长连接状态
     * @return 设置结果
     */
    public Boolean setKeepAlive(Boolean keepAlive) {
        if (socket != null) {
            try {
                socket.setKeepAlive(keepAlive);
                return true;
            } catch (SocketException e) {
                lastError = "设置KeepAlive失败:" + e.getMessage();
            }
        }
        return false;
    }

    /**
     * 获取通信套接字
     *
     * @return 通信套接字
     */
    public Socket getSocket() {
        return socket;
    }

    /**
     * 发送字符串
     *
     * @param data 要发送的字符串
     * @return 发送成功返回true
     */
    public boolean sendString(String data) {
        return sendBytes(encodeUtf8(data));
    }

    /**
     * 发送字节数组
     *
     * @param data 要发送的字节数组
     * @return 发送成功返回true
     */
    public boolean sendBytes(byte[] data) {
        boolean sent = false;
        try {
            if (isConnected()) {
                if (data != null && data.length != 0) {
                    synchronized (sendLock) {
                        socket.getOutputStream().flush();
                        int dataLength = data.length;
                        // The header counts only the payload, not its own 4 bytes, so a 100-byte
                        // message goes out as 104 bytes.
                        byte[] headData = ByteUtils.intToBytes(dataLength);//消息头
                        byte[] allSend = new byte[dataLength + headData.length];
                        for (int i = 0; i < headData.length; i++) {
                            allSend[i] = headData[i];

                        }
                        for (int i = 0; i < data.length; i++) {
                            allSend[i + 4] = data[i];//加入头
                        }
                        // Writing header and body in one call under sendLock keeps frames from
                        // different threads from interleaving.
                        socket.getOutputStream().write(allSend);
                        socket.getOutputStream().flush();
                        sent = true;
                    }
                } else {
                    lastError = "发送错误:发送数据为空";
                }
            } else {
                lastError = "发送错误:未连接服务器";
            }
        } catch (Exception e) {
            lastError = "发送失败:" + e.getMessage();
            // A closed Socket cannot be connected again, so a new SocketClient is needed after any
            // write error.
            close();
        }
        return sent;
    }

    /**
     * utf8解码
     *
     * @param bytes 要解码的字节数组
     * @return :解码后的字符串
     */
    public String decodeUtf8(byte[] bytes) {
        String str = null;
        if (bytes != null) {
            try {
                str = new String(bytes, "UTF8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return str;
    }

    /**
     * 连接服务器
     *
     * @return 连接成功返回true，否则返回false
     */
    public boolean connect() {
        boolean connected = false;
        try {
            if (socket == null) {
                lastError = "连接失败:请先初始化对象";
            } else if (remoteAddress == null || socket.isConnected()) {
                connected = true;
            } else {
                socket.connect(remoteAddress, connectTimeout);
                connected = true;
            }
        } catch (Exception e) {
            lastError = "连接失败11:" + e.getMessage();
        }
        return connected;

    }

    /**
     * utf8编码
     *
     * @param str 要编码的字符串
     * @return 编码后的字节数组
     */
    public byte[] encodeUtf8(String str) {

        byte[] bytes = null;
        try {
            // On an unsupported encoding this returns null, and sendBytes then rejects the null as
            // empty data.
            bytes = str.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
        }
        return bytes;
    }

    /**
     * 判断连接状态
     *
     * @return 已连接返回true，否则返回false
     */
    public Boolean isConnected() {
        // Socket.isConnected reports whether the socket was ever connected, so it stays true after
        // close(), and later I/O fails inside the try blocks instead.
        return socket == null ? false : socket.isConnected();
    }

    /**
     * 关闭连接
     */
    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            lastError = "关闭连接失败:" + e.getMessage();
        }
    }

    /**
     * 接收服务器的字符串数据
     *
     * @return : 服务器返回的字符串
     */
    public String receiveString() {
        return decodeUtf8(receiveBytes());
    }

    /**
     * 接收服务器的字节数组数据
     *
     * @return 服务器返回的字节数组
     */
    public byte[] receiveBytes() {
        byte[] bytes = null;
        try {
            if (isConnected()) {
                synchronized (receiveLock) {
                    InputStream in = socket.getInputStream();
                    byte[] headData = new byte[4];
                    int headRead = 0;
                    // read may return fewer bytes than asked, so the header is filled in a loop,
                    // and -1 means the peer closed.
                    while (headRead < 4) {
                        int n = in.read(headData, headRead, 4 - headRead);
                        if (n < 0) {
                            throw new EOFException("连接已关闭");
                        }
                        headRead += n;
                    }
                    int dataLength = ByteUtils.bytesToInt(headData);//4个字节转int
                    // A zero or negative length is treated as a broken stream: the socket is
                    // closed and null is returned.
                    if (dataLength > 0) {
                        // Reading in pieces of at most 8 KB avoids allocating one huge buffer up
                        // front for a large declared length.
                        int bufferSize = Math.min(dataLength, 8192);
                        ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);
                        byte[] buffer = new byte[bufferSize];
                        int remaining = dataLength;
                        while (remaining > 0) {
                            int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
                            if (n < 0) {
                                throw new EOFException("连接已关闭");
                            }
                            out.write(buffer, 0, n);
                            remaining -= n;
                        }
                        bytes = out.toByteArray();

                    } else {
                        lastError = "接收长度为0";
                        close();
                    }
                }
            } else {
                lastError = "接收错误:未连接服务器";
            }
        } catch (SocketTimeoutException e) {
            // A timeout returns null but leaves the socket open, so the caller may read again.
            lastError = "接收超时";
        } catch (Exception e) {
            lastError = "接收失败:" + e.getMessage();
            close();
        }
        return bytes;
    }

}
