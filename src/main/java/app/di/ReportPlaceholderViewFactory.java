/*
 * Supplies a PlaceholderView to a Dagger graph by calling ReportModule.provideSource() each time
 * get() runs. Nothing is cached, so later calls see any change in what provideSource() returns,
 * and null raises NullPointerException.
 */
package app.di;

import app.ui.contract.PlaceholderView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportPlaceholderViewFactory implements Factory<PlaceholderView> {
  public final ReportModule module;
  
  public ReportPlaceholderViewFactory(ReportModule module) {
    this.module = module;
  }
  
  @Override
  public PlaceholderView get() {
    return provide(module);
  }
  
  public static ReportPlaceholderViewFactory create(ReportModule module) {
    return new ReportPlaceholderViewFactory(module);
  }
  
  /**
   * Static entry point that works without a factory object.
   */
  public static PlaceholderView provide(ReportModule instance) {
    return checkedProvide(instance);
  }
  
  public static PlaceholderView checkedProvide(ReportModule instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
