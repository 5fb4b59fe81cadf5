/*
 * Handles a teacher-info response for ReviewStatePresenter. It logs the raw body and converts it
 * with Gson into a TeacherInfo, which goes to showWorkTeacher when non-null. When the result is
 * null, the raw response text is shown through showWorkName. A failure reports the error and shows
 * its string form, or an empty string.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.TeacherInfo;

import app.util.Logger;

public class TeacherInfoCallback4 extends StringCallback {
    public final ReviewStatePresenter presenter;

    public TeacherInfoCallback4(ReviewStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        Logger.logErrorTagged("================respond:::", s);
        // A null result falls back to displaying the unparsed response text.
        TeacherInfo teacherInfo = GsonU.convert(s, TeacherInfo.class);
        if (null != teacherInfo)
            presenter.view3.showWorkTeacher(teacherInfo);
        else
            presenter.view3.showWorkName(s);
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view3.onNetworkError(error);
        // The error's toString is shown when both the error and its string are non-null. Otherwise
        // an empty string is shown.
        presenter.view3.showWorkName(error != null && error.toString() != null ? error.toString() : "");
    }
}
