/*
 * Dagger Factory that exposes ChooseAccountModule.provideChooseAccountView as a PageStateView, the
 * same type ProvideChooseAccountPresenterFactory takes through its pageProvider. get goes through
 * provideInstance to proxyProvide, which throws a NullPointerException with a fixed message if the
 * module returns null.
 */
package app.di;

import app.ui.contract.PageStateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePageStateViewFactory implements Factory<PageStateView> {
  public final ChooseAccountModule module;

  public ProvidePageStateViewFactory(ChooseAccountModule module) {
    this.module = module;
  }

  @Override
  public PageStateView get() {
    return provideInstance(module);
  }

  public static ProvidePageStateViewFactory create(ChooseAccountModule module) {
    return new ProvidePageStateViewFactory(module);
  }

  public static PageStateView provideInstance(ChooseAccountModule module) {
    return proxyProvide(module);
  }

  public static PageStateView proxyProvide(ChooseAccountModule instance) {
    return Preconditions.checkNotNull(instance.provideChooseAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
