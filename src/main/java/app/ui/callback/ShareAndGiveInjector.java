package app.ui.callback;

import com.alvodex.stu.ui.activity.ShareAndGiveActivity;

import dagger.MembersInjector;

import app.presenter.CourseView2;

import javax.inject.Provider;

/**
 * Dagger members injector for the share-and-give activity. injectMembers obtains a CourseView2
 * from the provider and passes it to the static injectPresenter, which stores it in the public
 * presenter field.
 */
public final class ShareAndGiveInjector implements MembersInjector<ShareAndGiveActivity> {
    public final Provider<CourseView2> presenterProvider;

    public ShareAndGiveInjector(Provider<CourseView2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShareAndGiveActivity> create(Provider<CourseView2> presenterProvider) {
        return new ShareAndGiveInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ShareAndGiveActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Other callbacks reach this presenter through the activity field, so it must be set first.
     */
    public static void injectPresenter(ShareAndGiveActivity instance, CourseView2 presenter) {
        instance.presenter = presenter;
    }
}
