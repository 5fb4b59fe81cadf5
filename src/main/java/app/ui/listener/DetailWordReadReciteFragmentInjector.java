/*
 * Dagger members injector that sets the word read-recite fragment's presenter to a CoinCallback
 * from its provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailWordReadReciteFragment;

import dagger.MembersInjector;

import app.presenter.CoinCallback;

import javax.inject.Provider;

public final class DetailWordReadReciteFragmentInjector implements MembersInjector<DetailWordReadReciteFragment> {
    public final Provider<CoinCallback> provider;

    public DetailWordReadReciteFragmentInjector(Provider<CoinCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<DetailWordReadReciteFragment> create(Provider<CoinCallback> provider) {
        return new DetailWordReadReciteFragmentInjector(provider);
    }

    @Override
    public void injectMembers(DetailWordReadReciteFragment instance) {
        // Fetches a value from the provider on each injection, then assigns it.
        setPresenter(instance, provider.get());
    }

    /**
     * Writes the field directly, which requires the field to be non-private.
     */
    public static void setPresenter(DetailWordReadReciteFragment instance, CoinCallback presenter) {
        instance.presenter = presenter;
    }
}
