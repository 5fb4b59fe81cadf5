/*
 * Reads the "addCount" and "count" integers from a JSON reply and passes both to showProgress on
 * the view returned by ShareTrackPresenter.getView; a failed request only reports the network
 * error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class CountCallback2 extends StringCallback {
    public final ShareTrackPresenter presenter;

    public CountCallback2(ShareTrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ShareTrackPresenter.getView(presenter).onNetworkError(retrofitError);
    }

    @Override
    public void success(String json) {
        int addCount = BaseJson.getInt(json, "addCount");
        int count = BaseJson.getInt(json, "count");
        ShareTrackPresenter.getView(presenter).showProgress(addCount, count);
    }
}
