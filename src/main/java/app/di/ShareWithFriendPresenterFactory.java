package app.di;

import app.api.ClaimResultApiExt;
import app.presenter.ClaimView;
import app.ui.contract.ShareInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareWithFriendPresenterFactory implements Factory<ClaimView> {
  public final ActivityModule3 module;
  public final Provider<ShareInfoView> p0Provider;
  public final Provider<ClaimResultApiExt> p1Provider;

  public ShareWithFriendPresenterFactory(ActivityModule3 module, Provider<ShareInfoView> p0Provider, Provider<ClaimResultApiExt> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ClaimView get() {
    return proxyProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static ShareWithFriendPresenterFactory create(ActivityModule3 module, Provider<ShareInfoView> p0Provider, Provider<ClaimResultApiExt> p1Provider) {
    return new ShareWithFriendPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ClaimView proxyProvide(ActivityModule3 instance, ShareInfoView p0, ClaimResultApiExt p1) {
    return Preconditions.checkNotNull(instance.provideShareWithFriendPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
