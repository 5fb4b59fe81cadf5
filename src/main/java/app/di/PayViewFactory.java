package app.di;

import app.ui.contract.DialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayViewFactory implements Factory<DialogView> {
  public final LedgerModule module;

  public PayViewFactory(LedgerModule module) {
    this.module = module;
  }

  @Override
  public DialogView get() {
    return provideView(module);
  }

  public static PayViewFactory create(LedgerModule module) {
    return new PayViewFactory(module);
  }

  public static DialogView provideView(LedgerModule instance) {
    return Preconditions.checkNotNull(instance.provideLedgerConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
