/*
 * Removes a ProvincePicker's popView from its contentParent when the attached animation ends.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RemoveViewListener extends AnimatorListenerAdapter {

  public RemoveViewListener(ProvincePicker provincePicker) {
    owner = provincePicker;
  }

  public final ProvincePicker owner;

  @Override public void onAnimationEnd(Animator animation) {
    owner.contentParent.removeView(owner.popView);
  }
}
