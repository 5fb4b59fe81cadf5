/*
 * Confirm handler for a stage upgrade dialog on the score result screen; clicking confirm only
 * dismisses the dialog and calls nothing else on the activity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ScoreResultActivity;

import app.dialog.StageUpgradeDialog;

public class DialogDismissListener implements StageUpgradeDialog.ConfirmListener {
    public DialogDismissListener(ScoreResultActivity activity,
                                  StageUpgradeDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    public final ScoreResultActivity activity;
    public final StageUpgradeDialog dialog;

    @Override
    public void onClick() {
        // Checking for null and for showing makes a repeated click, or a missing dialog, a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
