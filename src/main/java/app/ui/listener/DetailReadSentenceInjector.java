/*
 * Dagger members injector that puts a TimerCallback presenter into the public presenter field of
 * DetailKindergartenReadSentenceShowFragment. create wraps a provider. injectMembers takes one
 * instance from that provider and passes it to the static injectPresenter, which can also be
 * called directly with a presenter already in hand.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import dagger.MembersInjector;

import app.presenter.TimerCallback;

import javax.inject.Provider;

public final class DetailReadSentenceInjector implements MembersInjector<DetailKindergartenReadSentenceShowFragment>
{
    public final Provider<TimerCallback> presenterProvider;

    public DetailReadSentenceInjector(Provider<TimerCallback> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailKindergartenReadSentenceShowFragment> create(Provider<TimerCallback> presenterProvider)
    {
        return new DetailReadSentenceInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailKindergartenReadSentenceShowFragment instance)
    {
        // get() is called once for each fragment injected, so whether fragments share a presenter
        // depends on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DetailKindergartenReadSentenceShowFragment instance,
                                       TimerCallback presenter)
    {
        instance.presenter = presenter;
    }
}
