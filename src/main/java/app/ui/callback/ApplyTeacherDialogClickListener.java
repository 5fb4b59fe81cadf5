/*
 * Closes the activity's action dialog and opens a teacher-application dialog in its place, titled
 * from a string resource and prefilled with the stored real name. The new dialog is kept in the
 * activity's loadingDialog4 field, and its right button gets a submit listener that reads that
 * field and this listener's index.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.MyApplyHistoryActivity;

import app.dialog.ApplyTeacherDialog2;

public class ApplyTeacherDialogClickListener implements View.OnClickListener {

    public final MyApplyHistoryItemClickListener dialogHolder;

    /**
     * The row position that the submit listener later uses to pick the chosen relationship.
     */
    public final int index;

    public ApplyTeacherDialogClickListener(MyApplyHistoryItemClickListener dialogHolder, int index) {
        this.dialogHolder = dialogHolder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.activity.actionDialog.dismiss();
        dialogHolder.activity.loadingDialog4 = ApplyTeacherDialog2.getInstance(dialogHolder.activity.context);
        dialogHolder.activity.loadingDialog4.setDismissable(false).setDismissOnTouchOutside(true).setTitleText(dialogHolder.activity.context.getResources().getString(R.string.apply_teacher)).setNameText(MyApplyHistoryActivity.getRealName(dialogHolder.activity)).setLeftClickListener((View.OnClickListener) null).setRightClickListener(new MyApplyHistorySubmitListener(this)).show();
    }
}
