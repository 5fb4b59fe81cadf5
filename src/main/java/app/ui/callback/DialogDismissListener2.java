/*
 * Click handler that only dismisses the action dialog of the activity it reaches through the
 * history item listener.
 */
package app.ui.callback;

import android.view.View;

public class DialogDismissListener2 implements View.OnClickListener {
    public final MyApplyHistoryItemClickListener dialogHolder;

    public DialogDismissListener2(MyApplyHistoryItemClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.activity.actionDialog.dismiss();
    }
}
