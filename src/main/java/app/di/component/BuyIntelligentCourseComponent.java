/*
 * Dagger component serving BuyIntelligentCourseActivity and PayOrderActivity from TaskModule plus
 * AppComponent; the presenter, navigator and helper can also be fetched directly.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity;
import com.alvodex.stu.ui.activity.PayOrderActivity;

import app.api.PayPlatformService;
import app.di.TaskModule;
import inject.scope.RuntimeScope;
import app.presenter.PayView;
import app.ui.contract.PayPlatformView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = TaskModule.class
)
public interface BuyIntelligentCourseComponent {

    /**
     * Dagger members injection is keyed to the declared parameter type, so each activity type gets
     * its own inject method.
     */
    void injectBuy(BuyIntelligentCourseActivity buyIntelligentCourseActivity);

    void injectPayOrder(PayOrderActivity payOrderActivity);

    PayView providePresenter();

    PayPlatformService provideNavigator();

    PayPlatformView provideHelper();

}
