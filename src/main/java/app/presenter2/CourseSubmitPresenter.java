/*
 * Requests recommended course training. loadRecommendCourse opens the view's loading dialog and
 * calls the recommend service with a CourseRecommendCallback bound to this presenter. That
 * callback reaches the view and string resources through the static accessors below.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.AmountView;
import app.api.RecommendService;
import app.ui.contract.CourseRecommendView;

public class CourseSubmitPresenter extends BasePresenter implements AmountView {

	public CourseRecommendView view;
	public RecommendService service;

	public CourseSubmitPresenter(CourseRecommendView view,
			RecommendService service) {
		super();
		this.view = view;
		this.service = service;
	}

	// Accessors used by the recommend course callback.
	public static CourseRecommendView getView(CourseSubmitPresenter presenter) {
		return presenter.view;
	}

	public static String resolveString(CourseSubmitPresenter presenter, int resId) {
		return presenter.getString(resId);
	}

	/**
	 * Gives the same result as resolveString, since both delegate to the instance getString.
	 */
	public static String getString(CourseSubmitPresenter presenter, int resId) {
		return presenter.getString(resId);
	}

	@Override
	public void loadRecommendCourse(Long pid, String key) {
		view.showLoadingDialog("");
		service.loadRecommendCourseTraining(pid, key,
				new CourseRecommendCallback(this));
	}

}
