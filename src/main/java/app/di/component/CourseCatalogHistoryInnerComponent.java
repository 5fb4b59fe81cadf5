/*
 * Dagger component for CourseCatalogHistoryInnerFragment that combines CatalogHistoryModule with
 * an AppComponent dependency. It injects the fragment and exposes the StatusView,
 * CatalogHistoryView and CatalogHistoryRepository it can build.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.CourseCatalogHistoryInnerFragment;

import app.api.CatalogHistoryRepository;
import app.di.CatalogHistoryModule;
import inject.scope.RuntimeScope;
import app.presenter.StatusView;
import app.ui.contract.CatalogHistoryView;
import dagger.Component;

@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {CatalogHistoryModule.class}
)
public interface CourseCatalogHistoryInnerComponent {
    StatusView provideService();
    CatalogHistoryView provideHelper();
    CatalogHistoryRepository provideNavigator();

    void inject(CourseCatalogHistoryInnerFragment fragment);
}
