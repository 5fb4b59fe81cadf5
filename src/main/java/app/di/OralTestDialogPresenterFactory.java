package app.di;

import app.presenter.OralTestPresenter;
import app.ui.contract.OralDialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OralTestDialogPresenterFactory implements Factory<OralTestPresenter> {
  public final OralTestModule2 module;
  public final Provider<OralDialogView> p0Provider;

  public OralTestDialogPresenterFactory(OralTestModule2 module, Provider<OralDialogView> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public OralTestPresenter get() {
    return proxyProvide(module, p0Provider.get());
  }

  public static OralTestDialogPresenterFactory create(OralTestModule2 module, Provider<OralDialogView> p0Provider) {
    return new OralTestDialogPresenterFactory(module, p0Provider);
  }

  public static OralTestPresenter proxyProvide(OralTestModule2 instance, OralDialogView p0) {
    return Preconditions.checkNotNull(instance.provideOralTestDialogPresenter(p0), "Cannot return null from a non-@Nullable @Provides method");
  }
}
