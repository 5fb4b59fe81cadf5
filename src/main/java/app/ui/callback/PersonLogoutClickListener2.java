/*
 * Click handler that performs three steps in order: it sends userName with "LOGIN" to the
 * presenter's updatePair, closes the exchange dialog, and posts a "logout" NameHolder on the Otto
 * bus.
 */
package app.ui.callback;

import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.PersonActivity;

import app.event.NameHolder;

public class PersonLogoutClickListener2 implements View.OnClickListener {
    public final PersonActivity activity;
    public final String userName;

    public PersonLogoutClickListener2(PersonActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.updatePair(userName, "LOGIN");
        PersonActivity.getExchangeDialog(activity).dismiss();
        OttoManager.getInstance().post(new NameHolder("logout"));
    }
}
