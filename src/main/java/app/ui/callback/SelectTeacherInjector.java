package app.ui.callback;

import com.alvodex.stu.ui.activity.SelectTeacherActivity;

import dagger.MembersInjector;

import app.presenter.CourseView;

import javax.inject.Provider;

/**
 * Sets the presenter on a SelectTeacherActivity; the field is assigned from another package, so it
 * must stay public.
 */
public final class SelectTeacherInjector implements MembersInjector<SelectTeacherActivity> {
    public final Provider<CourseView> presenterProvider;

    public SelectTeacherInjector(Provider<CourseView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectTeacherActivity> create(Provider<CourseView> presenterProvider) {
        return new SelectTeacherInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectTeacherActivity instance) {
        // The provider is asked again on every injection.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SelectTeacherActivity instance, CourseView presenter) {
        instance.presenter = presenter;
    }
}
