/*
 * Handles a tap on one answer tile (a TextView) in the detail-word exercise. words holds the
 * remaining expected items in order. A tap whose answer matches the head moves the tile to the
 * next slot taken from the fragment's positions list, and both heads are consumed. A mismatch
 * clears the fragment's ready flag and shakes the tile. When words runs out, the result is scored,
 * sent to the activity as a JSON message, and the word animation is triggered.
 */
package app.brivovio.callback;

import android.view.View;
import android.widget.TextView;

import app.event.RewardEvent;
import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailWordBrivoVioFragment;

import java.util.List;
import java.util.Objects;

public class DetailWordClickListener implements View.OnClickListener {

    public final DetailWordBrivoVioFragment fragment;
    public final List words;
    public final String answer;
    public final TextView view;

    public DetailWordClickListener(DetailWordBrivoVioFragment fragment, List words, String answer, TextView view) {
        this.fragment = fragment;
        this.words = words;
        this.answer = answer;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        fragment.tvHint.setVisibility(View.INVISIBLE);
        // An empty list means the sequence is already complete, so any further tap only replays
        // the word animation.
        if (ListU.isEmpty(words)) {
            DetailWordBrivoVioFragment.triggerWordAnimation(fragment);
            return;
        }
        // Compares against the head of words. StringUtils.equals tolerates a null answer, and the
        // cast expects each element to be a CharSequence.
        if (StringUtils.equals(answer, (CharSequence) words.get(0))) {
            // Disabling the tile stops it from being tapped again while it moves.
            view.setEnabled(false);
            // Offsets are relative to the tile's current spot. For example, with the first free
            // position at 240 and the tile at x 100, the tile moves 140 in x and by the
            // original-word row's y minus its own y.
            fragment.moveView(view, DetailWordBrivoVioFragment.getPositions(fragment).get(0) - view.getX(), DetailWordBrivoVioFragment.getOriginalWordLayout(fragment).getY() - view.getY());
            // Positions and words are removed together, so index 0 of each stays paired with the
            // next slot and the next expected item.
            DetailWordBrivoVioFragment.getPositions(fragment).remove(0);
            words.remove(0);
            if (words.size() == 0) {
                String correct;
                // Scores "right" only when no earlier mismatch cleared the ready flag and the
                // fragment is not already busy. Setting busy below blocks a second reward.
                if (!DetailWordBrivoVioFragment.isBusy(fragment) && DetailWordBrivoVioFragment.isReady(fragment)) {
                    // Posts the reward event and records a gold increment of 10 in the fragment's
                    // learning statistics.
                    OttoManager.getInstance().post(new RewardEvent(10, 9));
                    fragment.getLearningStatisticsOrNew().setGoldIncrement(10);
                    DetailWordBrivoVioFragment.setBusy(fragment, true);
                    DetailWordBrivoVioFragment.setElapsedTime(fragment, 10L);
                    //答对了
                    correct = "right";
                } else {
                    correct = "wrong";
                }

                RemoteActionMsg remoteActionMsg = new RemoteActionMsg();
                remoteActionMsg.setType("omnipotentClass");
                remoteActionMsg.setSubType("pageIndex");
                remoteActionMsg.setAnswer(correct);
                // The command is the activity's current problem index as text. requireNonNull
                // throws if the fragment is no longer attached.
                remoteActionMsg.setCommand("" + ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(fragment.getActivity())).getProblemIndex());
                remoteActionMsg.setActionParam("omnipotent_words_word_spell");
                ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).showMessage(GsonU.string(remoteActionMsg));

                DetailWordBrivoVioFragment.triggerWordAnimation(fragment);
            }
        } else {
            DetailWordBrivoVioFragment.setReady(fragment, false);
            // Shakes the tile using the same offsets a correct move would use, toward the next
            // free slot.
            fragment.shakeView(view, DetailWordBrivoVioFragment.getPositions(fragment).get(0) - view.getX(), DetailWordBrivoVioFragment.getOriginalWordLayout(fragment).getY() - view.getY());
        }
    }
}
