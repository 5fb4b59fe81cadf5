/*
 * Downloads a list of images one after another, each into a cache path derived from its name. When
 * the last one succeeds, the collected paths and the course details go to a ShareCallback. Each
 * success removes its entry from urls and starts the next from the head of the list. A failure
 * calls onDownloadFailed, which ends the chain with the remaining entries left in urls.
 */
package app.presenter2;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.interfaces.ProgressListener;
import cn.selvonia.commons.http.model.DLTask;
import cn.selvonia.commons.tools.ListU;

import app.ui.contract.ShareCallback;
import app.net.AudioPaths;

import java.util.ArrayList;
import java.util.List;

public class ImageDownloader {
    /**
     * The caller's own list, not a copy; entries are removed from it as their downloads succeed.
     */
    public List<String> urls;
    public List<String> downloadedPaths;
    public ShareCallback callback;
    public String courseId;
    public String courseType;
    public String bookId;
    public String bookName;
    public String courseName;

    public ImageDownloader(List<String> urls, String courseId, String courseType, String bookId, String bookName, String courseName, ShareCallback callback) {
        this.urls = urls;
        this.courseId = courseId;
        this.courseType = courseType;
        this.bookId = bookId;
        this.bookName = bookName;
        this.courseName = courseName;
        this.callback = callback;
        this.downloadedPaths = new ArrayList<>();
    }

    /**
     * Always downloads the current first entry, so urls must not be empty when this is called.
     */
    public void downloadNext() {
        downloadUrl(urls.get(0));
    }

    private void downloadUrl(String url) {
        String savePath = AudioPaths.getCachedPathByName(url);
        // The remote address is a fixed image host followed by url. The cache path is derived from
        // url by name alone.
        String downloadUrl = "http://image-bucket.example/" + url;
        DLTask task = new DLTask();
        task.setUrl(downloadUrl);
        task.setSaveDir(savePath);
        startDownload(task, url);
    }

    public void startDownload(DLTask dlTask, String url) {
        dlTask.setListener(new ImageDownloadListener(dlTask, url));
        TaskManager.getPoolProxy().execute(dlTask);
    }

    class ImageDownloadListener implements ProgressListener {
        public long progress = 0;
        public DLTask dlTask;
        public String url;

        public ImageDownloadListener(DLTask task, String imgurl) {
            dlTask = task;
            url = imgurl;
        }

        /**
         * Example: with urls [a, b], a's success removes a and starts b, and b's success empties
         * the list and shares two paths. A duplicate entry is removed one occurrence at a time, so
         * it is fetched again and its path is recorded twice.
         */
        @Override
        public void success(DLTask task) {
            String path = dlTask.getSaveDir();
            downloadedPaths.add(path);
            if (urls.contains(url)) {
                urls.remove(url);
            }
            if (ListU.notEmpty(urls)) {
                downloadNext();
            } else {
                callback.share(courseId, courseType, bookId, bookName, courseName, downloadedPaths);
            }
        }

        @Override
        public void fail(DLTask task) {
            callback.onDownloadFailed();
        }

        @Override
        public void update(long total, long current) {
        }
    }
}
