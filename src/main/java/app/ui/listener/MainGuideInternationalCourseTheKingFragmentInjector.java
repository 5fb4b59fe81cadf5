/*
 * Dagger member injector that sets the fragment's presenter field from a Provider of
 * TodayPlayerCallback.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseTheKingFragment;

import dagger.MembersInjector;

import app.presenter.TodayPlayerCallback;

import javax.inject.Provider;

public final class MainGuideInternationalCourseTheKingFragmentInjector implements MembersInjector<MainGuideInternationalCourseTheKingFragment> {
    public final Provider<TodayPlayerCallback> provider;

    public MainGuideInternationalCourseTheKingFragmentInjector(Provider<TodayPlayerCallback> provider) {
        this.provider = provider;
    }

    public static MembersInjector<MainGuideInternationalCourseTheKingFragment> create(Provider<TodayPlayerCallback> provider) {
        return new MainGuideInternationalCourseTheKingFragmentInjector(provider);
    }

    @Override
    public void injectMembers(MainGuideInternationalCourseTheKingFragment instance) {
        // Calls provider.get() on each injection, so whether instances are shared depends on the
        // provider's binding scope.
        injectPresenter(instance, provider.get());
    }

    /**
     * Static, so the field can be set with a given presenter without building an injector; it
     * assigns directly and does no null check.
     */
    public static void injectPresenter(MainGuideInternationalCourseTheKingFragment instance, TodayPlayerCallback presenter) {
        instance.presenter = presenter;
    }
}
