package app.di;

import app.api.LessonProgressModel;
import app.presenter.ContinueTeacherPresenter;
import app.ui.contract.RefreshView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContinueTeacherPresenterFactory implements Factory<ContinueTeacherPresenter> {
  public final ContinueTeacherModule module;
  public final Provider<RefreshView> p0Provider;
  public final Provider<LessonProgressModel> p1Provider;

  public ContinueTeacherPresenterFactory(ContinueTeacherModule module, Provider<RefreshView> p0Provider, Provider<LessonProgressModel> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public ContinueTeacherPresenter get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static ContinueTeacherPresenterFactory create(ContinueTeacherModule module, Provider<RefreshView> p0Provider, Provider<LessonProgressModel> p1Provider) {
    return new ContinueTeacherPresenterFactory(module, p0Provider, p1Provider);
  }

  public static ContinueTeacherPresenter provideChecked(ContinueTeacherModule instance, RefreshView p0, LessonProgressModel p1) {
    return Preconditions.checkNotNull(instance.provideContinueTeacherPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
