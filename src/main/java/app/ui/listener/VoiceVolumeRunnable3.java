package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;

public class VoiceVolumeRunnable3 implements Runnable {

	public final LearnOpenQuestionFragment fragment;

	public final int volume;

	public VoiceVolumeRunnable3(LearnOpenQuestionFragment fragment, int volume) {
		this.fragment = fragment;
		this.volume = volume;
	}

	@Override
	public void run() {
		// A reminder is due after more than 3000 ms without a loud voice. For example, a current
		// time of 8000 and a last loud time of 4500 gives 3500, so a reminder is due.
		boolean shouldRemind = this.fragment.quietStartMillis - this.fragment.voiceStartMillis > 3000L;
		if (shouldRemind) {
			if (!this.fragment.voiceReminded) {
				if (this.fragment.tvVoiceRemind != null) {
					this.fragment.tvVoiceRemind.setVisibility(View.VISIBLE);
					this.fragment.tvVoiceRemind.setText(R.string.voice_remind);
				}
				// The flag is set even when tvVoiceRemind is null, so the reminder is attempted
				// once.
				this.fragment.voiceReminded = true;
			}
			if (this.fragment.viewVoiceLine != null) {
				// Integer division gives 1.5 times the volume, rounded down. For example, 7 + 7/2
				// = 10.
				this.fragment.viewVoiceLine.setVolume(this.volume + this.volume / 2);
			}
		} else {
			if (this.fragment.viewVoiceLine != null) {
				this.fragment.viewVoiceLine.setVolume(this.volume + this.volume / 2);
			}
		}
	}
}
