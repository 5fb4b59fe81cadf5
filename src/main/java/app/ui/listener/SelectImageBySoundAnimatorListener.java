/*
 * When an answer animation ends, acts on the fragment's answerResult. For 1, it plays audio, sets
 * progress to 1, disables clicks and clears the result back to 0. For 2, it re-enables clicks and
 * restarts the countdown. Any other value does nothing.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class SelectImageBySoundAnimatorListener extends AnimatorListenerAdapter {

  public final ExercisesSelectImageBySoundFragment fragment;

  public SelectImageBySoundAnimatorListener(final ExercisesSelectImageBySoundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    switch (fragment.answerResult) {
      case 0:
        break;
      case 1:
        fragment.playAudioFile("");
        fragment.setProgress(1);
        fragment.disableClicks();
        fragment.answerResult = 0;
        break;
      case 2:
        fragment.enableClicks();
        // Clicks are re-enabled either way, but canAnswer is set and the timer started only when a
        // countdown timer exists; case 2 leaves answerResult unchanged.
        if (fragment.countDownTimer != null) {
          fragment.canAnswer = true;
          fragment.countDownTimer.start();
        }
        // no break
      default:
        break;
    }
  }
}
