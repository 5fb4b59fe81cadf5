/*
 * Dagger members injector that fills the expression detail fragment's presenter field with a
 * ShareCallback taken from its provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailExpressionFragment;

import dagger.MembersInjector;

import app.presenter.ShareCallback;

import javax.inject.Provider;

public final class DetailExpressionFragmentInjector implements MembersInjector<DetailExpressionFragment> {
    public final Provider<ShareCallback> provider;

    public DetailExpressionFragmentInjector(Provider<ShareCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<DetailExpressionFragment> create(Provider<ShareCallback> provider) {
        return new DetailExpressionFragmentInjector(provider);
    }

    @Override
    public void injectMembers(DetailExpressionFragment instance) {
        // provider.get() runs on every injection, so the provider's scoping decides whether
        // fragments share one instance.
        setPresenter(instance, provider.get());
    }

    /**
     * Assigns the field directly, so the field must not be private.
     */
    public static void setPresenter(DetailExpressionFragment instance, ShareCallback presenter) {
        instance.presenter = presenter;
    }
}
