package app.di;

import app.ui.contract.DialogBaseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhonicsHelperFactory implements Factory<DialogBaseView> {
  public final PhonicsReviewModule module;

  public PhonicsHelperFactory(PhonicsReviewModule module) {
    this.module = module;
  }

  @Override
  public DialogBaseView get() {
    return provideHelper(module);
  }

  public static PhonicsHelperFactory create(PhonicsReviewModule module) {
    return new PhonicsHelperFactory(module);
  }

  public static DialogBaseView provideHelper(PhonicsReviewModule instance) {
    return Preconditions.checkNotNull(instance.providePhonicsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
