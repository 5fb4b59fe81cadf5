/*
 * Animator listener bound to the comment dialog whose end callback does nothing, so attaching it
 * adds no behaviour when the animation finishes.
 */
package app.dialog;

import com.alvodex.stu.views.dialog.OmnipotentCommentTeacherDialog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class CommentNoopAnimListener extends AnimatorListenerAdapter {

    public final OmnipotentCommentTeacherDialog dialog;

    public CommentNoopAnimListener(OmnipotentCommentTeacherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
