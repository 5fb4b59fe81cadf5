/*
 * Posts a dataReady event on the Otto bus when the request succeeds, so subscribers elsewhere can
 * react. Failures are ignored and post nothing.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.event.dataReady;

public class PostEventCallback extends StringCallback {
    public final ResultPresenter presenter;

    public PostEventCallback(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        OttoManager.getInstance().post(new dataReady());
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        //do nothing
    }
}
