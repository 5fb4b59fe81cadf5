/*
 * Click handler for the logged-out profile screen that updates the user's state, closes the scan
 * dialog and announces a logout on the event bus.
 */
package app.ui.callback;

import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;

import app.event.NameHolder;

public class LogoutClickListener implements View.OnClickListener {

    public final PersonActivityUnlogin activity;
    public final String userId;

    public LogoutClickListener(PersonActivityUnlogin activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // Passes the user id with the fixed value "LOGIN" to the presenter.
        activity.presenter.updatePair(userId, "LOGIN");
        PersonActivityUnlogin.getScanDialogForAccess(activity).dismiss();
        // Posted on the shared Otto bus, so any subscriber for NameHolder receives the "logout"
        // name.
        OttoManager.getInstance().post(new NameHolder("logout"));
    }
}
