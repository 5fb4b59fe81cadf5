/*
 * Supplies the DialogView returned by LedgerModule.provideLedgerConfig() and rejects null. Being a
 * Factory, it can be passed as the DialogView provider of OrderStatusViewProvisionFactory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.DialogView;

public final class DialogViewDirectFactory implements Factory<DialogView> {
    public final LedgerModule module;

    public DialogViewDirectFactory(LedgerModule module) {
        this.module = module;
    }

    public static DialogViewDirectFactory create(LedgerModule module) {
        return new DialogViewDirectFactory(module);
    }

    public static DialogView provideDialogView(LedgerModule module) {
        return provideCheckedDialogView(module);
    }

    /**
     * Throws NullPointerException with the fixed message when provideLedgerConfig returns null.
     * There is no fallback value.
     */
    public static DialogView provideCheckedDialogView(LedgerModule module) {
        DialogView dialogView = module.provideLedgerConfig();
        Preconditions.checkNotNull(dialogView, "Cannot return null from a non-@Nullable @Provides method");
        return dialogView;
    }

    @Override
    public DialogView get() {
        return provideDialogView(this.module);
    }
}
