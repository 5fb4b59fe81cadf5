package app.ui.listener;

import com.alvodex.stu.ui.fragment.MyTeacherFragment;

import dagger.MembersInjector;

import app.presenter.RefreshListCallback;

import javax.inject.Provider;

/**
 * Dagger members injector. Each injection takes a new value from the provider and assigns it to
 * MyTeacherFragment's presenter field.
 */
public final class MyTeacherFragmentInjector implements MembersInjector<MyTeacherFragment> {

	public final Provider<RefreshListCallback> provider;

	public MyTeacherFragmentInjector(Provider<RefreshListCallback> provider) {
		this.provider = provider;
	}

	public static MembersInjector<MyTeacherFragment> create(Provider<RefreshListCallback> provider) {
		return new MyTeacherFragmentInjector(provider);
	}

	@Override
	public void injectMembers(MyTeacherFragment instance) {
		setPresenter(instance, this.provider.get());
	}

	/**
	 * Static so it can be called without an injector instance. It writes the field directly, so
	 * presenter must stay non-private.
	 */
	public static void setPresenter(MyTeacherFragment instance, RefreshListCallback presenter) {
		instance.presenter = presenter;
	}
}
