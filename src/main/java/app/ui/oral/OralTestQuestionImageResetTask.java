/*
 * Runnable that restores the question fragment's play image from the drawable in its tag, then
 * sets the fragment's play image to null so later runs skip the work.
 */
package app.ui.oral;

import android.graphics.drawable.Drawable;

import com.alvodex.stu.ui.fragment.oral.OralTestQuestionFragment;

public class OralTestQuestionImageResetTask implements Runnable {
  public final OralTestQuestionFragment fragment;

  public OralTestQuestionImageResetTask(OralTestQuestionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (OralTestQuestionFragment.getPlayImage(fragment) != null) {
      // A tag that is not a Drawable makes this cast throw.
      OralTestQuestionFragment.getPlayImage(fragment).setImageDrawable((Drawable) OralTestQuestionFragment.getPlayImage(fragment).getTag());
      OralTestQuestionFragment.setPlayImage(fragment, null);
    }
  }
}
