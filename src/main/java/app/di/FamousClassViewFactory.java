/*
 * Supplies a FamousClassView by calling provideFamousClassView on a TaskComponent held from
 * construction. Every get() repeats the call through proxyProvide and provide. A null result
 * becomes a NullPointerException carrying the @Provides message.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ui.contract.FamousClassView;

public final class FamousClassViewFactory implements Factory<FamousClassView> {
  public final TaskComponent module;

  public FamousClassViewFactory(TaskComponent module) {
    this.module = module;
  }

  @Override
  public FamousClassView get() {
    return proxyProvide(module);
  }

  public static FamousClassViewFactory create(TaskComponent module) {
    return new FamousClassViewFactory(module);
  }

  /** Proxies {@link TaskComponent#provideFamousClassView()}. */
  public static FamousClassView proxyProvide(TaskComponent instance) {
    return provide(instance);
  }

  public static FamousClassView provide(TaskComponent instance) {
    return Preconditions.checkNotNull(instance.provideFamousClassView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
