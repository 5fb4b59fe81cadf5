/*
 * Final step of the static resource download. On completion it writes the version saved in
 * preferences under staticresVersion to the version file, which StaticVersionSubscriber compares
 * on the next run, then stops the service. An error stops the service without writing.
 */
package app.callbacks;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.service.DownloadStaticService;

import app.util.FileUtil;
import app.util.FilePaths;

import rx.Observer;

public class StaticCompleteSubscriber implements Observer<Boolean> {
    public final DownloadStaticService service;

    public StaticCompleteSubscriber(DownloadStaticService service) {

        this.service = service;
    }

    @Override
    public void onCompleted() {
        FileUtil.writeDataToFile(FilePaths.getResVersionPath(), PreferenceU.getInstance(CommApplication.getAppContext()).getString("staticresVersion"));
        service.stopSelf();
    }

    @Override
    public void onError(Throwable e) {
        service.stopSelf();
    }

    @Override
    public void onNext(Boolean success) {
    }
}
