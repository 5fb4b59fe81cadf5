package app.ui.callback;

import com.alvodex.stu.ui.activity.UpgradeWXAccountActivity;

import dagger.MembersInjector;

import app.ui.presenter.LoginContract;

import javax.inject.Provider;

/**
 * Dagger members injector. The activity's presenter stays unset until injectMembers runs.
 */
public final class UpgradeWXAccountInjector
		implements MembersInjector<UpgradeWXAccountActivity> {
	public final Provider<LoginContract> provider;

	public UpgradeWXAccountInjector(Provider<LoginContract> provider) {
		this.provider = provider;
	}

	public static MembersInjector<UpgradeWXAccountActivity> create(Provider<LoginContract> provider) {
		return new UpgradeWXAccountInjector(provider);
	}

	@Override
	public void injectMembers(UpgradeWXAccountActivity instance) {
		// Calls provider.get() once per injection. Whether that yields a new instance depends on
		// the binding's scope.
		injectRepository(instance, this.provider.get());
	}

	public static void injectRepository(UpgradeWXAccountActivity instance, LoginContract repository) {
		instance.presenter = repository;
	}
}
