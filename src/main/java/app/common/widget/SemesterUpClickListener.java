/*
 * Forwards a press on the dialog's up button to its button listener as tag 1; without a listener
 * it does nothing.
 */
package app.common.widget;

import android.view.View;

public class SemesterUpClickListener implements View.OnClickListener {
    public final SemesterDialog dialog;

    public SemesterUpClickListener(SemesterDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (SemesterDialog.getButtonClickListener(dialog) != null) {
            SemesterDialog.getButtonClickListener(dialog).onButtonClick(1);
        }
    }
}
