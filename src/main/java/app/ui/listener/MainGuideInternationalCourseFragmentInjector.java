/*
 * Dagger members injector that fills the international course guide fragment's presenter with a
 * TodayCallback obtained from its provider.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.MainGuideInternationalCourseFragment;

import dagger.MembersInjector;

import app.presenter.TodayCallback;

import javax.inject.Provider;

public final class MainGuideInternationalCourseFragmentInjector implements MembersInjector<MainGuideInternationalCourseFragment> {
    public final Provider<TodayCallback> provider;

    public MainGuideInternationalCourseFragmentInjector(Provider<TodayCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<MainGuideInternationalCourseFragment> create(Provider<TodayCallback> provider) {
        return new MainGuideInternationalCourseFragmentInjector(provider);
    }

    @Override
    public void injectMembers(MainGuideInternationalCourseFragment instance) {
        // Fetches a value from the provider on each injection. The provider's scoping decides
        // whether fragments share one instance.
        setPresenter(instance, provider.get());
    }

    /**
     * Writes the field directly, which requires it to be reachable and not private.
     */
    public static void setPresenter(MainGuideInternationalCourseFragment instance, TodayCallback presenter) {
        instance.presenter = presenter;
    }
}
