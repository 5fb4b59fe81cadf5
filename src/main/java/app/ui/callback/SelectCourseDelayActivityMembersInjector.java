/*
 * Dagger members injector for the course-delay selection activity. On each injection it gets a
 * RecordCallback from the provider and assigns it to the activity's presenter field.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.SelectCourseDelayActivity;

import dagger.MembersInjector;

import app.presenter.RecordCallback;

import javax.inject.Provider;

public final class SelectCourseDelayActivityMembersInjector implements MembersInjector<SelectCourseDelayActivity> {

    public final Provider<RecordCallback> provider;

    public SelectCourseDelayActivityMembersInjector(Provider<RecordCallback> provider) {
        this.provider = provider;
    }

    /**
     * Static factory that only wraps the provider in a new injector instance.
     */
    public static MembersInjector<SelectCourseDelayActivity> createInjector(Provider<RecordCallback> provider) {
        return new SelectCourseDelayActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(SelectCourseDelayActivity instance) {
        injectPresenter(instance, provider.get());
    }

    /**
     * Can be called directly with any RecordCallback, without going through the provider.
     */
    public static void injectPresenter(SelectCourseDelayActivity instance, RecordCallback presenter) {
        instance.presenter = presenter;
    }
}
