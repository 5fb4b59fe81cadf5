package app.di;

import app.ui.contract.ShareDialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareAndGiveViewFactory implements Factory<ShareDialogView> {
  public final ShareAndGiveModule module;

  public ShareAndGiveViewFactory(ShareAndGiveModule module) {
    this.module = module;
  }

  @Override
  public ShareDialogView get() {
    return proxyProvide(module);
  }

  public static ShareAndGiveViewFactory create(ShareAndGiveModule module) {
    return new ShareAndGiveViewFactory(module);
  }

  public static ShareDialogView proxyProvide(ShareAndGiveModule instance) {
    return Preconditions.checkNotNull(instance.provideShareAndGiveView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
