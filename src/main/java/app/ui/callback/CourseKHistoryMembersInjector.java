/*
 * Dagger members injector for CourseKHistoryAndCatalogActivity. A CatalogPresenter provider is
 * captured through create. injectMembers takes one presenter from it and passes it to
 * injectPresenter, which assigns the activity's presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity;

import dagger.MembersInjector;

import app.presenter.CatalogPresenter;

import javax.inject.Provider;

public final class CourseKHistoryMembersInjector implements MembersInjector<CourseKHistoryAndCatalogActivity> {
  public final Provider<CatalogPresenter> presenterProvider;

  public CourseKHistoryMembersInjector(Provider<CatalogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseKHistoryAndCatalogActivity> create(
          Provider<CatalogPresenter> presenterProvider) {
    return new CourseKHistoryMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseKHistoryAndCatalogActivity instance) {
    // Calling this again re-reads the provider and overwrites whatever presenter the activity held
    // before.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseKHistoryAndCatalogActivity instance, CatalogPresenter presenter) {
    instance.presenter = presenter;
  }
}
