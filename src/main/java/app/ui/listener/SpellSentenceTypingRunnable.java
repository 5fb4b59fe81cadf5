/*
 * Auto-spells a sentence one word per run. It finds the first visible tile in llRightSentence
 * whose trimmed text equals the next expected word, hides it with a move animation, appends the
 * formatted word to spelledText and removes it from remainingWords. The answerLocked flag blocks
 * overlapping runs. While words remain, each run unlocks and reposts itself 500 ms later through
 * the fragment's handler; once the list empties, the finished sentence is shown and showSplitTask
 * is removed.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import app.util.TextFormatter;
import app.util.ViewAnimations;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.BLearningArticleActivitySpellSentenceFragment;

public class SpellSentenceTypingRunnable implements Runnable {

    public final BLearningArticleActivitySpellSentenceFragment fragment;

    public SpellSentenceTypingRunnable(BLearningArticleActivitySpellSentenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If the lock is held or the list view is gone, the run does nothing and does not
        // reschedule.
        if (!fragment.answerLocked && fragment.llRightSentence != null) {
            fragment.answerLocked = true;
            final int length = fragment.llRightSentence.getChildCount();
            // Moves the first child matching the next expected word into the sentence.
            for (int i = 0; i < length && !ListU.isEmpty(fragment.remainingWords); i++) {
                // Every child is assumed to be a TextView.
                TextView item = (TextView) fragment.llRightSentence.getChildAt(i);
                // GONE tiles have already been used, so they are skipped.
                if (item.getVisibility() == View.GONE) {
                    continue;
                }
                String word = item.getText().toString().trim();
                // Both sides are trimmed, so tile " apple" matches expected "apple ".
                if (!StringUtils.equals(word, fragment.remainingWords.get(0).trim())) {
                    continue;
                }
                fragment.showSplitLayout();
                item.setEnabled(false);
                item.setVisibility(View.GONE);
                // The tile moves left by one item width and vertically to the split row's height.
                ViewAnimations.translateOutXY(
                        item,
                        -fragment.itemWidth,
                        fragment.splitHeight - item.getY());
                fragment.spelledText
                        .append(" ")
                        .append(TextFormatter.format(fragment.remainingWords.get(0)));
                fragment.remainingWords.remove(0);
                if (ListU.isEmpty(fragment.remainingWords)) {
                    fragment.tvSplitSentence.setText(fragment.spelledText);
                    fragment.svFrgSentenceRight.setVisibility(View.GONE);
                    fragment.vFrgSentenceSpell.setVisibility(View.VISIBLE);
                    break;
                } else {
                    fragment.tvSplitSentence.setText(String.format("%s%s", fragment.spelledText, "_________"));
                }
                // At most one word is moved per run.
                break;
            }
            // Reschedules itself while words remain.
            if (ListU.notEmpty(fragment.remainingWords)) {
                // If no tile matched, the lock is released here too and the same word is tried
                // again after 500 ms.
                fragment.answerLocked = false;
                if (fragment.handler != null) {
                    fragment.handler.postDelayed(this, 500);
                }
            } else {
                // answerLocked stays true when finished, so any later run stops at the first
                // check.
                if (fragment.handler != null) {
                    fragment.handler
                            .removeCallbacks(fragment.showSplitTask);
                }
            }
        }
    }
}
