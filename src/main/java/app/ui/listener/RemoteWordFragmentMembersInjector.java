/*
 * Dagger members injector that fills the remote word reading fragment's presenter field with a
 * MedalCallback. create wraps the provider. injectMembers fetches a value on each call and hands
 * it to the static setter, which can also be called directly.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivityReadFragment;

import dagger.MembersInjector;

import app.presenter.MedalCallback;

import javax.inject.Provider;

public final class RemoteWordFragmentMembersInjector implements MembersInjector<RemoteLearningWordActivityReadFragment> {
    public final Provider<MedalCallback> provider;

    public RemoteWordFragmentMembersInjector(Provider<MedalCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RemoteLearningWordActivityReadFragment> create(Provider<MedalCallback> provider) {
        return new RemoteWordFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(RemoteLearningWordActivityReadFragment instance) {
        // Whether instances are shared depends on the provider's scope.
        RemoteWordFragmentMembersInjector.injectPresenter(instance, this.provider.get());
    }

    public static void injectPresenter(RemoteLearningWordActivityReadFragment instance, MedalCallback presenter) {
        instance.presenter = presenter;
    }
}
