/*
 * Dagger injector for DownloadActivity that sets its presenter field from a CourseInfoCallback
 * provider on each injectMembers call. The static create and injectModel do the same work without
 * an injector instance.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DownloadActivity;

import dagger.MembersInjector;

import app.presenter.CourseInfoCallback;

import javax.inject.Provider;

public final class DownloadMembersInjector implements MembersInjector<DownloadActivity> {
    public final Provider<CourseInfoCallback> modelProvider;

    public DownloadMembersInjector(Provider<CourseInfoCallback> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(DownloadActivity instance) {
        injectModel(instance, modelProvider.get());
    }

    public static MembersInjector<DownloadActivity> create(Provider<CourseInfoCallback> modelProvider) {
        return new DownloadMembersInjector(modelProvider);
    }

    /**
     * Writes to the presenter field, although the method and parameter are named model. No null
     * check is made.
     */
    public static void injectModel(DownloadActivity instance, CourseInfoCallback model) {
        instance.presenter = model;
    }
}
