/*
 * Drives the course-scan screen. It looks up a course from a scanned short link, loads a course's
 * detail and downloads course images, and sends the results to one view. Network replies go
 * through ScanCourseCallback and CourseDetailCallback, which reach the view through the static
 * getView accessor. Image downloads run on a shared task pool and report through the inner
 * listener. The constructor fetches the repositories and the current student once.
 */
package app.core.presenter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.interfaces.ProgressListener;
import cn.selvonia.commons.http.model.DLTask;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;

import app.api.StudentRemoteApi;
import app.contract.interact.LearnResultMicroOnlineBrivoVioContact;
import app.core.speech.BasePresenter;
import app.model.MicroInteractAnswerHelper;
import app.model.MicroInteractErrorStrategy;
import app.model.BrivoVioReplyManager;
import app.model.UserProfile;
import app.network.RetrofitFactory;
import app.util.Logger;
import app.util.StudentInfoHelper;

import org.jetbrains.annotations.NotNull;

import rx.subscriptions.CompositeSubscription;

public class CourseScanPresenter extends BasePresenter implements LearnResultMicroOnlineBrivoVioContact.Presenter {
    public LearnResultMicroOnlineBrivoVioContact.View view;
    public StudentRemoteApi courseRepository;
    public MicroInteractAnswerHelper learnRepository;
    public BrivoVioReplyManager mediaRepository;
    public MicroInteractErrorStrategy userRepository;
    public UserProfile appConfig;
    public CompositeSubscription downloadManager;
    public app.config.StudentInfoRepository cacheRepository;

    public CourseScanPresenter(LearnResultMicroOnlineBrivoVioContact.View courseView) {
        this.view = courseView;
        courseRepository = new StudentRemoteApi();
        learnRepository = MicroInteractAnswerHelper.getInstance();
        mediaRepository = BrivoVioReplyManager.getInstance();
        userRepository = MicroInteractErrorStrategy.getInstance();
        cacheRepository = app.config.StudentInfoRepository.getInstance();
        appConfig = StudentInfoHelper.getCurrentStudent();
        downloadManager = new CompositeSubscription();
    }

    /**
     * Static accessor that lets callback classes in this package, which hold only the presenter,
     * reach its view.
     */
    public static LearnResultMicroOnlineBrivoVioContact.View getView(CourseScanPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void requestCourseDetail(@NotNull String shortLink) {

        // With no network the request is dropped silently: no dialog is opened and no tip is
        // shown.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        view.showLoadingDialog("获取课程信息，请稍后...");
        // The student token is sent along with the link, and ScanCourseCallback closes the dialog
        // opened above in both outcomes.
        RetrofitFactory.getRecommendRetrofit().create(HttpApi.class).gotCourseQRCodeValue(shortLink, StudentApplication.getToken()).enqueue(new ScanCourseCallback(this));
    }

    @Override
    public void refreshCourse() {

        // clear() unsubscribes every held subscription but keeps the composite usable for later
        // adds, unlike unsubscribe().
        if (downloadManager != null) {
            downloadManager.clear();
        }
    }

    @Override
    public void updateCourseState(String courseId, boolean rly) {

        courseRepository.getBrivoVioAllResult2(courseId, rly, new CourseDetailCallback(this));
    }

    @Override
    public void downloadImage(DLTask task, ImageView imageView, ProgressBar progressBar) {
        // The listener is set before the task goes to the pool, because the pool may start the
        // task at once.
        task.setListener(new DownloadProgressListener(imageView,progressBar));
        TaskManager.getPoolProxy().execute(task);
    }

    /**
     * A non-static inner class, so it reaches the presenter's view through
     * CourseScanPresenter.this. It carries the target ImageView and ProgressBar so the view can
     * fill and update them.
     */
    class DownloadProgressListener implements ProgressListener {
        public ImageView view;
        public ProgressBar progressBar;

        public DownloadProgressListener(ImageView view,ProgressBar progressBar) {
            this.view = view;
            this.progressBar=progressBar;
        }

        @Override
        public void update(long readBytes, long totalBytes) {
            // Progress values are ignored; each update only writes a log line.
            Logger.logInfo("正在下载");
        }

        @Override
        public void fail(DLTask task) {

            // On failure the view is asked to show the QR image instead, with the same save
            // directory and progress bar.
            CourseScanPresenter.getView(CourseScanPresenter.this).showCourseQrImage(view,task.getSaveDir(),progressBar);
        }

        @Override
        public void success(DLTask task) {
            CourseScanPresenter.getView(CourseScanPresenter.this).showCourseImage(view,task.getSaveDir(),progressBar);
        }
    }
}
