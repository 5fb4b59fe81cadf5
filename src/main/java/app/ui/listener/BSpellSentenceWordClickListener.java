package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.BSpellSentenceOfflineReadingFragment;

import app.animation.ShakeXAnimation;

import java.util.List;

/**
 * A tap on a shuffled word. words holds the segments in sentence order and is consumed from the
 * front: the expected word is appended to the current sentence and its tile hidden; any other
 * word shakes. The last word marks the fragment solved.
 */
public class BSpellSentenceWordClickListener implements View.OnClickListener {
    public final BSpellSentenceOfflineReadingFragment fragment;
    public final List<String> words;
    public final TextView view;

    public BSpellSentenceWordClickListener(BSpellSentenceOfflineReadingFragment fragment, List<String> words, TextView view) {
        this.fragment = fragment;
        this.words = words;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (words.isEmpty()) return;
        if (StringUtils.equals(view.getText().toString(), words.get(0))) {
            view.setEnabled(false);
            view.setVisibility(View.GONE);
            String word = words.remove(0);
            fragment.currentSentence = StringUtils.isEmpty(fragment.currentSentence) ? word : fragment.currentSentence + " " + word;
            if (fragment.tvCurrentSentence != null) {
                fragment.tvCurrentSentence.setText(fragment.currentSentence);
            }
            if (words.isEmpty()) {
                fragment.solved = true;
            }
        } else {
            new ShakeXAnimation().start(view);
        }
    }
}
