/*
 * Downloads the resource files of one task in the background. onStartCommand takes a task id from
 * the intent and asynchronously requests the task's resource list, handing the response to
 * DownloadListCallback. parseTaskResources turns a JSON array of codes into ResourceStatus
 * entries. startDownloads keeps only entries whose local file fails an MD5 check and submits one
 * DLTask per entry to the shared TaskManager pool. pendingTasks, totalCount and the two counters
 * are the state shared with the download listeners and the handler.
 */
package com.alvodex.stu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import android.support.annotation.Nullable;

import cn.selvonia.commons.download.model.DLTask;
import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.util.StudentInfoHelper;
import app.util.StoragePaths;
import app.util.FileUtil;
import app.util.EventTracker;
import app.util.FileUtil2;
import app.util.AnalyticsTracker;
import app.log.CrashReporter;
import app.model.ResourceStatus;
import app.network.RetrofitFactory;
import app.callbacks.DownloadHandler;
import app.callbacks.DownloadProgressListener;
import app.callbacks.DownloadListCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

/**
 * 根据网络Task，下载教材中的资源文件
 */
public class DownloadService extends Service {

    /**
     * Only read here, as the file_to_download property of the two analytics events.
     */
    public String fileToDownload;
    /**
     * Number of downloads submitted by the last startDownloads call.
     */
    public int totalCount;
    /**
     * Replaced with an empty list on every start command, so resources from an earlier command are
     * not downloaded again.
     */
    public List<ResourceStatus> pendingTasks;
    /**
     * Reset to zero on each startDownloads call; AtomicInteger lets several download threads
     * update them without locking.
     */
    public AtomicInteger successCount;
    public AtomicInteger failCount;
    public Handler handler = new DownloadHandler(this);

    public DownloadService() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down the shared pool when the service goes away.
        TaskManager.getPoolProxy().shutdown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        pendingTasks = new ArrayList<>();
        // A null intent skips the request, so no download starts for that command.
        if (intent != null) {
            String taskId = intent.getStringExtra("download_today_task");
            requestTaskResource(taskId);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void reportServerError() {
        Map<String, Object> map = new HashMap<>();
        map.put("error_message", "Download server unavailable");
        map.put("service_id", "");
        AnalyticsTracker.getInstance().trackEventWithProperties("track",
                "assert_server_error", map);
    }

    private void reportPredownload() {
        Map<String, Object> map = new HashMap<>();
        map.put("download_type", "predownload");
        map.put("file_to_download", fileToDownload);
        map.put("retry_times", 1);
        map.put("service_id", "");
        map.put("room_id", "");
        map.put("room_teacher", "");
        // The current student's id as a string, or an empty string when there is no current
        // student or its id is null.
        map.put("room_students", StudentInfoHelper.getCurrentStudent() == null
                || StudentInfoHelper.getCurrentStudent().get_id() == null ? ""
                : String.valueOf(StudentInfoHelper.getCurrentStudent().get_id()));
        map.put("entry_method", "online");
        map.put("course_id", "");
        map.put("course_name", "");
        map.put("last_modified", 0);
        map.put("course_type", "");
        map.put("difficulty", 0);
        AnalyticsTracker.getInstance().trackEventWithProperties("track",
                "download_online_course", map);
    }

    public void startDownloads(List<ResourceStatus> tasks) {

        successCount = new AtomicInteger(0);
        failCount = new AtomicInteger(0);

        for (ResourceStatus task : tasks) {
            // The resource code doubles as the expected MD5, so a file is skipped only if it
            // exists under the resource root and its hash matches its code.
            String fullName = StoragePaths.getInstance().getResourcePath() + FileUtil.getSavePath(task.getCode());
            if (!MD5.checkFileMd5(fullName, task.getCode(), null)) {
                pendingTasks.add(task);
                // A file that exists but fails the check is deleted before it is downloaded again.
                if (FileUtil.isExist(fullName)) {
                    FileU.deleteFile(new File(fullName));
                }
            }
        }

        // An empty pending list means every resource is already present and verified, so the
        // service stops itself.
        if (ListU.isEmpty(pendingTasks)) {
            EventTracker.reportDebug("今日任务已经下载完成");
            stopSelf();
        } else {
            reportPredownload();
            // Example: of 5 codes, 2 verify locally, so 3 tasks are queued and totalCount is 3.
            totalCount = pendingTasks.size();
            for (int i = 0; i < pendingTasks.size(); i++) {
                ResourceStatus task = pendingTasks.get(i);

                String path = FileUtil2.buildCachePath(task.getCode());
                // For table "books" and code "abc", the URL is host +
                // "student/publication/books/data/abc?access_token=" + token.
                String url = StudentApplication.getServerInfo().getServerHost() +
                        "student/publication/" + task.getResourceTable() + "/data/" + task.getCode() +
                        "?access_token=" + StudentApplication.getToken();

                String saveDir = StoragePaths.getInstance().getResourcePath() + path;

                DLTask dlTask = new DLTask();
                dlTask.setSaveDir(saveDir);
                dlTask.setUrl(url);
                dlTask.setResourceCode(task.getCode());
                dlTask.setBaseUrl(StudentApplication.getServerInfo().getServerHost());
                dlTask.setListener(new DownloadProgressListener(this, task));

                // Execution is asynchronous; this loop returns once every task is queued, and each
                // task reports back through its own DownloadProgressListener.
                TaskManager.getPoolProxy().execute(dlTask);
            }
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }


    public void requestTaskResource(String taskId) {

        HttpApi mainHttpServiceApi = RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class);
        String access_token = StudentApplication.getToken();

        // The request is enqueued asynchronously, and the callback receives the task id along with
        // the response.
        mainHttpServiceApi.getTaskResource(taskId, access_token).enqueue(new DownloadListCallback(this, taskId));
    }

    /**
     * Expects a JSON array of strings, each used as a resource code. For ["a1","b2"] and table "t"
     * it returns two entries with codes a1 and b2, table t and status "0". An empty array gives an
     * empty list. Any parse error reports the exception, stops the service and returns null.
     */
    public List<ResourceStatus> parseTaskResources(String json, String resourceTable) {

        List<ResourceStatus> resourceLinks2 = null;
        try {

            resourceLinks2 = new ArrayList<>();
            JSONArray array = new JSONArray(json);
            int len = array.length();

            for (int i = 0; i < len; i++) {
                ResourceStatus taskStatus = new ResourceStatus();
                taskStatus.setStatus("0");
                taskStatus.setResourceTable(resourceTable);

                String md5 = array.getString(i);
                taskStatus.setCode(md5);
                resourceLinks2.add(taskStatus);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e);
            stopSelf();
            return null;
        }
        return resourceLinks2;
    }

    /**
     * Logs a forced-download abort event. When the device still has a network, it also reports a
     * server error, so a failure with a working connection is recorded against the server.
     */
    public void abortOnlineDownload() {
        Map<String, Object> map = new HashMap<>();
        map.put("download_type", "force_download");
        map.put("file_to_download", fileToDownload);
        map.put("service_id", "");
        map.put("room_id", "");
        map.put("room_teacher", "");
        map.put("room_students", StudentInfoHelper.getCurrentStudent() == null
                || StudentInfoHelper.getCurrentStudent().get_id() == null ? ""
                : String.valueOf(StudentInfoHelper.getCurrentStudent().get_id()));
        map.put("entry_method", "online");
        map.put("reason", "forced");
        map.put("course_id", "");
        map.put("course_name", "");
        map.put("last_modified", 0);
        map.put("course_type", "");
        map.put("difficulty", 0);
        AnalyticsTracker.getInstance().trackEventWithProperties("track",
                "abort_online_download", map);
        if (StudentApplication.checkNetwork()) {
            reportServerError();
        }
    }
}
