/*
 * Debouncing click listener that forwards each click surviving the Butter Knife debounce to the
 * logged-out person activity's onClick with the clicked view. The view binding is stored but not
 * used by this class.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin_ViewBinding;

public class UnloginClickListener3 extends DebouncingOnClickListener {
    public UnloginClickListener3(PersonActivityUnlogin_ViewBinding binding,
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
