package app.di;

import app.presenter.OralCompositionView;
import app.ui.contract.SimpleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OralTestCompositionPresenterProvider implements Factory<OralCompositionView> {
  public final OralTestCompositionModule module;
  public final Provider<SimpleView> p0Provider;

  public OralTestCompositionPresenterProvider(OralTestCompositionModule module, Provider<SimpleView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public OralCompositionView get() {
    return provideChecked(module, p0Provider.get());
  }

  public static OralTestCompositionPresenterProvider create(OralTestCompositionModule module, Provider<SimpleView> p0Provider) {
    return new OralTestCompositionPresenterProvider(module, p0Provider);
  }

  public static OralCompositionView provideChecked(OralTestCompositionModule instance, SimpleView p0) {
    return Preconditions.checkNotNull(instance.provideOralTestCompositionPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
