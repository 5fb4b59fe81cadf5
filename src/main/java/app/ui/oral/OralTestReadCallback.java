/*
 * Step callback for the read fragment. onNext stops the current mode only while the fragment is
 * visible to the user; onPrevious does nothing.
 */
package app.ui.oral;

import com.alvodex.stu.ui.fragment.oral.OralTestReadFragment;

import app.audio.StepCallback;

public class OralTestReadCallback implements StepCallback {
  public final OralTestReadFragment fragment;

  public OralTestReadCallback(OralTestReadFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext() {
    if (fragment.visibleToUser) {
      fragment.stopCurrentMode();
    }
  }

  @Override
  public void onPrevious() {

  }
}
