package app.di.component;

import com.alvodex.stu.ui.activity.OralTestListActivity;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.OralTestModule;
import app.api.OralEnglishApi;
import app.ui.contract.OralTestView;
import app.ui.presenter.OralTestPresenter;

/**
 * 口语测试列表 component
 */

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = OralTestModule.class)
public interface OralTestListComponent {
    /**
     * Takes its dependencies from AppComponent and OralTestModule, so an AppComponent must be
     * supplied when building it.
     */
    void inject(OralTestListActivity oralTestListActivity);

    OralEnglishApi getOralTestModel();

    OralTestView getOralTestPresenter();

    OralTestPresenter getOralTestView();
}
