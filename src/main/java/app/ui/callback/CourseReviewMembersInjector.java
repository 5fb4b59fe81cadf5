/*
 * Dagger members injector for the review activity. injectMembers asks the provider for a value and
 * passes it to the static setter, which stores it in the activity's presenter field. Generated
 * component code can also call that setter directly.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseDeterMineToReviewActivity;

import dagger.MembersInjector;

import app.presenter.ReviewReportView;

import javax.inject.Provider;

public final class CourseReviewMembersInjector implements MembersInjector<CourseDeterMineToReviewActivity> {
	public final Provider<ReviewReportView> provider;

	public CourseReviewMembersInjector(Provider<ReviewReportView> provider) {
		this.provider = provider;
	}

	public static MembersInjector<CourseDeterMineToReviewActivity> create(Provider<ReviewReportView> service) {
		return new CourseReviewMembersInjector(service);
	}

	@Override
	public void injectMembers(CourseDeterMineToReviewActivity activity) {
		injectCourseService(activity, provider.get());
	}

	/**
	 * Overwrites any presenter the activity already has, so it must run before the activity uses
	 * that field.
	 */
	public static void injectCourseService(CourseDeterMineToReviewActivity activity, ReviewReportView service) {
		activity.presenter = service;
	}
}
