/*
 * Declares a RuntimeScope Dagger component, built on AppComponent and BindPhoneModule, that
 * injects BindPhoneActivity and exposes the MentorView, PhoneBindApi and LessonCallback2 bindings
 * to any holder of the component.
 */
package app.di.component;

import app.api.PhoneBindApi;
import app.di.BindPhoneModule;
import app.presenter.LessonCallback2;
import app.ui.contract.MentorView;
import com.alvodex.stu.ui.activity.BindPhoneActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(
        dependencies = {AppComponent.class},
        modules = {BindPhoneModule.class}
)
public interface BindPhoneComponent2 {

    void inject(BindPhoneActivity baseFragment);

    MentorView getBindPhoneService();

    PhoneBindApi getBindPhoneHelper();

    LessonCallback2 getBindPhonePresenter();
}
