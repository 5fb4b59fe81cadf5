/*
 * Handles a tap on one word tile in DetailWordFragment. If the tile's word equals the first
 * remaining word, the tile flies to the next stored position and the heads of both the words and
 * positions lists are removed. Otherwise a bounce plays and the fragment's active flag is cleared.
 * Placing the last word grants a one-time reward and resets the tiles.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.DetailWordFragment;

import app.event.RewardEvent;

import java.util.List;

public class WordHintClickListener implements View.OnClickListener {

    public final DetailWordFragment fragment;
    /**
     * Raw list of words still to place, compared in order and shrunk from the front on each
     * correct tap.
     */
    public final List words;
    public final String word;
    public final TextView view;

    public WordHintClickListener(DetailWordFragment fragment, List words, String word, TextView view) {
        this.fragment = fragment;
        this.words = words;
        this.word = word;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The hint is hidden on every tap, right or wrong.
        fragment.tvHint.setVisibility(View.INVISIBLE);
        // An already-empty list only resets the views.
        if (ListU.isEmpty(words)) {
            fragment.resetWordViews();
            return;
        }
        // The cast selects the StringUtils.equals(CharSequence, CharSequence) overload, so each
        // element must be a CharSequence.
        if (StringUtils.equals(word, (CharSequence) words.get(0))) {
            view.setEnabled(false);
            // Offsets are relative: X is positions[0] minus the tile's X, and Y is
            // originalWordLayout's Y minus the tile's Y.
            fragment.playMoveAnimation(view,
                    fragment.positions.get(0) - view.getX(),
                    fragment.originalWordLayout.getY() - view.getY());
            // Both lists shrink together, keeping their index 0 entries paired.
            fragment.positions.remove(0);
            words.remove(0);
            if (words.size() == 0) {
                // Reward is granted only once, when the last word is placed.
                if (!fragment.finished && fragment.isActivityAlive()) {
                    // Guarded by finished, so a second completion grants nothing. The event
                    // carries 10 and 9, and the gold increment and elapsed time are both set to
                    // 10.
                    OttoManager.getInstance().post(new RewardEvent(10, 9));
                    fragment.getOrCreateCountRecord().setGoldIncrement(10);
                    fragment.finished = true;
                    fragment.elapsedTime = 10L;
                }
                fragment.resetWordViews();
            }
        } else {
            fragment.active = false;
            // A wrong tile bounces with the same offsets a correct move would use, while words and
            // positions stay unchanged.
            fragment.playBounceAnimation(view,
                    fragment.positions.get(0) - view.getX(),
                    fragment.originalWordLayout.getY() - view.getY());
        }
    }
}
