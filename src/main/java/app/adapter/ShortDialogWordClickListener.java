/*
 * Drives a word-ordering exercise in a short-dialog row. list holds the words still to be picked,
 * in order. parts[0] is the sentence built so far, held in a one-element array so the listeners of
 * all word buttons can share and extend it. A right pick hides the word and extends the sentence,
 * and the last right pick completes it and shows the translation. A wrong pick flags the adapter
 * and shakes the word.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.adapter.LearnShortDialogAdapter;
import com.alvodex.stu.adapter.LearnShortDialogAdapter.ItemViewHolderCommon;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.log.CrashReporter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ShortDialogWordClickListener implements View.OnClickListener {

    public final LearnShortDialogAdapter adapter;
    public final List list;
    public final LearnShortDialogItem item;
    public final ItemViewHolderCommon holder;
    public final TextView view;
    public final String[] parts;

    public ShortDialogWordClickListener(final LearnShortDialogAdapter adapter,
        final List list, final LearnShortDialogItem item, final ItemViewHolderCommon holder,
        final TextView view, final String[] parts) {
        super();
        this.adapter = adapter;
        this.list = list;
        this.item = item;
        this.holder = holder;
        this.view = view;
        this.parts = parts;
    }

    @Override
    public void onClick(View view1) {
        // With no words left, a tap asks again for translation and playback, then shows the
        // translation 500 ms later on the schedulers from applySchedulers.
        if (ListU.isEmpty(list)) {
            LearnShortDialogAdapter.getListener(adapter).onTranslationRequested(item.getScript());
            LearnShortDialogAdapter.getListener(adapter).onPlaybackChanged(true);
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(adapter.applySchedulers())
                .subscribe((tick) -> {
                    holder.tvDialogTranslation.setVisibility(View.VISIBLE);
                    holder.tvDialogTranslation.setText(item.getTranslation());
                }, CrashReporter::reportException);
        } else if (StringUtils.equals(view.getText(), (CharSequence) list.get(0))) {
            view.setEnabled(false);
            view.setVisibility(View.GONE);
            holder.tvLine.setVisibility(View.GONE);
            // Removing the head makes the next word the one to match.
            list.remove(0);
            if (list.size() == 0) {
                // The position call is skipped when the sentence-ready flag is set, as the
                // wrong-pick branch does.
                if (!LearnShortDialogAdapter.isSentenceReady(adapter)) {
                    LearnShortDialogAdapter.getListener(adapter).onPositionChanged(20, 9);
                }
                parts[0] += view.getText().toString();

                // The finished sentence becomes tappable, and each tapped sentence is passed to
                // runNotifySentenceTap.
                holder.tvCurrentSentence.setLinkedText(parts[0], (sentence) -> {
                    LearnShortDialogAdapter.runNotifySentenceTap(adapter, sentence);
                });
                LearnShortDialogAdapter.getListener(adapter).onTranslationRequested(item.getScript());
                LearnShortDialogAdapter.getListener(adapter).onPlaybackChanged(true);
                // This is the same delayed translation reveal as in the empty-list branch.
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .compose(adapter.applySchedulers())
                    .subscribe((tick) -> {
                        holder.tvDialogTranslation.setVisibility(View.VISIBLE);
                        holder.tvDialogTranslation.setText(item.getTranslation());
                    }, CrashReporter::reportException);
            } else {
                // Earlier words get a trailing space and a blank placeholder so the next gap
                // shows.
                parts[0] += view.getText().toString() + " ";
                holder.tvCurrentSentence.setText(parts[0] + "____");
            }
        } else {
            // A wrong pick only sets the flag and animates; the list and the sentence stay as they
            // are.
            LearnShortDialogAdapter.setSentenceReady(adapter, true);
            // shake the wrongly picked word
            AnimatorSet animatorSet = new AnimatorSet();
            // Ten 200 ms steps of ±20 px along x, 2 seconds in all, ending back at 0.
            animatorSet.playSequentially(ObjectAnimator.ofFloat(view, "translationX",
                0.0F, 20.0F).setDuration(200L), ObjectAnimator.ofFloat(view,
                "translationX", 20.0F, -20.0F).setDuration(200L), ObjectAnimator
                .ofFloat(view, "translationX", -20.0F, 20.0F).setDuration(200L),
                ObjectAnimator.ofFloat(view, "translationX", 20.0F, -20.0F)
                    .setDuration(200L), ObjectAnimator.ofFloat(view,
                    "translationX", -20.0F, 0.0F).setDuration(200L),
                ObjectAnimator.ofFloat(view, "translationX", 0.0F, 20.0F)
                    .setDuration(200L), ObjectAnimator.ofFloat(view,
                    "translationX", 20.0F, -20.0F).setDuration(200L),
                ObjectAnimator.ofFloat(view, "translationX", -20.0F, 20.0F)
                    .setDuration(200L), ObjectAnimator.ofFloat(view,
                    "translationX", 20.0F, -20.0F).setDuration(200L),
                ObjectAnimator.ofFloat(view, "translationX", -20.0F, 0.0F)
                    .setDuration(200L));
            animatorSet.start();
        }
    }
}
