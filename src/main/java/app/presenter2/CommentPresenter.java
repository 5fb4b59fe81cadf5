/*
 * Connects seat-list events to CommentApi. Showing the list fetches the comment account. Selecting
 * an entry fetches one page of comments sorted by updateTime in descending order, and
 * CommentCallback3 handles the result.
 */
package app.presenter2;

import app.api.CommentApi;
import app.core.speech.BasePresenter;
import app.presenter.SeatListCallback;
import app.ui.contract.CommentView2;

public class CommentPresenter extends BasePresenter implements SeatListCallback {
    public CommentView2 view;
    public CommentApi model;

    public CommentPresenter(CommentView2 view, CommentApi model) {
        this.view = view;
        this.model = model;
    }

    public static CommentView2 getView(CommentPresenter presenter) {
        return presenter.view;
    }

    public static String resolveString(CommentPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    @Override
    public void onSeatListShow() {
        model.fetchCommentAccount(new CommentTeacherCountCallback(this));
    }

    public static String resolveText(CommentPresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    @Override
    public void onSeatListSelect(int teacherId, int page, boolean toast) {
        // The loading dialog is shown only when toast is true, yet CommentCallback3 hides it on
        // every outcome.
        if (toast) {
            view.showLoadingDialog("");
        }
        // teacherId is passed as the callback's position, so the view receives the teacher id back
        // alongside the page.
        model.fetchCommentPage(teacherId, page, "updateTime,DESC", new CommentCallback3(this,teacherId));
    }
}
