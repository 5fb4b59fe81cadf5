/*
 * Dagger component that injects AlvoDexActivity using AlvoDexModule together with whatever
 * AppComponent exposes, and also returns the presenter, navigator and helper on request.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.AlvoDexActivity;

import app.api.DerivedHolder;
import app.di.AlvoDexModule;
import inject.scope.RuntimeScope;
import app.presenter.LimitCallback;
import app.ui.contract.ClaimAwardView;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = AlvoDexModule.class
)
public interface AlvoDexActivityComponent {
    /**
     * Must run before the activity reads its injected fields.
     */
    void inject(AlvoDexActivity alvoDexActivity);

    LimitCallback providePresenter();

    DerivedHolder provideNavigator();

    ClaimAwardView provideHelper();
}
