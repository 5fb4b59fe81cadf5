/*
 * Click listener that closes the scan dialog of the logged-out person screen, obtained through the
 * static getScanDialog accessor.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;

public class PersonUnloginDismissListener implements View.OnClickListener {

    public final PersonActivityUnlogin activity;

    public PersonUnloginDismissListener(PersonActivityUnlogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersonActivityUnlogin.getScanDialog(activity).dismiss();
    }
}
