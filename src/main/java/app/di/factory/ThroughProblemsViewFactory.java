package app.di.factory;

import app.ui.contract.ThroughProblemsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThroughProblemsViewFactory implements Factory<ThroughProblemsView> {
  public final ActivityModule2 module;

  public ThroughProblemsViewFactory(ActivityModule2 module) {
    this.module = module;
  }

  @Override
  public ThroughProblemsView get() {
    return checkedProvide(module);
  }

  public static ThroughProblemsViewFactory create(ActivityModule2 module) {
    return new ThroughProblemsViewFactory(module);
  }

  public static ThroughProblemsView checkedProvide(ActivityModule2 instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
