package app.di;

import app.ui.contract.ClozeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestFragmentViewFactory implements Factory<ClozeView> {
  public final TestFragmentModule module;

  public TestFragmentViewFactory(TestFragmentModule module) {
    this.module = module;
  }

  @Override
  public ClozeView get() {
    return provideView(module);
  }

  public static TestFragmentViewFactory create(TestFragmentModule module) {
    return new TestFragmentViewFactory(module);
  }

  public static ClozeView provideView(TestFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideTestFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
