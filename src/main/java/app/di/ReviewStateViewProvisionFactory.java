/*
 * Assembles a ReviewStateView through ScheduleModule2.provideSchedule from a LanguageListView and
 * a LanguageService, each taken from a provider. The factory keeps the module and providers from
 * construction. On every get() it resolves both providers, calls the module and rejects a null
 * result with NullPointerException. No result is cached.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.api.LanguageService;
import app.presenter.ReviewStateView;
import app.ui.contract.LanguageListView;

public final class ReviewStateViewProvisionFactory implements Factory<ReviewStateView> {
    public final ScheduleModule2 module;
    /**
     * LanguageListViewDirectFactory is a Factory<LanguageListView> and fits here.
     */
    public final Provider<LanguageListView> languageListViewProvider;
    public final Provider<LanguageService> languageServiceProvider;

    public ReviewStateViewProvisionFactory(ScheduleModule2 module, Provider<LanguageListView> languageListViewProvider, Provider<LanguageService> languageServiceProvider) {
        this.module = module;
        this.languageListViewProvider = languageListViewProvider;
        this.languageServiceProvider = languageServiceProvider;
    }

    public static ReviewStateViewProvisionFactory create(ScheduleModule2 module, Provider<LanguageListView> languageListViewProvider, Provider<LanguageService> languageServiceProvider) {
        return new ReviewStateViewProvisionFactory(module, languageListViewProvider, languageServiceProvider);
    }

    /**
     * The language-list provider is evaluated first, then the language-service provider. An
     * exception from either propagates and the module is not called.
     */
    public static ReviewStateView provideReviewStateView(ScheduleModule2 module, Provider<LanguageListView> languageListViewProvider, Provider<LanguageService> languageServiceProvider) {
        return provideCheckedReviewStateView(module, languageListViewProvider.get(), languageServiceProvider.get());
    }

    /**
     * Only the module's return value is checked. Null arguments reach provideSchedule unchanged.
     */
    public static ReviewStateView provideCheckedReviewStateView(ScheduleModule2 module, LanguageListView languageListView, LanguageService languageService) {
        ReviewStateView reviewStateView = module.provideSchedule(languageListView, languageService);
        Preconditions.checkNotNull(reviewStateView, "Cannot return null from a non-@Nullable @Provides method");
        return reviewStateView;
    }

    @Override
    public ReviewStateView get() {
        return provideReviewStateView(this.module, this.languageListViewProvider, this.languageServiceProvider);
    }
}
