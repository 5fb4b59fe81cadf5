/*
 * Click listener that dismisses the activity's dialog, so activity.dialog must be set before any
 * click arrives.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;

public class PersonKindergartenDismissListener implements View.OnClickListener {
    public final PersonKindergartenActivity activity;

    public PersonKindergartenDismissListener(PersonKindergartenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
