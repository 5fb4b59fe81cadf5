/*
 * Butter Knife debouncing click listener for the logged-out person screen. Rapid repeat clicks are
 * dropped, and each click that passes is forwarded with its view to the activity's onClick. The
 * view binding is kept as a field but never read.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin_ViewBinding;

public class UnloginClickListener2 extends DebouncingOnClickListener {
    public UnloginClickListener2(PersonActivityUnlogin_ViewBinding binding,
                                  PersonActivityUnlogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    public final PersonActivityUnlogin_ViewBinding binding;
    public final PersonActivityUnlogin activity;

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
