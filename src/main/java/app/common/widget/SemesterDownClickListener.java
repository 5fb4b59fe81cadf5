/*
 * Forwards a press on the dialog's down button to its button listener as tag 2, and does nothing
 * when no listener is set.
 */
package app.common.widget;

import android.view.View;

public class SemesterDownClickListener implements View.OnClickListener {
    public final SemesterDialog dialog;

    public SemesterDownClickListener(SemesterDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (SemesterDialog.getButtonClickListener(dialog) != null) {
            SemesterDialog.getButtonClickListener(dialog).onButtonClick(2);
        }
    }
}
