/*
 * Dagger component for ChangeCourseActivity, drawing on ChangeCourseModule from this same package
 * and on AppComponent; besides injection it exposes presenter, navigator and helper.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.ChangeCourseActivity;

import app.api.CoinRepository;
import app.di.component.ChangeCourseModule;
import inject.scope.RuntimeScope;
import app.presenter.OrderChangeCallback;
import app.ui.contract.ComboOrderView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = ChangeCourseModule.class
)
public interface ChangeCourseComponent2 {

    /**
     * Must run before the activity reads its injected fields.
     */
    void inject(ChangeCourseActivity changeCourseActivity);

    OrderChangeCallback providePresenter();

    CoinRepository provideNavigator();

    ComboOrderView provideHelper();

}
