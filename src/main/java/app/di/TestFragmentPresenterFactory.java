package app.di;

import app.presenter.ReadingPresenter;
import app.ui.contract.ClozeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TestFragmentPresenterFactory implements Factory<ReadingPresenter> {
  public final TestFragmentModule module;
  public final Provider<ClozeView> p0Provider;

  public TestFragmentPresenterFactory(TestFragmentModule module, Provider<ClozeView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public ReadingPresenter get() {
    return providePresenter(module, p0Provider.get());
  }

  public static TestFragmentPresenterFactory create(TestFragmentModule module, Provider<ClozeView> p0Provider) {
    return new TestFragmentPresenterFactory(module, p0Provider);
  }

  public static ReadingPresenter providePresenter(TestFragmentModule instance, ClozeView p0) {
    return Preconditions.checkNotNull(instance.provideTestFragmentPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
