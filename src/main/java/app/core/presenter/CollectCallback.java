/*
 * Handles the reply to a data report: success deletes the recordCache entry named by cacheKey,
 * while failure keeps the entry and passes the network error to the view.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.Collect;

/**
 * 数据上报回调，成功后移除缓存记录
 */
public class CollectCallback extends GsonCallback<Collect> {
    public final LearnPresenter presenter;
    public final String cacheKey;

    public CollectCallback(LearnPresenter presenter, String cacheKey) {
        this.presenter = presenter;
        this.cacheKey = cacheKey;
    }

    @Override
    public void failure(RetrofitError error) {
        LearnPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(Collect data) {
        presenter.recordCache.deleteByName(cacheKey);
    }
}
