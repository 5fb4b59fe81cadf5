/*
 * Click handler that forwards a click to the listener LevelUpgradeDialog.getListener returns for
 * its dialog, doing nothing when that listener is null.
 */
package app.dialog;

import android.view.View;

public class BaseDialogConfirmClickListener implements View.OnClickListener {
    public final LevelUpgradeDialog dialog;

    public BaseDialogConfirmClickListener(LevelUpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (LevelUpgradeDialog.getListener(dialog) != null)
            LevelUpgradeDialog.getListener(dialog).onClick();
    }
}
