package app.di;

import app.ui.contract.HomeCourseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideKindergartenHelperFactory implements Factory<HomeCourseView> {
  public final FragmentModule4 module;

  public ProvideKindergartenHelperFactory(FragmentModule4 module) {
    this.module = module;
  }

  @Override
  public HomeCourseView get() {
    return provide(module);
  }

  public static ProvideKindergartenHelperFactory create(FragmentModule4 module) {
    return new ProvideKindergartenHelperFactory(module);
  }

  public static HomeCourseView provide(FragmentModule4 instance) {
    return Preconditions.checkNotNull(instance.provideKindergartenHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
