/*
 * Member injector for SelectCourseTypeTermAwardActivity. It holds a provider of ImageCallback, and
 * injectMembers takes one instance from it and assigns it to the activity's presenter field
 * through the static injectPresenter, which callers can also invoke with an existing object.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.SelectCourseTypeTermAwardActivity;

import dagger.MembersInjector;

import app.presenter.ImageCallback;

import javax.inject.Provider;

public final class SelectCourseTypeInjector implements MembersInjector<SelectCourseTypeTermAwardActivity> {
	public final Provider<ImageCallback> presenterProvider;

	public SelectCourseTypeInjector(Provider<ImageCallback> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<SelectCourseTypeTermAwardActivity> create(Provider<ImageCallback> presenterProvider) {
		return new SelectCourseTypeInjector(presenterProvider);
	}

	@Override public void injectMembers(SelectCourseTypeTermAwardActivity instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(SelectCourseTypeTermAwardActivity instance, ImageCallback presenter) {
		instance.presenter = presenter;
	}
}
