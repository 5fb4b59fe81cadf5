/*
 * Finds the first visible word tile in the fragment's answer row whose trimmed text equals the
 * next expected word. It hides that tile, animates it toward the sentence line and appends the
 * word to the answer. Each run uses at most one word, and while words remain the task posts itself
 * again on the fragment's handler every 500 ms. An answer-lock flag on the fragment keeps a run
 * from starting while another is marked as in progress.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.BLearningPicDialogActivitySpellFragment;

import app.util.TextFormatter;
import app.util.ViewAnimations;

public class BLearningSpellTypingTask implements Runnable {
    public final BLearningPicDialogActivitySpellFragment fragment;

    public BLearningSpellTypingTask(BLearningPicDialogActivitySpellFragment fragment) {this.fragment = fragment;}

    @Override
    public void run() {
        // A locked run returns without posting itself again, so the 500 ms loop stops here.
        if (BLearningPicDialogActivitySpellFragment.isAnswerLocked(fragment)) return;
        if (fragment.llRightSentence == null) return;
        BLearningPicDialogActivitySpellFragment.setAnswerLocked(fragment, true);
        int childCount = fragment.llRightSentence.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (ListU.isEmpty(fragment.remainingWords)) break;
            TextView textView = (TextView) fragment.llRightSentence.getChildAt(i);
            // Tiles that were already placed are set GONE below, so later runs skip them.
            if (textView.getVisibility() == View.GONE) continue;
            String rightAnswer = fragment.remainingWords.get(0).trim();
            String child = textView.getText().toString().trim();
            if (StringUtils.equals(child, rightAnswer)) {
                BLearningPicDialogActivitySpellFragment.showSplitSentence(fragment);
                textView.setEnabled(false);
                textView.setVisibility(View.GONE);
                // Shifts the tile left by slideDistance and down or up by the gap between its
                // current y and splitSentenceHeight.
                ViewAnimations.translateOutXY(textView, -fragment.slideDistance, fragment.splitSentenceHeight - textView.getY());
                fragment.answeredText.append(" ").append(TextFormatter.formatWord(fragment.remainingWords.get(0)));
                // Removed only after the append above, which still reads the word at index 0.
                fragment.remainingWords.remove(0);

                if (ListU.isEmpty(fragment.remainingWords)) {
                    fragment.tvSplitSentence.setText(fragment.answeredText);
                    fragment.svFrgSentenceRight.setVisibility(View.GONE);
                    fragment.vFrgSentenceSpell.setVisibility(View.VISIBLE);
                    if (null != fragment.completeListener) {
                        fragment.completeListener.onComplete();
                    }
                } else {
                    fragment.tvSplitSentence.setText(String.format("%s%s", fragment.answeredText, "_________"));
                }
                break;
            }
        }


        // On completion the lock stays set and the show-split runnable is cancelled instead of
        // this task being posted again.
        if (ListU.notEmpty(fragment.remainingWords)) {
            BLearningPicDialogActivitySpellFragment.setAnswerLocked(fragment, false);
            if (BLearningPicDialogActivitySpellFragment.getHandler(fragment) != null)
                BLearningPicDialogActivitySpellFragment.getHandler(fragment).postDelayed(this, 500);
        } else {
            if (BLearningPicDialogActivitySpellFragment.getHandler(fragment) != null)
                BLearningPicDialogActivitySpellFragment.getHandler(fragment).removeCallbacks(BLearningPicDialogActivitySpellFragment.getShowSplitRunnable(fragment));
        }
    }
}
