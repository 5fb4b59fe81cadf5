package app.ui.callback;

import com.alvodex.stu.ui.activity.MainActivity;

import app.util.TaskHelper;

/**
 * Completion and cancellation both refresh the main presenter, so the screen updates either way.
 */
public class MainRefreshListener implements TaskHelper.Callback {
	public final MainActivity activity;

	public MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		this.activity.mainPresenter.refresh();
	}

	@Override
	public void onCancel() {
		this.activity.mainPresenter.refresh();
	}
}
