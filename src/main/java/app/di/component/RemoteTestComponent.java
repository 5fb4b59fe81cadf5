/*
 * Dagger component shared by three remote test fragments, built from ScheduleModule and an
 * AppComponent dependency; it exposes one ProgressCallback binding.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.RemoteTestClozeCourseWithQuestionFragment;
import com.alvodex.stu.ui.fragment.RemoteTestMultipleChoiceCourseFragment;
import com.alvodex.stu.ui.fragment.RemoteTestReadingCourseFragment;

import dagger.Component;

import app.di.ScheduleModule;
import inject.scope.RuntimeScope;
import app.presenter.ProgressCallback;

@RuntimeScope
@Component(
    dependencies = {AppComponent.class},
    modules = {ScheduleModule.class}
)
public interface RemoteTestComponent {
    // Each fragment type has its own members-injection method; Dagger fills that fragment's
    // @Inject members from this component's graph.
    void injectCloze(RemoteTestClozeCourseWithQuestionFragment fragment);

    void injectMultipleChoice(RemoteTestMultipleChoiceCourseFragment fragment);

    void injectReading(RemoteTestReadingCourseFragment fragment);

    ProgressCallback provideService();
}
