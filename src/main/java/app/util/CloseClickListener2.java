/*
 * Click listener used as the cancel action of the first-entry course prompt; it closes the
 * activity's open dialog through BaseActivity.dismissDialog.
 */
package app.util;

import android.view.View;

import com.alvodex.stu.ui.commons.BaseActivity;

public class CloseClickListener2 implements View.OnClickListener {

    public final FamousCourseEnterDialog owner;
    public final BaseActivity activity;

    public CloseClickListener2(FamousCourseEnterDialog owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog();
    }
}
