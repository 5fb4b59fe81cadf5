/*
 * Passes the teacher comment count to the share view, with null standing for no data.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.CommentTeacherCount;
import com.alvodex.stu.model.Result;

public class TeacherCommentCountCallback extends GsonCallback<Result<CommentTeacherCount>> {

    public final QuestionSharePresenter view;

    public TeacherCommentCountCallback(QuestionSharePresenter view) {
        this.view = view;
    }

    @Override
    public void failure(RetrofitError error) {
        view.view24.onNetworkError(error);
        // The cast fixes which showShareTeacherCount signature the null argument binds to.
        view.view24.showShareTeacherCount((CommentTeacherCount) null);
    }

    @Override
    public void success(Result<CommentTeacherCount> result) {
        // Only return code 200 shows the data. Any other code shows null, just like a failure.
        if (result.returnCodeIs200()) {
            view.view24.showShareTeacherCount(result.data);
        } else {
            view.view24.showShareTeacherCount((CommentTeacherCount) null);
        }
    }
}
