/*
 * Ignores both the reply and any failure of a ReviewPresenter3 request, so nothing reaches the
 * view either way.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class SilentCallback extends StringCallback {
    public final ReviewPresenter3 presenter;

    public SilentCallback(ReviewPresenter3 reviewPresenter) {
        presenter = reviewPresenter;
    }

    @Override
    public void failure(RetrofitError error) {

    }

    @Override
    public void success(String s) {

    }
}
