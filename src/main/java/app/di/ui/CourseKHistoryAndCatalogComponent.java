package app.di.ui;

import com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity;

import dagger.Component;

import app.api.course.ProgressService;
import app.di.component.AppComponent;
import app.di.factory.CourseCatalogFactoryModule;
import app.presenter.CatalogPresenter;
import app.ui.contract.FooterView;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.activity.CourseKHistoryAndCatalogActivity}
  * 历史目录组件 幼儿园
  */
@Component(dependencies = AppComponent.class, modules = {CourseCatalogFactoryModule.class})
@RuntimeScope
public interface CourseKHistoryAndCatalogComponent {

    /**
     * 注入
     * @param catalogActivity activity
     */
    void inject(CourseKHistoryAndCatalogActivity catalogActivity);

    // Provision methods let holders of this component take objects from its graph, and each return
    // type must be bound by CourseCatalogFactoryModule or exposed by AppComponent.
    CatalogPresenter getPresenter();

    // Returns the graph's FooterView binding.
    FooterView getRepository();

    // Returns the graph's ProgressService binding.
    ProgressService getView();
}
