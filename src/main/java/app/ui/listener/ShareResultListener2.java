package app.ui.listener;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;

import app.util.ShareHelper;

/**
 * Passes share outcomes to the fragment. Each callback acts only when the fragment's matching gate
 * allows it.
 */
public class ShareResultListener2 implements ShareHelper.ShareListener {

	public final LearnOpenQuestionFragment fragment;

	public ShareResultListener2(LearnOpenQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String currentId) {
		if (!this.fragment.isActivityAlive()) {
			return;
		}
		// The shared flag is set before the share is reported and completed.
		this.fragment.isSharing = true;
		this.fragment.onTip(this.fragment.getString(R.string.share_success));
		this.fragment.presenter.reportShareSuccess(currentId);
		this.fragment.finishShare();
	}

	@Override
	public void onStart() {
		if (!this.fragment.isActivityAlive()) {
			return;
		}
	}

	/**
	 * A cancel shows no tip.
	 */
	@Override
	public void onCancel() {
	}


	@Override
	public void onError() {
		if (!this.fragment.isActivityAlive()) {
			return;
		}
		this.fragment.onTip(this.fragment.getString(R.string.share_failed));
	}
}
