/*
 * Butter Knife debouncing listener that passes each click it accepts to
 * PersonActivityUnlogin.onClick along with the clicked view.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin_ViewBinding;

public class PersonActivityUnloginButtonListener extends DebouncingOnClickListener {
    private final PersonActivityUnlogin_ViewBinding binding;
    private final PersonActivityUnlogin activity;

    public PersonActivityUnloginButtonListener(PersonActivityUnlogin_ViewBinding binding,
            PersonActivityUnlogin activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat clicks are dropped until the listener re-enables on the main thread, so
        // onClick sees one click per burst.
        activity.onClick(view);
    }
}
