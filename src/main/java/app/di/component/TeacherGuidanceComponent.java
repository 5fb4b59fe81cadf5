/*
 * Declares a runtime-scoped Dagger component for TeacherGuidanceFragment, built on AppComponent
 * and TeacherGuidanceModule, that injects the fragment and exposes a CommentApi and a
 * SeatListCallback.
 */
package app.di.component;

import com.alvodex.stu.ui.fragment.TeacherGuidanceFragment;

import app.api.CommentApi;
import app.di.TeacherGuidanceModule;
import inject.scope.RuntimeScope;
import app.presenter.SeatListCallback;
import dagger.Component;

@RuntimeScope
@Component(dependencies = AppComponent.class, modules = TeacherGuidanceModule.class)
public interface TeacherGuidanceComponent {

    void inject(TeacherGuidanceFragment instance);

    CommentApi provideRepository();

    SeatListCallback providePresenter();
}
