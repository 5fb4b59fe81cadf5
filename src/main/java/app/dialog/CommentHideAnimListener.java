/*
 * Animator listener that, when an animation ends, hides the comment dialog's tag container with
 * GONE so it takes no layout space; a null container is skipped.
 */
package app.dialog;

import android.view.View;

import com.alvodex.stu.views.dialog.OmnipotentCommentTeacherDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class CommentHideAnimListener extends AnimatorListenerAdapter {

    public final OmnipotentCommentTeacherDialog dialog;

    public CommentHideAnimListener(OmnipotentCommentTeacherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.dialog.llCommentTeacher != null) {
            this.dialog.llCommentTeacher.setVisibility(View.GONE);
        }
    }
}
