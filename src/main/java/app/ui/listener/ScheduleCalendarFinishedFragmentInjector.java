/*
 * Dagger members injector that sets the finished schedule fragment's presenter to a SeatCallback
 * taken from its provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.ScheduleCalendarFinishedFragment;

import dagger.MembersInjector;

import app.presenter.SeatCallback;

import javax.inject.Provider;

public final class ScheduleCalendarFinishedFragmentInjector implements MembersInjector<ScheduleCalendarFinishedFragment> {
    public final Provider<SeatCallback> provider;

    public ScheduleCalendarFinishedFragmentInjector(Provider<SeatCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<ScheduleCalendarFinishedFragment> create(Provider<SeatCallback> provider) {
        return new ScheduleCalendarFinishedFragmentInjector(provider);
    }

    @Override
    public void injectMembers(ScheduleCalendarFinishedFragment instance) {
        // Calls provider.get() on every injection, so instance sharing depends on the provider's
        // scope.
        setPresenter(instance, provider.get());
    }

    /**
     * Assigns the field directly, so the presenter field cannot be private.
     */
    public static void setPresenter(ScheduleCalendarFinishedFragment instance, SeatCallback presenter) {
        instance.presenter = presenter;
    }
}
