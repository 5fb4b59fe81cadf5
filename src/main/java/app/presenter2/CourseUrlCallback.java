/*
 * Turns a reply carrying a share url into a medal share on the view of MedalSharePresenter3, using
 * the courseId and title captured when the request was made.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class CourseUrlCallback extends StringCallback {

    public final MedalSharePresenter3 view;

    public final String courseId;

    public final String title;

    public CourseUrlCallback(final MedalSharePresenter3 view,
        final String courseId,
        final String title) {
        this.view = view;
        this.courseId = courseId;
        this.title = title;
    }

    @Override
    public void failure(final RetrofitError exception) {

    }

    @Override
    public void success(final String result) {
        final String msg = BaseJson.getString(result, "msg");
        // Only a msg of exactly "success" leads to sharing. Any other msg, and any transport
        // failure, has no visible effect.
        if ("success".equals(msg)) {
            final String url = BaseJson.getString(result, "url");
            MedalSharePresenter3.getView(view).shareMedal(title, url, courseId);
        }
    }

}
