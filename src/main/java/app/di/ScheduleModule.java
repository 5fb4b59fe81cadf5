/*
 * Dagger module that exposes the TaskStatusView passed to its constructor. It also binds
 * ProgressCallback to a new QuestionPresenter built from that view alone.
 */
package app.di;

import app.presenter.ProgressCallback;
import app.presenter2.QuestionPresenter;
import app.ui.contract.TaskStatusView;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleModule {
    public TaskStatusView source;

    public ScheduleModule(TaskStatusView source) {
        this.source = source;
    }

    @Provides
    public TaskStatusView provideSource() {
        return source;
    }

    @Provides
    public ProgressCallback provideScheduler(TaskStatusView resultView) {
        return new QuestionPresenter(resultView);
    }
}
