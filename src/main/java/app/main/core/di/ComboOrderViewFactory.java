package app.main.core.di;

import app.ui.contract.ComboOrderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComboOrderViewFactory implements Factory<ComboOrderView> {
  public final ChangeCourseActivityModule module;

  public ComboOrderViewFactory(ChangeCourseActivityModule module) {
    this.module = module;
  }

  @Override
  public ComboOrderView get() {
    return proxyProvide(module);
  }

  public static ComboOrderViewFactory create(ChangeCourseActivityModule module) {
    return new ComboOrderViewFactory(module);
  }

  public static ComboOrderView proxyProvide(ChangeCourseActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideComboOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
