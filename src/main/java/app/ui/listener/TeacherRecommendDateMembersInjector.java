/*
 * Dagger members injector that fills the teacher recommendation date fragment's presenter field
 * with a ScheduleRecord. injectMembers fetches a value from the provider on each call and passes
 * it to the static setter, which can also be called on its own.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.TeacherRecommendDateFragment;

import dagger.MembersInjector;

import app.presenter.ScheduleRecord;

import javax.inject.Provider;

public final class TeacherRecommendDateMembersInjector implements MembersInjector<TeacherRecommendDateFragment> {
    public final Provider<ScheduleRecord> provider;

    public TeacherRecommendDateMembersInjector(Provider<ScheduleRecord> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TeacherRecommendDateFragment> create(Provider<ScheduleRecord> provider) {
        return new TeacherRecommendDateMembersInjector(provider);
    }

    @Override
    public void injectMembers(TeacherRecommendDateFragment instance) {
        // Sharing of the presenter depends on the provider's scope.
        TeacherRecommendDateMembersInjector.injectPresenter(instance, this.provider.get());
    }

    public static void injectPresenter(TeacherRecommendDateFragment instance, ScheduleRecord presenter) {
        instance.presenter = presenter;
    }
}
