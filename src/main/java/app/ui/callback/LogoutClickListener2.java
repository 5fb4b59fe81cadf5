/*
 * Click handler on the real-person screen that sends the account with "LOGIN" to the person
 * presenter, dismisses the activity's dialog, and then posts a NameHolder carrying "logout" on the
 * Otto bus.
 */
package app.ui.callback;

import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.PersonRealActivity;

import app.event.NameHolder;

public class LogoutClickListener2 implements View.OnClickListener {
    public LogoutClickListener2(PersonRealActivity activity, String account){
        this.activity = activity;
        this.account = account;
    }

    public final PersonRealActivity activity;
    public final String account;


    @Override
    public void onClick(View v) {
        activity.personPresenter.updatePair(account, "LOGIN");
        activity.dialog.dismiss();
        OttoManager.getInstance().post(new NameHolder("logout"));
    }
}
