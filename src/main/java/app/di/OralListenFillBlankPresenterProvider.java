package app.di;

import app.contract.OralListenFillBlankContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OralListenFillBlankPresenterProvider implements Factory<OralListenFillBlankContract.Presenter> {
  public final OralListenFillBlankModule module;
  public final Provider<OralListenFillBlankContract.View2> viewProvider;

  public OralListenFillBlankPresenterProvider(OralListenFillBlankModule module, Provider<OralListenFillBlankContract.View2> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public OralListenFillBlankContract.Presenter get() {
    return provide(module, viewProvider.get());
  }

  public static OralListenFillBlankPresenterProvider create(OralListenFillBlankModule module, Provider<OralListenFillBlankContract.View2> viewProvider) {
    return new OralListenFillBlankPresenterProvider(module, viewProvider);
  }

  public static OralListenFillBlankContract.Presenter provide(OralListenFillBlankModule instance, OralListenFillBlankContract.View2 view) {
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
