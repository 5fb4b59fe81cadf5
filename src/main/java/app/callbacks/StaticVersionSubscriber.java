/*
 * Decides whether static resources need a new download by comparing the server's version string
 * with the local version file. A match stops the service. A different version or a missing file
 * saves the new version to preferences and calls fetchAndSaveResource; StaticCompleteSubscriber
 * later copies that saved value into the file. HTTP errors log message and status code, and every
 * error or exception stops the service.
 */
package app.callbacks;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.service.DownloadStaticService;

import app.util.FilePaths;
import app.util.FileUtil;
import app.util.Logger;

import java.io.File;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public class StaticVersionSubscriber implements Observer<String> {
    public final DownloadStaticService service;

    public StaticVersionSubscriber(DownloadStaticService service) {
        this.service = service;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            Logger.logInfo(exception.message());
            Logger.logInfo(exception.code());
        }
        service.stopSelf();
    }

    @Override
    public void onNext(String s) {
        try {
            File versionFile = new File(FilePaths.getResVersionPath());
            if (versionFile.exists()) {
                // written by StaticCompleteSubscriber through FileUtil.writeDataToFile, so read back the same way
                String version = FileUtil.readDataFromFile(versionFile.getPath());
                // StringUtils.equals accepts nulls, so a null read result differs from any
                // non-null version and leads to a download.
                if (StringUtils.equals(version, s)) {
                    service.stopSelf();
                } else {
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveString("staticresVersion", s);
                    service.fetchAndSaveResource();
                }
            } else {
                PreferenceU.getInstance(CommApplication.getAppContext()).saveString("staticresVersion", s);
                // The parent directory must exist before StaticCompleteSubscriber writes the file
                // there.
                FileU.ifNotExistCreateDir(versionFile.getParent());
                service.fetchAndSaveResource();
            }
        } catch (Exception e) {
            service.stopSelf();
        }
    }

}
