/*
 * Dagger factory for EmptyStateView that fetches the view from EmptyStateModule on each get() and
 * throws NullPointerException when the module hands back null.
 */
package app.di;

import app.ui.contract.EmptyStateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyStateViewFactory implements Factory<EmptyStateView> {
  public final EmptyStateModule module;

  public EmptyStateViewFactory(EmptyStateModule module) {
    this.module = module;
  }

  public static EmptyStateViewFactory create(EmptyStateModule module) {
    return new EmptyStateViewFactory(module);
  }

  /**
   * Gives the same result as provideChecked; being static, it lets get() and outside callers share
   * one path without a factory instance.
   */
  public static EmptyStateView provideInstance(EmptyStateModule module) {
    return provideChecked(module);
  }

  public static EmptyStateView provideChecked(EmptyStateModule module) {
    EmptyStateView emptyStateView = module.provideEmptyStateView();
    return Preconditions.checkNotNull(
        emptyStateView, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public EmptyStateView get() {
    return provideInstance(module);
  }
}
