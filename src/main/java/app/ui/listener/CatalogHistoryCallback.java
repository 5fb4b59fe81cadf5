package app.ui.listener;

import com.alvodex.stu.model.CatalogHistory;
import com.alvodex.stu.ui.fragment.CourseCatalogHistoryInnerFragment;

import app.util.LessonReceiver;

/**
 * Only failure is handled. The same history item then goes to handleHistoryClick.
 */
public class CatalogHistoryCallback extends LessonReceiver.EmptyReceiveListener {

	public final CourseCatalogHistoryInnerFragment fragment;

	public final CatalogHistory history;

	public CatalogHistoryCallback(CourseCatalogHistoryInnerFragment fragment, CatalogHistory history) {
		this.fragment = fragment;
		this.history = history;
	}

	@Override
	public void onFailure() {
		this.fragment.handleHistory(this.history);
	}
}
