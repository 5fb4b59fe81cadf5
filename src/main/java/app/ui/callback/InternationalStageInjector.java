/*
 * Member injector for the international stage activity. Each injectMembers call takes a value from
 * the provider and assigns it to the activity's stagePresenter field through the static setter,
 * which can also be called on its own.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.InternationalStageActivity;

import dagger.MembersInjector;

import app.presenter.ToggleStateCallback;

import javax.inject.Provider;

public final class InternationalStageInjector implements MembersInjector<InternationalStageActivity> {
    public final Provider<ToggleStateCallback> provider;

    public InternationalStageInjector(Provider<ToggleStateCallback> provider) {
        this.provider = provider;
    }

    /**
     * Factory that only wraps the provider.
     */
    public static MembersInjector<InternationalStageActivity> create(Provider<ToggleStateCallback> provider) {
        return new InternationalStageInjector(provider);
    }

    @Override
    public void injectMembers(InternationalStageActivity instance) {
        setPresenter(instance, provider.get());
    }

    public static void setPresenter(InternationalStageActivity instance, ToggleStateCallback presenter) {
        instance.stagePresenter = presenter;
    }
}
