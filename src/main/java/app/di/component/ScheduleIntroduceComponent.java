/*
 * Dagger component that injects ScheduleIntroduceActivity from ScheduleIntroduceModule plus
 * AppComponent. Provision methods expose its CoinChangeCourseRepository, ComboView and
 * OrderCallback bindings.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ScheduleIntroduceActivity;

import dagger.Component;

import app.api.CoinChangeCourseRepository;
import app.di.ScheduleIntroduceModule;
import inject.scope.RuntimeScope;
import app.ui.contract.ComboView;
import app.presenter.OrderCallback;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ScheduleIntroduceModule.class)
public interface ScheduleIntroduceComponent {
    void inject(ScheduleIntroduceActivity activity);

    CoinChangeCourseRepository provideFactory();

    ComboView providePresenter();

    OrderCallback provideDataSource();
}
