/*
 * Dagger Factory for ChangeTimeCallback from ReaderModule.provideSc. get reads a ScheduleView and
 * a ScheduleApi from their providers, in that order, and passes them to provideSc, which builds a
 * SchedulePresenter2; the result is null-checked before return.
 */
package app.di;

import javax.inject.Provider;

import app.api.ScheduleApi;
import app.presenter.ChangeTimeCallback;
import app.ui.contract.ScheduleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideScFactory implements Factory<ChangeTimeCallback> {
    public static ChangeTimeCallback provideChecked(ReaderModule instance, ScheduleView scheduleView, ScheduleApi api) {
        // Throws NullPointerException with this message when provideSc returns null, rather than
        // letting null reach the caller.
        return Preconditions.checkNotNull(instance.provideSc(scheduleView, api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideScFactory create(ReaderModule module, Provider<ScheduleView> scheduleViewProvider, Provider<ScheduleApi> scheduleApiProvider) {
        return new ProvideScFactory(module, scheduleViewProvider, scheduleApiProvider);
    }

    public static ChangeTimeCallback provideProxy(ReaderModule instance, Provider<ScheduleView> view, Provider<ScheduleApi> scheduleApiProvider) {
        return ProvideScFactory.provideChecked(instance, view.get(), scheduleApiProvider.get());
    }

    public final ReaderModule module;
    public final Provider<ScheduleView> scheduleViewProvider;
    public final Provider<ScheduleApi> scheduleApiProvider;

    /**
     * Parameter names view and api differ from the fields, but the mapping is one to one: view
     * becomes scheduleViewProvider, api becomes scheduleApiProvider.
     */
    public ProvideScFactory(ReaderModule module, Provider<ScheduleView> view, Provider<ScheduleApi> api) {
        this.module = module;
        this.scheduleViewProvider = view;
        this.scheduleApiProvider = api;
    }

    @Override
    public ChangeTimeCallback get() {
        return ProvideScFactory.provideProxy(module, scheduleViewProvider, scheduleApiProvider);
    }
}
