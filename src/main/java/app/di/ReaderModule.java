/*
 * Dagger module built around one ScheduleView: it exposes that view and builds a new
 * SchedulePresenter2 from a ScheduleView and a ScheduleApi for each ChangeTimeCallback request.
 */
package app.di;

import dagger.Provides;

import app.api.ScheduleApi;
import app.presenter.ChangeTimeCallback;
import app.presenter2.SchedulePresenter2;
import app.ui.contract.ScheduleView;

@dagger.Module
public class ReaderModule {
    public ScheduleView reader;

    public ReaderModule(ScheduleView reader) {
        this.reader = reader;
    }

    @Provides
    public ScheduleView provideReader() {
        return reader;
    }

    @Provides
    public ChangeTimeCallback provideSc(ScheduleView view, ScheduleApi api) {
        return new SchedulePresenter2(view, api);
    }

}
