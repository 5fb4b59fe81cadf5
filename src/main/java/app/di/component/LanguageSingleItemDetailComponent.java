/*
 * Dagger component in RuntimeScope that injects LanguageSingleItemDetailActivity from
 * AppComponent's bindings and ScheduleModule2. It also exposes the ReviewStateView,
 * LanguageListView and LanguageService bindings so other code can obtain them directly.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.LanguageSingleItemDetailActivity;

import app.api.LanguageService;
import app.di.ScheduleModule2;
import app.presenter.ReviewStateView;
import app.ui.contract.LanguageListView;
import dagger.Component;
import inject.scope.RuntimeScope;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = ScheduleModule2.class)
public interface LanguageSingleItemDetailComponent {
    void inject(LanguageSingleItemDetailActivity activity);

    ReviewStateView providePresenter();

    LanguageListView getPresenter();

    LanguageService createHelper();
}
