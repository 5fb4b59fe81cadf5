/*
 * Dagger members injector for CourseHistoryInfoActivity. create returns an instance bound to a
 * CourseHistoryView provider. injectMembers fetches one value from it and delegates to
 * injectPresenter, whose direct field assignment is the only write this class performs on the
 * activity.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseHistoryInfoActivity;

import dagger.MembersInjector;

import app.presenter.CourseHistoryView;

import javax.inject.Provider;

public final class CourseHistoryInfoActivityMembersInjector implements MembersInjector<CourseHistoryInfoActivity> {
    /**
     * The provider is called on every injectMembers call rather than once at construction.
     */
    public final Provider<CourseHistoryView> presenterProvider;

    public CourseHistoryInfoActivityMembersInjector(Provider<CourseHistoryView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseHistoryInfoActivity> create(Provider<CourseHistoryView> presenterProvider) {
        return new CourseHistoryInfoActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseHistoryInfoActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Called directly, this sets the field with no provider involved; a null presenter is stored
     * as is.
     */
    public static void injectPresenter(CourseHistoryInfoActivity instance, CourseHistoryView presenter) {
        instance.presenter = presenter;
    }
}
