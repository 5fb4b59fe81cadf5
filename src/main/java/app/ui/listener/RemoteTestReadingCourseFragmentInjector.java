package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteTestReadingCourseFragment;

import dagger.MembersInjector;

import app.presenter.ProgressCallback;

import javax.inject.Provider;

/**
 * Dagger members injector for RemoteTestReadingCourseFragment. Each injectMembers call asks the
 * provider again and assigns the result to the presenter field.
 */
public final class RemoteTestReadingCourseFragmentInjector implements MembersInjector<RemoteTestReadingCourseFragment> {

	public final Provider<ProgressCallback> provider;

	public RemoteTestReadingCourseFragmentInjector(Provider<ProgressCallback> provider) {
		this.provider = provider;
	}

	public static MembersInjector<RemoteTestReadingCourseFragment> create(Provider<ProgressCallback> provider) {
		return new RemoteTestReadingCourseFragmentInjector(provider);
	}

	@Override
	public void injectMembers(RemoteTestReadingCourseFragment instance) {
		setPresenter(instance, this.provider.get());
	}

	/**
	 * Static setter usable without an injector instance. Because the field is written directly,
	 * presenter must not be private.
	 */
	public static void setPresenter(RemoteTestReadingCourseFragment instance, ProgressCallback presenter) {
		instance.presenter = presenter;
	}
}
