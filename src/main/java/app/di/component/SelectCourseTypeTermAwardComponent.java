/*
 * Declares a RuntimeScope Dagger component over AppComponent and TermForecastModule that injects
 * SelectCourseTypeTermAwardActivity and exposes an ImageCallback, a TermForecastView and an
 * AwardOrderApi.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.SelectCourseTypeTermAwardActivity;

import dagger.Component;

import app.api.AwardOrderApi;
import inject.scope.RuntimeScope;
import app.di.TermForecastModule;
import app.presenter.ImageCallback;
import app.ui.contract.TermForecastView;

@RuntimeScope
@Component(dependencies = AppComponent.class,modules = TermForecastModule.class)
public interface SelectCourseTypeTermAwardComponent {
    void inject(SelectCourseTypeTermAwardActivity instance);

    ImageCallback provideImage();

    TermForecastView createRepository();

    AwardOrderApi createDataSource();
}
