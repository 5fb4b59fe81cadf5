/*
 * Dagger members injector for the old catalog bookshelf activity: injectMembers fetches one
 * RefreshView from the provider and assigns it to the activity's presenter field through the
 * static injectPresenter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.OldCatalogBookSelfActivity;

import dagger.MembersInjector;

import app.presenter.RefreshView;

import javax.inject.Provider;

public final class OldCatalogBookSelfInjector
		implements MembersInjector<OldCatalogBookSelfActivity> {
	public final Provider<RefreshView> provider;

	public OldCatalogBookSelfInjector(Provider<RefreshView> provider) {
		this.provider = provider;
	}

	/**
	 * Builds a new injector around the given provider on each call.
	 */
	public static MembersInjector<OldCatalogBookSelfActivity> create(Provider<RefreshView> provider) {
		return new OldCatalogBookSelfInjector(provider);
	}

	@Override
	public void injectMembers(OldCatalogBookSelfActivity instance) {
		injectPresenter(instance, this.provider.get());
	}

	public static void injectPresenter(OldCatalogBookSelfActivity instance, RefreshView presenter) {
		instance.presenter = presenter;
	}
}
