/*
 * Dagger component in RuntimeScope that depends on AppComponent and uses CourseCatalogModule. It
 * injects OldCatalogBookSelfActivity and exposes a CourseCatalogView, a CatalogApi and a
 * RefreshView.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.OldCatalogBookSelfActivity;

import inject.scope.RuntimeScope;
import app.api.CatalogApi;
import app.di.CourseCatalogModule;
import app.presenter.RefreshView;
import app.ui.contract.CourseCatalogView;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = CourseCatalogModule.class)
public interface OldCatalogBookSelfComponent {
  void inject(OldCatalogBookSelfActivity activity);

  CourseCatalogView getPresenter();

  CatalogApi getRepository();

  RefreshView refreshView();
}
