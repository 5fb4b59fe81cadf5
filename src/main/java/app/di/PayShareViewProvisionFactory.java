/*
 * Yields a PayShareView from WorkflowModule.provideWorkflow, combining a ClaimDialogView and a
 * ScoreRankApi obtained from providers. The module and both providers are fixed when the factory
 * is made. Every get() resolves the providers anew, calls the module and null-checks the result,
 * keeping no copy between calls.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.ScoreRankApi;
import app.presenter.PayShareView;
import app.ui.contract.ClaimDialogView;

public final class PayShareViewProvisionFactory implements Factory<PayShareView> {
    public final WorkflowModule module;
    /**
     * ClaimDialogViewDirectFactory is a Factory of this type and so can fill this slot.
     */
    public final Provider<ClaimDialogView> claimDialogViewProvider;
    public final Provider<ScoreRankApi> scoreRankApiProvider;

    public PayShareViewProvisionFactory(WorkflowModule module, Provider<ClaimDialogView> claimDialogViewProvider, Provider<ScoreRankApi> scoreRankApiProvider) {
        this.module = module;
        this.claimDialogViewProvider = claimDialogViewProvider;
        this.scoreRankApiProvider = scoreRankApiProvider;
    }

    public static PayShareViewProvisionFactory create(WorkflowModule module, Provider<ClaimDialogView> claimDialogViewProvider, Provider<ScoreRankApi> scoreRankApiProvider) {
        return new PayShareViewProvisionFactory(module, claimDialogViewProvider, scoreRankApiProvider);
    }

    /**
     * The claim-dialog provider runs before the score-rank provider, following Java's
     * left-to-right argument evaluation. If either throws, the module is not called.
     */
    public static PayShareView providePayShareView(WorkflowModule module, Provider<ClaimDialogView> claimDialogViewProvider, Provider<ScoreRankApi> scoreRankApiProvider) {
        return provideCheckedPayShareView(module, claimDialogViewProvider.get(), scoreRankApiProvider.get());
    }

    public static PayShareView provideCheckedPayShareView(WorkflowModule module, ClaimDialogView claimDialogView, ScoreRankApi scoreRankApi) {
        PayShareView payShareView = module.provideWorkflow(claimDialogView, scoreRankApi);
        Preconditions.checkNotNull(payShareView, "Cannot return null from a non-@Nullable @Provides method");
        return payShareView;
    }

    @Override
    public PayShareView get() {
        return providePayShareView(this.module, this.claimDialogViewProvider, this.scoreRankApiProvider);
    }
}
