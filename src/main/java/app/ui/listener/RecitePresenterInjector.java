/*
 * Dagger members injector for RemoteLearningWordActivityReciteFragment. create wraps a
 * MedalCallback provider. injectMembers takes one presenter from it and passes it to the static
 * injectPresenter, which writes it into the fragment's public presenter field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReciteFragment;

import dagger.MembersInjector;

import app.presenter.MedalCallback;

import javax.inject.Provider;

public final class RecitePresenterInjector implements MembersInjector<RemoteLearningWordActivityReciteFragment> {
    public final Provider<MedalCallback> presenterProvider;

    public RecitePresenterInjector(Provider<MedalCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RemoteLearningWordActivityReciteFragment> create(Provider<MedalCallback> presenterProvider) {
        return new RecitePresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RemoteLearningWordActivityReciteFragment instance) {
        // One get() for each injected fragment, so the provider's scope decides whether fragments
        // share a presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RemoteLearningWordActivityReciteFragment instance,
                                       MedalCallback presenter) {
        instance.presenter = presenter;
    }
}
