/*
 * Runnable that puts back the composition fragment's play image: it shows the drawable kept in the
 * view's tag, then clears the fragment's reference so a second run does nothing.
 */
package app.ui.oral;

import android.graphics.drawable.Drawable;

import com.alvodex.stu.ui.fragment.oral.OralTestCompositionFragment;

public class OralTestCompositionImageResetTask implements Runnable {
  public final OralTestCompositionFragment fragment;

  public OralTestCompositionImageResetTask(OralTestCompositionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (OralTestCompositionFragment.getPlayImage(fragment) != null) {
      // The tag must hold a Drawable, or the cast throws.
      OralTestCompositionFragment.getPlayImage(fragment).setImageDrawable((Drawable) OralTestCompositionFragment.getPlayImage(fragment).getTag());
      OralTestCompositionFragment.setPlayImage(fragment, null);
    }
  }
}
