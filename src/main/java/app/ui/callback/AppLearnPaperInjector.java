/*
 * Dagger members injector that fills the learn-paper activity's presenter field with a
 * LessonCallback from its provider.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.AppLearnPaperActivity;

import dagger.MembersInjector;

import app.presenter.LessonCallback;

import javax.inject.Provider;

public final class AppLearnPaperInjector implements MembersInjector<AppLearnPaperActivity> {
    public final Provider<LessonCallback> presenterProvider;

    public AppLearnPaperInjector(Provider<LessonCallback> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AppLearnPaperActivity> create(Provider<LessonCallback> presenterProvider) {
        return new AppLearnPaperInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AppLearnPaperActivity instance) {
        // Asks the provider for a value on every injection; whether that value is shared or new
        // depends on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a presenter can be assigned directly without a provider or an injector instance.
     */
    public static void injectPresenter(AppLearnPaperActivity instance, LessonCallback presenter) {
        instance.presenter = presenter;
    }
}
