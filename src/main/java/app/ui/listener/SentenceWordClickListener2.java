package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.ui.fragment.DetailSentenceFragment;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import app.event.NextDetailFragmentEvent;
import app.event.RewardEvent;
import app.log.CrashReporter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Handles a click on one word tile while the learner rebuilds a sentence. words holds the words
 * still expected, in order, so only the head of the list counts as correct. The list is modified
 * in place.
 */
public class SentenceWordClickListener2 implements View.OnClickListener {

	public final DetailSentenceFragment fragment;

	public final List words;

	public final TextView wordView;

	public SentenceWordClickListener2(DetailSentenceFragment fragment, List words, TextView wordView) {
		this.fragment = fragment;
		this.words = words;
		this.wordView = wordView;
	}

	@Override
	public void onClick(View v) {
		// An empty list has no head to compare. The click only posts NextDetailFragmentEvent, routes
		// errors to CrashReporter, and returns before words.get(0) could throw.
		if (ListU.isEmpty(this.words)) {
			Observable.timer(500L, TimeUnit.MILLISECONDS)
					.compose(this.fragment.bindToLifecycle())
					.subscribe(aVoid -> {
						OttoManager.getInstance().post(new NextDetailFragmentEvent());
					}, CrashReporter::reportException);
			return;
		}
		CharSequence input = this.wordView.getText();
		CharSequence realAnswer = (CharSequence) words.get(0);
		if (StringUtils.equals(input, realAnswer)) {
			// The matched tile is disabled as well as hidden, so it cannot be clicked a second
			// time.
			this.wordView.setEnabled(false);
			this.wordView.setVisibility(View.GONE);
			this.fragment.tvLine.setVisibility(View.GONE);
			// Removing the head makes the next expected word the new head for the following click.
			words.remove(0);
			int leftSize = words.size();
			if (leftSize == 0) {
				// The gold reward of 10 goes out at most once. setChecked(true) blocks any repeat,
				// and a single wrong click clears shuffled, which forfeits it.
				if (!this.fragment.checked) {
					if (this.fragment.isShuffled()) {
						int gold = 10;
						this.fragment.getReadResult().setGoldIncrement(gold);
						OttoManager.getInstance().post(new RewardEvent(gold, 9));
						this.fragment.checked = true;//本题已检测
						this.fragment.elapsedTime = 10L;
					}
				}
				this.fragment.currentAnswer = this.fragment.currentAnswer + wordView.getText().toString();
				this.fragment.tvCurrentSentence.setText(this.fragment.currentAnswer);
				this.fragment.tvDesc.setVisibility(View.GONE);
				Observable.timer(500L, TimeUnit.MILLISECONDS)
						.compose(this.fragment.bindToLifecycle())
						.subscribe(aVoid -> {
							this.fragment.ivNext.setVisibility(View.VISIBLE);
							this.fragment.postUpdateEvent(true, true, true);
						}, CrashReporter::reportException);
			} else {
				this.fragment.currentAnswer = this.fragment.currentAnswer + wordView.getText().toString() + " ";
				this.fragment.tvCurrentSentence.setText(this.fragment.currentAnswer + "____");
			}
		} else {
			// A wrong tile stays visible and the list is unchanged. The tile shakes by ±20 px.
			this.fragment.shuffled = false;
			//输入错误的效果
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playSequentially(ObjectAnimator.ofFloat(this.wordView, "translationX", 0, 20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", 20, -20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", -20, 20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", 20, -20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", -20, 0f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", 0, 20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", 20, -20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", -20, 20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", 20, -20f).setDuration(200),
					ObjectAnimator.ofFloat(this.wordView, "translationX", -20, 0f).setDuration(200));
			animatorSet.start();
		}
	}
}
