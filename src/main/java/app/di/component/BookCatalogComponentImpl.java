/*
 * Implements BookCatalogComponent by sending every request to a BookCatalogModule. The Builder
 * takes the module and an AppComponent, build() refuses to continue without both, and initialize
 * keeps the module. inject(BookCatalogActivity) builds a TestCallback from the module's
 * IdentityView and BookApi and stores it on the activity through BookCatalogMembersInjector. No
 * result is cached, so every getter call reaches the module again.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.BookCatalogActivity;

import app.api.BookApi;
import app.main.core.di.BookCatalogModule;
import app.presenter.TestCallback;
import app.ui.callback.BookCatalogMembersInjector;
import app.ui.contract.IdentityView;
import dagger.internal.Preconditions;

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
  public IdentityView getBookCatalogService() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.provideIdentityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BookApi getBookCatalogHelper() {
    return Preconditions.checkNotNull(module.provideBookApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TestCallback getBookCatalogPresenter() {
    // Calls both getters above first, so one presenter request makes three module calls, and a
    // null from any of them throws before the activity is touched.
    return Preconditions.checkNotNull(module.provideTestCallback(getBookCatalogService(), getBookCatalogHelper()), "Cannot return null from a non-@Nullable @Provides method");
  }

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

    public BookCatalogComponent build() {
      // The module is checked first, so when both fields are unset the IllegalStateException names
      // BookCatalogModule.
      if (module == null) {
        throw new IllegalStateException(BookCatalogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BookCatalogComponentImpl(this);
    }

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
