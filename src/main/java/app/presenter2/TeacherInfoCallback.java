/*
 * Turns the reply for QuestionSharePresenter's view24 into either a teacher share or a plain link
 * share.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.TeacherInfo;

public class TeacherInfoCallback extends StringCallback {
    public final QuestionSharePresenter presenter;

    public TeacherInfoCallback(QuestionSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        TeacherInfo teacherInfo = GsonU.convert(s, TeacherInfo.class);
        // A body that does not convert to TeacherInfo is passed unchanged to showShareLink as the
        // link.
        if (teacherInfo != null) {
            this.presenter.view24.showShareTeacher(teacherInfo);
        } else {
            this.presenter.view24.showShareLink(s);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        this.presenter.view24.onNetworkError(error);
        // After the error is reported, the link share gets the error's text, or an empty string
        // when there is none.
        this.presenter.view24.showShareLink(error == null ? "" : (error.toString() == null ? "" : error.toString()));
    }
}
