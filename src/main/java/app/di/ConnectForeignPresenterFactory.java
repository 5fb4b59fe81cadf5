package app.di;

import app.presenter.ReviewView;
import app.ui.contract.TeacherWorkView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectForeignPresenterFactory implements Factory<ReviewView> {
  public final TeacherWorkModule module;
  public final Provider<TeacherWorkView> viewProvider;

  public ConnectForeignPresenterFactory(TeacherWorkModule module, Provider<TeacherWorkView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReviewView get() {
    return provideChecked(module, viewProvider.get());
  }

  public static ConnectForeignPresenterFactory create(TeacherWorkModule module, Provider<TeacherWorkView> viewProvider) {
    return new ConnectForeignPresenterFactory(module, viewProvider);
  }

  public static ReviewView provideChecked(TeacherWorkModule instance, TeacherWorkView view) {
    return Preconditions.checkNotNull(instance.provideTeacherWorkCallback(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
