/*
 * Drives the start-up checks. It clears the app cache and downloads the version config, and it
 * merges first-launch setup, upgrade cleanup and a server ping into one stream. It then compares
 * the config's version with the installed one to offer an update, fetch a patch or move on.
 * Results reach the main thread through ExitCheckSubscriber, CompletionSubscriber and the update
 * manager's callbacks, and checkVersion ends by either offering an update or navigating to the
 * next screen.
 */
package app.presenter2;

import app.api.AssetApi;
import app.core.speech.BasePresenter;
import app.database.WordsDbManager;
import app.log.CrashReporter;
import app.network.RetrofitFactory;
import app.presenter.UpdateCallback;
import app.ui.binding.ResourceSync;
import app.ui.contract.UpdateView;
import app.util.AppUpdateConfig;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.FileUtil2;
import app.util.StaticResources;
import app.util.StoragePaths;

import cn.selvonia.commons.converter.DownResponseBody;
import cn.selvonia.commons.download.update.UpdateAppManager;
import cn.selvonia.commons.download.update.UpdateInfo;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.MD5;
import cn.selvonia.commons.tools.PreferenceU;
import cn.selvonia.commons.tools.VersionU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.utils.config.KeyMaps;
import com.iflytek.cloud.SpeechUtility;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * <p/>
 *  更新检测的处理层
 */

public class VersionPresenter extends BasePresenter implements UpdateCallback {
    public UpdateView view;
    public AssetApi model;

    public VersionPresenter(UpdateView view, AssetApi api) {
        this.view = view;
        model = api;
    }

    /**
     * Package-level entry point to the private loadVersionConfig for other classes in this
     * package.
     */
    static void loadVersionConfigFor(VersionPresenter presenter) {
        presenter.loadVersionConfig();
    }

    /**
     * The cache deletion is started first; when offline, the screen moves on at once with a
     * server-error tip instead of downloading.
     */
    private void loadVersionConfig() {
        deleteCacheFile();
        if (StudentApplication.checkNetwork()) {
            downloadConfig("config/version.json");
        } else {
            view.navigateNext();
            view.onTip(getString(R.string.server_error));
        }
    }

    private void downloadPatch(String url) {
        // Patches are stored under files/patchs and named by the MD5 of their URL, so an existing
        // file for the same URL skips the download.
        String path = context.getFilesDir().getPath() + File.separator + "patchs" + File.separator + MD5.GetMD5Code(url) +
            ".apatch";
        File file = new File(path);
        if (!file.exists()) {
            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setUrl(url);
            updateInfo.setTarget(path);
            UpdateAppManager.getInstance().updateApp(updateInfo, null, null);
        }
    }

    private void downloadConfig(String path) {
        // The download is subscribed on an io thread and its body is saved by ResourceSync. An
        // IOException maps to false instead of an error, and ExitCheckSubscriber receives the
        // boolean on the main thread.
        Observable.just(path).subscribeOn(Schedulers.io()).flatMap(s -> model.downloadAssets2(s)).map((DownResponseBody responseBody) -> {
            try {
                ResourceSync.saveResponse(responseBody);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExitCheckSubscriber(this));
    }

    /**
     * Reads the long field named after the channel from KeyMaps.ChannelId by reflection. An
     * unknown name or any other failure is reported and gives 0, which no channel mask can match
     * in checkVersion.
     */
    private long channelIdValue(String channelName) {
        long channelId;
        try {
            Field channelField = KeyMaps.ChannelId.class.getField(channelName);
            channelId = channelField.getLong(KeyMaps.ChannelId.class);
        } catch (Exception e) {
            CrashReporter.reportException(e);
            channelId = 0;
        }
        return channelId;
    }


    public void deleteCacheFile() {
        // Force-deletes the app storage directory through ioTransformer, ignoring failures, and
        // emits true whether or not the directory existed.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                File file = StoragePaths.getAppDir(context);
                if (file.exists()) {
                    try {
                        FileUtils.forceDelete(file);
                    } catch (Exception ignore) {
                    }
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).compose(ioTransformer()).subscribe();
    }

    @Override
    public void dismissDialog() {
        // The three start-up tasks are merged and run through ioTransformer. Because merge
        // completes only when all three complete, CompletionSubscriber's completion also waits on
        // the ping reply.
        Observable<Object> initTask = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                //复制数据库
                if (!preferences.getBoolean("copydata", false)) {
                    // The bundled word database is copied only once, guarded by the copydata flag.
                    // The open database is closed before the raw resource overwrites it, and the
                    // manager is reset afterwards.
                    WordsDbManager.getDatabase(context).close();
                    FileUtil2.copyRawResource(context, R.raw.boxfishdata, context.getDatabasePath("boxfishdata.db")
                        .getPath());
                    WordsDbManager.reset();
                    preferences.saveBoolean("copydata", true);
                }

                StudentApplication.getInstance().startMediaService();

                //视频播放器
                IjkMediaPlayer.loadLibrariesOnce(null);
                IjkMediaPlayer.native_profileBegin("ijkplayer");

                //讯飞
                if (preferences.getBoolean("isShowAlvodexPrivacyDialog", false))
                    SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
        Observable<Object> versionCheckTask = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                int saveVersionCode = preferences.getInt("UpdateVersionCode", 0);
                // Runs when the stored code is below the installed one, including the first run,
                // where it defaults to 0. The login token, student id, session, load-data folders
                // and two cached static resource files are removed, then the current code is
                // stored so this happens once per upgrade.
                if (saveVersionCode < VersionU.getVersionCode(CommApplication.getAppContext())) {
                    preferences.clear("token");
                    preferences.clear("studentid");
                    StudentApplication.clearSession();
                    FileU.deleteFile(new File(FilePaths.getLoadDataPath()));
                    FileU.deleteFile(new File(FilePaths.getLoadDataCachePath()));
                    //更新相应的资源
                    FileU.deleteFile(new File(StoragePaths.getInstance().getFilesPath() + File.separator + "staticres" +
                        File.separator + "res.version"));
                    FileU.deleteFile(new File(StoragePaths.getInstance().getFilesPath() + File.separator + "staticres" +
                        File.separator + "catalog/layout_student.plist"));
                    preferences.saveInt("UpdateVersionCode", VersionU.getVersionCode
                        (CommApplication.getAppContext()));
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
        Observable<Object> pingTask = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // This task does not emit by itself; its subscriber is passed to PingCallback,
                // which decides when the task emits and completes.
                RetrofitFactory.getShortTimeoutHostRetrofit().create(HttpApi.class).ping().enqueue(new PingCallback(VersionPresenter.this,
                    subscriber));
            }
        });

        Observable.merge(pingTask, versionCheckTask, initTask).compose(ioTransformer()).subscribe(new CompletionSubscriber(this));
    }


    @Override
    public void checkVersion() {
        view.showCheckInfo(getString(R.string.check_version));
        String json = StaticResources.loadVersionJson();
        // Stays empty when no version JSON is found, so the delete at the end then targets an
        // empty path.
        String installTar = "";
        if (!StringUtils.isEmpty(json)) {
            final int curVersionCode = VersionU.getVersionCode(context);
            final int newVersionCode = AppUpdateConfig.getNewVersion(json, context);
            final long channelId = AppUpdateConfig.getChannelId(json, context);
            final String patch = AppUpdateConfig.getPatch(json, context);
            // A patch is fetched whenever the versions differ in either direction and the config
            // names one.
            if (curVersionCode != newVersionCode) {
                //服务器有打补丁
                if (StringUtils.isNotEmpty(patch)) {
                    downloadPatch(patch);
                }
            }

            final String distributionChannel = StudentApplication.channel;
            final long channelIdInt = channelIdValue(distributionChannel);
            final String installUrl = AppUpdateConfig.getConfigString(json, context, distributionChannel + "_url");
            installTar = StoragePaths.getInstance().getFilesPath() + File.separator + newVersionCode + ".apk";

            // An update is offered only if the new version is higher, the config's channel mask
            // shares a bit with this channel's id, and a URL exists under the channel name plus
            // _url. For example, mask 6 and channel id 2 give 6 & 2 = 2, so the update is offered;
            // a force id of 1 gives 1 & 2 = 0, so it is not forced.
            if (curVersionCode < newVersionCode && (channelId & channelIdInt) != 0 && !StringUtils.isEmpty(installUrl)) {
                final long forceUpdateId = AppUpdateConfig.getForceUpdateId(json, context);
                final boolean forceUpdate = (forceUpdateId & channelIdInt) != 0;
                UpdateInfo info = new UpdateInfo();
                info.setCurrentVersionCode(curVersionCode);
                info.setNewVersionCode(newVersionCode);
                info.setUrl(installUrl);
                info.setForceUpdate(forceUpdate);
                info.setTarget(installTar);
                view.onNeedUpdate(info);
                return;
            }
        }

        // When no update is offered, any APK left under the new version's name is removed before
        // moving on.
        File file = new File(installTar);
        FileU.deleteFile(file);
        view.navigateNext();
    }


    @Override
    public void onUpdateCancel() {
        // The flag is saved only after prepareCache succeeds, so a failed attempt is retried on
        // the next cancel.
        if (!PreferenceU.getInstance(context).getBoolean("cache_" + StudentApplication.getServerInfo().getServerDBName() + "_290")) {
            String cachePath = StoragePaths.resolveStaticResPath() + File.separator + StudentApplication.getServerInfo().getServerDBName();
            if (!FileUtil.prepareCache(cachePath))
                return;
            PreferenceU.getInstance(context).saveBoolean("cache_" + StudentApplication.getServerInfo().getServerDBName() + "_290", true);
        }
    }

    @Override
    public void onUpdateFound(final UpdateInfo info) {
        view.showProgress();
        view.showCheckInfo(getString(R.string.loadingandwait));
        // When the download is done, the listener records updateDownload, installs the APK and
        // hides the progress; until then it sets the progress bar's maximum and position, casting
        // the long values to int.
        UpdateAppManager.getInstance().updateApp(info,new UpdateCheckCallback(this), (progress, total, done) -> {
            if (done) {//下载完成后，跳转到安装界面
                preferences.saveBoolean("updateDownload", true);
                view.installApk(info.getTarget());
                view.hideProgress();
            } else {//下载进度更新
                view.setMaxProgress((int) total);
                view.updateProgress((int) progress);
            }
        });
    }

}
