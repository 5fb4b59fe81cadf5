/*
 * Index-action callback for a question fragment. A reset stops the fragment's audio, and index
 * selection is ignored.
 */
package app.ui.oral;

import com.alvodex.stu.ui.fragment.oral.OralTestQuestionFragment;

import app.audio.IndexedActionCallback;

public class OralTestQuestionCallback implements IndexedActionCallback {
  public final OralTestQuestionFragment fragment;

  public OralTestQuestionCallback(OralTestQuestionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReset() {
    fragment.stopAudio();
  }

  @Override
  public void onIndexSelected(int index) {

  }
}
