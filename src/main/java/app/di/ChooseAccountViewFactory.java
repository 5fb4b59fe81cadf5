package app.di;

import app.ui.contract.PageStateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseAccountViewFactory implements Factory<PageStateView> {
  public final ChooseAccountModule module;

  public ChooseAccountViewFactory(ChooseAccountModule module) {
    this.module = module;
  }

  @Override
  public PageStateView get() {
    return provideChecked(module);
  }

  public static ChooseAccountViewFactory create(ChooseAccountModule module) {
    return new ChooseAccountViewFactory(module);
  }

  public static PageStateView provideChecked(ChooseAccountModule instance) {
    return Preconditions.checkNotNull(instance.provideChooseAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
