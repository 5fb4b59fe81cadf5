/*
 * Butter Knife debounced click listener wiring a second PersonActivityUnlogin view to the same
 * onClick handler as PersonUnloginClickListener.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin_ViewBinding;

public class PersonUnloginClickListener2 extends DebouncingOnClickListener {
    public final PersonActivityUnlogin_ViewBinding binding;
    public final PersonActivityUnlogin activity;

    public PersonUnloginClickListener2(PersonActivityUnlogin_ViewBinding binding, PersonActivityUnlogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeat taps are dropped by the debouncing base class, and only accepted clicks reach the
     * activity's onClick.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
