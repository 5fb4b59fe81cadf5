/*
 * Stores a freshly fetched Books result for a BookShelfPresenter. The books are serialized back to
 * JSON and written to filePath. The response ETag is then saved in the presenter's store under
 * cacheKey, and only after that are the books shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.Books;

import app.log.CrashReporter;
import app.util.FileUtil;

public class BooksRefreshCallback extends GsonCallback<Books> {
    public final BookShelfPresenter presenter;
    public final String filePath;
    public final String cacheKey;

    public BooksRefreshCallback(BookShelfPresenter presenter, String filePath, String cacheKey) {
        this.presenter = presenter;
        this.filePath = filePath;
        this.cacheKey = cacheKey;
    }

    @Override
    public void success(Books books) {
        presenter.view.hideLoadingDialog();
        try {
            String json = GsonU.string(books);
            // Any exception while writing the file or saving the ETag is reported and skips
            // showBooks, so the view shows only books whose cache write completed. If the file
            // write itself fails, the ETag is not saved either.
            FileUtil.writeDataToFile(filePath, json);
            presenter.getStore(presenter).setBookcatalog(cacheKey, getETag());
            presenter.view.showBooks(books);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }
}
