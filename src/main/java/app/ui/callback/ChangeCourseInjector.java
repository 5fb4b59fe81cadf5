/*
 * Dagger members injector that gives the change-course activity its OrderChangeCallback presenter,
 * taken from the provider each time injectMembers runs.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ChangeCourseActivity;

import dagger.MembersInjector;

import app.presenter.OrderChangeCallback;

import javax.inject.Provider;

public final class ChangeCourseInjector implements MembersInjector<ChangeCourseActivity> {
    public final Provider<OrderChangeCallback> presenterProvider;

    public ChangeCourseInjector(Provider<OrderChangeCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory returning the injector as the MembersInjector interface.
     */
    public static MembersInjector<ChangeCourseActivity> create(Provider<OrderChangeCallback> presenterProvider) {
        return new ChangeCourseInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeCourseActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so a caller may supply a presenter without any provider; passing
     * null leaves the field null.
     */
    public static void injectPresenter(ChangeCourseActivity instance, OrderChangeCallback presenter) {
        instance.presenter = presenter;
    }
}
