/*
 * Syncs static asset files. onStartCommand sets the update_statistic preference flag and calls
 * loadStaticResources, which creates the AssetApi and fetches a version on an io thread for
 * StaticVersionSubscriber. fetchAndSaveResource writes the asset manifest JSON to disk and passes
 * the stale-file list from ResourceSync to StaticListSubscriber. downloadFiles fetches and saves
 * each listed file and signals StaticCompleteSubscriber. onDestroy clears the flag again.
 */
package com.alvodex.stu.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import android.support.annotation.Nullable;

import org.apache.commons.io.IOUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;

import app.util.Logger;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.EventTracker;
import app.api.AssetApi;
import app.ui.binding.ResourceSync;
import app.callbacks.StaticVersionSubscriber;
import app.callbacks.StaticListSubscriber;
import app.callbacks.StaticCompleteSubscriber;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * 下载静态资源
 */
public class DownloadStaticService extends Service {
    /**
     * Created only in loadStaticResources, so that method must run before fetchAndSaveResource or
     * downloadFiles uses it.
     */
    public AssetApi resourceLoader;
    public Context context;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void fetchAndSaveResource() {
        resourceLoader
                .checkAssetsJson2()
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    InputStream is = null;
                    try {
                        is = body.byteStream();
                        FileUtil.writeStreamToFile(FilePaths.getResJsonPath(), is);
                    } finally {
                        // closeQuietly accepts a null stream, which covers a failure in
                        // byteStream().
                        IOUtils.closeQuietly(is);
                    }
                    // Runs on the io thread only after the manifest file has been fully written.
                    return ResourceSync.findStaleFiles();
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StaticListSubscriber(this));
    }


    /**
     * Subscribes upstream on io and delivers results on the Android main thread.
     */
    public <T> Observable.Transformer<T, T> ioTransformer() {
        return observable -> {
            return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        };
    }

    public void loadStaticResources() {
        resourceLoader = new AssetApi();
        resourceLoader
                .fetchVersion()
                .compose(ioTransformer())
                .subscribe(new StaticVersionSubscriber(this));
    }

    public void downloadFiles(List<String> files) {
        Observable.from(files)
                .subscribeOn(Schedulers.io())
                .flatMap(file -> resourceLoader.downloadAssets2(file))
                .map(body -> {
                    try {
                        ResourceSync.saveResponse(body);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (body != null) {
                            EventTracker.reportDebug("静态资源文件异常：" + body.getFileName());
                        }
                        // Both paths emit true, so one failed save is logged but does not end the
                        // stream for the remaining files.
                        return true;
                    }
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StaticCompleteSubscriber(this));
    }

    @Override
    public void onDestroy() {
        Logger.logInfo("stop DownloadStaticService");
        super.onDestroy();
        PreferenceU.getInstance(CommApplication.getAppContext()).clear("update_statistic");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo("start DownloadStaticService");
        context = this;
        // The flag stays true for the lifetime of the service and is cleared in onDestroy.
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("update_statistic", true);
        loadStaticResources();
        return super.onStartCommand(intent, flags, startId);
    }

}
