/*
 * Dagger component that injects IntroductionForeignCommentVideoActivity using ReportModule and an
 * AppComponent dependency. It also exposes a PlaceholderView, a ConfigHolder and a
 * BaseCallbackView to other code.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.IntroductionForeignCommentVideoActivity;

import app.api.ConfigHolder;
import app.di.ReportModule;
import inject.scope.RuntimeScope;
import app.presenter.BaseCallbackView;
import app.ui.contract.PlaceholderView;
import dagger.Component;

/***
 * Description: 外教介绍 留言
 */
@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {ReportModule.class}
)
public interface IntroductionForeignCommentVideoComponent {
    PlaceholderView provideHelper();
    ConfigHolder  provideNavigator();
    BaseCallbackView provideService();

    void inject(IntroductionForeignCommentVideoActivity activity);
}
