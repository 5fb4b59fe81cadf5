package app.ui.callback;

import com.alvodex.stu.ui.activity.MainActivity;

import app.util.NavigationBinder;

/**
 * Completion and cancellation both refresh the main presenter, so the screen updates either way: the self-voice and
 * the Unisound engine configs are loaded again.
 */
public class MainRefreshListener implements NavigationBinder.Callback {
	public final MainActivity activity;

	public MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		this.activity.mainPresenter.onMemberRefresh();
		this.activity.mainPresenter.onMemberShow();
	}

	@Override
	public void onCancel() {
		this.activity.mainPresenter.onMemberRefresh();
		this.activity.mainPresenter.onMemberShow();
	}
}
