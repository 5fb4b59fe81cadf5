package app.di.factory;

import app.api.course.ProgressService;
import app.presenter.CatalogPresenter;
import app.presenter2.ContentPresenter;
import app.ui.contract.FooterView;
import dagger.Module;
import dagger.Provides;

@Module
public class CourseCatalogFactoryModule {

    @Provides
    public CatalogPresenter provideCoursePresenter(FooterView p0, ProgressService p1) {
        return new ContentPresenter(p0, p1);
    }
}
