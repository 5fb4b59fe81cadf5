/*
 * Downloads images for an OcrView and fetches OCR results. loadImage attaches a listener bound to
 * the caller's ImageView and ProgressBar, then runs the task on TaskManager's pool. The listener's
 * outcome decides whether the view loads the full image or a thumbnail from the task's save
 * directory. handle sends a request through OcrResultService with OcrResultCallback2.
 */
package app.presenter2;

import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.interfaces.ProgressListener;
import cn.selvonia.commons.http.model.DLTask;

import app.api.course.OcrResultService;
import app.core.speech.BasePresenter;
import app.presenter.ImageDownloadView;
import app.ui.contract.OcrView;
import app.util.Logger;

public class ImageDownloadPresenter extends BasePresenter implements ImageDownloadView {
    public OcrView view;
    public OcrResultService downloader;

    public ImageDownloadPresenter(OcrView ocrView) {
        this.view = ocrView;
        downloader = new OcrResultService();
    }



    //==============interface ImageDownloadView=================
    @Override
    public void loadImage(DLTask task, ImageView imageView, ProgressBar progressBar){
        DownloadListener listener = new DownloadListener(imageView,progressBar);
        // The listener is attached before execute so that its fail and success calls are bound to
        // this imageView and progressBar.
        task.setListener(listener);

        TaskManager.getPoolProxy().execute(task);
    }

    @Override
    public void handle(String task) {
        downloader.fetchOcrResult(task,new OcrResultCallback2(this));
    }


    //==========internal classes=============
    class DownloadListener implements ProgressListener {
        public ImageView imageView;
        public ProgressBar progressBar;

        public DownloadListener(ImageView imageView, ProgressBar progressBar) {
            this.imageView = imageView;
            this.progressBar = progressBar;
        }

        @Override
        public void fail(DLTask task) {
            view.loadThumbnail(imageView,task.getSaveDir(),progressBar);
        }

        @Override
        public void success(DLTask task) {
            view.loadImage(imageView,task.getSaveDir(),progressBar);
        }

        @Override
        public void update(long read, long total) {
            // Progress is only logged; the progressBar is not updated from here.
            Logger.logInfo("正在下载");
        }

    }
}
