/*
 * Runnable that reads the read fragment's public playImageView field directly, shows the drawable
 * stored in its tag, and then nulls the field so another run does nothing.
 */
package app.ui.oral;

import android.graphics.drawable.Drawable;

import com.alvodex.stu.ui.fragment.oral.OralTestReadFragment;

public class OralTestReadImageResetTask implements Runnable {
  public final OralTestReadFragment fragment;

  public OralTestReadImageResetTask(OralTestReadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.playImageView != null) {
      fragment.playImageView.setImageDrawable((Drawable) fragment.playImageView.getTag());
      fragment.playImageView = null;
    }
  }
}
