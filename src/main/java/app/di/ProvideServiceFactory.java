/*
 * Dagger factory for DataModule's ImageResultView binding. get() resolves a CodeView, a FriendApi
 * and an EMChatUserManager from three providers and passes them to provideService. The proxy
 * rejects a null result. The static provideInstance and proxyProvideService let a component
 * produce the value without a factory instance, and create is the constructor in static form.
 */
package app.di;

import app.config.EMChatUserManager;
import app.api.FriendApi;
import app.presenter.ImageResultView;
import app.ui.contract.CodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideServiceFactory implements Factory<ImageResultView> {
    public final DataModule module;

    /**
     * All three providers are stored unresolved and read only when get() or provideInstance runs.
     */
    public final Provider<CodeView> codeViewProvider;

    public final Provider<FriendApi> friendApiProvider;

    public final Provider<EMChatUserManager> emChatUserManagerProvider;

    public ProvideServiceFactory(DataModule module, Provider<CodeView> codeViewProvider, Provider<FriendApi> friendApiProvider, Provider<EMChatUserManager> emChatUserManagerProvider) {
        this.module = module;
        this.codeViewProvider = codeViewProvider;
        this.friendApiProvider = friendApiProvider;
        this.emChatUserManagerProvider = emChatUserManagerProvider;
    }

    @Override
    public ImageResultView get() {
        return provideInstance(module, codeViewProvider, friendApiProvider, emChatUserManagerProvider);
    }

    /**
     * Arguments are evaluated left to right, so the CodeView provider is read first, then the
     * FriendApi provider, then the EMChatUserManager provider. Every call resolves all three again
     * and reruns provideService.
     */
    public static ImageResultView provideInstance(DataModule module, Provider<CodeView> codeViewProvider, Provider<FriendApi> friendApiProvider, Provider<EMChatUserManager> emChatUserManagerProvider) {
        return proxyProvideService(
                module, codeViewProvider.get(), friendApiProvider.get(), emChatUserManagerProvider.get());
    }

    public static ProvideServiceFactory create(DataModule module, Provider<CodeView> codeViewProvider, Provider<FriendApi> friendApiProvider, Provider<EMChatUserManager> emChatUserManagerProvider) {
        return new ProvideServiceFactory(module, codeViewProvider, friendApiProvider, emChatUserManagerProvider);
    }

    /**
     * Proxies {@link DataModule#provideService(CodeView, FriendApi, EMChatUserManager)}.
     */
    public static ImageResultView proxyProvideService(DataModule instance,
                                                      CodeView codeView,
                                                      FriendApi friendApi,
                                                      EMChatUserManager emChatUserManager) {
        // A null from provideService throws a NullPointerException carrying the message below, so
        // callers never receive null.
        return Preconditions.checkNotNull(
                instance.provideService(codeView, friendApi, emChatUserManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
