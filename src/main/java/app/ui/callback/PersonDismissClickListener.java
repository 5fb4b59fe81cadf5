/*
 * Click listener that closes the person screen's login dialog, obtained through the static
 * getLoginDialog accessor.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.PersonActivity;

public class PersonDismissClickListener implements View.OnClickListener {

    public final PersonActivity activity;

    public PersonDismissClickListener(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PersonActivity.getLoginDialog(activity).dismiss();
    }
}
