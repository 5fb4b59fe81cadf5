/*
 * Dagger component in RuntimeScope that injects ScheduleCalendarUnFinishedFragment.
 * LessonThreeWeChatCallback is listed as its module beside AppComponent, and the LessonRepository,
 * PlayCallback and CourseCardView bindings are exposed for direct lookup.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.ScheduleCalendarUnFinishedFragment;

import app.api.LessonRepository;
import app.util.LessonThreeWeChatCallback;
import app.presenter.PlayCallback;
import app.ui.contract.CourseCardView;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = LessonThreeWeChatCallback.class)
@RuntimeScope
public interface ScheduleCalendarUnFinishedComponent {
    void inject(ScheduleCalendarUnFinishedFragment fragment);

    LessonRepository getHelper();

    PlayCallback providePresenter();

    CourseCardView getPresenter();
}
