/*
 * Hands Dagger a ClaimDialogView read from WorkflowModule.provideWorkflowConfig(). get() delegates
 * to the static provide method, so generated code and callers without an instance share one
 * null-checked path.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.ClaimDialogView;

public final class ClaimDialogViewDirectFactory implements Factory<ClaimDialogView> {
    public final WorkflowModule module;

    public ClaimDialogViewDirectFactory(WorkflowModule module) {
        this.module = module;
    }

    public static ClaimDialogViewDirectFactory create(WorkflowModule module) {
        return new ClaimDialogViewDirectFactory(module);
    }

    public static ClaimDialogView provideClaimDialogView(WorkflowModule module) {
        return provideCheckedClaimDialogView(module);
    }

    /**
     * Throws NullPointerException with the fixed message if the module yields null. Otherwise it
     * returns the module's object unchanged, and nothing is kept between get() calls.
     */
    public static ClaimDialogView provideCheckedClaimDialogView(WorkflowModule module) {
        ClaimDialogView claimDialogView = module.provideWorkflowConfig();
        Preconditions.checkNotNull(claimDialogView, "Cannot return null from a non-@Nullable @Provides method");
        return claimDialogView;
    }

    @Override
    public ClaimDialogView get() {
        return provideClaimDialogView(this.module);
    }
}
