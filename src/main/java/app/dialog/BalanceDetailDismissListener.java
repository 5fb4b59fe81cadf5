/*
 * Click handler that closes the BalanceDetailDialog it was created with, calling dismiss without
 * first checking whether it is showing.
 */
package app.dialog;

import android.view.View;

import com.alvodex.stu.views.dialog.BalanceDetailDialog;

public class BalanceDetailDismissListener implements View.OnClickListener {
    public final BalanceDetailDialog dialog;

    public BalanceDetailDismissListener(BalanceDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
