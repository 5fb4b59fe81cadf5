/*
 * Writes a fetched Books result to filePath as JSON for a BookShelfPresenter and shows it only
 * when its list has entries. A null result is neither cached nor shown, but the loading dialog is
 * still hidden.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.Books;

import app.log.CrashReporter;
import app.util.FileUtil;

public class CachedBooksCallback extends GsonCallback<Books> {
    public final BookShelfPresenter view;
    public final String filePath;

    public CachedBooksCallback(BookShelfPresenter presenter, String filePath) {
        view = presenter;
        this.filePath = filePath;
    }

    @Override
    public void success(Books books) {
        view.view.hideLoadingDialog();
        if (books != null) {
            try {
                String json = GsonU.string(books);
                FileUtil.writeDataToFile(filePath, json);
                // An empty list is still written to the file but not shown, so whatever the view
                // already displays stays unchanged.
                if (ListU.notEmpty(books.getList())) {
                    view.view.showBooks(books);
                }
            } catch (Exception e) {
                CrashReporter.reportException(e);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        view.view.onNetworkError(error);
        view.view.hideLoadingDialog();
    }
}
