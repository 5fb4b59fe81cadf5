/*
 * Dagger component in RuntimeScope for KnowYourselfFinishActivity, built from AppComponent's
 * bindings and RetryModule. It exposes nothing besides member injection.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.KnowYourselfFinishActivity;

import app.di.RetryModule;
import dagger.Component;
import inject.scope.RuntimeScope;

/**
 * 知我完成
 */

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = RetryModule.class)
public interface KnowYourselfFinishComponent {
    void inject(KnowYourselfFinishActivity knowYourselfFinishActivity);
}
