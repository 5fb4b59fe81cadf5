/*
 * Handles the reply to a teacher request made from AddTeacherPresenter2. It carries the teacher
 * and search details so that a successful reply can be reported with them. Both outcomes end by
 * hiding the loading dialog.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class ScheduleSaveCallback extends StringCallback {

    public final AddTeacherPresenter2 presenter;

    public final String teacherId;

    public final String teacherName;

    public final String teacherNickname;

    public final String searchText;

    public final String attachMessage;

    /**
     * All five strings are kept only so they can be passed unchanged to reportTeacherRequest.
     */
    public ScheduleSaveCallback(final AddTeacherPresenter2 presenter,
        final String teacherId,
        final String teacherName,
        final String teacherNickname,
        final String searchText,
        final String attachMessage) {
        this.presenter = presenter;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.teacherNickname = teacherNickname;
        this.searchText = searchText;
        this.attachMessage = attachMessage;
    }

    @Override
    public void failure(final RetrofitError exception) {
        AddTeacherPresenter2.getView(presenter).onNetworkError(exception);
        AddTeacherPresenter2.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void success(final String result) {
        // Any reply that reaches success is reported first. Its message field is then shown
        // through showUserError whatever it contains, since no return code is checked here.
        AddTeacherPresenter2.reportTeacherRequest(presenter, teacherId, teacherName, teacherNickname, searchText, attachMessage);
        AddTeacherPresenter2.getView(presenter).showUserError(BaseJson.getString(result, "message"));
        AddTeacherPresenter2.getView(presenter).hideLoadingDialog();
    }
}
