package app.di;

import app.api.ShareApi3;
import app.presenter.CourseView2;
import app.ui.contract.ShareDialogView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareAndGivePresenterFactory implements Factory<CourseView2> {
  public final ShareAndGiveModule module;
  public final Provider<ShareDialogView> p0Provider;
  public final Provider<ShareApi3> p1Provider;

  public ShareAndGivePresenterFactory(ShareAndGiveModule module, Provider<ShareDialogView> p0Provider, Provider<ShareApi3> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public CourseView2 get() {
    return proxyProvide(module, p0Provider.get(), p1Provider.get());
  }

  public static ShareAndGivePresenterFactory create(ShareAndGiveModule module, Provider<ShareDialogView> p0Provider, Provider<ShareApi3> p1Provider) {
    return new ShareAndGivePresenterFactory(module, p0Provider, p1Provider);
  }

  public static CourseView2 proxyProvide(ShareAndGiveModule instance, ShareDialogView p0, ShareApi3 p1) {
    return Preconditions.checkNotNull(instance.provideShareAndGivePresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
