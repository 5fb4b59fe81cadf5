package app.di.ui;

import com.alvodex.stu.ui.activity.CourseHistoryAndCatalogActivity;

import dagger.Component;

import app.di.component.AppComponent;
import app.di.factory.CourseHistoryAndCatalogModule;
import inject.scope.RuntimeScope;

/*
  * {@link CourseHistoryAndCatalogActivity}
  * 历史目录组件
  */
@Component(dependencies = AppComponent.class, modules = {CourseHistoryAndCatalogModule.class})
@RuntimeScope
public interface CourseHistoryAndCatalogComponent {

    /**
     * 注入
     * @param catalogActivity activity
     */
    void inject(CourseHistoryAndCatalogActivity catalogActivity);
}
