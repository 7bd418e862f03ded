/*
 * Holds the server addresses and URLs the app uses, with defaults that IUEApplication overwrites
 * from the DoctorSetting. It also builds the client description sent to the server.
 */
package com.cydarix.pocketdoc.global;

import android.os.Build;

import com.cydarix.pocketdoc.enums.ClientType;
import com.cydarix.pocketdoc.json.IpHelper;
import com.cydarix.pocketdoc.utilities.AppInfoUtil;
import com.cydarix.pocketdoc.ws.WSClientInfo;

public class ServerConfig {

    /**
     * 应用标识
     */
    public static final String APP_ID = "android_doc";

    // IP 配置
    /**
     * 登陆后由服务端获取真正的地址以覆盖以下的ip和port配置
     */
    public static int msgServerPort = 7000;
    public static int msgLocalPort = 7001;
    /**
     * Read from the pocketdoc.server system property when it is set. Static initialisers run in
     * source order, so this field must stay above baseUrl and fileServerIp. Those two copy its
     * value once at class load, and since baseUrl is final, later changes never reach it.
     */
    public static String msgServerIp = System.getProperty("pocketdoc.server", "203.0.113.10");

    public static final String baseUrl = buildConsoleUrl(ServerConfig.msgServerIp);
    public static String fileServerIp = msgServerIp;
    public static int fileServerPort = 7007;

    public static String appDownloadUrl = baseUrl + "download/app?appName=" + ServerConfig.APP_ID;

    public static String agreementUrl = ServerConfig.baseUrl + "sys/sampleDocAgreement";

    /**
     * Reads IUEApplication's static state on every call. With no setting held, the user id is sent
     * as 0 and the token is null.
     */
    public static WSClientInfo buildClientInfo() {
        final WSClientInfo clientInfo = new WSClientInfo();
        clientInfo.setClientType(ClientType.Android);
        clientInfo.setVersion(AppInfoUtil.getVersionName(IUEApplication.getInstance()));
        clientInfo.setHardware(Build.MANUFACTURER + "," + Build.MODEL);
        clientInfo.setUserId(String.valueOf(IUEApplication.userId));
        clientInfo.setImei(AppInfoUtil.getImei(IUEApplication.getInstance()));
        clientInfo.setToken(IUEApplication.getToken());
        clientInfo.setIp(IpHelper.getLocalIpAddress());

        return clientInfo;
    }

    /**
     * Wraps the host with the http scheme, port 8080 and the console/ path. The result ends in a
     * slash, so paths such as picture/uploadPicture can be appended directly.
     */
    public static String buildConsoleUrl(final String host) {
        return "http://" + host + ":8080/console/";
    }
}
