/*
 * Supplies the LanguageListView passed to its constructor. Whenever a ReviewStateView is
 * requested, it builds a new SubscriptionPresenter from the graph's LanguageListView and
 * LanguageService. Nothing is cached, so each request gets its own presenter.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.api.LanguageService;
import app.presenter2.SubscriptionPresenter;
import app.presenter.ReviewStateView;
import app.ui.contract.LanguageListView;

@Module
public class ScheduleModule2 {
    public LanguageListView scheduleConfig;

    public ScheduleModule2(LanguageListView config) {
        scheduleConfig = config;
    }

    @Provides
    public LanguageListView provideScheduleConfig(){
        return scheduleConfig;
    }

    @Provides
    public ReviewStateView provideSchedule(LanguageListView config,LanguageService service){
        return new SubscriptionPresenter(config,service);
    }
}
