/*
 * Confirms a logout from the kindergarten person screen. It calls the presenter's updatePair with
 * the stored account and LOGIN, dismisses the dialog, and then posts a NameHolder event carrying
 * logout to bus subscribers. The presenter call comes first, before the dialog closes and the
 * event goes out.
 */
package app.ui.callback;

import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;

import app.event.NameHolder;

public class PersonLogoutClickListener implements View.OnClickListener {
    public final PersonKindergartenActivity activity;
    public final String logoutAccount;

    public PersonLogoutClickListener(PersonKindergartenActivity activity, String logoutAccount) {
        this.activity = activity;
        this.logoutAccount = logoutAccount;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.updatePair(logoutAccount,"LOGIN");
        activity.dialog.dismiss();
        OttoManager.getInstance().post(new NameHolder("logout"));
    }

}
