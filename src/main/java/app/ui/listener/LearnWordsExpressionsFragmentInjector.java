/*
 * Dagger members injector that sets the tracker field of a LearnWordsExpressionsFragment from a
 * PlainCallback provider. create builds it, and injectMembers hands each fragment to the static
 * assignment method.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnWordsExpressionsFragment;

import dagger.MembersInjector;

import app.presenter.PlainCallback;

import javax.inject.Provider;

public final class LearnWordsExpressionsFragmentInjector implements MembersInjector<LearnWordsExpressionsFragment> {

    public final Provider<PlainCallback> provider;

    public LearnWordsExpressionsFragmentInjector(final Provider<PlainCallback> trackerProvider) {
        provider = trackerProvider;
    }

    public static MembersInjector<LearnWordsExpressionsFragment> create(final Provider<PlainCallback> trackerProvider) {
        return new LearnWordsExpressionsFragmentInjector(trackerProvider);
    }

    @Override
    public void injectMembers(final LearnWordsExpressionsFragment instance) {
        // Gets a value from the provider on each call, so the provider's scope decides whether
        // fragments share one.
        injectPresenter(instance, provider.get());
    }

    /**
     * Despite its name, this method assigns the tracker field. It is static so it can be called
     * without a provider.
     */
    public static void injectPresenter(final LearnWordsExpressionsFragment instance, final PlainCallback tracker) {
        instance.tracker = tracker;
    }

}
