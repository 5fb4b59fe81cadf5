/*
 * Dagger members injector that fills the phonics review fragment's presenter with a RankCallback
 * obtained from its provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DeterMineToReviewPhonicsFragment;

import dagger.MembersInjector;

import app.presenter.RankCallback;

import javax.inject.Provider;

public final class DeterMineToReviewPhonicsFragmentInjector implements MembersInjector<DeterMineToReviewPhonicsFragment> {
    public final Provider<RankCallback> provider;

    public DeterMineToReviewPhonicsFragmentInjector(Provider<RankCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<DeterMineToReviewPhonicsFragment> create(Provider<RankCallback> provider) {
        return new DeterMineToReviewPhonicsFragmentInjector(provider);
    }

    @Override
    public void injectMembers(DeterMineToReviewPhonicsFragment instance) {
        // Calls provider.get() on every injection, so instance sharing depends on the provider's
        // scope.
        setPresenter(instance, provider.get());
    }

    /**
     * Assigns the field directly, so that field cannot be private.
     */
    public static void setPresenter(DeterMineToReviewPhonicsFragment instance, RankCallback presenter) {
        instance.presenter = presenter;
    }
}
