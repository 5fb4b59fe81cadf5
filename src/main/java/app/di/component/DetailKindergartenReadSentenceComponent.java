/*
 * Dagger component that injects DetailKindergartenReadSentenceShowFragment from TimerModule and
 * AppComponent; it also exposes the TimerCallback presenter, ApiFactoryQ navigator and
 * SpeechListenerE helper.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import app.api.ApiFactoryQ;
import app.di.TimerModule;
import inject.scope.RuntimeScope;
import app.presenter.TimerCallback;
import app.ui.contract.SpeechListenerE;
import dagger.Component;

@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = TimerModule.class
)
public interface DetailKindergartenReadSentenceComponent {
    /**
     * Call before the fragment reads its injected fields.
     */
    void inject(DetailKindergartenReadSentenceShowFragment detailKindergartenReadSentenceShowFragment);

    TimerCallback providePresenter();

    ApiFactoryQ provideNavigator();

    SpeechListenerE provideHelper();
}
