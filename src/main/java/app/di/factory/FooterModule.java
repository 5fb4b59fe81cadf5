/*
 * Dagger module that returns the FooterView passed to its constructor. For each CatalogPresenter
 * request, it creates a new ContentPresenter from that view and a ProgressService.
 */
package app.di.factory;

import dagger.Provides;

import app.api.course.ProgressService;
import app.presenter.CatalogPresenter;
import app.presenter2.ContentPresenter;
import app.ui.contract.FooterView;

@dagger.Module
public class FooterModule {
    public FooterView view;

    public FooterModule(FooterView view) {
        this.view = view;
    }

    @Provides
    public FooterView provideView() {
        return view;
    }

    @Provides
    public CatalogPresenter providePresenter(FooterView view, ProgressService dependency) {
        return new ContentPresenter(view, dependency);
    }
}
