/*
 * Dagger members injector for the preference setting activity: injectMembers takes one PayCallback
 * from the provider and assigns it to the activity's presenter field through the static
 * injectService.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.PreferenceSettingActivity;

import dagger.MembersInjector;

import app.presenter.PayCallback;

import javax.inject.Provider;

public final class PreferenceSettingInjector
		implements MembersInjector<PreferenceSettingActivity> {
	public final Provider<PayCallback> provider;

	public PreferenceSettingInjector(Provider<PayCallback> provider) {
		this.provider = provider;
	}

	/**
	 * Returns a new injector on each call, wrapping the given provider.
	 */
	public static MembersInjector<PreferenceSettingActivity> create(Provider<PayCallback> provider) {
		return new PreferenceSettingInjector(provider);
	}

	@Override
	public void injectMembers(PreferenceSettingActivity instance) {
		injectService(instance, this.provider.get());
	}

	public static void injectService(PreferenceSettingActivity instance, PayCallback service) {
		instance.presenter = service;
	}
}
