/*
 * Dagger component for ShareAndGiveActivity that uses ShareAndGiveModule on top of AppComponent.
 * Besides injecting the activity, it exposes a CourseView2 presenter, a ShareDialogView and a
 * ShareApi3.
 */
package app.di.component;

import app.api.ShareApi3;
import app.di.ShareAndGiveModule;
import app.presenter.CourseView2;
import app.ui.contract.ShareDialogView;
import com.alvodex.stu.ui.activity.ShareAndGiveActivity;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = ShareAndGiveModule.class)
@RuntimeScope
public interface ShareAndGiveComponent {

    void inject(ShareAndGiveActivity shareAndGiveActivity);

    CourseView2 getShareAndGivePresenter();

    ShareDialogView getRecorder();

    ShareApi3 getRecordPresenter();
}
