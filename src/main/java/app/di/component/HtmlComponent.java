/*
 * Dagger component injecting HtmlActivity, with ConfigComponent as its module plus an AppComponent
 * dependency; it exposes a LoginCallback and a MemberOrderApi.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.HtmlActivity;

import app.api.MemberOrderApi;
import app.di.ConfigComponent;
import inject.scope.RuntimeScope;
import app.presenter.LoginCallback;
import dagger.Component;

@RuntimeScope
@Component(
    dependencies = AppComponent.class,
    modules = {ConfigComponent.class}
)
public interface HtmlComponent {
    LoginCallback provideService();
    MemberOrderApi provideHelper();

    void inject(HtmlActivity activity);
}
