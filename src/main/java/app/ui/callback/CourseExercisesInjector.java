/*
 * Dagger members injector for CourseExercisesActivity. injectMembers takes one value from each
 * provider and writes them into the activity's presenter and preference fields through the two
 * static helpers, which can also be called on their own.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.CourseExercisesActivity;

import dagger.MembersInjector;

import app.presenter.CourseInfoView;

import javax.inject.Provider;

public final class CourseExercisesInjector
		implements MembersInjector<CourseExercisesActivity> {
	public final Provider<CourseInfoView> provider;
	public final Provider<PreferenceU> preferenceUtilProvider;

	public CourseExercisesInjector(Provider<CourseInfoView> provider, Provider<PreferenceU> preferenceUtilProvider) {
		this.provider = provider;
		this.preferenceUtilProvider = preferenceUtilProvider;
	}

	/**
	 * Builds a new injector on each call; it keeps the providers and calls get() on them only
	 * during injection.
	 */
	public static MembersInjector<CourseExercisesActivity> create(Provider<CourseInfoView> provider, Provider<PreferenceU> preferenceUtilProvider) {
		return new CourseExercisesInjector(provider, preferenceUtilProvider);
	}

	@Override
	public void injectMembers(CourseExercisesActivity instance) {
		// The presenter is assigned before the preference field, and neither value is checked for
		// null.
		injectService(instance, this.provider.get());
		injectPreferenceUtil(instance, this.preferenceUtilProvider.get());
	}

	public static void injectService(CourseExercisesActivity instance, CourseInfoView service) {
		instance.presenter = service;
	}

	public static void injectPreferenceUtil(CourseExercisesActivity instance, PreferenceU preferenceUtil) {
		instance.preference = preferenceUtil;
	}
}
