package app.di.factory;

import app.api.course.ProgressService;
import app.presenter.CatalogPresenter;
import app.presenter2.ContentPresenter;
import app.ui.contract.FooterView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseCatalogFactoryModule {
    public FooterView view;

    public CourseCatalogFactoryModule(FooterView view) {
        this.view = view;
    }

    @Provides
    public FooterView provideFooterView() {
        return view;
    }

    @Provides
    public CatalogPresenter provideCoursePresenter(FooterView p0, ProgressService p1) {
        return new ContentPresenter(p0, p1);
    }
}
