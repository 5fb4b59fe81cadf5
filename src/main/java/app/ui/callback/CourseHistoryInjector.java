/*
 * Dagger members injector for CourseHistoryAndCatalogActivity. Each injectMembers call takes one
 * LessonView from the provider and stores it in the activity's presenter field through the static
 * injectPresenter. That method can also be called directly to set the field without a provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseHistoryAndCatalogActivity;

import dagger.MembersInjector;

import app.presenter.LessonView;

import javax.inject.Provider;

public final class CourseHistoryInjector implements MembersInjector<CourseHistoryAndCatalogActivity> {
    public final Provider<LessonView> provider;

    public CourseHistoryInjector(Provider<LessonView> provider) {
        this.provider = provider;
    }

    public static MembersInjector<CourseHistoryAndCatalogActivity> create(Provider<LessonView> provider) {
        return new CourseHistoryInjector(provider);
    }

    @Override
    public void injectMembers(CourseHistoryAndCatalogActivity instance) {
        injectPresenter(instance, provider.get());
    }

    public static void injectPresenter(CourseHistoryAndCatalogActivity instance, LessonView presenter) {
        instance.presenter = presenter;
    }
}
