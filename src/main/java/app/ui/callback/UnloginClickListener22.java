/*
 * Debouncing click listener for the logged-out person screen, built the same way as the other
 * listeners here. Each click that passes the debounce is handed with its view to the activity's
 * onClick, and the binding field is never read here.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonActivityUnlogin;
import com.alvodex.stu.ui.activity.PersonActivityUnlogin_ViewBinding;

public class UnloginClickListener22 extends DebouncingOnClickListener {
    public UnloginClickListener22(PersonActivityUnlogin_ViewBinding binding,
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
