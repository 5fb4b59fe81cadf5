package app.di.component;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import app.api.ReadSentenceApi;
import app.di.DetailKindergartenReadSentenceModule;
import inject.scope.RuntimeScope;
import app.presenter.TimerCallback;
import app.ui.contract.ReadSentenceView;
import dagger.Component;

/**
 * Needs an AppComponent. Exposes the TimerCallback presenter, ReadSentenceApi and ReadSentenceView
 * for DetailKindergartenReadSentenceShowFragment.
 */
@RuntimeScope
@Component(
        dependencies = AppComponent.class,
        modules = DetailKindergartenReadSentenceModule.class
)
public interface DetailKindergartenReadSentenceComponent {
    void inject(DetailKindergartenReadSentenceShowFragment detailKindergartenReadSentenceShowFragment);

    TimerCallback providePresenter();

    ReadSentenceApi provideNavigator();

    ReadSentenceView provideHelper();
}
