/*
 * Dagger members injector for the today-task word course list. injectMembers takes a value from
 * the provider and passes it to the static setter, which assigns the activity's presenter field
 * and replaces any earlier value.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.TodayTaskWordCourseListActivity;

import dagger.MembersInjector;

import app.presenter.ReloadView;

import javax.inject.Provider;

public final class TodayTaskWordMembersInjector implements MembersInjector<TodayTaskWordCourseListActivity> {
	public final Provider<ReloadView> provider;

	public TodayTaskWordMembersInjector(Provider<ReloadView> provider) {
		this.provider = provider;
	}

	public static MembersInjector<TodayTaskWordCourseListActivity> create(Provider<ReloadView> service) {
		return new TodayTaskWordMembersInjector(service);
	}

	@Override
	public void injectMembers(TodayTaskWordCourseListActivity activity) {
		injectTaskService(activity, provider.get());
	}

	public static void injectTaskService(TodayTaskWordCourseListActivity activity, ReloadView service) {
		activity.presenter = service;
	}
}
