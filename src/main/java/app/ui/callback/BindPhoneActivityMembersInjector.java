/*
 * Dagger members injector that sets the presenter field of a BindPhoneActivity. create wraps a
 * provider. Each injectMembers call asks that provider for a LessonCallback2 and passes it to the
 * static injectPresenter, which writes the field directly, so the field cannot be private.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.BindPhoneActivity;

import dagger.MembersInjector;

import app.presenter.LessonCallback2;

import javax.inject.Provider;

public final class BindPhoneActivityMembersInjector implements MembersInjector<BindPhoneActivity> {
    /**
     * Queried once per injectMembers call; the provider's own scoping decides whether activities
     * share one presenter.
     */
    public final Provider<LessonCallback2> presenterProvider;

    public BindPhoneActivityMembersInjector(Provider<LessonCallback2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(Provider<LessonCallback2> presenterProvider) {
        return new BindPhoneActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so a component can inject an already obtained presenter without a provider; the
     * instance must not be null, since the field write dereferences it.
     */
    public static void injectPresenter(BindPhoneActivity instance, LessonCallback2 presenter) {
        instance.presenter = presenter;
    }
}
