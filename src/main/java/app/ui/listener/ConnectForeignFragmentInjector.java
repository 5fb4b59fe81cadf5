package app.ui.listener;

import com.alvodex.stu.ui.fragment.ConnectForeignFragment;

import dagger.MembersInjector;

import app.presenter.ReviewView;

import javax.inject.Provider;

/**
 * Dagger members injector. Each injectMembers call takes a new value from the provider and stores
 * it in the presenter field.
 */
public final class ConnectForeignFragmentInjector implements MembersInjector<ConnectForeignFragment> {

	public final Provider<ReviewView> provider;

	public ConnectForeignFragmentInjector(Provider<ReviewView> provider) {
		this.provider = provider;
	}

	public static MembersInjector<ConnectForeignFragment> create(Provider<ReviewView> provider) {
		return new ConnectForeignFragmentInjector(provider);
	}

	@Override
	public void injectMembers(ConnectForeignFragment instance) {
		setHelper(instance, this.provider.get());
	}

	/**
	 * Static so it can be called without an injector. It writes presenter directly, so that field
	 * cannot be private.
	 */
	public static void setHelper(ConnectForeignFragment instance, ReviewView helper) {
		instance.presenter = helper;
	}
}
