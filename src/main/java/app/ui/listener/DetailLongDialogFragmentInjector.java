/*
 * Dagger members injector that sets the presenter field of a DetailLongDialogFragment to an
 * EmptyCallback taken from a provider. The create factory builds it, and injectMembers passes each
 * fragment to the static injectPresenter with a value from the provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailLongDialogFragment;

import dagger.MembersInjector;

import app.presenter.EmptyCallback;

import javax.inject.Provider;

public final class DetailLongDialogFragmentInjector implements MembersInjector<DetailLongDialogFragment> {

    public final Provider<EmptyCallback> provider;

    public DetailLongDialogFragmentInjector(final Provider<EmptyCallback> presenterProvider) {
        provider = presenterProvider;
    }

    public static MembersInjector<DetailLongDialogFragment> create(final Provider<EmptyCallback> presenterProvider) {
        return new DetailLongDialogFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final DetailLongDialogFragment instance) {
        // Asks the provider for a value on each call, so the provider's scope decides whether
        // instances are shared.
        injectPresenter(instance, provider.get());
    }

    /**
     * Plain field assignment; it is public and static so a presenter can also be set without going
     * through a provider.
     */
    public static void injectPresenter(final DetailLongDialogFragment instance, final EmptyCallback presenter) {
        instance.presenter = presenter;
    }

}
