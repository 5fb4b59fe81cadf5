/*
 * Debounced click listener built with the view binding and the activity. The butterknife base
 * class drops rapid repeat clicks, and every click that passes is forwarded with its view to the
 * activity's onClick.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.stu.ui.activity.PersonRealActivity;
import com.alvodex.stu.ui.activity.PersonRealActivity_ViewBinding;

public class PersonRealClickListener extends DebouncingOnClickListener {
  public final PersonRealActivity activity;
  public final PersonRealActivity_ViewBinding binding;

  public PersonRealClickListener(PersonRealActivity_ViewBinding binding,
      PersonRealActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    this.activity.onClick(v);
  }
}
