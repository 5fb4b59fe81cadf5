/*
 * Handles a collect request for a ResultPresenter. Success records the key given at construction
 * with the presenter's statistics reporter and ignores the returned Collect. Failure is passed to
 * the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Collect;

public class CollectCallback extends GsonCallback<Collect> {
    public final ResultPresenter presenter;
    public final String key;

    public CollectCallback (ResultPresenter presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void success (Collect collect) {
        presenter.statisticsReporter.record(key);
    }

    @Override
    public void failure (RetrofitError error) {
        ResultPresenter.getView(presenter).onNetworkError(error);
    }
}
