/*
 * Holds the process-wide login state in static fields and restores it when the process starts.
 * onCreate installs the crash handler, initialises PreferenceHelper, then reloads the stored
 * DoctorSetting JSON, which sets userId, the logged-in flag and the ServerConfig addresses. Later
 * saves write the JSON back under the same key. Static readers such as getToken can be called from
 * any class, but they only see data once onCreate has run.
 */
package com.cydarix.pocketdoc.global;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;
import com.cydarix.pocketdoc.connection.SocketManager;
import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.model.DoctorSetting;
import com.cydarix.pocketdoc.utilities.CrashHandler;
import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.PreferenceHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

public class IUEApplication extends Application {
    public static IUEApplication instance;
    /**
     * Zero whenever no DoctorSetting is held; ServerConfig.buildClientInfo sends it as a string.
     */
    public static long userId;

    public static boolean loggedIn;

    public static int pendingCount;

    private static DoctorSetting doctorSetting;

    public static IUEApplication getInstance() {
        return instance;
    }

    public static String fileServerName;
    public static String fileServerUrl;
    public static int pushStatus = -1;

    /**
     * Persists the setting. When it is non-null, the method also adopts the setting's user id and
     * server addresses and sends a heartbeat through SocketManager. A null setting clears userId
     * and the logged-in flag. It never sets loggedIn to true itself.
     */
    public static void saveDoctorSetting(final DoctorSetting doctorSetting) {
        PreferenceHelper.getInstance().putString("key_user", JsonParser.toJson(doctorSetting));
        IUEApplication.doctorSetting = doctorSetting;
        if (doctorSetting != null) {
            userId = doctorSetting.getUserID();
            applyServerSettings(doctorSetting);
            SocketManager.sendBeatWithUpdateCheck();
        } else {
            userId = 0;
            loggedIn = false;
        }
    }

    private static RequestQueue requestQueue;

    public static DoctorSetting getDoctorSetting() {
        return doctorSetting;
    }

    /**
     * Unlike saveDoctorSetting, this only stores and keeps the object; userId, ServerConfig and
     * the socket stay as they were.
     */
    public static void cacheDoctorSetting(final DoctorSetting doctorSetting) {
        PreferenceHelper.getInstance().putString("key_user", JsonParser.toJson(doctorSetting));
        IUEApplication.doctorSetting = doctorSetting;
    }

    public static String getToken() {
        return doctorSetting != null ? doctorSetting.getToken() : null;
    }

    private static void applyServerSettings(final DoctorSetting doctor) {
        final String fileServerIp = doctor.getFileServerIp();
        if (fileServerIp != null && !fileServerIp.trim().equals("")) {
            if (!fileServerIp.trim().equals("127.0.0.1")) {
                ServerConfig.fileServerIp = fileServerIp;
                ServerConfig.appDownloadUrl = ServerConfig.buildConsoleUrl(fileServerIp)
                        + "download/app?appName=" + ServerConfig.APP_ID;
            }
        }

        ServerConfig.msgServerPort = doctor.getMsgServerTcpPort();
        ServerConfig.msgLocalPort = doctor.getMsgLocalTcpPort();
        ServerConfig.fileServerPort = doctor.getFileServerTcpPort();

        if (doctor.getMsgServerIp() != null && !doctor.getMsgServerIp().trim().equals("")) {
            if (!doctor.getMsgServerIp().trim().equals("127.0.0.1")) {
                ServerConfig.msgServerIp = doctor.getMsgServerIp();
            }
        }
    }

    private void initImageLoader() {
        final File cacheDir = FileUtils.getImageCacheDir(this);

        // Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2), and the memory cache is
        // capped at 2 * 1024 * 1024 = 2,097,152 bytes. Disk files are named by the MD5 of the URL,
        // and LIFO order loads the most recently requested image first.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)) // 2
                                                                               // Mb
                .diskCache(new UnlimitedDiscCache(cacheDir)) // 自定义缓存路径
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        // Must run before any displayImage call, such as the thumbnails in ApplyDoctorActivity.
        ImageLoader.getInstance().init(config);
    }

    public void restoreDoctorSetting() {
        final String json = PreferenceHelper.getInstance().getString("key_user");
        doctorSetting = JsonParser.fromJson(json, DoctorSetting.class);
        if (doctorSetting != null) {
            userId = doctorSetting.getUserID();
            // A stored setting without a token restores the user id and servers but leaves the
            // user logged out.
            if (doctorSetting.getToken() != null) {
                loggedIn = true;
            }
            applyServerSettings(doctorSetting);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 异常处理
        final CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());

        instance = this;
        loggedIn = false;
        // Must come before restoreDoctorSetting, which reads the stored JSON through
        // PreferenceHelper.
        PreferenceHelper.init(this);
        restoreDoctorSetting();

        SDKInitializer.initialize(getApplicationContext());
        pushStatus = -1;

        requestQueue = Volley.newRequestQueue(getApplicationContext());
        initImageLoader();
    }
}
