/*
 * Dagger members injector that fills the presenter field of a MainGuideFamousTeacherFragment with
 * a ScheduleCallback. create wraps a provider, and injectMembers calls the static injectPresenter
 * with one value from that provider per fragment.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;

import dagger.MembersInjector;

import app.presenter.ScheduleCallback;

import javax.inject.Provider;

public final class MainGuideFamousTeacherFragmentInjector implements MembersInjector<MainGuideFamousTeacherFragment> {

    public final Provider<ScheduleCallback> provider;

    public MainGuideFamousTeacherFragmentInjector(final Provider<ScheduleCallback> presenterProvider) {
        provider = presenterProvider;
    }

    public static MembersInjector<MainGuideFamousTeacherFragment> create(final Provider<ScheduleCallback> presenterProvider) {
        return new MainGuideFamousTeacherFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final MainGuideFamousTeacherFragment instance) {
        // The provider is asked on each injection, so repeated injections share an instance only
        // if the provider is scoped.
        injectPresenter(instance, provider.get());
    }

    /**
     * Public and static so tests or callers holding a ScheduleCallback can set the field without a
     * provider.
     */
    public static void injectPresenter(final MainGuideFamousTeacherFragment instance,
                                       final ScheduleCallback presenter) {
        instance.presenter = presenter;
    }

}
