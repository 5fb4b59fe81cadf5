/*
 * Click listener that calls LoginPhoneFragment.collapseLoginMoreOf on its fragment for whichever
 * view it is attached to.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LoginPhoneFragment;

public class LoginPhoneClickListener implements View.OnClickListener {

    public final LoginPhoneFragment fragment;

    public LoginPhoneClickListener(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginPhoneFragment.collapseLoginMoreOf(fragment);
    }
}
