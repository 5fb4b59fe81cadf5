/*
 * Handles a tap on one split piece of a word being spelled. The pieces list and the fragment's
 * positions list are walked in step from index 0: a tap whose text equals the head piece slides
 * the view to the head slot and drops both heads, while any other tap slides the view there and
 * back. When no pieces remain, the full word is shown.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.DetailKindergartenWordFragment;

import app.event.RewardEvent;

import java.util.List;

public class DetailWordChoiceClickListener implements View.OnClickListener {
    public final DetailKindergartenWordFragment fragment;
    public final List pieces;
    public final String word;
    public final TextView view;

    public DetailWordChoiceClickListener(DetailKindergartenWordFragment fragment, List pieces, String word, TextView view) {
        this.fragment = fragment;
        this.pieces = pieces;
        this.word = word;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        fragment.tvHint.setVisibility(View.INVISIBLE);
        // An empty pieces list means the word is already spelled, so the tap only shows the whole
        // word.
        if (ListU.isEmpty(pieces)) {
            fragment.showOriginalWordOf(fragment);
            return;
        }
        //判断选中的是否是单词拼对了
        if (StringUtils.equals(word, (CharSequence) pieces.get(0))) {
            view.setEnabled(false);
            // The offsets are relative to the view: with a head slot x of 120 and a view x of 300,
            // dx is -180, and dy lines it up with the original word row.
            fragment.animateTranslate(view,
                    (Float) fragment.getPositions(fragment).get(0) - view.getX(),
                    fragment.getOriginalWordLayout(fragment).getY() - view.getY());
            // Slot and piece are removed together, so index 0 keeps naming the next slot and its
            // expected piece.
            fragment.getPositions(fragment).remove(0);
            pieces.remove(0);
            if (pieces.size() == 0) {  //长度为0 单词拼对了
                // The 10-gold reward is granted once per word, and only while the started flag is
                // set; a wrong tap below clears it.
                if (!fragment.isAnswered(fragment) && fragment.isStarted(fragment)) {
                    OttoManager.getInstance().post(new RewardEvent(10, 9));
                    fragment.getOrCreateCountRecord().setGoldIncrement(10);
                    fragment.setAnswered(fragment, true);
                    fragment.setElapsedMillis(fragment,10);
                }
                fragment.showOriginalWordOf(fragment);
            }
        } else {
            fragment.setStarted(fragment, false);
            fragment.animateTranslateAndBack(view, (Float) fragment.getPositions(fragment).get(0) - view.getX(),
                    fragment.getOriginalWordLayout(fragment).getY() - view.getY());
        }
    }
}
