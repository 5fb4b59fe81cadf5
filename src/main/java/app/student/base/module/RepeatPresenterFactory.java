package app.student.base.module;

import app.api.BookRepository;
import app.presenter.RepeatCallback;
import app.ui.contract.StudentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepeatPresenterFactory implements Factory<RepeatCallback> {
  public final BookShelfModule module;
  public final Provider<StudentView> p0Provider;
  public final Provider<BookRepository> p1Provider;

  public RepeatPresenterFactory(BookShelfModule module, Provider<StudentView> p0Provider, Provider<BookRepository> p1Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
  }

  @Override
  public RepeatCallback get() {
    return provideChecked(module, p0Provider.get(), p1Provider.get());
  }

  public static RepeatPresenterFactory create(BookShelfModule module, Provider<StudentView> p0Provider, Provider<BookRepository> p1Provider) {
    return new RepeatPresenterFactory(module, p0Provider, p1Provider);
  }

  public static RepeatCallback provideChecked(BookShelfModule instance, StudentView p0, BookRepository p1) {
    return Preconditions.checkNotNull(instance.provideRepeatPresenter(p0, p1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
