package app.di.component;

import com.alvodex.stu.ui.activity.BookCatalogActivity;

import app.student.base.model.BookCatalogDataSource;
import app.student.base.module.BookApiFactory;
import app.student.base.module.BookCatalogHelperFactory;
import app.student.base.module.BookCatalogModule;
import app.student.base.module.BookCatalogPresenterFactory;
import app.ui.callback.BookCatalogMembersInjector;
import app.student.base.ui.contract.BookCatalogHelper;
import app.student.base.ui.presenter.BookCatalogPresenter;
import dagger.internal.Preconditions;

/**
 * Builds the book-catalog presenter from a BookCatalogModule. Each getter calls its factory again,
 * with no caching.
 */
public final class BookCatalogComponentImpl implements BookCatalogComponent {
  public BookCatalogModule module;

  public BookCatalogComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public BookCatalogHelper getBookCatalogHelper() {
    return BookCatalogHelperFactory.provideChecked(module);
  }

  @Override
  public BookCatalogDataSource getBookCatalogDataSource() {
    return BookApiFactory.provideChecked(module);
  }

  /**
   * Reruns both getters on every call, so nothing obtained earlier is passed in.
   */
  @Override
  public BookCatalogPresenter getBookCatalogPresenter() {
    return BookCatalogPresenterFactory.provideChecked(
        module, getBookCatalogHelper(), getBookCatalogDataSource());
  }

  /**
   * The activity receives a presenter obtained during this inject call only.
   */
  private BookCatalogActivity injectBookCatalogActivity(BookCatalogActivity instance) {
    BookCatalogMembersInjector.setPresenter(instance, getBookCatalogPresenter());
    return instance;
  }

  @Override
  public void inject(BookCatalogActivity activity) {
    injectBookCatalogActivity(activity);
  }

  public static final class Builder {
    public BookCatalogModule module;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * The module is checked before appComponent, so when both are missing the message names
     * BookCatalogModule.
     */
    public BookCatalogComponent build() {
      if (module == null) {
        throw new IllegalStateException(BookCatalogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BookCatalogComponentImpl(this);
    }

    /**
     * Refuses null with a NullPointerException. build still rechecks, because the public field can
     * be set directly.
     */
    public Builder setModule(BookCatalogModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
