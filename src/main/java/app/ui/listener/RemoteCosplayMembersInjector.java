/*
 * Dagger members injector that sets the remote cosplay reading fragment's medalCallback field.
 * create wraps the provider. injectMembers fetches a value on each call and passes it to the
 * static setter, which can also be used directly.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningVideoDialogCosplayReadFragment;

import dagger.MembersInjector;

import app.presenter.MedalCallback;

import javax.inject.Provider;

public final class RemoteCosplayMembersInjector implements MembersInjector<RemoteLearningVideoDialogCosplayReadFragment> {
    public final Provider<MedalCallback> provider;

    public RemoteCosplayMembersInjector(Provider<MedalCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RemoteLearningVideoDialogCosplayReadFragment> create(Provider<MedalCallback> provider) {
        return new RemoteCosplayMembersInjector(provider);
    }

    @Override
    public void injectMembers(RemoteLearningVideoDialogCosplayReadFragment instance) {
        // Whether the injected MedalCallback is shared depends on the provider's scope.
        RemoteCosplayMembersInjector.injectMedalCallback(instance, this.provider.get());
    }

    public static void injectMedalCallback(RemoteLearningVideoDialogCosplayReadFragment instance, MedalCallback medalCallback) {
        instance.medalCallback = medalCallback;
    }
}
