/*
 * Click handler for one word button in a word spelling fragment. wordList and the fragment's split
 * offsets are consumed together. A correct tap moves the button to the first offset and drops the
 * head of both lists. A wrong tap clears the ready flag and shakes the button toward the same
 * target.
 */
package app.brivovio.callback;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsSpellFragment;

import java.util.List;

public class SpellWordClickListener implements View.OnClickListener {
    public final LearnWordsExpressionsSpellFragment fragment;
    public final List wordList;
    public final String answer;
    public final TextView wordView;

    public SpellWordClickListener(LearnWordsExpressionsSpellFragment fragment, List wordList, String answer, TextView wordView) {
        this.fragment = fragment;
        this.wordList = wordList;
        this.answer = answer;
        this.wordView = wordView;
    }

    @Override
    public void onClick(View v) {
        if (ListU.isEmpty(wordList)) {
            fragment.resetWordView();
        } else if (StringUtils.equals(answer, (CharSequence) wordList.get(0))) {
            wordView.setEnabled(false);
            // Example: with split offsets [120, 200] and the button at x 40, dx is 80 and dy lines
            // it up with the original layout's y; the next correct word then targets 200.
            fragment.moveView(wordView, LearnWordsExpressionsSpellFragment.getSplitOffsets(fragment).get(0) - wordView.getX(), LearnWordsExpressionsSpellFragment.getOriginalLayout(fragment).getY() - wordView.getY());
            LearnWordsExpressionsSpellFragment.getSplitOffsets(fragment).remove(0);
            wordList.remove(0);
            if (wordList.size() == 0) {
                // Gold is granted only when spelling has not started and no wrong tap has cleared
                // ready; otherwise the word views are reset.
                if (!LearnWordsExpressionsSpellFragment.isSpelling(fragment) && LearnWordsExpressionsSpellFragment.isReady(fragment)) {
                    fragment.getOrCreateCountRecord().setGoldIncrement(10);
                    fragment.defaultTextColor();
                    LearnWordsExpressionsSpellFragment.setSpelling(fragment, true);
                } else {
                    fragment.resetWordView();
                }
            }
        } else {
            // wrong word: mark the attempt as failed and play the rejection animation
            LearnWordsExpressionsSpellFragment.setReady(fragment, false);
            fragment.shakeView(wordView, LearnWordsExpressionsSpellFragment.getSplitOffsets(fragment).get(0) - wordView.getX(), LearnWordsExpressionsSpellFragment.getOriginalLayout(fragment).getY() - wordView.getY());
        }
    }
}
