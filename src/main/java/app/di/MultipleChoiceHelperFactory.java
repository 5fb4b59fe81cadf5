package app.di;

import app.ui.contract.ClozeTextView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MultipleChoiceHelperFactory implements Factory<ClozeTextView> {
  public final ValidatorModule module;

  public MultipleChoiceHelperFactory(ValidatorModule module) {
    this.module = module;
  }

  @Override
  public ClozeTextView get() {
    return provideChecked(module);
  }

  public static MultipleChoiceHelperFactory create(ValidatorModule module) {
    return new MultipleChoiceHelperFactory(module);
  }

  public static ClozeTextView provideChecked(ValidatorModule instance) {
    return Preconditions.checkNotNull(instance.provideValidatorConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
