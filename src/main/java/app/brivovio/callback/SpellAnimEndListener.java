/*
 * Animator listener for the word spelling fragment: when the animation ends, it reads the
 * fragment's word animator through the static getWordAnimator accessor and, if one is set, logs a
 * debug event and calls its onComplete.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsSpellFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import app.util.EventTracker;

public class SpellAnimEndListener extends AnimatorListenerAdapter {
    public final LearnWordsExpressionsSpellFragment fragment;

    public SpellAnimEndListener(LearnWordsExpressionsSpellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (LearnWordsExpressionsSpellFragment.getWordAnimator(fragment) != null) {
            EventTracker.reportDebug("单词模板拼写结束");
            LearnWordsExpressionsSpellFragment.getWordAnimator(fragment).onComplete();
        }
    }
}
