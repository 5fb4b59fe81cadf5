/*
 * Dagger members injector for the HTML activity. It takes a value from the provider on each
 * injectMembers call and writes it into the activity's presenter field through the static setter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.HtmlActivity;

import dagger.MembersInjector;

import app.presenter.LoginCallback;

import javax.inject.Provider;

public final class HtmlActivityMembersInjector implements MembersInjector<HtmlActivity> {
	public final Provider<LoginCallback> provider;

	public HtmlActivityMembersInjector(Provider<LoginCallback> provider) {
		this.provider = provider;
	}

	public static MembersInjector<HtmlActivity> create(Provider<LoginCallback> service) {
		return new HtmlActivityMembersInjector(service);
	}

	@Override
	public void injectMembers(HtmlActivity activity) {
		injectHtmlService(activity, provider.get());
	}

	public static void injectHtmlService(HtmlActivity activity, LoginCallback service) {
		activity.presenter = service;
	}
}
