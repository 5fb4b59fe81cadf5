/*
 * Dagger members injector for the teacher-selection activity. injectMembers asks its provider for
 * a TimeSlotCallback and hands it to the static injectPresenter, which sets the activity's public
 * presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.SelectTeacherActivity;

import dagger.MembersInjector;

import app.presenter.TimeSlotCallback;

import javax.inject.Provider;

public final class SelectTeacherInjector implements MembersInjector<SelectTeacherActivity> {
    public final Provider<TimeSlotCallback> presenterProvider;

    public SelectTeacherInjector(Provider<TimeSlotCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectTeacherActivity> create(Provider<TimeSlotCallback> presenterProvider) {
        return new SelectTeacherInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectTeacherActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the field can also be set directly without a provider instance.
     */
    public static void injectPresenter(SelectTeacherActivity instance, TimeSlotCallback presenter) {
        instance.presenter = presenter;
    }
}
