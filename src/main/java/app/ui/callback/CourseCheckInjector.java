/*
 * Member injector that fills the course check activity's presenter field. Each injectMembers call
 * takes one instance from the provider and passes it to the static setter, which writes the field
 * directly.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseCheckActivity;

import dagger.MembersInjector;

import app.presenter.CoursePlanView;

import javax.inject.Provider;

public final class CourseCheckInjector implements MembersInjector<CourseCheckActivity> {
    public final Provider<CoursePlanView> provider;

    public CourseCheckInjector(Provider<CoursePlanView> provider) {
        this.provider = provider;
    }

    public static MembersInjector<CourseCheckActivity> create(Provider<CoursePlanView> provider) {
        return new CourseCheckInjector(provider);
    }

    @Override
    public void injectMembers(CourseCheckActivity instance) {
        setPresenter(instance, provider.get());
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static void setPresenter(CourseCheckActivity instance, CoursePlanView presenter) {
        instance.presenter = presenter;
    }
}
