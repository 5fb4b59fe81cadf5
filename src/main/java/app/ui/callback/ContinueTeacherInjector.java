/*
 * Dagger members injector for the continue-teacher activity. injectMembers fetches a
 * ContinueTeacherPresenter from its provider and passes it to the static injectPresenter, which
 * stores it in the activity's public presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.ContinueTeacherActivity;

import dagger.MembersInjector;

import app.presenter.ContinueTeacherPresenter;

import javax.inject.Provider;

public final class ContinueTeacherInjector implements MembersInjector<ContinueTeacherActivity> {
    public final Provider<ContinueTeacherPresenter> presenterProvider;

    public ContinueTeacherInjector(Provider<ContinueTeacherPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ContinueTeacherActivity> create(Provider<ContinueTeacherPresenter> presenterProvider) {
        return new ContinueTeacherInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ContinueTeacherActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the presenter can also be set directly, for example in tests, without a provider.
     */
    public static void injectPresenter(ContinueTeacherActivity instance, ContinueTeacherPresenter presenter) {
        instance.presenter = presenter;
    }
}
