package app.di.ui;

import com.alvodex.stu.ui.fragment.kindergarden.CourseKHistoryFragment;

import dagger.Component;

import app.di.component.AppComponent;
import app.di.factory.CourseKHistoryModule;
import inject.scope.RuntimeScope;

/*
  * {@link com.alvodex.stu.ui.fragment.kindergarden.CourseKHistoryFragment}
  * 历史组件 幼儿园
  */
@Component(dependencies = AppComponent.class, modules = {CourseKHistoryModule.class})
@RuntimeScope
public interface CourseKHistoryComponent {

    /**
     * 注入
     * @param fragment fragment
     */
    void inject(CourseKHistoryFragment fragment);
}
