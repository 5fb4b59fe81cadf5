/*
 * On click, hands the dialog's selected evaluation and the list from getDislikeTags to the submit
 * listener, which must be set before the button is clicked.
 */
package app.dialog;

import android.view.View;

import com.alvodex.stu.views.dialog.OmnipotentCommentTeacherDialog;

public class TeacherCommentSubmitClickListener implements View.OnClickListener{

    public final OmnipotentCommentTeacherDialog dialog;

    public TeacherCommentSubmitClickListener(OmnipotentCommentTeacherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OmnipotentCommentTeacherDialog.getSubmitListener(dialog).onSubmit(OmnipotentCommentTeacherDialog.getSelectedEvaluation(dialog), OmnipotentCommentTeacherDialog.getDislikeTags(dialog));
    }
}
