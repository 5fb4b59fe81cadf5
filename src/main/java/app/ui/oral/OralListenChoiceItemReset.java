/*
 * Reset hook for one listening-choice question. onReset clears the chosen flag of the item at the
 * stored position in the fragment's adapter and redraws the list. onIndexSelected does nothing.
 */
package app.ui.oral;

import com.alvodex.stu.model.oral.OralListenMc;
import com.alvodex.stu.ui.fragment.oral.OralListenChoiceFragment;

import app.audio.IndexedActionCallback;
import app.util.EventTracker;

/**
 * 听力选择题重置
 */

public class OralListenChoiceItemReset implements IndexedActionCallback {

  public final OralListenChoiceFragment listenFragment;
  public final int position;

  public OralListenChoiceItemReset(OralListenChoiceFragment listenFragment, int position) {
    this.listenFragment = listenFragment;
    this.position = position;
  }

  @Override
  public void onReset() {
    // When the fragment has no adapter yet, only a debug event is reported and nothing is reset.
    if (OralListenChoiceFragment.getAdapter(listenFragment) == null) {
      EventTracker.reportDebug("听力选择adapter为null");
      return;
    }
    // The item at position is cast to ListeningQuestions, so every adapter item must be of that
    // type; a null item ends the reset quietly.
    final OralListenMc.ListeningQuestions question = (OralListenMc.ListeningQuestions) OralListenChoiceFragment.getAdapter(listenFragment)
      .getAllData()
      .get(position);
    if (question == null) {
      return;
    }
    question.setChoose(false);
    // Redraws the whole list so the cleared choice is shown.
    OralListenChoiceFragment.getAdapter(listenFragment).notifyDataSetChanged();
  }

  @Override
  public void onIndexSelected(int index) {

  }
}
