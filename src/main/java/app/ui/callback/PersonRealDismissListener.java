/*
 * Click handler that closes the personal-info screen's dialog.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.PersonRealActivity;

public class PersonRealDismissListener implements View.OnClickListener {

    public final PersonRealActivity activity;

    public PersonRealDismissListener(PersonRealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the activity's current dialog field; a null field here would throw.
        activity.dialog.dismiss();
    }
}
