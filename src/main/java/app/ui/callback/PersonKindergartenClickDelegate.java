/*
 * Debounced click listener used by the ButterKnife view binding for PersonKindergartenActivity.
 * The base DebouncingOnClickListener ignores repeat clicks until its reset posts on the main
 * thread. Each accepted click is forwarded unchanged to the activity's onClick.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonKindergartenActivity;
import com.alvodex.stu.ui.activity.PersonKindergartenActivity_ViewBinding;

public class PersonKindergartenClickDelegate extends DebouncingOnClickListener {
    public final PersonKindergartenActivity_ViewBinding binding;
    public final PersonKindergartenActivity activity;

    public PersonKindergartenClickDelegate(PersonKindergartenActivity_ViewBinding binding, PersonKindergartenActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * doClick runs only for clicks that pass the base class's debounce; the rest are dropped
     * before reaching the activity.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
