/*
 * Dagger members injector for TeacherRecommendOwnerFragment. injectMembers takes one CourseRecord
 * from the provider on each call and stores it, through the static injectPresenter, in the
 * fragment's public presenter field.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.TeacherRecommendOwnerFragment;

import dagger.MembersInjector;

import app.presenter.CourseRecord;

import javax.inject.Provider;

public final class TeacherRecommendOwnerInjector implements MembersInjector<TeacherRecommendOwnerFragment> {
    public final Provider<CourseRecord> presenterProvider;

    public TeacherRecommendOwnerInjector(Provider<CourseRecord> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeacherRecommendOwnerFragment> create(Provider<CourseRecord> presenterProvider) {
        return new TeacherRecommendOwnerInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TeacherRecommendOwnerFragment instance) {
        // The provider is asked once for each injected fragment; its scope decides whether
        // instances are shared.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TeacherRecommendOwnerFragment instance, CourseRecord presenter) {
        instance.presenter = presenter;
    }
}
