/*
 * Hands Dagger the ClozeTextView that ValidatorModule.provideValidatorConfig() returns, after a
 * null check. CourseDetailViewProvisionFactory takes a provider of this type, and this factory
 * fits that slot.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.ClozeTextView;

public final class ClozeTextViewDirectFactory implements Factory<ClozeTextView> {
    public final ValidatorModule module;

    public ClozeTextViewDirectFactory(ValidatorModule module) {
        this.module = module;
    }

    public static ClozeTextViewDirectFactory create(ValidatorModule module) {
        return new ClozeTextViewDirectFactory(module);
    }

    public static ClozeTextView provideClozeTextView(ValidatorModule module) {
        return provideCheckedClozeTextView(module);
    }

    /**
     * A null from the module ends in NullPointerException here. Any other value is returned as is,
     * and each get() asks the module again.
     */
    public static ClozeTextView provideCheckedClozeTextView(ValidatorModule module) {
        ClozeTextView clozeTextView = module.provideValidatorConfig();
        Preconditions.checkNotNull(clozeTextView, "Cannot return null from a non-@Nullable @Provides method");
        return clozeTextView;
    }

    @Override
    public ClozeTextView get() {
        return provideClozeTextView(this.module);
    }
}
