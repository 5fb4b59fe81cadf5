/*
 * Drives the course detail screen. Each load or check builds a service from a Retrofit instance,
 * attaches the user's token and passes a callback that holds this presenter; that callback reports
 * results back through view. Scanned course codes go to a separate recommend Retrofit service.
 * Cover downloads run on the task manager's pool with a listener that hands the saved directory to
 * the view.
 */
package app.presenter2;

import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.interfaces.ProgressListener;
import cn.selvonia.commons.http.model.DLTask;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.api.ContentRepository;
import app.core.speech.BasePresenter;
import app.network.RetrofitFactory;
import app.presenter.CourseContract;
import app.util.EventTracker;

public class CourseDetailPresenter extends BasePresenter implements CourseContract.Presenter {
    public CourseContract.DetailView view;
    public ContentRepository courseModel;

    public CourseDetailPresenter(CourseContract.DetailView view) {
        this.view = view;
        courseModel = new ContentRepository();
    }

    /**
     * Static accessor that callbacks and the inner listener use to reach the view.
     */
    public static CourseContract.DetailView getView(CourseDetailPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadGradingCourseDetail(String id, boolean hostCourse) {
        HttpApi pay = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        // The old detail endpoint receives the hostCourse flag directly and answers through
        // CourseDetailCallback3.
        pay.getCourseDetailOld(id, hostCourse, StudentApplication.getToken()).enqueue(new CourseDetailCallback3(this));
    }

    @Override
    public void checkCourseAccess(String id, String subjectId) {
        // The loading dialog opens here, before the access check is sent to the content
        // repository.
        view.showLoadingDialog("");
        courseModel.checkCourseInAuth2(id, subjectId, new ResponseStatusCallback(this));
    }

    public static String getStringRes(CourseDetailPresenter presenter, int resId) {
        return presenter.getString(resId);
    }

    @Override
    public void loadCourseDetail(String id, boolean hostCourse) {
        HttpApi pay = RetrofitFactory.getHostRetrofit().create(HttpApi.class);
        // Here hostCourse is not passed on; the fixed value "0" is sent, and the reply goes to
        // CourseDetailCallback2.
        pay.getCourseDetail(id, "0", StudentApplication.getToken()).enqueue(new CourseDetailCallback2(this));
    }

    @Override
    public void handleScanContent(String id) {
        // Without a network the scan returns quietly, before any dialog is shown.
        if (!StudentApplication.checkNetwork()){
            return;
        }
        view.showLoadingDialog("获取课程信息，请稍后...");
        HttpApi apiService = RetrofitFactory.getRecommendRetrofit().create(HttpApi.class);
        apiService.gotCourseQRCodeValue(id, StudentApplication.getToken()).enqueue(new ScanCourseCallback2(this));
    }

    @Override
    public void downloadAudio(DLTask task, ImageView iv, ProgressBar progressBar) {
        // The listener is attached before the task is queued, so it is in place when the pool runs
        // the download.
        task.setListener(new ImageDownloadListener(iv, progressBar));
        TaskManager.getPoolProxy().execute(task);

    }

    /**
     * Inner class so it can reach the outer presenter's view. On success the saved directory goes
     * to loadCover, and on failure to hideImageLoading, each with the same image and progress
     * views. Progress updates only log a debug event.
     */
    class ImageDownloadListener implements ProgressListener {

        public ImageView imageView;
        public ProgressBar progressBar;

        public ImageDownloadListener(ImageView iv, ProgressBar progressBar) {
            this.imageView = iv;
            this.progressBar = progressBar;
        }

        @Override
        public void fail(DLTask task) {
            getView(CourseDetailPresenter.this).hideImageLoading(imageView, task.getSaveDir(), progressBar);
        }

        @Override
        public void update(long downloaded, long fileSize) {
            EventTracker.reportDebug("正在下载");
        }

        @Override
        public void success(DLTask task) {
            getView(CourseDetailPresenter.this).loadCover(imageView, task.getSaveDir(), progressBar);
        }
    }

    static String getItemText(CourseDetailPresenter p, int resId) {
        return p.getString(resId);
    }
}
