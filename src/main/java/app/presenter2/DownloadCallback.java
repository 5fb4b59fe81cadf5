/*
 * Follows a streamed download for ResultPresenter. On success, the path given at construction is
 * reported through the presenter's statisticsReporter, and the response body is not read here. On
 * failure, the error goes to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StreamCallback;

import okhttp3.ResponseBody;

public class DownloadCallback extends StreamCallback {
    public final ResultPresenter presenter;
    public final String path;

    public DownloadCallback(ResultPresenter presenter, String path) {

        this.presenter = presenter;
        this.path = path;
    }

    @Override
    public void success(ResponseBody responseBody) {
        presenter.statisticsReporter.report(path);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ResultPresenter.getView(presenter).onNetworkError(retrofitError);
    }
}
