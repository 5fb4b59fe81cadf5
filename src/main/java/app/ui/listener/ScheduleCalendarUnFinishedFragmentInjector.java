/*
 * Dagger members injector that fills the unfinished schedule fragment's presenter with a
 * PlayCallback obtained from its provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.ScheduleCalendarUnFinishedFragment;

import dagger.MembersInjector;

import app.presenter.PlayCallback;

import javax.inject.Provider;

public final class ScheduleCalendarUnFinishedFragmentInjector implements MembersInjector<ScheduleCalendarUnFinishedFragment> {
    public final Provider<PlayCallback> provider;

    public ScheduleCalendarUnFinishedFragmentInjector(Provider<PlayCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<ScheduleCalendarUnFinishedFragment> create(Provider<PlayCallback> provider) {
        return new ScheduleCalendarUnFinishedFragmentInjector(provider);
    }

    @Override
    public void injectMembers(ScheduleCalendarUnFinishedFragment instance) {
        // Fetches a value from the provider on each injection. Scoping decides whether that value
        // is shared between fragments.
        setPresenter(instance, provider.get());
    }

    /**
     * Writes the field directly, so the presenter field must be non-private.
     */
    public static void setPresenter(ScheduleCalendarUnFinishedFragment instance, PlayCallback presenter) {
        instance.presenter = presenter;
    }
}
