/*
 * Dagger members injector that puts a ReportCallback from its provider into the presenter field of
 * the advertisement detail activity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.AdvertisementDetailActivity;

import dagger.MembersInjector;

import app.presenter.ReportCallback;

import javax.inject.Provider;

public final class AdvertisementDetailActivityMembersInjector
        implements MembersInjector<AdvertisementDetailActivity> {
    public final Provider<ReportCallback> provider;

    public AdvertisementDetailActivityMembersInjector(Provider<ReportCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that wraps the given provider in a new injector.
     */
    public static MembersInjector<AdvertisementDetailActivity> create(
            Provider<ReportCallback> userProvider) {
        return new AdvertisementDetailActivityMembersInjector(userProvider);
    }

    @Override
    public void injectMembers(AdvertisementDetailActivity instance) {
        // The provider is asked once per call, so each injected activity gets whatever get()
        // returns at that moment.
        injectUser(instance, provider.get());
    }

    /**
     * Writes the field directly, so that field must stay non-private.
     */
    public static void injectUser(AdvertisementDetailActivity instance, ReportCallback presenter) {
        instance.presenter = presenter;
    }
}
