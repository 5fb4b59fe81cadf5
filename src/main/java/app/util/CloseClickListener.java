/*
 * Closes a TodayTaskDialog on each click by calling its dismiss method with true.
 */
package app.util;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final TodayTaskDialog dialog;

    public CloseClickListener(TodayTaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss(true);
    }
}
