/*
 * Extends ErrorView with callbacks that show comment data with an int count, a teacher count
 * object, or an empty state.
 */
package app.ui.contract;

import app.core.speech.ErrorView;
import com.alvodex.stu.model.CommentData;
import com.alvodex.stu.model.CommentTeacherCount;

public interface CommentView2 extends ErrorView {
    void showComment(CommentData commentData, int count);

    void showTeacherCount(CommentTeacherCount allTeacherCount);

    void showCommentEmpty();
}
