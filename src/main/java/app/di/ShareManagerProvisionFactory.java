/*
 * Produces a ShareManager through WorkflowModule.provideStep, supplying a ProgressView and a
 * ShareUrlApi resolved from providers. Every get() repeats the whole path without caching: resolve
 * both providers, call the module, then null-check. The result therefore depends on what the
 * providers and the module return on that call.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ShareUrlApi;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;

public final class ShareManagerProvisionFactory implements Factory<ShareManager> {
    public final WorkflowModule module;
    public final Provider<ProgressView> progressViewProvider;
    public final Provider<ShareUrlApi> shareUrlApiProvider;

    public ShareManagerProvisionFactory(WorkflowModule module, Provider<ProgressView> progressViewProvider, Provider<ShareUrlApi> shareUrlApiProvider) {
        this.module = module;
        this.progressViewProvider = progressViewProvider;
        this.shareUrlApiProvider = shareUrlApiProvider;
    }

    public static ShareManagerProvisionFactory create(WorkflowModule module, Provider<ProgressView> progressViewProvider, Provider<ShareUrlApi> shareUrlApiProvider) {
        return new ShareManagerProvisionFactory(module, progressViewProvider, shareUrlApiProvider);
    }

    /**
     * The ProgressView provider is resolved first, then the ShareUrlApi provider, following Java's
     * left-to-right evaluation.
     */
    public static ShareManager provideShareManager(WorkflowModule module, Provider<ProgressView> progressViewProvider, Provider<ShareUrlApi> shareUrlApiProvider) {
        return provideCheckedShareManager(module, progressViewProvider.get(), shareUrlApiProvider.get());
    }

    public static ShareManager provideCheckedShareManager(WorkflowModule module, ProgressView progressView, ShareUrlApi shareUrlApi) {
        ShareManager shareManager = module.provideStep(progressView, shareUrlApi);
        Preconditions.checkNotNull(shareManager, "Cannot return null from a non-@Nullable @Provides method");
        return shareManager;
    }

    @Override
    public ShareManager get() {
        return provideShareManager(this.module, this.progressViewProvider, this.shareUrlApiProvider);
    }
}
