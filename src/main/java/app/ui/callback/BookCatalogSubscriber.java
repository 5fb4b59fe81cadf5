/*
 * Rx observer used after the bookshelf loads a BookCatalog. A delivered catalog opens the course
 * screen. Completion and error both close the activity's loading dialog, and an error is also sent
 * to the debug tracker and the crash reporter.
 */
package app.ui.callback;

import com.alvodex.stu.model.BookCatalog;
import com.alvodex.stu.ui.activity.BookCatalogActivity;

import app.log.CrashReporter;
import app.util.EventTracker;

import rx.Observer;

public class BookCatalogSubscriber implements Observer<BookCatalog> {
    public final BookCatalogActivity activity;
    public final int position;

    public BookCatalogSubscriber(BookCatalogActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(BookCatalog bookCatalog) {
        // The stored position is shifted by one before it is passed on, so position 0 goes out as
        // 1 and position 4 as 5.
        BookCatalogActivity.openCourseFrom(activity, bookCatalog, position + 1);
    }

    @Override
    public void onCompleted() {
        activity.hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("书架 跳转下一页出错");
        // The dialog is hidden on this path as well as in onCompleted, so a failed load does not
        // leave it showing.
        activity.hideLoadingDialog();
        CrashReporter.reportException(e);
    }
}
