package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

/**
 * Hands the shared medal's url to the view with the title and text it was shared under.
 */
public class ShareMedalCallback extends StringCallback {
    public final MedalSharePresenter2 presenter;
    public final String title;
    public final String content;

    public ShareMedalCallback(MedalSharePresenter2 presenter, String title, String content) {
        this.presenter = presenter;
        this.title = title;
        this.content = content;
    }

    @Override
    public void success(String body) {
        if ("success".equals(BaseJson.getString(body, "msg"))) {
            MedalSharePresenter2.getView(presenter).showShareContent(title, content, BaseJson.getString(body, "url"));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        MedalSharePresenter2.getView(presenter).onNetworkError(error);
    }
}
