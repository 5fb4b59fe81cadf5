package app.main.core.di;

import app.di.ConfigComponent;
import app.ui.contract.ShareView3;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlViewFactory implements Factory<ShareView3> {
  public final ConfigComponent module;

  public HtmlViewFactory(ConfigComponent module) {
    this.module = module;
  }

  @Override
  public ShareView3 get() {
    return provideChecked(module);
  }

  public static HtmlViewFactory create(ConfigComponent module) {
    return new HtmlViewFactory(module);
  }

  public static ShareView3 provideChecked(ConfigComponent instance) {
    return Preconditions.checkNotNull(instance.provideHtmlView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
