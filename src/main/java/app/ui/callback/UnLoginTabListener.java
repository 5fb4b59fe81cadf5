/*
 * Switches the main screen for users who are not logged in to the fragment of the selected bottom
 * tab. It logs the position and ignores the tap when the fragment list is empty or the position is
 * out of range. Otherwise it stores the fragment at that position as current, and starts the login
 * flow when that fragment is the person fragment. Repeated taps are only logged.
 */
package app.ui.callback;

import android.annotation.SuppressLint;
import android.util.Log;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.activity.MainActivityForUnLogin;

import app.util.Logger;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class UnLoginTabListener implements OnTabItemSelectedListener {
    public final MainActivityForUnLogin activity;

    public UnLoginTabListener(MainActivityForUnLogin activity) {
        this.activity = activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onSelected(int position, int resId) {
        Logger.logInfoTagged("SpecialActivity ", position + "");
        if (ListU.isEmpty(MainActivityForUnLogin.getFragments(activity))) {
            return;
        }

        if (position >= 0 && position <= MainActivityForUnLogin.getFragments(activity).size() - 1) {
            MainActivityForUnLogin.setCurrentFragment(activity, MainActivityForUnLogin.getFragments(activity).get(position));
            // Compared by reference, so only the exact person fragment instance triggers
            // forwardLogin, which runs after the current fragment has already been set.
            if (MainActivityForUnLogin.getCurrentFragment(activity) == MainActivityForUnLogin.getPersonFragment(activity)) {
                activity.forwardLogin(null);
            }
        }
    }

    @Override
    public void onRepeat(int position) {
        Log.d("SpecialActivity  onR", position + "");
    }
}
