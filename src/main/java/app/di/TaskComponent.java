package app.di;

import app.api.SignupApi;
import app.api.TodayTaskRepository;
import app.presenter.ClassCallback;
import app.presenter2.TodayTaskPresenter;
import app.ui.contract.FamousClassView;
import dagger.Module;
import dagger.Provides;

@Module
public class TaskComponent {
    public FamousClassView view;

    public TaskComponent(FamousClassView view) {
        this.view = view;
    }

    @Provides
    public SignupApi provideSignupApi() {
        return new SignupApi();
    }

    @Provides
    public FamousClassView provideFamousClassView() {
        return view;
    }

    @Provides
    public TodayTaskRepository provideTodayTaskRepository() {
        return new TodayTaskRepository();
    }

    @Provides
    public ClassCallback provideClassCallback(FamousClassView view, TodayTaskRepository model) {
        return new TodayTaskPresenter(view, model);
    }
}
