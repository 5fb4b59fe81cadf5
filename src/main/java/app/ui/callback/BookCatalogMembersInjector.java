/*
 * Dagger member injector that fills BookCatalogActivity's presenter field: injectMembers takes one
 * value from the provider per call and passes it to the static setter, which generated component
 * code can also call directly.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.BookCatalogActivity;

import dagger.MembersInjector;

import app.presenter.TestCallback;

import javax.inject.Provider;

public final class BookCatalogMembersInjector implements MembersInjector<BookCatalogActivity> {
  public final Provider<TestCallback> presenterProvider;

  public BookCatalogMembersInjector(Provider<TestCallback> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookCatalogActivity> create(Provider<TestCallback> presenterProvider) {
    return new BookCatalogMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookCatalogActivity instance) {
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay public on the activity, which lives in
   * another package.
   */
  public static void setPresenter(BookCatalogActivity instance, TestCallback presenter) {
    instance.presenter = presenter;
  }
}
