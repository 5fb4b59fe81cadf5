package app.di;

import app.api.CommentApi;
import app.presenter.SeatListCallback;
import app.ui.contract.CommentView2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<SeatListCallback> {
  public final TeacherGuidanceModule module;
  public final Provider<CommentView2> p0Provider;
  public final Provider<CommentApi> p1Provider;

  public ProvidePresenterFactory(TeacherGuidanceModule module, Provider<CommentView2> p0Provider, Provider<CommentApi> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public SeatListCallback get() {
    return provide(module, p0Provider.get(), p1Provider.get());
  }

  public static ProvidePresenterFactory create(TeacherGuidanceModule module, Provider<CommentView2> p0Provider, Provider<CommentApi> p1Provider) {
    return new ProvidePresenterFactory(module, p0Provider, p1Provider);
  }

  public static SeatListCallback provide(TeacherGuidanceModule instance, CommentView2 p0, CommentApi p1) {
    return Preconditions.checkNotNull(instance.providePresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
