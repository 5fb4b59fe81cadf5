/*
 * Dagger component that injects two activity classes and three fragment classes of the teacher
 * recommendation screens from one ActivityModule4 on top of AppComponent. The static type of the
 * argument picks the inject overload at compile time. The component exposes no provision methods.
 */
package app.di.component;

import app.di.ActivityModule4;
import com.alvodex.stu.ui.activity.TeacherRecommendActivity;
import com.alvodex.stu.ui.activity.TeacherRecommendCourseActivity;
import com.alvodex.stu.ui.fragment.TeacherRecommendDateFragment;
import com.alvodex.stu.ui.fragment.TeacherRecommendFragment;
import com.alvodex.stu.ui.fragment.TeacherRecommendOwnerFragment;
import dagger.Component;
import inject.scope.RuntimeScope;

@Component(dependencies = AppComponent.class, modules = ActivityModule4.class)
@RuntimeScope
public interface TeacherRecommendComponent {

    void inject(TeacherRecommendActivity teacherRecommendActivity);

    void inject(TeacherRecommendFragment teacherRecommendFragment);

    void inject(TeacherRecommendCourseActivity teacherRecommendCourseActivity);

    void inject(TeacherRecommendDateFragment teacherRecommendDateFragment);

    void inject(TeacherRecommendOwnerFragment teacherRecommendOwnerFragment);
}
