/*
 * Dagger members injector that fills the presenter field of a BookShelfFragment from a
 * RepeatCallback provider. Generated components call create once and then injectMembers for each
 * fragment instance, which delegates to the static injectPresenter.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BookShelfFragment;

import dagger.MembersInjector;

import app.presenter.RepeatCallback;

import javax.inject.Provider;

public final class BookShelfFragmentInjector implements MembersInjector<BookShelfFragment> {

    public final Provider<RepeatCallback> provider;

    public BookShelfFragmentInjector(final Provider<RepeatCallback> presenterProvider) {
        provider = presenterProvider;
    }

    public static MembersInjector<BookShelfFragment> create(final Provider<RepeatCallback> presenterProvider) {
        return new BookShelfFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final BookShelfFragment instance) {
        // Calls provider.get on every injection, so whether fragments share one presenter depends
        // on the provider's scope.
        injectPresenter(instance, provider.get());
    }

    /**
     * Static so callers can set the field directly with a presenter they already hold, bypassing
     * the provider.
     */
    public static void injectPresenter(final BookShelfFragment instance, final RepeatCallback presenter) {
        instance.presenter = presenter;
    }

}
