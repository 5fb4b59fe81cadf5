package app.di;

import app.api.CourseApi8;
import app.presenter.EmptyMarker;
import app.ui.contract.EmptyBaseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SemesterPresenterProvider implements Factory<EmptyMarker> {
  public final SemesterViewModule module;
  public final Provider<EmptyBaseView> viewProvider;
  public final Provider<CourseApi8> repositoryProvider;

  public SemesterPresenterProvider(SemesterViewModule module, Provider<EmptyBaseView> viewProvider, Provider<CourseApi8> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmptyMarker get() {
    return provide(module, viewProvider.get(), repositoryProvider.get());
  }

  public static SemesterPresenterProvider create(SemesterViewModule module, Provider<EmptyBaseView> viewProvider, Provider<CourseApi8> repositoryProvider) {
    return new SemesterPresenterProvider(module, viewProvider, repositoryProvider);
  }

  public static EmptyMarker provide(SemesterViewModule instance, EmptyBaseView view, CourseApi8 repository) {
    return Preconditions.checkNotNull(instance.providePresenter(view, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
