/*
 * Receives a book shelf list from an RxJava stream and caches it as JSON in the presenter's
 * currentPath file. It then hands the list to BookShelfPresenter2.loadBookShelf, while stream
 * errors reach the view through onError2.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.Books;

import app.log.CrashReporter;
import app.util.EventTracker;
import app.util.FileUtil;

import java.util.List;

import rx.Subscriber;

public class BookShelfSubscriber extends Subscriber<List<Books>> {
    public final BookShelfPresenter2 presenter;

    public BookShelfSubscriber(BookShelfPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        presenter.view.onError2(throwable);
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void onNext(List<Books> data) {
        EventTracker.reportDebug("自主学习：书架数据success=》" + data);
        presenter.view.hideLoadingDialog();
        // The file write runs before loadBookShelf, so a write failure also skips loading. A
        // failure in either step reports the exception and hides the shelf instead.
        try {
            FileUtil.writeDataToFile(presenter.currentPath, GsonU.string(data));
            BookShelfPresenter2.loadBookShelf(presenter, data);
        } catch (Exception e) {
            EventTracker.reportDebug("自主学习：书架获取异常");
            CrashReporter.reportException(e);
            presenter.view.hideBookShelf();
        }
    }

}
