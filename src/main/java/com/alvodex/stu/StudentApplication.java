package com.alvodex.stu;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ConfigInfo;
import com.alvodex.stu.model.OCRAiSubmitImage;
import com.alvodex.stu.model.OCRSubmitImage;
import com.alvodex.stu.model.ServerInfo;
import com.alvodex.stu.service.MediaService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;

import app.build.AppConfig;
import app.build.CrashCallback;
import app.build.PingRetryCallback;
import app.build.QueueConfigCallback;
import app.di.AppModule2;
import app.di.component.AppComponent;
import app.di.component.ApplicationComponentImpl;
import app.network.RetrofitFactory;
import app.setup.SdkInitializer;
import app.util.AnalyticsTracker;
import app.util.FileUtil;
import app.util.StoragePaths;
import app.util.StudentInfoHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class StudentApplication extends CommApplication {
    public static int screenWidth;
    public static Long studentId = 0L;
    public static String tag = "StudentApplication";
    public static String channel = "official";
    public static ConfigInfo configInfo;
    public static String deviceBrand, deviceSerial, deviceModel, timeZone, totalMemory, availMemory;
    public static boolean timingEnabled, initialized;

    private static String token, studentDir, courseType;
    private static int screenHeight, contentHeight, tipCounter;
    private static ServerInfo serverInfo;
    private static AppComponent appComponent;
    private static boolean networkReachable = true, switchOn, foreground;
    private static long useStart, useTime;
    private static final Set<String> nameSet = new HashSet<>();
    private static final List<Activity> activities = new ArrayList<>();

    public PreferenceU preferences;
    public SdkInitializer appInitializer;
    private List<OCRSubmitImage> submitImages = new ArrayList<>();
    private final List<OCRAiSubmitImage> aiSubmitImages = new ArrayList<>();

    @Override
    public void initConfig() {
        PreferenceU pre = PreferenceU.getInstance(this);
        token = pre.getString("token");
        studentId = pre.getLong("studentid", 0L);
        studentDir = pre.getString("student");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        File conf = new File(getDir("Config", Context.MODE_PRIVATE), "serverV10.conf");
        ServerInfo saved = conf.exists() ? GsonU.convert(FileUtil.readDataFromFile(conf.getPath()), ServerInfo.class) : null;
        serverInfo = saved != null ? saved : officialServer();
        StoragePaths.getInstance().initPaths();
        readDeviceInfo();
    }

    @Override
    public void initComponents() {
        appComponent = ApplicationComponentImpl.builder().setApplicationModule(new AppModule2(this)).build();
        appComponent.inject(this);
    }

    @Override
    public void initLibraries() {
        Fresco.initialize(this);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(AppConfig.VERSION_NAME);
        strategy.setCrashHandleCallback(new CrashCallback(this));
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", AppConfig.DEBUG, strategy);
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getMNSInfo().enqueue(new QueueConfigCallback(this));
    }

    private ServerInfo officialServer() {
        ServerInfo s = new ServerInfo();
        s.setServerName(getString(R.string.offical_server_name));
        s.setServerHost(getString(R.string.offical_server_host));
        s.setServerDBName(getString(R.string.offical_server_dbname));
        s.setServerPayurl(getString(R.string.offical_server_payurl));
        s.setServerApiurl(getString(R.string.offical_server_apiurl));
        s.setServerCardIndexUrl(getString(R.string.offical_server_apiurl_cardindex));
        s.setServerRecommendUrl(getString(R.string.offical_server_apiurl_recommend));
        s.setServerOnline(getString(R.string.offical_server_online));
        s.setServerOperation(getString(R.string.offical_server_operation));
        s.setServerVoiceEngine(getString(R.string.offical_server_voice_engine));
        s.setServerOcrUrl(getString(R.string.offical_server_ocr));
        s.setDeterToReviewOSSUrl(getString(R.string.offical_server_determine_to_review_oss_url));
        s.setDeterToReviewOSSBucket(getString(R.string.offical_server_determine_to_review_oss_bucket));
        return s;
    }

    private void readDeviceInfo() {
        timeZone = TimeZone.getDefault().getID();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
        totalMemory = mi.totalMem / 1048576 + "MB";
        availMemory = mi.availMem / 1048576 + "MB";
        NetworkInfo ni = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        deviceBrand = ni == null ? "NONE" : ni.getTypeName();
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        deviceSerial = tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static StudentApplication getInstance() { return (StudentApplication) instance; }
    public static AppComponent getAppComponent() { return appComponent; }

    public static String getToken() { return token; }
    public static String getAccessToken() { return token; }
    public static String token() { return token; }
    public static String accessToken() { return token; }
    public static void setToken(String t) { token = t; }

    public static Long getStudentId() { return studentId; }
    public static Long userId() { return studentId; }
    public static Long getCurrentUserId() { return studentId; }
    public static Long getUserKey() { return studentId; }
    public static void setStudentId(long id) { studentId = id; }

    public static void clearSession() { token = null; studentId = 0L; }
    public static void clearCache() { clearSession(); }

    public static int getScreenWidth() { return screenWidth; }
    public static int screenWidth() { return screenWidth; }
    public static int getScreenHeight() { return screenHeight; }
    public static int getContentHeight() { return contentHeight; }
    public static void setContentHeight(int h) { contentHeight = h; }

    public static ServerInfo getServerInfo() { return serverInfo; }
    public static ServerInfo serverInfo() { return serverInfo; }
    public static ServerInfo getServerConfig() { return serverInfo; }
    public static ServerInfo getAppConfig() { return serverInfo; }
    public static ServerInfo getEnvironment() { return serverInfo; }
    public static ServerInfo getConfig() { return serverInfo; }

    public static void setServerInfo(ServerInfo info) {
        serverInfo = info;
        RetrofitFactory.reset();
    }

    public String getServerHost() { return serverInfo.getServerHost(); }
    public String getServerName() { return serverInfo.getServerName(); }

    public static String getStudentName() { return studentDir; }
    public static void setStudentName(String dir) { studentDir = dir; }
    public static void setRootPath(String dir) { studentDir = dir; }
    public static String getServerPath() { return getInstance().getDir(serverInfo.getServerDBName(), Context.MODE_PRIVATE).getPath(); }
    public static String getDataRoot() { return getServerPath(); }

    public static boolean checkNetwork() {
        if (!networkReachable)
            RetrofitFactory.getShortTimeoutHostRetrofit().create(HttpApi.class).ping().enqueue(new PingRetryCallback(getInstance()));
        return networkReachable;
    }
    public static boolean isNetworkAvailable() { return checkNetwork(); }
    public static void setNetworkReachable(boolean reachable) { networkReachable = reachable; }

    public static boolean isSwitchOn() { return switchOn; }
    public static boolean isTrackingEnabled() { return switchOn; }
    public static boolean isTrackEnabled() { return switchOn; }
    public static boolean isAnalyticsEnabled() { return switchOn; }
    public static void setSwitchState(boolean on) { switchOn = on; }

    public static Set<String> getNameSet() { return nameSet; }
    public static int getTipCounter() { return tipCounter++; }
    public static boolean isPrivacyDialogShown() { return PreferenceU.getInstance(getAppContext()).getBoolean("isShowAlvodexPrivacyDialog", false); }
    public static StudentApplication getCurrentUser() { return getInstance(); }
    public String getCourseType() { return courseType; }
    public static String getUserName() { return StudentInfoHelper.getDisplayName(); }

    public static void addActivity(Activity activity) { activities.add(activity); }
    public static void removeActivity(Activity activity) { activities.remove(activity); }
    public static Activity getTopActivity() { return activities.isEmpty() ? null : activities.get(activities.size() - 1); }

    public static void finishActivitiesExceptMain(boolean includeTop) {
        Activity top = getTopActivity();
        for (Activity a : new ArrayList<>(activities))
            if (!a.getClass().getSimpleName().equals("MainActivity") && (includeTop || a != top)) finish(a);
    }

    private static void finish(Activity a) {
        activities.remove(a);
        if (!a.isFinishing()) a.finish();
    }

    public void finishActivitiesByName(String name) {
        for (Activity a : new ArrayList<>(activities))
            if (a.getClass().getName().endsWith(name)) finish(a);
    }

    public void removeActivity(String simpleName) {
        for (Activity a : new ArrayList<>(activities))
            if (a.getClass().getSimpleName().equals(simpleName)) finish(a);
    }

    public void finishPaymentActivities() {
        for (Activity a : new ArrayList<>(activities))
            if (a.getClass().getSimpleName().startsWith("Pay")) finish(a);
    }

    public void logout() {
        clearSubmitImages();
        clearAiSubmitImages();
        finishActivitiesExceptMain(false);
    }

    public void exitApp() {
        for (Activity a : new ArrayList<>(activities)) finish(a);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void startMediaService() { startService(new Intent(this, MediaService.class)); }

    public static void startUseTimer() {
        useTime = 0;
        useStart = System.currentTimeMillis();
    }

    public void refreshTimer() {
        if (timingEnabled && foreground && useStart > 0) {
            long now = System.currentTimeMillis();
            useTime += now - useStart;
            useStart = now;
        }
    }

    public static void onAppForeground() {
        foreground = true;
        useStart = System.currentTimeMillis();
    }

    public static void onAppBackground() {
        getInstance().refreshTimer();
        foreground = false;
    }

    public static void reportUseTime() {
        getInstance().refreshTimer();
        if (isSwitchOn() && useTime > 0) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("seconds", useTime / 1000);
            AnalyticsTracker.getInstance().trackEventWithProperties("track", "use_time", properties);
        }
        useTime = 0;
    }

    public List<OCRSubmitImage> getSubmitImages() { return submitImages; }
    public void setSubmitImages(List<OCRSubmitImage> images) { submitImages = images; }
    public void addSubmitImage(OCRSubmitImage image) { submitImages.add(image); }
    public void clearSubmitImages() { submitImages.clear(); }
    public List<OCRAiSubmitImage> getAiSubmitImages() { return aiSubmitImages; }
    public void clearAiSubmitImages() { aiSubmitImages.clear(); }

    public void prepareOcrSubmit() {
        for (OCRAiSubmitImage image : aiSubmitImages)
            if (!image.isServiceComplete()) image.setService(false);
    }

    public void clearOcrCache() { prepareOcrSubmit(); }
    public static StudentApplication ocrUploader() { return getInstance(); }
    public void reset() { prepareOcrSubmit(); }
}
