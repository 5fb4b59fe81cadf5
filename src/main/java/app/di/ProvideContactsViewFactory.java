package app.di;

import app.ui.contract.CodeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactsViewFactory implements Factory<CodeView> {
  public final DataModule module;

  public ProvideContactsViewFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CodeView get() {
    return provideChecked(module);
  }

  public static ProvideContactsViewFactory create(DataModule module) {
    return new ProvideContactsViewFactory(module);
  }

  public static CodeView provideChecked(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
