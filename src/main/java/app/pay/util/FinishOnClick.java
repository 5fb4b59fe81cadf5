/*
 * Closes the given payment activity whenever any button of the dialog it is attached to is
 * clicked, whichever button that is.
 */
package app.pay.util;

import android.content.DialogInterface;

import com.alvodex.stu.utils.pay.H5PayDemoActivity;

public class FinishOnClick implements DialogInterface.OnClickListener {
    public final H5PayDemoActivity activity;

    public FinishOnClick(H5PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
