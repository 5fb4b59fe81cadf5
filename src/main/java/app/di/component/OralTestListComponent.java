/*
 * Dagger component interface for OralTestListActivity, built from OralTestListModule and
 * AppComponent. It exposes two different OralTestView types, so the app.presenter one is written
 * fully qualified.
 */
package app.di.component;

import com.alvodex.stu.ui.activity.OralTestListActivity;

import dagger.Component;

import inject.scope.RuntimeScope;
import app.di.OralTestListModule;
import app.api.OralEnglishApi;
import app.ui.contract.OralTestView;

/**
 * 口语测试列表 component
 */

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = OralTestListModule.class)
public interface OralTestListComponent {
    void inject(OralTestListActivity oralTestListActivity);

    OralEnglishApi getOralTestModel();

    OralTestView getOralTestPresenter();

    app.presenter.OralTestView getOralTestView();
}
