/*
 * Dagger module that exposes the CourseCatalogView given at construction. It builds a
 * SubscribingPresenter, bound as RefreshView, from that view and a CatalogApi resolved from the
 * component graph.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.CatalogApi;
import app.presenter.RefreshView;
import app.presenter2.SubscribingPresenter;
import app.ui.contract.CourseCatalogView;

@Module
public class CourseCatalogModule {

    public CourseCatalogView view;

    public CourseCatalogModule(CourseCatalogView view) {
        this.view = view;
    }

    /**
     * ProvideCourseCatalogViewFactory null-checks this result, so a module built with a null view
     * fails at injection time.
     */
    @Provides
    public CourseCatalogView provideCourseCatalogView() {
        return view;
    }


    @Provides
    public RefreshView provideRefreshView(CourseCatalogView view, CatalogApi catalogApi) {
        return new SubscribingPresenter(view, catalogApi);
    }
}
