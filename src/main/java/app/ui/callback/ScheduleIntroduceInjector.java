/*
 * Dagger members injector that sets the schedule-introduction screen's OrderCallback presenter
 * from its provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ScheduleIntroduceActivity;

import dagger.MembersInjector;

import app.presenter.OrderCallback;

import javax.inject.Provider;

public final class ScheduleIntroduceInjector implements MembersInjector<ScheduleIntroduceActivity> {
    public final Provider<OrderCallback> presenterProvider;

    public ScheduleIntroduceInjector(Provider<OrderCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory returning the injector as a MembersInjector, so callers depend only on the
     * interface.
     */
    public static MembersInjector<ScheduleIntroduceActivity> create(Provider<OrderCallback> presenterProvider) {
        return new ScheduleIntroduceInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ScheduleIntroduceActivity instance) {
        // The provider is queried on every injection, and its result is stored.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ScheduleIntroduceActivity instance, OrderCallback presenter) {
        instance.presenter = presenter;
    }
}
