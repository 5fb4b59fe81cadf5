/*
 * Dagger module that keeps the DelayTimeView given to its constructor and supplies it as the view
 * binding. It answers RecordCallback requests with a new ClassLearnPresenter over that view and a
 * CourseDelayApi.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import app.presenter.RecordCallback;
import app.api.CourseDelayApi;
import app.presenter2.ClassLearnPresenter;
import app.ui.contract.DelayTimeView;

@Module
public class ClassLearnModule {
    public DelayTimeView viewInstance;
    public ClassLearnModule(DelayTimeView viewInstance){
        this.viewInstance = viewInstance;
    }

    @Provides
    public DelayTimeView provideDelayTimeView() {
        return viewInstance;
    }
    @Provides
    public RecordCallback provideRecordCallback(DelayTimeView mView, CourseDelayApi courseDelayApi){
        return new ClassLearnPresenter(mView,courseDelayApi);
    }
}
