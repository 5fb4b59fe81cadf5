package app.di;

import app.ui.contract.ShareInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareWithFriendViewFactory implements Factory<ShareInfoView> {
  public final ActivityModule3 module;

  public ShareWithFriendViewFactory(ActivityModule3 module) {
    this.module = module;
  }

  @Override
  public ShareInfoView get() {
    return proxyProvide(module);
  }

  public static ShareWithFriendViewFactory create(ActivityModule3 module) {
    return new ShareWithFriendViewFactory(module);
  }

  public static ShareInfoView proxyProvide(ActivityModule3 instance) {
    return Preconditions.checkNotNull(instance.provideShareWithFriendView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
