/*
 * Hands Dagger the LanguageListView that ScheduleModule2.provideScheduleConfig() returns, after
 * checking it is not null. ReviewStateViewProvisionFactory takes a provider of this type.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.contract.LanguageListView;

public final class LanguageListViewDirectFactory implements Factory<LanguageListView> {
    public final ScheduleModule2 module;

    public LanguageListViewDirectFactory(ScheduleModule2 module) {
        this.module = module;
    }

    public static LanguageListViewDirectFactory create(ScheduleModule2 module) {
        return new LanguageListViewDirectFactory(module);
    }

    public static LanguageListView provideLanguageListView(ScheduleModule2 module) {
        return provideCheckedLanguageListView(module);
    }

    /**
     * A null from the module throws NullPointerException here, so the failure surfaces at the
     * point of provision.
     */
    public static LanguageListView provideCheckedLanguageListView(ScheduleModule2 module) {
        LanguageListView languageListView = module.provideScheduleConfig();
        Preconditions.checkNotNull(languageListView, "Cannot return null from a non-@Nullable @Provides method");
        return languageListView;
    }

    /**
     * There is no caching: every get() reaches the module again.
     */
    @Override
    public LanguageListView get() {
        return provideLanguageListView(this.module);
    }
}
