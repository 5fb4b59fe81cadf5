/*
 * Dagger members injector for CourseTestActivity that fills two fields. On every call,
 * injectMembers asks each provider for an instance and assigns the StateCallback presenter first,
 * then the PreferenceU object. The static inject methods each set one field and can be called on
 * their own, while create only wraps the constructor.
 */
package app.ui.callback;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.ui.activity.CourseTestActivity;

import dagger.MembersInjector;

import app.presenter.StateCallback;

import javax.inject.Provider;

public final class CourseTestInjector implements MembersInjector<CourseTestActivity> {
    public final Provider<StateCallback> presenterProvider;
    public final Provider<PreferenceU> preferenceProvider;

    public CourseTestInjector(Provider<StateCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        this.presenterProvider = presenterProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static MembersInjector<CourseTestActivity> create(Provider<StateCallback> presenterProvider, Provider<PreferenceU> preferenceProvider) {
        return new CourseTestInjector(presenterProvider, preferenceProvider);
    }

    @Override
    public void injectMembers(CourseTestActivity instance) {
        // Each get() is a separate provider request, so whether instances are shared between
        // activities depends on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
        injectPreference(instance, preferenceProvider.get());
    }

    public static void injectPresenter(CourseTestActivity instance, StateCallback presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreference(CourseTestActivity instance, PreferenceU preferenceUtil) {
        instance.preferenceUtil = preferenceUtil;
    }
}
