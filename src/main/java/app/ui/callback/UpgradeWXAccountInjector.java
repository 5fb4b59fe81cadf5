/*
 * Dagger members injector for the account upgrade activity: injectMembers fetches one PairView
 * from the provider and stores it in the activity's presenter field through the static
 * injectRepository.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.UpgradeWXAccountActivity;

import dagger.MembersInjector;

import app.presenter.PairView;

import javax.inject.Provider;

public final class UpgradeWXAccountInjector
		implements MembersInjector<UpgradeWXAccountActivity> {
	public final Provider<PairView> provider;

	public UpgradeWXAccountInjector(Provider<PairView> provider) {
		this.provider = provider;
	}

	/**
	 * Builds a new injector around the given provider on each call.
	 */
	public static MembersInjector<UpgradeWXAccountActivity> create(Provider<PairView> provider) {
		return new UpgradeWXAccountInjector(provider);
	}

	@Override
	public void injectMembers(UpgradeWXAccountActivity instance) {
		injectRepository(instance, this.provider.get());
	}

	public static void injectRepository(UpgradeWXAccountActivity instance, PairView repository) {
		instance.presenter = repository;
	}
}
