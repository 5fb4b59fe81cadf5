/*
 * Auto-spells a word one piece per run. Each run finds the first enabled split letter view whose
 * text equals the head of the expected parts, animates it to the head letter position, and drops
 * both heads. While parts remain, the runnable reposts itself on the fragment's handler every 500
 * ms. The completed flag makes any call that arrives mid-run return early.
 */
package app.ui.listener;

import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.BLearningWordActivitySpellOfflineReadingFragment;

public class OfflineSpellRunnable implements Runnable {
    public final BLearningWordActivitySpellOfflineReadingFragment fragment;

    public OfflineSpellRunnable(BLearningWordActivitySpellOfflineReadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Returns when the completed flag is already set or the split layout is not bound.
        if (fragment.isCompleted(fragment) || fragment.llSplit == null) {
            return;
        }
        // Set before any work, then cleared below if parts remain, so the next scheduled run can
        // proceed.
        fragment.setCompleted(fragment, true);

        int childCount = fragment.llSplit.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // The break covers lists emptied elsewhere, since get(0) below needs both lists
            // non-empty.
            if (ListU.isEmpty(fragment.getExpectedParts(fragment)) ||
                    ListU.isEmpty(fragment.getLetterPositions(fragment))) {
                break;
            }
            TextView tvSplit = (TextView) fragment.llSplit.getChildAt(i);
            // A disabled child has already been moved, so it is skipped.
            if (!tvSplit.isEnabled()) {
                continue;
            }
            // Example: with expected parts [c, at] and views [at, c], the first run skips "at",
            // moves "c" and leaves [at]. The next run then moves "at" and restores the spelling.
            if (StringUtils.equals(tvSplit.getText().toString(),
                    (CharSequence) fragment.getExpectedParts(fragment).get(0))) {
                tvSplit.setEnabled(false);
                fragment.animateMove(tvSplit, (Float) fragment.getLetterPositions(fragment).get(0) - tvSplit.getX(),
                        fragment.llOriginalWord.getY() - tvSplit.getY());
                fragment.getLetterPositions(fragment).remove(0);
                fragment.getExpectedParts(fragment).remove(0);
                if (ListU.isEmpty(fragment.getExpectedParts(fragment))) {
                    fragment.restoreSpelling();
                }
                // One piece moves per run, even when a later view would also match.
                break;
            }
        }
        if (ListU.notEmpty(fragment.getExpectedParts(fragment))) {
            fragment.setCompleted(fragment, false);
            if (fragment.getHandler(fragment) != null) {
                fragment.getHandler(fragment).postDelayed(this, 500);
            }
        } else if (fragment.getHandler(fragment) != null) {
            fragment.getHandler(fragment).removeCallbacks(fragment.getResetRunnable(fragment));
        }
    }
}
