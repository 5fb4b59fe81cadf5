package app.student.base.module;

import app.api.BookRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookRepositoryFactory implements Factory<BookRepository> {
  public final BookShelfModule module;

  public BookRepositoryFactory(BookShelfModule module) {
    this.module = module;
  }

  @Override
  public BookRepository get() {
    return provideChecked(module);
  }

  public static BookRepositoryFactory create(BookShelfModule module) {
    return new BookRepositoryFactory(module);
  }

  public static BookRepository provideChecked(BookShelfModule instance) {
    return Preconditions.checkNotNull(instance.provideBookRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
