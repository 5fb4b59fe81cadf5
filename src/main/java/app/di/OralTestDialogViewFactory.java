package app.di;

import app.ui.contract.OralDialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OralTestDialogViewFactory implements Factory<OralDialogView> {
  public final OralTestModule2 module;

  public OralTestDialogViewFactory(OralTestModule2 module) {
    this.module = module;
  }

  @Override
  public OralDialogView get() {
    return proxyProvide(module);
  }

  public static OralTestDialogViewFactory create(OralTestModule2 module) {
    return new OralTestDialogViewFactory(module);
  }

  public static OralDialogView proxyProvide(OralTestModule2 instance) {
    return Preconditions.checkNotNull(instance.provideOralTestDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
