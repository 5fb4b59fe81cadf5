/*
 * Dagger members injector for OralTestListActivity. Each injectMembers call obtains one
 * OralTestView from the provider and assigns it to the activity's presenter field through the
 * static injectPresenter. That method can also be called directly with an existing presenter, and
 * create just wraps the constructor.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.OralTestListActivity;

import dagger.MembersInjector;

import app.presenter.OralTestView;

import javax.inject.Provider;

public final class OralTestListInjector implements MembersInjector<OralTestListActivity> {
    public final Provider<OralTestView> presenterProvider;

    public OralTestListInjector(Provider<OralTestView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OralTestListActivity> create(Provider<OralTestView> presenterProvider) {
        return new OralTestListInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OralTestListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(OralTestListActivity instance, OralTestView presenter) {
        instance.presenter = presenter;
    }
}
