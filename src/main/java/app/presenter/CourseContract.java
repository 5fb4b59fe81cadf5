/*
 * Groups a view contract and a presenter contract as nested interfaces, so a screen and its
 * presenter can implement CourseContract.DetailView and CourseContract.Presenter separately.
 * Nested interfaces are implicitly static, so neither needs an outer instance. DetailView extends
 * ErrorView and takes model objects such as CourseDetailBean and ScanCourseInfo, plus ImageView
 * and ProgressBar pairs. Presenter extends EventTracker and takes course id strings and a DLTask.
 */
package app.presenter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.core.speech.ErrorView;
import app.core.speech.EventTracker;

import cn.selvonia.commons.http.model.DLTask;

import com.alvodex.stu.model.CourseDetailBean;
import com.alvodex.stu.model.ScanCourseInfo;

public interface CourseContract {
    public interface DetailView extends ErrorView {
        public void hideRefreshing();

        /**
         * Shares its ImageView, path and ProgressBar parameter list with hideImageLoading, so the
         * same widget pair can be handed to both methods.
         */
        public void loadCover(ImageView imageView, String path, ProgressBar progressBar);

        public void showCourseDetail(CourseDetailBean detailBean);

        public void showScanResult(ScanCourseInfo courseInfo);

        public void showCourseError(boolean courseSelected, String courseId, String prepareId);

        public void hideImageLoading(ImageView imageView, String path, ProgressBar progressBar);
    }

    public interface Presenter extends EventTracker{
        /**
         * Takes the same ImageView and ProgressBar widget types as DetailView.loadCover, plus a
         * DLTask.
         */
        public void downloadAudio(DLTask task, ImageView imageView, ProgressBar progressBar);

        public void loadGradingCourseDetail(String courseId, boolean selected);

        public void handleScanContent(String courseId);

        public void loadCourseDetail(String courseId, boolean checked);

        /**
         * Takes the same courseId and prepareId strings that DetailView.showCourseError receives,
         * in the same order.
         */
        public void checkCourseAccess(String courseId, String prepareId);
    }
}
